/*
 * Builder for UserProfile, started from UserProfile's default instance.
 */
package proto.settings;

import protomsg.BuilderBase;
import protomsg.MessageOrBuilder;

public final class UserProfileBuilder extends BuilderBase implements MessageOrBuilder {
   // Not meant to be called; always throws.
   public UserProfileBuilder() {
      super(null);
      throw null;
   }

   /**
    * The SwitchMapGamma argument is never read, and UserProfile passes null for it.
    */
   public UserProfileBuilder(SwitchMapGamma defaultInstanceForType) {
      super(UserProfile.getDefaultInstance());
   }
}
