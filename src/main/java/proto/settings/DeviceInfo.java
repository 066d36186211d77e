/*
 * Message type with a label, an Identifier, an online flag and Coordinates. Unlike the
 * fixed-answer messages, it keeps a memoized initialized byte that dynamicMethod both reads and
 * writes.
 */
package proto.settings;

import protomsg.Coordinates;
import protomsg.GeneratedMessageBase;
import protomsg.Identifier;
import protomsg.MessageOrBuilder;

public final class DeviceInfo extends GeneratedMessageBase implements MessageOrBuilder {
   private static final DeviceInfo DEFAULT_INSTANCE = new DeviceInfo();
   private int bitField0;
   private String label = "";
   private Identifier identity;
   private boolean online;
   private Coordinates location;
   /**
    * 2 means nothing has been recorded yet; the case 1 branch overwrites it with 0 or 1.
    */
   private byte initialized = 2;

   public static DeviceInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
      switch(methodToInvoke - 1) {
         case 0:
            return this.initialized;
         case 1:
         default:
            // A null arg0 stores 0, so a later code-1 call returns 0; any non-null arg0 stores 1.
            // The default branch shares this store, so unknown codes also overwrite it.
            this.initialized = (byte)(arg0 == null ? 0 : 1);
            return null;
         case 2:
            Object[] objects = new Object[]{"", "", "", "", ""};
            return newMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new DeviceInfo();
         case 4:
            return new DeviceInfoBuilder(null);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      registerDefaultInstance(DeviceInfo.class, DEFAULT_INSTANCE);
   }
}
