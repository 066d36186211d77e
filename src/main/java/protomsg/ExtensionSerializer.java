/*
 * Handles extensions for extendable messages: one method freezes a message's extension set, and
 * the other writes a single extension entry to a FieldWriter. Serialization reads the entry's
 * ExtensionInfo key, switches on the ordinal of its field kind, casts the entry's value to the
 * boxed type for that kind, and calls the matching writer method with the extension's field
 * number. Message and group values are written together with the schema that SchemaRegistry
 * returns for the value's runtime class.
 */
package protomsg;

import java.io.IOException;
import java.util.Map;

public final class ExtensionSerializer extends ExtensionHandler {
    /**
     * The argument must be an ExtendableMessage, or the cast throws ClassCastException; the call
     * then goes to makeImmutable on its extensions field.
     */
    @Override
    public final void makeExtensionsImmutable(Object messageLite) {
        ((ExtendableMessage) messageLite).extensions.makeImmutable();
    }

    @Override
    public final void serializeExtension(FieldWriter writer, Map.Entry entry) throws IOException {
        // The key must be an ExtensionInfo, and the value's runtime type must fit its kind; for
        // example, kind ordinal 16 needs an Integer. Any mismatch throws ClassCastException.
        ExtensionInfo descriptor = (ExtensionInfo) entry.getKey();
        FieldKind firstKind = FieldKind.DOUBLE;

        // the case number is the ordinal of the extension's field kind
        switch (descriptor.kind.ordinal()) {
            // A kind whose ordinal is above 17 lands here, and nothing is written for it.
            default:
                break;
            case 17:
                writer.writeSInt64(descriptor.number, (Long) entry.getValue());
                break;
            case 16:
                writer.writeSInt32(descriptor.number, (Integer) entry.getValue());
                break;
            case 15:
                writer.writeSFixed64(descriptor.number, (Long) entry.getValue());
                break;
            case 14:
                writer.writeSFixed32(descriptor.number, (Integer) entry.getValue());
                break;
            case 13:
                writer.writeInt32(descriptor.number, (Integer) entry.getValue());
                break;
            case 12:
                writer.writeUInt32(descriptor.number, (Integer) entry.getValue());
                break;
            case 11:
                writer.writeBytes(descriptor.number, (ByteSequence) entry.getValue());
                break;
            case 10:
                // The schema is looked up from the value's runtime class on each call, so a null
                // value throws NullPointerException at getClass.
                writer.writeMessage(descriptor.number, entry.getValue(), SchemaRegistry.getInstance().schemaFor(entry.getValue().getClass()));
                break;
            case 9:
                writer.writeGroup(descriptor.number, entry.getValue(), SchemaRegistry.getInstance().schemaFor(entry.getValue().getClass()));
                break;
            case 8:
                writer.writeString(descriptor.number, (String) entry.getValue());
                break;
            case 7:
                writer.writeBool(descriptor.number, (Boolean) entry.getValue());
                break;
            case 6:
                writer.writeFixed32(descriptor.number, (Integer) entry.getValue());
                break;
            case 5:
                writer.writeFixed64(descriptor.number, (Long) entry.getValue());
                break;
            case 4:
                writer.writeInt32(descriptor.number, (Integer) entry.getValue());
                break;
            case 3:
                writer.writeUInt64(descriptor.number, (Long) entry.getValue());
                break;
            case 2:
                writer.writeInt64(descriptor.number, (Long) entry.getValue());
                break;
            case 1:
                writer.writeFloat(descriptor.number, (Float) entry.getValue());
                break;
            case 0:
                // As the last case it needs no break.
                writer.writeDouble(descriptor.number, (Double) entry.getValue());
        }
    }
}
