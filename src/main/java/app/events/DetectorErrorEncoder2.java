/*
 * Encoder for DetectorErrorEvent values, shared through INSTANCE. Its static initializer declares
 * two named fields, detectorOptions and errorCode, and gives each a tag through a
 * ProtobufTagBuilder.
 */
package app.events;

import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

import java.io.IOException;

public final class DetectorErrorEncoder2 implements ObjectEncoder {
   public static final DetectorErrorEncoder2 INSTANCE = new DetectorErrorEncoder2();

   static {
      // The field descriptors are built but not kept.
      FieldDescriptor.Builder detectorOptionsBuilder = FieldDescriptor.builder("detectorOptions");
      // Each field gets its own tag number, 1 for detectorOptions and 2 for errorCode; two fields
      // must not share a number.
      ProtobufTagBuilder detectorOptionsTag = new ProtobufTagBuilder();
      detectorOptionsTag.setTag(1);
      detectorOptionsBuilder.withProperty(detectorOptionsTag.build()).build();
      FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
      ProtobufTagBuilder errorCodeTag = new ProtobufTagBuilder();
      errorCodeTag.setTag(2);
      errorCodeBuilder.withProperty(errorCodeTag.build()).build();
   }

   /**
    * Both arguments are cast first, so a value that is not a DetectorErrorEvent, or a target that
    * is not an ObjectEncoderContext, fails with ClassCastException.
    */
   @Override
   public final void encode(Object value, Object target) throws IOException {
      DetectorErrorEvent event = (DetectorErrorEvent)value;
      ObjectEncoderContext context = (ObjectEncoderContext)target;
      throw null;
   }
}
