/*
 * Encodes image info events through ObjectEncoder, with a single instance made in the static
 * initializer. That block names two proto fields: inferenceCommonLogEvent as tag 1 and imageInfo
 * as tag 2.
 */
package app.events;

import java.io.IOException;

import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

public final class ImageInfoEncoder implements ObjectEncoder {
    public static final ImageInfoEncoder INSTANCE;

    public ImageInfoEncoder() {
    }

    static {
        ImageInfoEncoder encoder = new ImageInfoEncoder();
        INSTANCE = encoder;
        
        ProtoAnnotationBuilder commonEventTag = new ProtoAnnotationBuilder();
        commonEventTag.setTag(1);
        FieldDescriptor.builder("inferenceCommonLogEvent")
            .withProperty(commonEventTag.build())
            .build();
        // imageInfo takes tag 2 here but tag 3 in the two image inference encoders.
        ProtoAnnotationBuilder imageInfoTag = new ProtoAnnotationBuilder();
        imageInfoTag.setTag(2);
        FieldDescriptor.builder("imageInfo")
            .withProperty(imageInfoTag.build())
            .build();
    }

    @Override
    public final void encode(Object obj, Object ctx) throws IOException {
        // Anything but an ImageInfoEvent fails with ClassCastException at this cast.
        final ImageInfoEvent imageInfoEvent = (ImageInfoEvent) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) ctx;
        throw null;
    }
}
