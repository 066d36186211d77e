/*
 * Message type bundling UserInfo, SessionInfo and PreferenceSet. Its dynamicMethod answers integer
 * request codes with a fixed 1, message info, fresh instances, a SessionStateBuilder or the
 * default.
 */
package proto.settings;

import protomsg.GeneratedMessageBase;
import protomsg.MessageOrBuilder;
import protomsg.PreferenceSet;
import protomsg.SessionInfo;
import protomsg.UserInfo;

public final class SessionState extends GeneratedMessageBase implements MessageOrBuilder {
   /**
    * The initializer assigns this before the static block runs, so the registered default is never
    * null.
    */
   private static final SessionState DEFAULT_INSTANCE = new SessionState();
   private int bitField0;
   private UserInfo user;
   private SessionInfo session;
   private PreferenceSet preferences;

   public static SessionState getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
      // Code 1 yields case 0 and returns 1 whatever the three fields hold.
      switch(methodToInvoke - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            Object[] objects = new Object[]{"", "", "", ""};
            return newMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new SessionState();
         case 4:
            return new SessionStateBuilder(null);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      registerDefaultInstance(SessionState.class, DEFAULT_INSTANCE);
   }
}
