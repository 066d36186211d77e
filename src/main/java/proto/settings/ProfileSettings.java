/*
 * Message type holding a name and an enabled flag. Its dynamicMethod answers integer request
 * codes, and the static block registers the shared default at class load.
 */
package proto.settings;

import protomsg.GeneratedMessageBase;
import protomsg.MessageOrBuilder;

public final class ProfileSettings extends GeneratedMessageBase implements MessageOrBuilder {
   private static final ProfileSettings DEFAULT_INSTANCE = new ProfileSettings();
   private int bitField0;
   private String name = "";
   private boolean enabled;

   public static ProfileSettings getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
      // Code 1 maps to case 0 and returns 1 whatever name and enabled hold. Code 2 and unknown
      // codes return null.
      switch(methodToInvoke - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            Object[] objects = new Object[]{"", "", ""};
            return newMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new ProfileSettings();
         case 4:
            return new RowBandResult(null);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      // Static initializers run in text order, so DEFAULT_INSTANCE is already assigned when this
      // registration runs.
      registerDefaultInstance(ProfileSettings.class, DEFAULT_INSTANCE);
   }
}
