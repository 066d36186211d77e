/*
 * Encoder for EventOptionsRecord values, shared through INSTANCE and paired with
 * EventOptionsRecord.class in EncoderRegistry. Its static block describes options as tag 1,
 * eventType as tag 2 and errorCode as tag 3. EventTypeSchema uses the same eventType and errorCode
 * names but numbers them 1 and 2.
 */
package app.events;

import java.io.IOException;

public final class EventOptionsSchema implements u9.d_2 {
    public static final EventOptionsSchema INSTANCE = new EventOptionsSchema();

    // Builds the field descriptors with their tags; the results are not kept.
    static {
        u9.c_2.b_2 optionsField = u9.c_2.a("options");
        FieldTagBuilder optionsTag = new FieldTagBuilder();
        optionsTag.tag(1);
        optionsField.b(optionsTag.build()).a();
        u9.c_2.b_2 eventTypeField = u9.c_2.a("eventType");
        FieldTagBuilder eventTypeTag = new FieldTagBuilder();
        eventTypeTag.tag(2);
        eventTypeField.b(eventTypeTag.build()).a();
        u9.c_2.b_2 errorCodeField = u9.c_2.a("errorCode");
        FieldTagBuilder errorCodeTag = new FieldTagBuilder();
        errorCodeTag.tag(3);
        errorCodeField.b(errorCodeTag.build()).a();
    }

    @Override
    public final void a(Object value, Object output) throws IOException {
        // This cast throws ClassCastException for any value other than an EventOptionsRecord.
        EventOptionsRecord record = (EventOptionsRecord) value;
        u9.e_2 context = (u9.e_2) output;
        throw null;
    }
}
