/*
 * Message type holding a messageId string that starts empty. Its dynamicMethod turns request codes
 * into a fixed 1, message info, new instances, builders or the default.
 */
package proto.settings;

import protomsg.GeneratedMessageBase;
import protomsg.MessageOrBuilder;

public final class MessageHeader extends GeneratedMessageBase implements MessageOrBuilder {
   private static final MessageHeader DEFAULT_INSTANCE = new MessageHeader();
   private int bitField0;
   private String messageId = "";

   public static MessageHeader getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
      // Subtracting one maps codes 1 to 6 onto cases 0 to 5. Code 2, and anything else such as 0
      // or 7, falls through to null.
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
            return new MessageHeader();
         case 4:
            return new MessageHeaderBuilder(null);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      registerDefaultInstance(MessageHeader.class, DEFAULT_INSTANCE);
   }
}
