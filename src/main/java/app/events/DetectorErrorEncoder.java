/*
 * Encodes detector error events through ObjectEncoder, using one instance created in the static
 * initializer. That block names four proto fields with tags 1 to 4: an error code, a cold-call
 * flag, image info and detector options. encode casts its generic arguments to DetectorErrorEvent
 * and ObjectEncoderContext.
 */
package app.events;

import java.io.IOException;

import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

public final class DetectorErrorEncoder implements ObjectEncoder {
    public static final DetectorErrorEncoder INSTANCE;

    static {
        final DetectorErrorEncoder detectorErrorEncoder = new DetectorErrorEncoder();
        INSTANCE = detectorErrorEncoder;
        // Here errorCode takes tag 1 and imageInfo tag 3. These differ from the numbers
        // DetectorEncoder uses for imageInfo and detectorOptions.
        ProtoAnnotationBuilder errorCodeTag = new ProtoAnnotationBuilder();
        errorCodeTag.setTag(1);
        FieldDescriptor.builder("errorCode").withProperty(errorCodeTag.build()).build();
        ProtoAnnotationBuilder coldCallTag = new ProtoAnnotationBuilder();
        coldCallTag.setTag(2);
        FieldDescriptor.builder("isColdCall").withProperty(coldCallTag.build()).build();
        ProtoAnnotationBuilder imageInfoTag = new ProtoAnnotationBuilder();
        imageInfoTag.setTag(3);
        FieldDescriptor.builder("imageInfo").withProperty(imageInfoTag.build()).build();
        ProtoAnnotationBuilder detectorOptionsTag = new ProtoAnnotationBuilder();
        detectorOptionsTag.setTag(4);
        FieldDescriptor.builder("detectorOptions").withProperty(detectorOptionsTag.build()).build();
    }

    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        // Any argument that is not a DetectorErrorEvent raises ClassCastException here.
        final DetectorErrorEvent detectorErrorEvent = (DetectorErrorEvent)o;
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)o2;
        throw null;
    }
}
