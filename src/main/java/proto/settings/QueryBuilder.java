/*
 * Builder for Query, seeded from Query's default instance.
 */
package proto.settings;

import protomsg.BuilderBase;
import protomsg.MessageOrBuilder;

public final class QueryBuilder extends BuilderBase implements MessageOrBuilder {
   // Not meant to be called; always throws.
   public QueryBuilder() {
      super(null);
      throw null;
   }

   /**
    * The SwitchMapDelta argument is never read, so null is accepted.
    */
   public QueryBuilder(SwitchMapDelta defaultInstanceForType) {
      super(Query.getDefaultInstance());
   }
}
