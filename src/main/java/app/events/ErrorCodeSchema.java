/*
 * Encoder for ErrorCodeRecord values, shared through INSTANCE and paired with
 * ErrorCodeRecord.class in EncoderRegistry. Loading the class runs the static block, which
 * describes four fields in tag order: errorCode is 1, imageInfo is 2, isColdCall is 3 and options
 * is 4. Each field gets a fresh FieldTagBuilder.
 */
package app.events;

import java.io.IOException;

public final class ErrorCodeSchema implements u9.d_2 {
    public static final ErrorCodeSchema INSTANCE = new ErrorCodeSchema();

    // Builds the field descriptors with their tags; the results are not kept.
    static {
        u9.c_2.b_2 errorCodeField = u9.c_2.a("errorCode");
        FieldTagBuilder errorCodeTag = new FieldTagBuilder();
        errorCodeTag.tag(1);
        errorCodeField.b(errorCodeTag.build()).a();
        u9.c_2.b_2 imageInfoField = u9.c_2.a("imageInfo");
        FieldTagBuilder imageInfoTag = new FieldTagBuilder();
        imageInfoTag.tag(2);
        imageInfoField.b(imageInfoTag.build()).a();
        u9.c_2.b_2 isColdCallField = u9.c_2.a("isColdCall");
        FieldTagBuilder isColdCallTag = new FieldTagBuilder();
        isColdCallTag.tag(3);
        isColdCallField.b(isColdCallTag.build()).a();
        u9.c_2.b_2 optionsField = u9.c_2.a("options");
        FieldTagBuilder optionsTag = new FieldTagBuilder();
        optionsTag.tag(4);
        optionsField.b(optionsTag.build()).a();
    }

    @Override
    public final void a(Object value, Object output) throws IOException {
        // This cast throws ClassCastException unless the registry passed an ErrorCodeRecord, so
        // the pairing in EncoderRegistry must name that class.
        ErrorCodeRecord record = (ErrorCodeRecord) value;
        u9.e_2 context = (u9.e_2) output;
        throw null;
    }
}
