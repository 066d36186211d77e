/*
 * Message type with an enum-like mode and an enabled flag. newBuilder and the static setMode let
 * callers build or change it, and dynamicMethod serves the usual integer request codes.
 */
package proto.settings;

import protomsg.GeneratedMessageBase;
import protomsg.MessageOrBuilder;

public final class ServerOptions extends GeneratedMessageBase implements MessageOrBuilder {
   private static final ServerOptions DEFAULT_INSTANCE = new ServerOptions();
   private int bitField0;
   /**
    * mode starts at 1, one of the two numbers EnumValidator accepts, before setMode ever runs.
    */
   private int mode = 1;
   private boolean enabled;

   public static ServerOptionsBuilder newBuilder() {
      // The cast throws ClassCastException if createBuilder returns anything other than a
      // ServerOptionsBuilder.
      return (ServerOptionsBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static ServerOptions getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
      switch(methodToInvoke - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            Object[] objects = new Object[]{"", "", EnumValidator.VALIDATOR, ""};
            return newMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new ServerOptions();
         case 4:
            return new ServerOptionsBuilder(null);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   /**
    * The value is stored as given, with no EnumValidator call, and then bit 0 of bitField0 is set.
    * For example, setMode(o, 0) leaves mode at 0 and bitField0 odd.
    */
   public static void setMode(ServerOptions obj, int value) {
      obj.mode = value;
      obj.bitField0 |= 1;
   }

   static {
      registerDefaultInstance(ServerOptions.class, DEFAULT_INSTANCE);
   }
}
