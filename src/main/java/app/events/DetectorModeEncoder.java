/*
 * Encoder for DetectorModeEvent values, shared through INSTANCE. Its static initializer declares
 * three fields, detectorMode, streamModeSmoothingRatio and rawSizeMaskEnabled, and gives each a
 * tag through a ProtobufTagBuilder.
 */
package app.events;

import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

import java.io.IOException;

public final class DetectorModeEncoder implements ObjectEncoder {
   public static final DetectorModeEncoder INSTANCE = new DetectorModeEncoder();

   static {
      // The field descriptors are built but not kept.
      FieldDescriptor.Builder detectorModeBuilder = FieldDescriptor.builder("detectorMode");
      // The tags run 1, 2 and 3 in declaration order, so each field keeps its own number.
      ProtobufTagBuilder detectorModeTag = new ProtobufTagBuilder();
      detectorModeTag.setTag(1);
      detectorModeBuilder.withProperty(detectorModeTag.build()).build();
      FieldDescriptor.Builder streamModeSmoothingRatioBuilder = FieldDescriptor.builder("streamModeSmoothingRatio");
      ProtobufTagBuilder streamModeSmoothingRatioTag = new ProtobufTagBuilder();
      streamModeSmoothingRatioTag.setTag(2);
      streamModeSmoothingRatioBuilder.withProperty(streamModeSmoothingRatioTag.build()).build();
      FieldDescriptor.Builder rawSizeMaskEnabledBuilder = FieldDescriptor.builder("rawSizeMaskEnabled");
      ProtobufTagBuilder rawSizeMaskEnabledTag = new ProtobufTagBuilder();
      rawSizeMaskEnabledTag.setTag(3);
      rawSizeMaskEnabledBuilder.withProperty(rawSizeMaskEnabledTag.build()).build();
   }

   /**
    * Both arguments are cast first, so a value that is not a DetectorModeEvent, or a target that
    * is not an ObjectEncoderContext, fails with ClassCastException.
    */
   @Override
   public final void encode(Object value, Object target) throws IOException {
      DetectorModeEvent event = (DetectorModeEvent)value;
      ObjectEncoderContext context = (ObjectEncoderContext)target;
      throw null;
   }
}
