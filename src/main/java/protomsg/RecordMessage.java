/*
 * Message type whose default instance is created and registered with MessageBase when the class
 * loads. Besides a bit field it holds three ints, three strings, eight repeated lists and four
 * nested parts, all starting at zero, empty or null. dynamicMethod turns an operation code into
 * one of several actions through a switch: it reads or writes the cached initialization byte,
 * returns message info built from a 21-entry array, or creates a new message or builder. The
 * initialization byte starts at 2 and is rewritten only through dynamicMethod.
 */
package protomsg;

public final class RecordMessage extends MessageBase implements MessageView {
    /**
     * Assigned once in the static block and returned by every getDefaultInstance call.
     */
    private static final RecordMessage DEFAULT_INSTANCE;

    static {
        RecordMessage i = new RecordMessage();
        DEFAULT_INSTANCE = i;
        MessageBase.registerDefaultInstance(RecordMessage.class, i);
    }

    private int bitField0;
    private int flags;
    private int count1;
    private int count2;
    /**
     * Starts at 2; the default branch of dynamicMethod replaces it with 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    private String val1 = "";
    private String val2 = "";
    private RepeatedList name1 = MessageBase.emptyList();
    private RepeatedList name2 = MessageBase.emptyList();
    private RepeatedList name3 = MessageBase.emptyList();
    private RepeatedList name4 = MessageBase.emptyList();
    private RepeatedList name5 = MessageBase.emptyList();
    private RepeatedList name6 = MessageBase.emptyList();
    private String val3 = "";
    private RepeatedList name7 = MessageBase.emptyList();
    private RepeatedList name8 = MessageBase.emptyList();
    private RecordPart item1;
    private RecordSection item2;
    private RecordDetail item3;
    private RecordExtra item4;

    public static RecordMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // methodToInvoke - 1: 0 returns the initialization state, 2 the message info,
    // 3 a new message, 4 a new builder, 5 the default instance;
    // any other value sets the initialization state from arg0.
    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        // Index 1 (methodToInvoke 2) has no case, so it reaches default and sets the state like
        // any unlisted code; methodToInvoke 6 gives index 5 and returns DEFAULT_INSTANCE.
        int index = methodToInvoke - 1;
        switch (index) {
            default:
                byte initialized;
                // Only nullness counts: null records 0 and any non-null arg0 records 1.
                if (arg0 == null) {
                    initialized = 0;
                }
                else {
                    initialized = 1;
                }
                this.memoizedIsInitialized = initialized;
                return null;
            case 5:
                return DEFAULT_INSTANCE;
            case 4:
                // The builder receives null as its constructor argument.
                return new RecordMessageBuilder(null);
            case 3:
                return new RecordMessage();
            case 2:
                // Entries 9 and 15 are the Class objects for RecordElement and RecordEntry and the
                // rest are strings; newMessageInfo receives them in this order.
                Object[] objects = new Object[21];
                objects[0] = "";
                objects[1] = "";
                objects[2] = "";
                objects[3] = "";
                objects[4] = "";
                objects[5] = "";
                objects[6] = "";
                objects[7] = "";
                objects[8] = "";
                objects[9] = RecordElement.class;
                objects[10] = "";
                objects[11] = "";
                objects[12] = "";
                objects[13] = "";
                objects[14] = "";
                objects[15] = RecordEntry.class;
                objects[16] = "";
                objects[17] = "";
                objects[18] = "";
                objects[19] = "";
                objects[20] = "";
                return MessageBase.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 0:
                // The byte field is autoboxed to a Byte because the method returns Object.
                return memoizedIsInitialized;
        }
    }
}
