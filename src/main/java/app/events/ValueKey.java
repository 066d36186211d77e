package app.events;

/**
 * Key type paired with ValueKeyEncoder in EncoderRegistry.
 */
public final class ValueKey {
    @Override
    public final boolean equals(@i.q0_2 Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
