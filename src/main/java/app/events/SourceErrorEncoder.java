/*
 * Encoder for SourceErrorEvent values, shared through INSTANCE. Its static initializer declares
 * two fields, source with tag 1 and errorCode with tag 2.
 */
package app.events;

import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

import java.io.IOException;

public final class SourceErrorEncoder implements ObjectEncoder {
   public static final SourceErrorEncoder INSTANCE = new SourceErrorEncoder();

   static {
      // The field descriptors are built but not kept.
      FieldDescriptor.Builder sourceBuilder = FieldDescriptor.builder("source");
      ProtobufTagBuilder sourceTag = new ProtobufTagBuilder();
      sourceTag.setTag(1);
      sourceBuilder.withProperty(sourceTag.build()).build();
      FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
      ProtobufTagBuilder errorCodeTag = new ProtobufTagBuilder();
      errorCodeTag.setTag(2);
      errorCodeBuilder.withProperty(errorCodeTag.build()).build();
   }

   /**
    * Both arguments are cast first, so a value that is not a SourceErrorEvent, or a target that is
    * not an ObjectEncoderContext, fails with ClassCastException.
    */
   @Override
   public final void encode(Object value, Object target) throws IOException {
      SourceErrorEvent event = (SourceErrorEvent)value;
      ObjectEncoderContext context = (ObjectEncoderContext)target;
      throw null;
   }
}
