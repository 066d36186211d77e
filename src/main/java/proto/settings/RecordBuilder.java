/*
 * Builder for Record that starts from Record's default instance.
 */
package proto.settings;

import protomsg.BuilderBase;
import protomsg.MessageOrBuilder;

public final class RecordBuilder extends BuilderBase implements MessageOrBuilder {
   // Not meant to be called; always throws.
   public RecordBuilder() {
      super(null);
      throw null;
   }

   /**
    * Only the signature uses SwitchMapDelta; the argument itself is dropped.
    */
   public RecordBuilder(SwitchMapDelta defaultInstanceForType) {
      super(Record.getDefaultInstance());
   }
}
