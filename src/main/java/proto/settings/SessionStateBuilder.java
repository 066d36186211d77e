/*
 * Builder for SessionState, started from SessionState's default instance.
 */
package proto.settings;

import protomsg.BuilderBase;
import protomsg.MessageOrBuilder;

public final class SessionStateBuilder extends BuilderBase implements MessageOrBuilder {
   // Not meant to be called; always throws.
   public SessionStateBuilder() {
      super(null);
      throw null;
   }

   /**
    * The V3OpponentRegions argument is never read, and SessionState passes null for it.
    */
   public SessionStateBuilder(V3OpponentRegions defaultInstanceForType) {
      super(SessionState.getDefaultInstance());
   }
}
