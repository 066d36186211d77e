package encoding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * Context which allows the encoding of an object to which data can be added.
 */
public interface ObjectEncoderContext {

    /**
     * Add field+value pair where the value is of type Object.
     */
    @NonNull
    ObjectEncoderContext add(@NonNull FieldDescriptor fieldDescriptor, @Nullable Object value)
            throws IOException;

    /**
     * Add field+value pair where the value is of primitive type double.
     */
    @NonNull
    ObjectEncoderContext add(@NonNull FieldDescriptor fieldDescriptor, double value)
            throws IOException;

    /**
     * Add field+value pair where the value is of primitive type float.
     */
    @NonNull
    ObjectEncoderContext add(@NonNull FieldDescriptor fieldDescriptor, float value)
            throws IOException;

    /**
     * Add field+value pair where the value is of primitive type int.
     */
    @NonNull
    ObjectEncoderContext add(@NonNull FieldDescriptor fieldDescriptor, int value)
            throws IOException;

    /**
     * Add field+value pair where the value is of primitive type long.
     */
    @NonNull
    ObjectEncoderContext add(@NonNull FieldDescriptor fieldDescriptor, long value)
            throws IOException;

    /**
     * Add field+value pair where the value is of primitive type boolean.
     */
    @NonNull
    ObjectEncoderContext add(@NonNull FieldDescriptor fieldDescriptor, boolean value)
            throws IOException;

    /**
     * Value encoder which allows for inline encoding of a value.
     */
    @NonNull
    ObjectEncoderContext inline(@Nullable Object value) throws IOException;

    /**
     * Add nested encodable object.
     */
    @NonNull
    ObjectEncoderContext nested(@NonNull FieldDescriptor fieldDescriptor) throws IOException;

    // The below methods take the field name instead of a FieldDescriptor.

    /**
     * Add field+value pair where the value is of type Object.
     */
    @Deprecated
    @NonNull
    ObjectEncoderContext add(@NonNull String name, @Nullable Object value) throws IOException;

    /**
     * Add field+value pair where the value is of primitive type double.
     */
    @Deprecated
    @NonNull
    ObjectEncoderContext add(@NonNull String name, double value) throws IOException;

    /**
     * Add field+value pair where the value is of primitive type long.
     */
    @Deprecated
    @NonNull
    ObjectEncoderContext add(@NonNull String name, long value) throws IOException;

    /**
     * Add field+value pair where the value is of primitive type int.
     */
    @Deprecated
    @NonNull
    ObjectEncoderContext add(@NonNull String name, int value) throws IOException;

    /**
     * Add field+value pair where the value is of primitive type boolean.
     */
    @Deprecated
    @NonNull
    ObjectEncoderContext add(@NonNull String name, boolean value) throws IOException;

    /**
     * Add a nested value object to the object using field as the nested object descriptor.
     */
    @NonNull
    ObjectEncoderContext nested(@NonNull String name) throws IOException;
}
