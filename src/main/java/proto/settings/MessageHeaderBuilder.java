/*
 * Builder for MessageHeader, started from MessageHeader's default instance.
 */
package proto.settings;

import protomsg.BuilderBase;
import protomsg.MessageOrBuilder;

public final class MessageHeaderBuilder extends BuilderBase implements MessageOrBuilder {
   // Not meant to be called; always throws.
   public MessageHeaderBuilder() {
      super(null);
      throw null;
   }

   /**
    * This constructor shares SwitchMapBeta as its marker type with EnvelopeWrapperBuilder; the
    * argument is ignored.
    */
   public MessageHeaderBuilder(SwitchMapBeta defaultInstanceForType) {
      super(MessageHeader.getDefaultInstance());
   }
}
