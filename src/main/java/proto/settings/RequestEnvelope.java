/*
 * Message type wrapping a single RequestBody. Its dynamicMethod maps integer codes to a fixed 1,
 * message info, fresh instances, a RequestEnvelopeBuilder or the shared default.
 */
package proto.settings;

import protomsg.GeneratedMessageBase;
import protomsg.MessageOrBuilder;

public final class RequestEnvelope extends GeneratedMessageBase implements MessageOrBuilder {
   private static final RequestEnvelope DEFAULT_INSTANCE = new RequestEnvelope();
   private int bitField0;
   private RequestBody body;

   public static RequestEnvelope getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
      // Code 5 becomes case 4 and returns a new RequestEnvelopeBuilder. Code 6 becomes case 5 and
      // returns the registered default rather than a new object.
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
            return new RequestEnvelope();
         case 4:
            return new RequestEnvelopeBuilder(null);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      registerDefaultInstance(RequestEnvelope.class, DEFAULT_INSTANCE);
   }
}
