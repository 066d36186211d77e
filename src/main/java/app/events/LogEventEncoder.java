/*
 * Encoder for InferenceStatsEvent values, shared through INSTANCE. Its static initializer declares
 * three fields, logEventKey, eventCount and inferenceDurationStats, and gives each a tag through a
 * ProtobufTagBuilder.
 */
package app.events;

import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

import java.io.IOException;

public final class LogEventEncoder implements ObjectEncoder {
   public static final LogEventEncoder INSTANCE = new LogEventEncoder();

   static {
      // The field descriptors are built but not kept.
      FieldDescriptor.Builder logEventKeyBuilder = FieldDescriptor.builder("logEventKey");
      // The tags are 1, 2 and 3 in declaration order. Each field keeps its own number.
      ProtobufTagBuilder logEventKeyTag = new ProtobufTagBuilder();
      logEventKeyTag.setTag(1);
      logEventKeyBuilder.withProperty(logEventKeyTag.build()).build();
      FieldDescriptor.Builder eventCountBuilder = FieldDescriptor.builder("eventCount");
      ProtobufTagBuilder eventCountTag = new ProtobufTagBuilder();
      eventCountTag.setTag(2);
      eventCountBuilder.withProperty(eventCountTag.build()).build();
      FieldDescriptor.Builder inferenceDurationStatsBuilder = FieldDescriptor.builder("inferenceDurationStats");
      ProtobufTagBuilder inferenceDurationStatsTag = new ProtobufTagBuilder();
      inferenceDurationStatsTag.setTag(3);
      inferenceDurationStatsBuilder.withProperty(inferenceDurationStatsTag.build()).build();
   }

   /**
    * Both arguments are cast first, so a value that is not an InferenceStatsEvent, or a target
    * that is not an ObjectEncoderContext, fails with ClassCastException.
    */
   @Override
   public final void encode(Object value, Object target) throws IOException {
      InferenceStatsEvent event = (InferenceStatsEvent)value;
      ObjectEncoderContext context = (ObjectEncoderContext)target;
      throw null;
   }
}
