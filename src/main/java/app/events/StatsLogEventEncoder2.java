/*
 * Encodes StatsLogEvent2 objects through ObjectEncoder. It uses the same three field names and
 * tags as StatsLogEventEncoder: logEventKey 1, eventCount 2, inferenceDurationStats 3.
 */
package app.events;

import java.io.IOException;

import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

public final class StatsLogEventEncoder2 implements ObjectEncoder {
  /**
   * Static initializers run in source order, so INSTANCE is set before the descriptor block below
   * runs.
   */
  public static final StatsLogEventEncoder2 INSTANCE = new StatsLogEventEncoder2();
  
  @Override
  public final void encode(Object obj, Object ctx) throws IOException {
    // Only StatsLogEvent2 is accepted. Any other type fails here with ClassCastException.
    StatsLogEvent2 statsLogEvent = (StatsLogEvent2)obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)ctx;
    throw null;
  }
  
  static  {
    ProtoAnnotationBuilder logEventKeyTag = new ProtoAnnotationBuilder();
    logEventKeyTag.setTag(1);
    FieldDescriptor.builder("logEventKey").withProperty(logEventKeyTag.build()).build();
    ProtoAnnotationBuilder eventCountTag = new ProtoAnnotationBuilder();
    eventCountTag.setTag(2);
    FieldDescriptor.builder("eventCount").withProperty(eventCountTag.build()).build();
    ProtoAnnotationBuilder durationStatsTag = new ProtoAnnotationBuilder();
    durationStatsTag.setTag(3);
    FieldDescriptor.builder("inferenceDurationStats").withProperty(durationStatsTag.build()).build();
  }
}
