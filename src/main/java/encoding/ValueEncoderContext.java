package encoding;

import i.o0_2;
import i.q0_2;

import java.io.IOException;

/**
 * Each add returns a context so values can be chained. Write failures surface as IOException.
 */
public interface ValueEncoderContext {
    @o0_2
    ValueEncoderContext add(@q0_2 String value) throws IOException;

    @o0_2
    ValueEncoderContext add(@o0_2 byte[] bytes) throws IOException;

    @o0_2
    ValueEncoderContext add(double value) throws IOException;

    @o0_2
    ValueEncoderContext add(float value) throws IOException;

    @o0_2
    ValueEncoderContext add(long value) throws IOException;

    @o0_2
    ValueEncoderContext add(int value) throws IOException;

    @o0_2
    ValueEncoderContext add(boolean value) throws IOException;
}
