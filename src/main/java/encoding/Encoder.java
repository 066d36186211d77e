package encoding;

import i.o0_2;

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
    void encode(@o0_2 TValue value, @o0_2 TContext context) throws IOException;
}
