/*
 * Builder seeded from EntryMessage's default instance; the working constructor never reads its
 * marker argument, and `throw null` raises NullPointerException.
 */
package protomsg;

public final class EntryBuilder extends MessageBuilderBase implements MessageView {
    // Always throws.
    public EntryBuilder() {
        super(null);
        throw null;
    }

    public EntryBuilder(EntryOrdinalMap marker) {
        super(EntryMessage.getDefaultInstance());
    }
}
