/*
 * Encodes image inference events through ObjectEncoder, using a single instance created in the
 * static initializer. That block ties three proto field names to tags 1 to 3: the common inference
 * log event, options and image info. encode casts its two arguments to ImageInferenceEvent and
 * ObjectEncoderContext.
 */
package app.events;

import java.io.IOException;

import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

public final class ImageInferenceEncoder implements ObjectEncoder {
    public static final ImageInferenceEncoder INSTANCE;

    public ImageInferenceEncoder() {
    }

    static {
        ImageInferenceEncoder encoder = new ImageInferenceEncoder();
        INSTANCE = encoder;
        
        // Tag 1 is the common log event, as in DetectorEncoder. Options and image info follow as
        // tags 2 and 3.
        ProtoAnnotationBuilder commonEventTag = new ProtoAnnotationBuilder();
        commonEventTag.setTag(1);
        FieldDescriptor.builder("inferenceCommonLogEvent")
            .withProperty(commonEventTag.build())
            .build();
        ProtoAnnotationBuilder optionsTag = new ProtoAnnotationBuilder();
        optionsTag.setTag(2);
        FieldDescriptor.builder("options")
            .withProperty(optionsTag.build())
            .build();
        ProtoAnnotationBuilder imageInfoTag = new ProtoAnnotationBuilder();
        imageInfoTag.setTag(3);
        FieldDescriptor.builder("imageInfo")
            .withProperty(imageInfoTag.build())
            .build();
    }

    @Override
    public final void encode(Object obj, Object ctx) throws IOException {
        // Any argument that is not an ImageInferenceEvent raises ClassCastException here.
        final ImageInferenceEvent imageInferenceEvent = (ImageInferenceEvent) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) ctx;
        throw null;
    }
}
