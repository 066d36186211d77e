/*
 * Builder seeded from ItemMessage's default instance; the working constructor never reads its
 * marker argument, and `throw null` raises NullPointerException.
 */
package protomsg;

public final class ItemBuilder extends MessageBuilderBase implements MessageView {
    // Always throws.
    public ItemBuilder() {
        super(null);
        throw null;
    }

    public ItemBuilder(ItemOrdinalMap marker) {
        super(ItemMessage.getDefaultInstance());
    }
}
