/*
 * Encodes detector options events through ObjectEncoder, keeping a single instance made in the
 * static initializer. That block names three proto fields with tags 1 to 3: the detector options,
 * an event type and an error code. encode casts its arguments to DetectorOptionsEvent and
 * ObjectEncoderContext.
 */
package app.events;

import java.io.IOException;

import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

public final class DetectorOptionsEncoder implements ObjectEncoder {
    public static final DetectorOptionsEncoder INSTANCE;

    static {
        final DetectorOptionsEncoder detectorOptionsEncoder = new DetectorOptionsEncoder();
        INSTANCE = detectorOptionsEncoder;
        // Here detectorOptions takes tag 1, while the inference and error encoders give it tags 3
        // and 4.
        ProtoAnnotationBuilder detectorOptionsTag = new ProtoAnnotationBuilder();
        detectorOptionsTag.setTag(1);
        FieldDescriptor.builder("detectorOptions").withProperty(detectorOptionsTag.build()).build();
        ProtoAnnotationBuilder eventTypeTag = new ProtoAnnotationBuilder();
        eventTypeTag.setTag(2);
        FieldDescriptor.builder("eventType").withProperty(eventTypeTag.build()).build();
        ProtoAnnotationBuilder errorCodeTag = new ProtoAnnotationBuilder();
        errorCodeTag.setTag(3);
        FieldDescriptor.builder("errorCode").withProperty(errorCodeTag.build()).build();
    }

    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        // A wrong argument type fails with ClassCastException at this cast.
        final DetectorOptionsEvent detectorOptionsEvent = (DetectorOptionsEvent)o;
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)o2;
        throw null;
    }
}
