/*
 * Message type carrying a count and a nested RequestHeader. Its dynamicMethod answers integer
 * request codes with a fixed 1, message info, a new instance, a new builder or the shared default.
 */
package proto.settings;

import protomsg.GeneratedMessageBase;
import protomsg.MessageOrBuilder;

public final class ClientRequest extends GeneratedMessageBase implements MessageOrBuilder {
   private static final ClientRequest DEFAULT_INSTANCE = new ClientRequest();
   private int bitField0;
   private int count;
   private RequestHeader header;

   public static ClientRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
      // Codes are shifted down by one, so code 4 reaches case 3 and returns a new empty
      // ClientRequest. Code 2 and any code outside 1 to 6 return null.
      switch(methodToInvoke - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            // EnumValidator.VALIDATOR in this array accepts only the numbers 0 and 1.
            Object[] objects = new Object[]{"", "", EnumValidator.VALIDATOR, ""};
            return newMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new ClientRequest();
         case 4:
            return new ClientRequestBuilder(null);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      registerDefaultInstance(ClientRequest.class, DEFAULT_INSTANCE);
   }
}
