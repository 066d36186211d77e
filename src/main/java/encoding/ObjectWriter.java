package encoding;

import i.o0_2;

import java.io.IOException;
import java.io.Writer;

/**
 * Serializes objects to text.
 */
public interface ObjectWriter {

    /**
     * Returns the string result of serializing {@code o}.
     */
    @o0_2
    String encodeToString(@o0_2 Object o);

    /**
     * Serializes {@code o} to {@code writer}.
     *
     * @throws IOException if there is an error writing to {@code writer}.
     */
    void write(@o0_2 Object o, @o0_2 Writer writer) throws IOException;
}
