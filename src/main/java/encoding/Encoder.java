package encoding;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Encoder interface which supports encoding of a given value.
 *
 * @param <TValue>   value type which the encoder handles.
 * @param <TContext> context specialization for the encoder.
 */
public interface Encoder<TValue, TContext> {

    /**
     * Encodes a given {@code value} using {@code context}.
     *
     * @throws IOException if there is an error using {@code context}
     */
    void encode(@NonNull TValue value, @NonNull TContext context) throws IOException;
}
