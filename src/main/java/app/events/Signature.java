/*
 * Final class with no fields that overrides equals and hashCode; EncoderRegistry pairs it with
 * SignatureEncoder.INSTANCE.
 */
package app.events;

import androidx.annotation.Nullable;

public final class Signature {
    @Override
    public final boolean equals(@Nullable Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
