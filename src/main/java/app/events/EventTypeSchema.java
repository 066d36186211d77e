/*
 * Encoder for EventTypeRecord values, shared through INSTANCE and paired with
 * EventTypeRecord.class. Its static block describes eventType as tag 1 and errorCode as tag 2,
 * each with its own FieldTagBuilder.
 */
package app.events;

import java.io.IOException;

public final class EventTypeSchema implements u9.d_2 {
    public static final EventTypeSchema INSTANCE = new EventTypeSchema();

    // Builds the field descriptors with their tags; the results are not kept.
    static {
        u9.c_2.b_2 eventTypeField = u9.c_2.a("eventType");
        FieldTagBuilder eventTypeTag = new FieldTagBuilder();
        eventTypeTag.tag(1);
        eventTypeField.b(eventTypeTag.build()).a();
        u9.c_2.b_2 errorCodeField = u9.c_2.a("errorCode");
        FieldTagBuilder errorCodeTag = new FieldTagBuilder();
        errorCodeTag.tag(2);
        errorCodeField.b(errorCodeTag.build()).a();
    }

    @Override
    public final void a(Object value, Object output) throws IOException {
        // This cast throws ClassCastException for any value other than an EventTypeRecord.
        EventTypeRecord record = (EventTypeRecord) value;
        u9.e_2 context = (u9.e_2) output;
        throw null;
    }
}
