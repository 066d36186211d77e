/*
 * Builder for ResourceBundle, seeded from ResourceBundle's default instance.
 */
package proto.settings;

import protomsg.BuilderBase;
import protomsg.MessageOrBuilder;

public final class ResourceBundleBuilder extends BuilderBase implements MessageOrBuilder {
   // Not meant to be called; always throws.
   public ResourceBundleBuilder() {
      super(null);
      throw null;
   }

   /**
    * The SwitchMapAlpha parameter is ignored, and ResourceBundle.dynamicMethod passes null for it.
    */
   public ResourceBundleBuilder(SwitchMapAlpha defaultInstanceForType) {
      super(ResourceBundle.getDefaultInstance());
   }
}
