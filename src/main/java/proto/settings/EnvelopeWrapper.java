/*
 * Message type wrapping a single MessageHeader. Its dynamicMethod maps request codes to a fixed 1,
 * message info, new instances, a new EnvelopeWrapperBuilder or the shared default.
 */
package proto.settings;

import protomsg.GeneratedMessageBase;
import protomsg.MessageOrBuilder;

public final class EnvelopeWrapper extends GeneratedMessageBase implements MessageOrBuilder {
   /**
    * The field initializer runs before the static block below, so registerDefaultInstance receives
    * a non-null object.
    */
   private static final EnvelopeWrapper DEFAULT_INSTANCE = new EnvelopeWrapper();
   private int bitField0;
   private MessageHeader header;

   public static EnvelopeWrapper getDefaultInstance() {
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
            Object[] objects = new Object[]{"", ""};
            return newMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new EnvelopeWrapper();
         case 4:
            return new EnvelopeWrapperBuilder(null);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      registerDefaultInstance(EnvelopeWrapper.class, DEFAULT_INSTANCE);
   }
}
