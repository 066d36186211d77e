/*
 * Builder for RequestEnvelope, begun from RequestEnvelope's default instance.
 */
package proto.settings;

import protomsg.BuilderBase;
import protomsg.MessageOrBuilder;

public final class RequestEnvelopeBuilder extends BuilderBase implements MessageOrBuilder {
   // Not meant to be called; always throws.
   public RequestEnvelopeBuilder() {
      super(null);
      throw null;
   }

   /**
    * The SwitchMapEpsilon argument only selects this constructor over the throwing one; its value
    * is unused.
    */
   public RequestEnvelopeBuilder(SwitchMapEpsilon defaultInstanceForType) {
      super(RequestEnvelope.getDefaultInstance());
   }
}
