/*
 * Builder for EnvelopeWrapper, started from EnvelopeWrapper's default instance.
 */
package proto.settings;

import protomsg.BuilderBase;
import protomsg.MessageOrBuilder;

public final class EnvelopeWrapperBuilder extends BuilderBase implements MessageOrBuilder {
   // Not meant to be called; always throws.
   public EnvelopeWrapperBuilder() {
      super(null);
      throw null;
   }

   /**
    * SwitchMapBeta appears only in the signature and the value is unused, so null works and
    * ORDINAL_MAP is never read.
    */
   public EnvelopeWrapperBuilder(SwitchMapBeta defaultInstanceForType) {
      super(EnvelopeWrapper.getDefaultInstance());
   }
}
