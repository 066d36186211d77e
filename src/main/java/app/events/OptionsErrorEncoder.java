/*
 * Encoder for OptionsErrorEvent values, shared through INSTANCE. Its static initializer declares
 * two fields, options with tag 1 and errorCode with tag 2.
 */
package app.events;

import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

import java.io.IOException;

public final class OptionsErrorEncoder implements ObjectEncoder {
   public static final OptionsErrorEncoder INSTANCE = new OptionsErrorEncoder();

   static {
      // The field descriptors are built but not kept.
      FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
      ProtobufTagBuilder optionsTag = new ProtobufTagBuilder();
      optionsTag.setTag(1);
      optionsBuilder.withProperty(optionsTag.build()).build();
      FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
      ProtobufTagBuilder errorCodeTag = new ProtobufTagBuilder();
      errorCodeTag.setTag(2);
      errorCodeBuilder.withProperty(errorCodeTag.build()).build();
   }

   /**
    * Both arguments are cast first, so a value that is not an OptionsErrorEvent, or a target that
    * is not an ObjectEncoderContext, fails with ClassCastException.
    */
   @Override
   public final void encode(Object value, Object target) throws IOException {
      OptionsErrorEvent event = (OptionsErrorEvent)value;
      ObjectEncoderContext context = (ObjectEncoderContext)target;
      throw null;
   }
}
