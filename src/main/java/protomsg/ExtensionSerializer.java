package protomsg;

import java.io.IOException;
import java.util.Map;

public final class ExtensionSerializer extends ExtensionHandler {
    @Override
    public final void makeExtensionsImmutable(Object messageLite) {
        ((ExtendableMessage) messageLite).extensions.makeImmutable();
    }

    @Override
    public final void serializeExtension(FieldWriter writer, Map.Entry entry) throws IOException {
        ExtensionInfo descriptor = (ExtensionInfo) entry.getKey();
        FieldKind firstKind = FieldKind.DOUBLE;

        // the case number is the ordinal of the extension's field kind
        switch (descriptor.kind.ordinal()) {
            default:
                break;
            case 17:
                writer.writeSInt64(32149011, (Long) entry.getValue());
                break;
            case 16:
                writer.writeSInt32(32149011, (Integer) entry.getValue());
                break;
            case 15:
                writer.writeSFixed64(32149011, (Long) entry.getValue());
                break;
            case 14:
                writer.writeSFixed32(32149011, (Integer) entry.getValue());
                break;
            case 13:
                writer.writeInt32(32149011, (Integer) entry.getValue());
                break;
            case 12:
                writer.writeUInt32(32149011, (Integer) entry.getValue());
                break;
            case 11:
                writer.writeBytes(32149011, (ByteSequence) entry.getValue());
                break;
            case 10:
                writer.writeMessage(32149011, entry.getValue(), SchemaRegistry.getInstance().schemaFor(entry.getValue().getClass()));
                break;
            case 9:
                writer.writeGroup(32149011, entry.getValue(), SchemaRegistry.getInstance().schemaFor(entry.getValue().getClass()));
                break;
            case 8:
                writer.writeString(32149011, (String) entry.getValue());
                break;
            case 7:
                writer.writeBool(32149011, (Boolean) entry.getValue());
                break;
            case 6:
                writer.writeFixed32(32149011, (Integer) entry.getValue());
                break;
            case 5:
                writer.writeFixed64(32149011, (Long) entry.getValue());
                break;
            case 4:
                writer.writeInt32(32149011, (Integer) entry.getValue());
                break;
            case 3:
                writer.writeUInt64(32149011, (Long) entry.getValue());
                break;
            case 2:
                writer.writeInt64(32149011, (Long) entry.getValue());
                break;
            case 1:
                writer.writeFloat(32149011, (Float) entry.getValue());
                break;
            case 0:
                writer.writeDouble(32149011, (Double) entry.getValue());
        }
    }
}
