/*
 * Immutable pair of a label and a double score, with value equality, a mask-based copy helper and
 * a readable toString.
 */
package app.debug;

import java.util.Objects;

public final class RuntimeClassifierScore {
   private final String label;
   private final double score;

   public RuntimeClassifierScore(String label, double score) {
      this.label = label;
      this.score = score;
   }

   public final String getLabel() {
      return this.label;
   }

   public final double getScore() {
      return this.score;
   }

   public final String component1() {
      return this.label;
   }

   public final double component2() {
      return this.score;
   }

   public final RuntimeClassifierScore copy(String label, double score) {
      RuntimeClassifierScore copied = new RuntimeClassifierScore(label, score);
      return copied;
   }

   /**
    * Bit 1 of mask keeps the source's label and bit 2 keeps its score; mask 2, for example, yields
    * a copy with the new label and the old score.
    */
   public static RuntimeClassifierScore copy$default(RuntimeClassifierScore source, String label, double score, int mask, Object marker) {
      if ((mask & 1) != 0) {
         label = source.label;
      }

      if ((mask & 2) != 0) {
         score = source.score;
      }

      return source.copy(label, score);
   }

   @Override
   public String toString() {
      return "RuntimeClassifierScore(label=" + this.label + ", score=" + this.score + ")";
   }

   @Override
   public int hashCode() {
      return this.label.hashCode() * 31 + Double.hashCode(this.score);
   }

   /**
    * Scores are compared with Double.compare, so NaN equals NaN and 0.0 differs from -0.0, which
    * matches Double.hashCode in hashCode.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RuntimeClassifierScore)) {
         return false;
      } else {
         RuntimeClassifierScore score = (RuntimeClassifierScore)other;
         if (!Objects.equals(this.label, score.label)) {
            return false;
         } else {
            return Double.compare(this.score, score.score) == 0;
         }
      }
   }
}
