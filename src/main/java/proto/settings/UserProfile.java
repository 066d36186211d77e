/*
 * Message type holding a userName and an int age. Its dynamicMethod answers integer request codes
 * with a fixed 1, message info, new instances, a UserProfileBuilder or the shared default.
 */
package proto.settings;

import protomsg.GeneratedMessageBase;
import protomsg.MessageOrBuilder;

public final class UserProfile extends GeneratedMessageBase implements MessageOrBuilder {
   private static final UserProfile DEFAULT_INSTANCE = new UserProfile();
   private int bitField0;
   private String userName = "";
   private int age;

   public static UserProfile getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
      // Code 6 becomes case 5 and returns DEFAULT_INSTANCE itself. Codes 0, 2 and 7 all return
      // null through case 1 or default.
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
            return new UserProfile();
         case 4:
            return new UserProfileBuilder(null);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      registerDefaultInstance(UserProfile.class, DEFAULT_INSTANCE);
   }
}
