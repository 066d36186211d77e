/*
 * Collects the options, processor and callback through chained setters, each of which returns the
 * same builder. build then passes the builder itself to the Detector constructor, which reads the
 * values through the static getters. A field that was never set stays null, and build does not
 * check for that.
 */
package app.events;

public final class DetectorBuilder {
   public DetectorOptions options;
   public DetectorProcessor processor;
   public DetectorCallback callback;

   public final DetectorBuilder setOptions(DetectorOptions options) {
      this.options = options;
      return this;
   }

   public final DetectorBuilder setProcessor(DetectorProcessor processor) {
      this.processor = processor;
      return this;
   }

   public final DetectorBuilder setCallback(DetectorCallback callback) {
      this.callback = callback;
      return this;
   }

   public final Detector build() {
      return new Detector(this, null);
   }

   public static DetectorOptions getOptions(DetectorBuilder builder) {
      return builder.options;
   }

   public static DetectorProcessor getProcessor(DetectorBuilder builder) {
      return builder.processor;
   }

   public static DetectorCallback getCallback(DetectorBuilder builder) {
      return builder.callback;
   }
}
