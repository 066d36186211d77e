/*
 * Builder seeded from ValueMessage's default instance; the working constructor never reads its
 * marker argument, and `throw null` raises NullPointerException.
 */
package protomsg;

public final class ValueBuilder extends MessageBuilderBase implements MessageView {
    // Always throws.
    public ValueBuilder() {
        super(null);
        throw null;
    }

    public ValueBuilder(ValueOrdinalMap marker) {
        super(ValueMessage.getDefaultInstance());
    }
}
