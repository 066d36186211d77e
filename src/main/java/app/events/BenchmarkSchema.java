/*
 * Encoder for BenchmarkRecord values, shared through the INSTANCE singleton that EncoderRegistry
 * pairs with BenchmarkRecord.class. Its static block describes three fields, name, stages and
 * runMiniBenchmark, with tags 1, 2 and 3, and each field gets its own FieldTagBuilder so no tag
 * state carries over between fields.
 */
package app.events;

import java.io.IOException;

public final class BenchmarkSchema implements u9.d_2 {
    public static final BenchmarkSchema INSTANCE = new BenchmarkSchema();

    // Builds the field descriptors with their tags; the results are not kept.
    static {
        u9.c_2.b_2 nameField = u9.c_2.a("name");
        FieldTagBuilder nameTag = new FieldTagBuilder();
        nameTag.tag(1);
        nameField.b(nameTag.build()).a();
        u9.c_2.b_2 stagesField = u9.c_2.a("stages");
        FieldTagBuilder stagesTag = new FieldTagBuilder();
        stagesTag.tag(2);
        stagesField.b(stagesTag.build()).a();
        u9.c_2.b_2 runMiniBenchmarkField = u9.c_2.a("runMiniBenchmark");
        FieldTagBuilder runMiniBenchmarkTag = new FieldTagBuilder();
        runMiniBenchmarkTag.tag(3);
        runMiniBenchmarkField.b(runMiniBenchmarkTag.build()).a();
    }

    @Override
    public final void a(Object value, Object output) throws IOException {
        // This cast throws ClassCastException for anything but a BenchmarkRecord, so the registry
        // must hand this encoder only that class.
        BenchmarkRecord record = (BenchmarkRecord) value;
        u9.e_2 context = (u9.e_2) output;
        throw null;
    }
}
