/*
 * Fluent builder for DetectorOptions that holds a model type and a mode. build passes the builder
 * to the DetectorOptions constructor, which reads the fields through the static getters.
 */
package app.events;

public final class DetectorOptionsBuilder {
   public ModelType model;
   public Integer mode;

   public final DetectorOptionsBuilder setModel(ModelType model) {
      this.model = model;
      return this;
   }

   /**
    * For example, -1 becomes 2147483647 and Integer.MIN_VALUE becomes 0. A null argument throws
    * NullPointerException when it is unboxed.
    */
   public final DetectorOptionsBuilder setMode(Integer mode) {
      // Clears the sign bit.
      this.mode = mode & Integer.MAX_VALUE;
      return this;
   }

   public final DetectorOptions build() {
      return new DetectorOptions(this, null);
   }

   public static ModelType getModel(DetectorOptionsBuilder builder) {
      return builder.model;
   }

   public static Integer getMode(DetectorOptionsBuilder builder) {
      return builder.mode;
   }
}
