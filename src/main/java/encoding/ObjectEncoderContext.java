package encoding;

import i.o0_2;
import i.q0_2;

import java.io.IOException;

/**
 * Context which allows the encoding of an object to which data can be added.
 */
public interface ObjectEncoderContext {

    /**
     * Add field+value pair where the value is of type Object.
     */
    @o0_2
    ObjectEncoderContext add(@o0_2 FieldDescriptor fieldDescriptor, @q0_2 Object value)
            throws IOException;

    /**
     * Add field+value pair where the value is of primitive type double.
     */
    @o0_2
    ObjectEncoderContext add(@o0_2 FieldDescriptor fieldDescriptor, double value)
            throws IOException;

    /**
     * Add field+value pair where the value is of primitive type float.
     */
    @o0_2
    ObjectEncoderContext add(@o0_2 FieldDescriptor fieldDescriptor, float value)
            throws IOException;

    /**
     * Add field+value pair where the value is of primitive type int.
     */
    @o0_2
    ObjectEncoderContext add(@o0_2 FieldDescriptor fieldDescriptor, int value)
            throws IOException;

    /**
     * Add field+value pair where the value is of primitive type long.
     */
    @o0_2
    ObjectEncoderContext add(@o0_2 FieldDescriptor fieldDescriptor, long value)
            throws IOException;

    /**
     * Add field+value pair where the value is of primitive type boolean.
     */
    @o0_2
    ObjectEncoderContext add(@o0_2 FieldDescriptor fieldDescriptor, boolean value)
            throws IOException;

    /**
     * Value encoder which allows for inline encoding of a value.
     */
    @o0_2
    ObjectEncoderContext inline(@q0_2 Object value) throws IOException;

    /**
     * Add nested encodable object.
     */
    @o0_2
    ObjectEncoderContext nested(@o0_2 FieldDescriptor fieldDescriptor) throws IOException;

    // The below methods take the field name instead of a FieldDescriptor.

    /**
     * Add field+value pair where the value is of type Object.
     */
    @Deprecated
    @o0_2
    ObjectEncoderContext add(@o0_2 String name, @q0_2 Object value) throws IOException;

    /**
     * Add field+value pair where the value is of primitive type double.
     */
    @Deprecated
    @o0_2
    ObjectEncoderContext add(@o0_2 String name, double value) throws IOException;

    /**
     * Add field+value pair where the value is of primitive type long.
     */
    @Deprecated
    @o0_2
    ObjectEncoderContext add(@o0_2 String name, long value) throws IOException;

    /**
     * Add field+value pair where the value is of primitive type int.
     */
    @Deprecated
    @o0_2
    ObjectEncoderContext add(@o0_2 String name, int value) throws IOException;

    /**
     * Add field+value pair where the value is of primitive type boolean.
     */
    @Deprecated
    @o0_2
    ObjectEncoderContext add(@o0_2 String name, boolean value) throws IOException;

    /**
     * Add a nested value object to the object using field as the nested object descriptor.
     */
    @o0_2
    ObjectEncoderContext nested(@o0_2 String name) throws IOException;
}
