/*
 * Encodes detector inference events through the ObjectEncoder interface, using one shared instance
 * built in the static initializer. That block ties four proto field names to tags 1 to 4: the
 * common inference log event, image info, detector options and the list of object infos. encode
 * casts its two Object arguments to DetectorInferenceEvent and ObjectEncoderContext.
 */
package app.events;

import java.io.IOException;

import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

public final class DetectorEncoder implements ObjectEncoder {
    public static final DetectorEncoder INSTANCE;

    static {
        final DetectorEncoder detectorEncoder = new DetectorEncoder();
        INSTANCE = detectorEncoder;
        // Tag numbers follow declaration order, 1 through 4. objectInfos is last, with tag 4.
        ProtoAnnotationBuilder commonEventTag = new ProtoAnnotationBuilder();
        commonEventTag.setTag(1);
        FieldDescriptor.builder("inferenceCommonLogEvent").withProperty(commonEventTag.build()).build();
        ProtoAnnotationBuilder imageInfoTag = new ProtoAnnotationBuilder();
        imageInfoTag.setTag(2);
        FieldDescriptor.builder("imageInfo").withProperty(imageInfoTag.build()).build();
        ProtoAnnotationBuilder detectorOptionsTag = new ProtoAnnotationBuilder();
        detectorOptionsTag.setTag(3);
        FieldDescriptor.builder("detectorOptions").withProperty(detectorOptionsTag.build()).build();
        ProtoAnnotationBuilder objectInfosTag = new ProtoAnnotationBuilder();
        objectInfosTag.setTag(4);
        FieldDescriptor.builder("objectInfos").withProperty(objectInfosTag.build()).build();
    }

    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        // Passing any other event type throws ClassCastException at this cast.
        final DetectorInferenceEvent detectorInferenceEvent = (DetectorInferenceEvent)o;
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)o2;
        throw null;
    }
}
