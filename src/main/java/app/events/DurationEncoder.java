/*
 * Encodes duration events through ObjectEncoder, with a shared instance made in the static
 * initializer. That block names two proto fields: errorCode with tag 1 and durationMs with tag 2.
 */
package app.events;

import java.io.IOException;

import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

public final class DurationEncoder implements ObjectEncoder {
    public static final DurationEncoder INSTANCE;

    public DurationEncoder() {
    }

    static {
        // The instance is created before the descriptors, so INSTANCE is non-null once class
        // initialization finishes.
        DurationEncoder encoder = new DurationEncoder();
        INSTANCE = encoder;
        
        ProtoAnnotationBuilder errorCodeTag = new ProtoAnnotationBuilder();
        errorCodeTag.setTag(1);
        FieldDescriptor.builder("errorCode")
            .withProperty(errorCodeTag.build())
            .build();
        ProtoAnnotationBuilder durationTag = new ProtoAnnotationBuilder();
        durationTag.setTag(2);
        FieldDescriptor.builder("durationMs")
            .withProperty(durationTag.build())
            .build();
    }

    @Override
    public final void encode(Object obj, Object ctx) throws IOException {
        // Passing anything but a DurationEvent throws ClassCastException here.
        final DurationEvent durationEvent = (DurationEvent) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) ctx;
        throw null;
    }
}
