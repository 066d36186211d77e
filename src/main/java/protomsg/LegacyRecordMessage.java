/*
 * Deprecated message type whose single default instance is created and registered with MessageBase
 * when the class loads. Its fields hold a bit field, one string, four repeated lists and a
 * LegacyRecordPart, all starting empty, zero or null. dynamicMethod dispatches on an operation
 * code to read or set the cached initialization state, build message info, or create a new message
 * or builder.
 */
package protomsg;

@Deprecated
public final class LegacyRecordMessage extends MessageBase implements MessageView {
    /**
     * Assigned once in the static block; every getDefaultInstance call returns this same object.
     */
    private static final LegacyRecordMessage DEFAULT_INSTANCE;

    static {
        LegacyRecordMessage v = new LegacyRecordMessage();
        DEFAULT_INSTANCE = v;
        MessageBase.registerDefaultInstance(LegacyRecordMessage.class, v);
    }

    private int bitField0;
    /**
     * Starts at 2; the setting branch of dynamicMethod overwrites it with 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    private String val1 = "";
    private RepeatedList name1 = MessageBase.emptyList();
    private RepeatedList name2 = MessageBase.emptyList();
    private RepeatedList name3 = MessageBase.emptyList();
    private RepeatedList name4 = MessageBase.emptyList();
    private LegacyRecordPart item;

    public static LegacyRecordMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // methodToInvoke - 1: 0 returns the initialization state, 2 the message info,
    // 3 a new message, 4 a new builder, 5 the default instance;
    // any other value sets the initialization state from arg0.
    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        // For example, methodToInvoke 3 gives index 2 and builds the message info, while
        // methodToInvoke 2 gives index 1, matches no test and falls through to setting the state.
        int index = methodToInvoke - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            byte initialized;
                            // Only nullness counts: null records 0 and any non-null arg0 records
                            // 1, whatever its value.
                            if (arg0 == null) {
                                initialized = 0;
                            } else {
                                initialized = 1;
                            }
                            this.memoizedIsInitialized = initialized;
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    // The builder is constructed with a null argument.
                    return new LegacyRecordMessageBuilder(null);
                }
                return new LegacyRecordMessage();
            }
            // This seven-entry array is passed to newMessageInfo together with the default
            // instance.
            Object[] info = new Object[7];
            info[0] = "";
            info[1] = "";
            info[2] = "";
            info[3] = "";
            info[4] = "";
            info[5] = "";
            info[6] = "";

            return MessageBase.newMessageInfo(DEFAULT_INSTANCE, "", info);
        }
        // The byte field is autoboxed to a Byte because the method returns Object.
        return memoizedIsInitialized;
    }
}
