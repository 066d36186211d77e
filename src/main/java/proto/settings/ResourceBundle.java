/*
 * Message type grouping two lists, items and tags, with a MetadataMessage. Its dynamicMethod
 * answers request codes and passes the element classes TagEntry and ItemEntry to newMessageInfo.
 */
package proto.settings;

import protomsg.GeneratedMessageBase;
import protomsg.ItemEntry;
import protomsg.ItemList;
import protomsg.MessageOrBuilder;
import protomsg.MetadataMessage;
import protomsg.TagEntry;

public final class ResourceBundle extends GeneratedMessageBase implements MessageOrBuilder {
   private static final ResourceBundle DEFAULT_INSTANCE = new ResourceBundle();
   private int bitField0;
   /**
    * items and tags begin as emptyProtobufList() in each new instance, including DEFAULT_INSTANCE.
    */
   private ItemList items = emptyProtobufList();
   private MetadataMessage metadata;
   private ItemList tags = emptyProtobufList();

   public static ResourceBundle getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
      // Code 3 gives case 2, which builds message info from the array below. Code 2 and codes
      // outside 1 to 6 return null.
      switch(methodToInvoke - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            Object[] objects = new Object[]{"", "", "", TagEntry.class, "", ItemEntry.class};
            return newMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new ResourceBundle();
         case 4:
            return new ResourceBundleBuilder(null);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      registerDefaultInstance(ResourceBundle.class, DEFAULT_INSTANCE);
   }
}
