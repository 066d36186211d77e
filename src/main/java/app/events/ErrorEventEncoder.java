/*
 * Encoder for ImageInferenceEvent values, shared through INSTANCE. Its static initializer declares
 * four fields, errorCode, imageInfo, isColdCall and params, and gives each a tag through a
 * ProtobufTagBuilder.
 */
package app.events;

import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

import java.io.IOException;

public final class ErrorEventEncoder implements ObjectEncoder {
   public static final ErrorEventEncoder INSTANCE = new ErrorEventEncoder();

   static {
      // The field descriptors are built but not kept.
      FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
      // The tags are numbered 1 to 4 in declaration order. A new field would need a number not
      // already in use here.
      ProtobufTagBuilder errorCodeTag = new ProtobufTagBuilder();
      errorCodeTag.setTag(1);
      errorCodeBuilder.withProperty(errorCodeTag.build()).build();
      FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
      ProtobufTagBuilder imageInfoTag = new ProtobufTagBuilder();
      imageInfoTag.setTag(2);
      imageInfoBuilder.withProperty(imageInfoTag.build()).build();
      FieldDescriptor.Builder isColdCallBuilder = FieldDescriptor.builder("isColdCall");
      ProtobufTagBuilder isColdCallTag = new ProtobufTagBuilder();
      isColdCallTag.setTag(3);
      isColdCallBuilder.withProperty(isColdCallTag.build()).build();
      FieldDescriptor.Builder paramsBuilder = FieldDescriptor.builder("params");
      ProtobufTagBuilder paramsTag = new ProtobufTagBuilder();
      paramsTag.setTag(4);
      paramsBuilder.withProperty(paramsTag.build()).build();
   }

   /**
    * Both arguments are cast first, so a value that is not an ImageInferenceEvent, or a target
    * that is not an ObjectEncoderContext, fails with ClassCastException.
    */
   @Override
   public final void encode(Object value, Object target) throws IOException {
      ImageInferenceEvent event = (ImageInferenceEvent)value;
      ObjectEncoderContext context = (ObjectEncoderContext)target;
      throw null;
   }
}
