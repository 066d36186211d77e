/*
 * Builder for DeviceInfo, seeded from DeviceInfo's default instance.
 */
package proto.settings;

import protomsg.BuilderBase;
import protomsg.MessageOrBuilder;

public final class DeviceInfoBuilder extends BuilderBase implements MessageOrBuilder {
   // Not meant to be called; always throws.
   public DeviceInfoBuilder() {
      super(null);
      throw null;
   }

   /**
    * The SwitchMapZeta argument is ignored, and DeviceInfo.dynamicMethod passes null here.
    */
   public DeviceInfoBuilder(SwitchMapZeta defaultInstanceForType) {
      super(DeviceInfo.getDefaultInstance());
   }
}
