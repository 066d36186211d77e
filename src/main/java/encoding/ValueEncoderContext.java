/*
 * Declares where a value encoder writes one value, with an add overload per supported type; each
 * returns a ValueEncoderContext and may throw IOException.
 */
package encoding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public interface ValueEncoderContext {
    @NonNull
    ValueEncoderContext add(@Nullable String value) throws IOException;

    @NonNull
    ValueEncoderContext add(@NonNull byte[] bytes) throws IOException;

    @NonNull
    ValueEncoderContext add(double value) throws IOException;

    @NonNull
    ValueEncoderContext add(float value) throws IOException;

    @NonNull
    ValueEncoderContext add(long value) throws IOException;

    @NonNull
    ValueEncoderContext add(int value) throws IOException;

    @NonNull
    ValueEncoderContext add(boolean value) throws IOException;
}
