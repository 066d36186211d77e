/*
 * Builder for Config whose only usable constructor starts from Config's default instance.
 */
package proto.settings;

import protomsg.BuilderBase;
import protomsg.MessageOrBuilder;

public final class ConfigBuilder extends BuilderBase implements MessageOrBuilder {
   // Not meant to be called; always throws.
   public ConfigBuilder() {
      super(null);
      throw null;
   }

   /**
    * The SwitchMapTheta argument is never read, so callers may pass null.
    */
   public ConfigBuilder(SwitchMapTheta defaultInstanceForType) {
      super(Config.getDefaultInstance());
   }
}
