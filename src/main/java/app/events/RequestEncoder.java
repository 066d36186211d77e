/*
 * Encoder for RequestEvent values, shared through INSTANCE. Its static initializer declares three
 * fields, request, result and durationMs, and gives each a tag through a ProtobufTagBuilder.
 */
package app.events;

import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

import java.io.IOException;

public final class RequestEncoder implements ObjectEncoder {
   public static final RequestEncoder INSTANCE = new RequestEncoder();

   static {
      // The field descriptors are built but not kept.
      FieldDescriptor.Builder requestBuilder = FieldDescriptor.builder("request");
      // The tags run 1, 2 and 3 in declaration order, so each of the three fields has its own
      // number.
      ProtobufTagBuilder requestTag = new ProtobufTagBuilder();
      requestTag.setTag(1);
      requestBuilder.withProperty(requestTag.build()).build();
      FieldDescriptor.Builder resultBuilder = FieldDescriptor.builder("result");
      ProtobufTagBuilder resultTag = new ProtobufTagBuilder();
      resultTag.setTag(2);
      resultBuilder.withProperty(resultTag.build()).build();
      FieldDescriptor.Builder durationMsBuilder = FieldDescriptor.builder("durationMs");
      ProtobufTagBuilder durationMsTag = new ProtobufTagBuilder();
      durationMsTag.setTag(3);
      durationMsBuilder.withProperty(durationMsTag.build()).build();
   }

   /**
    * Both arguments are cast first, so a value that is not a RequestEvent, or a target that is not
    * an ObjectEncoderContext, fails with ClassCastException.
    */
   @Override
   public final void encode(Object value, Object target) throws IOException {
      RequestEvent event = (RequestEvent)value;
      ObjectEncoderContext context = (ObjectEncoderContext)target;
      throw null;
   }
}
