/*
 * Encodes error events through ObjectEncoder, with one shared instance. The static initializer
 * names a single proto field, errorCode, with tag 1.
 */
package app.events;

import java.io.IOException;

import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

public final class ErrorEncoder implements ObjectEncoder {
    public static final ErrorEncoder INSTANCE;

    public ErrorEncoder() {
    }

    static {
        ErrorEncoder encoder = new ErrorEncoder();
        INSTANCE = encoder;
        
        ProtoAnnotationBuilder errorCodeTag = new ProtoAnnotationBuilder();
        errorCodeTag.setTag(1);
        FieldDescriptor.builder("errorCode")
            .withProperty(errorCodeTag.build())
            .build();
    }

    @Override
    public final void encode(Object obj, Object ctx) throws IOException {
        // A non-ErrorEvent argument throws ClassCastException at this cast.
        final ErrorEvent errorEvent = (ErrorEvent) obj;
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) ctx;
        throw null;
    }
}
