/*
 * Encodes stats log events through ObjectEncoder, with one shared instance built in the static
 * initializer. That block names three proto fields: logEventKey as tag 1, eventCount as tag 2 and
 * inferenceDurationStats as tag 3. encode casts its arguments to StatsLogEvent and
 * ObjectEncoderContext.
 */
package app.events;

import java.io.IOException;

import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

public final class StatsLogEventEncoder implements ObjectEncoder {
    public static final StatsLogEventEncoder INSTANCE;

    public StatsLogEventEncoder() {
    }

    static {
        // The instance is stored before the descriptors are built, so INSTANCE is ready once class
        // loading ends.
        StatsLogEventEncoder encoder = new StatsLogEventEncoder();
        INSTANCE = encoder;
        
        // Initialize field descriptors
        ProtoAnnotationBuilder logEventKeyTag = new ProtoAnnotationBuilder();
        logEventKeyTag.setTag(1);
        FieldDescriptor.builder("logEventKey")
            .withProperty(logEventKeyTag.build())
            .build();
        // eventCount takes tag 2 and the duration statistics take tag 3. StatsLogEventEncoder2
        // uses the same numbers.
        ProtoAnnotationBuilder eventCountTag = new ProtoAnnotationBuilder();
        eventCountTag.setTag(2);
        FieldDescriptor.builder("eventCount")
            .withProperty(eventCountTag.build())
            .build();
        ProtoAnnotationBuilder durationStatsTag = new ProtoAnnotationBuilder();
        durationStatsTag.setTag(3);
        FieldDescriptor.builder("inferenceDurationStats")
            .withProperty(durationStatsTag.build())
            .build();
    }

    @Override
    public final void encode(Object obj, Object ctx) throws IOException {
        // A StatsLogEvent2 or any other type throws ClassCastException here.
        final StatsLogEvent statsLogEvent = (StatsLogEvent) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) ctx;
        throw null;
    }
}
