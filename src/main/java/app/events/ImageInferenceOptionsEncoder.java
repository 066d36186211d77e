/*
 * Encodes image inference options events through ObjectEncoder, using one shared instance from the
 * static initializer. The field names and tags match ImageInferenceEncoder:
 * inferenceCommonLogEvent 1, options 2, imageInfo 3. encode casts its arguments to
 * ImageInferenceOptionsEvent and ObjectEncoderContext, so only that event type is accepted.
 */
package app.events;

import java.io.IOException;

import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

public final class ImageInferenceOptionsEncoder implements ObjectEncoder {
    public static final ImageInferenceOptionsEncoder INSTANCE;

    public ImageInferenceOptionsEncoder() {
    }

    static {
        ImageInferenceOptionsEncoder encoder = new ImageInferenceOptionsEncoder();
        INSTANCE = encoder;
        
        // Keep these numbers in step with ImageInferenceEncoder if both event kinds must share one
        // wire layout.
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
        // Passing an ImageInferenceEvent or any other type throws ClassCastException here.
        final ImageInferenceOptionsEvent imageInferenceOptionsEvent = (ImageInferenceOptionsEvent) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) ctx;
        throw null;
    }
}
