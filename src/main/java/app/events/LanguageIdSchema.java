/*
 * Encoder for LanguageIdRecord values, shared through INSTANCE and paired with
 * LanguageIdRecord.class in EncoderRegistry. Its static block describes four fields.
 * inferenceCommonLogEvent is tag 1 and options is tag 2, the same layout InferenceLogSchema uses.
 * identifyLanguageResult is tag 3 and identifyPossibleLanguagesResult is tag 4. Each descriptor is
 * built with its own FieldTagBuilder.
 */
package app.events;

import java.io.IOException;

public final class LanguageIdSchema implements u9.d_2 {
    public static final LanguageIdSchema INSTANCE = new LanguageIdSchema();

    // Builds the field descriptors with their tags; the results are not kept.
    static {
        u9.c_2.b_2 inferenceCommonLogEventField = u9.c_2.a("inferenceCommonLogEvent");
        FieldTagBuilder inferenceCommonLogEventTag = new FieldTagBuilder();
        inferenceCommonLogEventTag.tag(1);
        inferenceCommonLogEventField.b(inferenceCommonLogEventTag.build()).a();
        u9.c_2.b_2 optionsField = u9.c_2.a("options");
        FieldTagBuilder optionsTag = new FieldTagBuilder();
        optionsTag.tag(2);
        optionsField.b(optionsTag.build()).a();
        u9.c_2.b_2 identifyLanguageResultField = u9.c_2.a("identifyLanguageResult");
        FieldTagBuilder identifyLanguageResultTag = new FieldTagBuilder();
        identifyLanguageResultTag.tag(3);
        identifyLanguageResultField.b(identifyLanguageResultTag.build()).a();
        // This is the fourth and last descriptor. Its tag, 4, comes right after
        // identifyLanguageResult's tag 3.
        u9.c_2.b_2 identifyPossibleLanguagesResultField = u9.c_2.a("identifyPossibleLanguagesResult");
        FieldTagBuilder identifyPossibleLanguagesResultTag = new FieldTagBuilder();
        identifyPossibleLanguagesResultTag.tag(4);
        identifyPossibleLanguagesResultField.b(identifyPossibleLanguagesResultTag.build()).a();
    }

    @Override
    public final void a(Object value, Object output) throws IOException {
        // This cast throws ClassCastException for any value other than a LanguageIdRecord.
        LanguageIdRecord record = (LanguageIdRecord) value;
        u9.e_2 context = (u9.e_2) output;
        throw null;
    }
}
