/*
 * Encodes bounding-box events through the ObjectEncoder interface. One shared instance is built in
 * the static initializer. The same block pairs five proto field names (the four box edges and a
 * confidence score) with tag numbers 1 to 5. The encode method receives the value and the context
 * as plain Objects and casts them to their concrete types.
 */
package app.events;

import java.io.IOException;

import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

public final class BoundingBoxEncoder implements ObjectEncoder {
    /**
     * Single shared encoder. It is assigned first in the static block, so it is set before any
     * descriptor is built.
     */
    public static final BoundingBoxEncoder INSTANCE;

    static {
        final BoundingBoxEncoder boundingBoxEncoder = new BoundingBoxEncoder();
        INSTANCE = boundingBoxEncoder;
        // Tags run 1 to 5 in the order xMin, yMin, xMax, yMax, confidenceScore. Changing a number
        // changes the wire field of that value.
        ProtoAnnotationBuilder xMinTag = new ProtoAnnotationBuilder();
        xMinTag.setTag(1);
        FieldDescriptor.builder("xMin").withProperty(xMinTag.build()).build();
        ProtoAnnotationBuilder yMinTag = new ProtoAnnotationBuilder();
        yMinTag.setTag(2);
        FieldDescriptor.builder("yMin").withProperty(yMinTag.build()).build();
        ProtoAnnotationBuilder xMaxTag = new ProtoAnnotationBuilder();
        xMaxTag.setTag(3);
        FieldDescriptor.builder("xMax").withProperty(xMaxTag.build()).build();
        ProtoAnnotationBuilder yMaxTag = new ProtoAnnotationBuilder();
        yMaxTag.setTag(4);
        FieldDescriptor.builder("yMax").withProperty(yMaxTag.build()).build();
        ProtoAnnotationBuilder confidenceTag = new ProtoAnnotationBuilder();
        confidenceTag.setTag(5);
        FieldDescriptor.builder("confidenceScore").withProperty(confidenceTag.build()).build();
    }

    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        // A value of any other type fails here with ClassCastException, before the context is
        // touched.
        final BoundingBox boundingBox = (BoundingBox)o;
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)o2;
        throw null;
    }
}
