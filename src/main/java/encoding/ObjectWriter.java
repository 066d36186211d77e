package encoding;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.Writer;

/**
 * Serializes objects to text.
 */
public interface ObjectWriter {

    /**
     * Returns the string result of serializing {@code o}.
     */
    @NonNull
    String encodeToString(@NonNull Object o);

    /**
     * Serializes {@code o} to {@code writer}.
     *
     * @throws IOException if there is an error writing to {@code writer}.
     */
    void write(@NonNull Object o, @NonNull Writer writer) throws IOException;
}
