/*
 * Message type holding one enabled flag plus presence bits. Its dynamicMethod serves integer-coded
 * requests, and the static block registers the shared default.
 */
package proto.settings;

import protomsg.GeneratedMessageBase;
import protomsg.MessageOrBuilder;

public final class FeatureToggle extends GeneratedMessageBase implements MessageOrBuilder {
   private static final FeatureToggle DEFAULT_INSTANCE = new FeatureToggle();
   private int bitField0;
   private boolean enabled;

   public static FeatureToggle getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
      // Case 0 answers 1 without looking at any field. Case 3 builds a fresh object, while case 5
      // returns the single shared one.
      switch(methodToInvoke - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            Object[] objects = new Object[]{"", ""};
            return newMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new FeatureToggle();
         case 4:
            return new FeatureToggleBuilder(null);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      registerDefaultInstance(FeatureToggle.class, DEFAULT_INSTANCE);
   }
}
