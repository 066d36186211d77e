package app.events;

/**
 * Value type paired with SignatureEncoder in EncoderRegistry.
 */
public final class Signature {
    @Override
    public final boolean equals(@i.q0_2 Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
