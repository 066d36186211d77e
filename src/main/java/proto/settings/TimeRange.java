/*
 * Message type holding startMillis and endMillis as longs. Its dynamicMethod answers integer
 * request codes, and the static block registers the shared default.
 */
package proto.settings;

import protomsg.GeneratedMessageBase;
import protomsg.MessageOrBuilder;

public final class TimeRange extends GeneratedMessageBase implements MessageOrBuilder {
   private static final TimeRange DEFAULT_INSTANCE = new TimeRange();
   private int bitField0;
   /**
    * Both longs start at 0 in each new instance, and this class never compares them.
    */
   private long endMillis;
   private long startMillis;

   public static TimeRange getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
      // Code 5 maps to case 4 and returns a new TimeRangeBuilder, which starts from
      // DEFAULT_INSTANCE. Code 2 and unknown codes return null.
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
            return new TimeRange();
         case 4:
            return new TimeRangeBuilder(null);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      registerDefaultInstance(TimeRange.class, DEFAULT_INSTANCE);
   }
}
