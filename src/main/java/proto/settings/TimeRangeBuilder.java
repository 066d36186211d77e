/*
 * Builder for TimeRange, seeded from TimeRange's default instance.
 */
package proto.settings;

import protomsg.BuilderBase;
import protomsg.MessageOrBuilder;

public final class TimeRangeBuilder extends BuilderBase implements MessageOrBuilder {
   // Not meant to be called; always throws.
   public TimeRangeBuilder() {
      super(null);
      throw null;
   }

   /**
    * SwitchMapDelta here only marks the signature; the value is ignored, so null is fine.
    */
   public TimeRangeBuilder(SwitchMapDelta defaultInstanceForType) {
      super(TimeRange.getDefaultInstance());
   }
}
