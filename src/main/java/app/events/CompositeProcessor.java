/*
 * Combines a list of ConfigProcessor instances into one processor. The constructor fills the list
 * once, and process hands the same ConfigBuilder to each entry in insertion order.
 */
package app.events;

import android.content.Context;

import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.List;

public final class CompositeProcessor implements ConfigProcessor {
   @VisibleForTesting
   public final List processors = new ArrayList();

   public CompositeProcessor(Context context, LoggingOptions options) {
      super();
      // When logging is disabled the list stays empty, so process changes nothing in the config.
      if (options.isEnabled()) {
         this.processors.add(new RemoteLogger(context, options));
      }

   }

   @Override
   public final void process(ConfigBuilder config) {
      for (ConfigProcessor processor : (List<ConfigProcessor>) this.processors) {
         processor.process(config);
      }

   }
}
