/*
 * Encoder for ParamsRecord values, shared through INSTANCE and paired with ParamsRecord.class in
 * EncoderRegistry. Its static block describes inferenceCommonLogEvent as tag 1, params as tag 2
 * and imageInfo as tag 3. imageInfo also holds tag 3 in InferenceLogSchema.
 */
package app.events;

import java.io.IOException;

public final class ParamsSchema implements u9.d_2 {
    public static final ParamsSchema INSTANCE = new ParamsSchema();

    // Builds the field descriptors with their tags; the results are not kept.
    static {
        u9.c_2.b_2 inferenceCommonLogEventField = u9.c_2.a("inferenceCommonLogEvent");
        FieldTagBuilder inferenceCommonLogEventTag = new FieldTagBuilder();
        inferenceCommonLogEventTag.tag(1);
        inferenceCommonLogEventField.b(inferenceCommonLogEventTag.build()).a();
        u9.c_2.b_2 paramsField = u9.c_2.a("params");
        FieldTagBuilder paramsTag = new FieldTagBuilder();
        paramsTag.tag(2);
        paramsField.b(paramsTag.build()).a();
        u9.c_2.b_2 imageInfoField = u9.c_2.a("imageInfo");
        FieldTagBuilder imageInfoTag = new FieldTagBuilder();
        imageInfoTag.tag(3);
        imageInfoField.b(imageInfoTag.build()).a();
    }

    @Override
    public final void a(Object value, Object output) throws IOException {
        // This cast throws ClassCastException unless the registry passed a ParamsRecord.
        ParamsRecord record = (ParamsRecord) value;
        u9.e_2 context = (u9.e_2) output;
        throw null;
    }
}
