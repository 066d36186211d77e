/*
 * Builder for FeatureToggle, seeded from FeatureToggle's default instance.
 */
package proto.settings;

import protomsg.BuilderBase;
import protomsg.MessageOrBuilder;

public final class FeatureToggleBuilder extends BuilderBase implements MessageOrBuilder {
   // Not meant to be called; always throws.
   public FeatureToggleBuilder() {
      super(null);
      throw null;
   }

   /**
    * The SwitchMapEta parameter is never read, and FeatureToggle passes null for it.
    */
   public FeatureToggleBuilder(SwitchMapEta defaultInstanceForType) {
      super(FeatureToggle.getDefaultInstance());
   }
}
