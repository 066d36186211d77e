/*
 * Holds one set of normalized screen regions and a source string as 25 final public fields, each
 * with one or two getters returning the same reference. Every construction path ends in the full
 * constructor, whether called directly, through copy, or through the mask constructor that nulls
 * chosen regions first, and only hand and source are null-checked there. equals, hashCode and
 * toString walk all 25 fields in declaration order. copy and copy$default return a new snapshot
 * and leave this one as it was.
 */
package capture.overlay;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.ellavio.NormalizedRegion;

/**
 * Snapshot of normalized screen regions with the source string they came from. Only hand and
 * source are required, and every other region may be null. Each of primary, left and right has a
 * main region, a home region, a double-row detection region, first and second lane regions, and a
 * search region. hand has a search region. ellaVio has a final offset region and a search region.
 */
public final class RegionSnapshot {
   /**
    * Required region: the constructor and copy both reject null here, and hashCode calls
    * hand.hashCode() with no null guard, relying on that check.
    */
   @NotNull
   public final NormalizedRegion hand;
   /**
    * From here on every region up to ellaVioSearch may be null; equals then treats two nulls as
    * equal and hashCode counts the field as 0.
    */
   @Nullable
   public final NormalizedRegion primary;
   /**
    * Stored, compared and copied apart from primary, so either one may be null while the other is
    * set.
    */
   @Nullable
   public final NormalizedRegion primaryHome;
   /**
    * left and leftHome follow the same pattern as the primary pair, with mask bits 8 and 16 in the
    * mask constructor and copy$default.
    */
   @Nullable
   public final NormalizedRegion left;
   @Nullable
   public final NormalizedRegion leftHome;
   /**
    * right and rightHome take mask bits 32 and 64; nothing ties them to left or primary being
    * present.
    */
   @Nullable
   public final NormalizedRegion right;
   @Nullable
   public final NormalizedRegion rightHome;
   /**
    * ellaVio and its final offset region are separate fields with separate mask bits, 128 and 256,
    * so clearing one through the mask constructor keeps the other.
    */
   @Nullable
   public final NormalizedRegion ellaVio;
   @Nullable
   public final NormalizedRegion ellaVioFinalOffset;
   /**
    * Belongs to no side group; getOpeningReveal and getOpeningRevealValue both return this same
    * reference.
    */
   @Nullable
   public final NormalizedRegion openingReveal;
   /**
    * Each side's double-row trio of detection, first lane and second lane is three independent
    * nullable fields; nothing here requires the lanes to be set when the detection region is.
    */
   @Nullable
   public final NormalizedRegion primaryDoubleRowDetection;
   @Nullable
   public final NormalizedRegion primaryDoubleRowFirstLane;
   /**
    * Last field of the primary trio, whose mask bits are 1024, 2048 and 4096.
    */
   @Nullable
   public final NormalizedRegion primaryDoubleRowSecondLane;
   @Nullable
   public final NormalizedRegion leftDoubleRowDetection;
   @Nullable
   public final NormalizedRegion leftDoubleRowFirstLane;
   @Nullable
   public final NormalizedRegion leftDoubleRowSecondLane;
   /**
    * The right trio takes bits 65536, 131072 and 262144, following the left trio's 8192 to 32768.
    */
   @Nullable
   public final NormalizedRegion rightDoubleRowDetection;
   @Nullable
   public final NormalizedRegion rightDoubleRowFirstLane;
   @Nullable
   public final NormalizedRegion rightDoubleRowSecondLane;
   /**
    * Optional even though hand is required, so code reading it must handle null on its own.
    */
   @Nullable
   public final NormalizedRegion handSearch;
   @Nullable
   public final NormalizedRegion primarySearch;
   @Nullable
   public final NormalizedRegion leftSearch;
   @Nullable
   public final NormalizedRegion rightSearch;
   /**
    * Last region field and highest region bit, 8388608; the fields after hand run from bit 2 up to
    * this one in declaration order.
    */
   @Nullable
   public final NormalizedRegion ellaVioSearch;
   /**
    * Required like hand and part of equality, so two snapshots with identical regions but
    * different source strings are not equal.
    */
   @NotNull
   public final String source;

   /**
    * Takes all 25 values positionally in field order and stores each reference as given, without
    * copying any region. Because 24 parameters share the type NormalizedRegion, swapping two of
    * them compiles and stores a region under the wrong name, so call sites must keep this order.
    */
   public RegionSnapshot(@NotNull NormalizedRegion hand, @Nullable NormalizedRegion primary, @Nullable NormalizedRegion primaryHome, @Nullable NormalizedRegion left, @Nullable NormalizedRegion leftHome, @Nullable NormalizedRegion right, @Nullable NormalizedRegion rightHome, @Nullable NormalizedRegion ellaVio, @Nullable NormalizedRegion ellaVioFinalOffset, @Nullable NormalizedRegion openingReveal, @Nullable NormalizedRegion primaryDoubleRowDetection, @Nullable NormalizedRegion primaryDoubleRowFirstLane, @Nullable NormalizedRegion primaryDoubleRowSecondLane, @Nullable NormalizedRegion leftDoubleRowDetection, @Nullable NormalizedRegion leftDoubleRowFirstLane, @Nullable NormalizedRegion leftDoubleRowSecondLane, @Nullable NormalizedRegion rightDoubleRowDetection, @Nullable NormalizedRegion rightDoubleRowFirstLane, @Nullable NormalizedRegion rightDoubleRowSecondLane, @Nullable NormalizedRegion handSearch, @Nullable NormalizedRegion primarySearch, @Nullable NormalizedRegion leftSearch, @Nullable NormalizedRegion rightSearch, @Nullable NormalizedRegion ellaVioSearch, @NotNull String source) {
      // Both checks run before any field is assigned; a null hand or source throws with the
      // parameter name in the message and no object is built.
      Intrinsics.checkNotNullParameter(hand, "hand");
      Intrinsics.checkNotNullParameter(source, "source");
      this.hand = hand;
      this.primary = primary;
      this.primaryHome = primaryHome;
      this.left = left;
      this.leftHome = leftHome;
      this.right = right;
      this.rightHome = rightHome;
      this.ellaVio = ellaVio;
      this.ellaVioFinalOffset = ellaVioFinalOffset;
      this.openingReveal = openingReveal;
      this.primaryDoubleRowDetection = primaryDoubleRowDetection;
      this.primaryDoubleRowFirstLane = primaryDoubleRowFirstLane;
      this.primaryDoubleRowSecondLane = primaryDoubleRowSecondLane;
      this.leftDoubleRowDetection = leftDoubleRowDetection;
      this.leftDoubleRowFirstLane = leftDoubleRowFirstLane;
      this.leftDoubleRowSecondLane = leftDoubleRowSecondLane;
      this.rightDoubleRowDetection = rightDoubleRowDetection;
      this.rightDoubleRowFirstLane = rightDoubleRowFirstLane;
      this.rightDoubleRowSecondLane = rightDoubleRowSecondLane;
      this.handSearch = handSearch;
      this.primarySearch = primarySearch;
      this.leftSearch = leftSearch;
      this.rightSearch = rightSearch;
      this.ellaVioSearch = ellaVioSearch;
      this.source = source;
   }

   // Each region whose bit is set in mask defaults to null.
   public RegionSnapshot(NormalizedRegion hand, NormalizedRegion primary, NormalizedRegion primaryHome, NormalizedRegion left, NormalizedRegion leftHome, NormalizedRegion right, NormalizedRegion rightHome, NormalizedRegion ellaVio, NormalizedRegion ellaVioFinalOffset, NormalizedRegion openingReveal, NormalizedRegion primaryDoubleRowDetection, NormalizedRegion primaryDoubleRowFirstLane, NormalizedRegion primaryDoubleRowSecondLane, NormalizedRegion leftDoubleRowDetection, NormalizedRegion leftDoubleRowFirstLane, NormalizedRegion leftDoubleRowSecondLane, NormalizedRegion rightDoubleRowDetection, NormalizedRegion rightDoubleRowFirstLane, NormalizedRegion rightDoubleRowSecondLane, NormalizedRegion handSearch, NormalizedRegion primarySearch, NormalizedRegion leftSearch, NormalizedRegion rightSearch, NormalizedRegion ellaVioSearch, String source, int mask, DefaultConstructorMarker marker) {
      // The bits run from 2 for primary up to 8388608 for ellaVioSearch. hand and source are
      // always passed through, so they must still be non-null or the main constructor throws. For
      // example, mask 6 leaves primary and primaryHome null.
      this(hand,
            (mask & 2) != 0 ? null : primary,
            (mask & 4) != 0 ? null : primaryHome,
            (mask & 8) != 0 ? null : left,
            (mask & 16) != 0 ? null : leftHome,
            (mask & 32) != 0 ? null : right,
            (mask & 64) != 0 ? null : rightHome,
            (mask & 128) != 0 ? null : ellaVio,
            (mask & 256) != 0 ? null : ellaVioFinalOffset,
            (mask & 512) != 0 ? null : openingReveal,
            (mask & 1024) != 0 ? null : primaryDoubleRowDetection,
            (mask & 2048) != 0 ? null : primaryDoubleRowFirstLane,
            (mask & 4096) != 0 ? null : primaryDoubleRowSecondLane,
            (mask & 8192) != 0 ? null : leftDoubleRowDetection,
            (mask & 16384) != 0 ? null : leftDoubleRowFirstLane,
            (mask & 32768) != 0 ? null : leftDoubleRowSecondLane,
            (mask & 65536) != 0 ? null : rightDoubleRowDetection,
            (mask & 131072) != 0 ? null : rightDoubleRowFirstLane,
            (mask & 262144) != 0 ? null : rightDoubleRowSecondLane,
            (mask & 524288) != 0 ? null : handSearch,
            (mask & 1048576) != 0 ? null : primarySearch,
            (mask & 2097152) != 0 ? null : leftSearch,
            (mask & 4194304) != 0 ? null : rightSearch,
            (mask & 8388608) != 0 ? null : ellaVioSearch,
            source);
   }

   /**
    * Non-null getter; getHandValue returns the same reference.
    */
   @NotNull
   public final NormalizedRegion getHand() {
      return this.hand;
   }

   @Nullable
   public final NormalizedRegion getHandSearch() {
      return this.handSearch;
   }

   /**
    * Side getters return the stored reference or null; each also has a twin ending in Value
    * further down that reads the same field.
    */
   @Nullable
   public final NormalizedRegion getLeft() {
      return this.left;
   }

   /**
    * The three double-row getters of a side are read separately, so a caller can get a detection
    * region together with null lanes.
    */
   @Nullable
   public final NormalizedRegion getLeftDoubleRowDetection() {
      return this.leftDoubleRowDetection;
   }

   @Nullable
   public final NormalizedRegion getLeftDoubleRowFirstLane() {
      return this.leftDoubleRowFirstLane;
   }

   @Nullable
   public final NormalizedRegion getLeftDoubleRowSecondLane() {
      return this.leftDoubleRowSecondLane;
   }

   @Nullable
   public final NormalizedRegion getLeftHome() {
      return this.leftHome;
   }

   @Nullable
   public final NormalizedRegion getLeftSearch() {
      return this.leftSearch;
   }

   @Nullable
   public final NormalizedRegion getOpeningReveal() {
      return this.openingReveal;
   }

   /**
    * Returns null whenever the snapshot was built through the mask constructor with bit 2 set,
    * because that constructor replaces primary with null.
    */
   @Nullable
   public final NormalizedRegion getPrimary() {
      return this.primary;
   }

   @Nullable
   public final NormalizedRegion getPrimaryDoubleRowDetection() {
      return this.primaryDoubleRowDetection;
   }

   @Nullable
   public final NormalizedRegion getPrimaryDoubleRowFirstLane() {
      return this.primaryDoubleRowFirstLane;
   }

   @Nullable
   public final NormalizedRegion getPrimaryDoubleRowSecondLane() {
      return this.primaryDoubleRowSecondLane;
   }

   @Nullable
   public final NormalizedRegion getPrimaryHome() {
      return this.primaryHome;
   }

   @Nullable
   public final NormalizedRegion getPrimarySearch() {
      return this.primarySearch;
   }

   /**
    * Right-side getters mirror the left and primary ones; each returns only its own field.
    */
   @Nullable
   public final NormalizedRegion getRight() {
      return this.right;
   }

   @Nullable
   public final NormalizedRegion getRightDoubleRowDetection() {
      return this.rightDoubleRowDetection;
   }

   @Nullable
   public final NormalizedRegion getRightDoubleRowFirstLane() {
      return this.rightDoubleRowFirstLane;
   }

   @Nullable
   public final NormalizedRegion getRightDoubleRowSecondLane() {
      return this.rightDoubleRowSecondLane;
   }

   @Nullable
   public final NormalizedRegion getRightHome() {
      return this.rightHome;
   }

   @Nullable
   public final NormalizedRegion getRightSearch() {
      return this.rightSearch;
   }

   /**
    * getEllaVio, getEllaVioFinalOffset and getEllaVioSearch read three separate fields, and each
    * can be null independently.
    */
   @Nullable
   public final NormalizedRegion getEllaVio() {
      return this.ellaVio;
   }

   @Nullable
   public final NormalizedRegion getEllaVioFinalOffset() {
      return this.ellaVioFinalOffset;
   }

   @Nullable
   public final NormalizedRegion getEllaVioSearch() {
      return this.ellaVioSearch;
   }

   /**
    * Non-null, as the constructor check guarantees.
    */
   @NotNull
   public final String getSource() {
      return this.source;
   }

   /**
    * Rechecks hand and source and then hands every argument to the full constructor, which checks
    * the same two again. The receiver is neither read nor changed, so all 25 values must come from
    * the caller.
    */
   @NotNull
   public final RegionSnapshot copy(@NotNull NormalizedRegion hand, @Nullable NormalizedRegion primary, @Nullable NormalizedRegion primaryHome, @Nullable NormalizedRegion left, @Nullable NormalizedRegion leftHome, @Nullable NormalizedRegion right, @Nullable NormalizedRegion rightHome, @Nullable NormalizedRegion ellaVio, @Nullable NormalizedRegion ellaVioFinalOffset, @Nullable NormalizedRegion openingReveal, @Nullable NormalizedRegion primaryDoubleRowDetection, @Nullable NormalizedRegion primaryDoubleRowFirstLane, @Nullable NormalizedRegion primaryDoubleRowSecondLane, @Nullable NormalizedRegion leftDoubleRowDetection, @Nullable NormalizedRegion leftDoubleRowFirstLane, @Nullable NormalizedRegion leftDoubleRowSecondLane, @Nullable NormalizedRegion rightDoubleRowDetection, @Nullable NormalizedRegion rightDoubleRowFirstLane, @Nullable NormalizedRegion rightDoubleRowSecondLane, @Nullable NormalizedRegion handSearch, @Nullable NormalizedRegion primarySearch, @Nullable NormalizedRegion leftSearch, @Nullable NormalizedRegion rightSearch, @Nullable NormalizedRegion ellaVioSearch, @NotNull String source) {
      Intrinsics.checkNotNullParameter(hand, "hand");
      Intrinsics.checkNotNullParameter(source, "source");
      return new RegionSnapshot(hand, primary, primaryHome, left, leftHome, right, rightHome, ellaVio, ellaVioFinalOffset, openingReveal, primaryDoubleRowDetection, primaryDoubleRowFirstLane, primaryDoubleRowSecondLane, leftDoubleRowDetection, leftDoubleRowFirstLane, leftDoubleRowSecondLane, rightDoubleRowDetection, rightDoubleRowFirstLane, rightDoubleRowSecondLane, handSearch, primarySearch, leftSearch, rightSearch, ellaVioSearch, source);
   }

   /**
    * Value equality over all 25 fields. Each comparison goes through Intrinsics.areEqual, which is
    * true for two nulls, false for null against non-null, and otherwise calls the field's own
    * equals.
    */
   @Override
   public boolean equals(@Nullable Object other) {
      // The same reference is equal without reading any field.
      if (this == other) {
         return true;
      } else if (!(other instanceof RegionSnapshot)) {
         return false;
      } else {
         // The cast cannot fail after the instanceof check above.
         RegionSnapshot that = (RegionSnapshot)other;
         // Fields are compared in declaration order and the first mismatch returns false, so hand
         // is checked first and source last.
         if (!Intrinsics.areEqual(this.hand, that.hand)) {
            return false;
         } else if (!Intrinsics.areEqual(this.primary, that.primary)) {
            return false;
         } else if (!Intrinsics.areEqual(this.primaryHome, that.primaryHome)) {
            return false;
         } else if (!Intrinsics.areEqual(this.left, that.left)) {
            return false;
         } else if (!Intrinsics.areEqual(this.leftHome, that.leftHome)) {
            return false;
         } else if (!Intrinsics.areEqual(this.right, that.right)) {
            return false;
         } else if (!Intrinsics.areEqual(this.rightHome, that.rightHome)) {
            return false;
         } else if (!Intrinsics.areEqual(this.ellaVio, that.ellaVio)) {
            return false;
         } else if (!Intrinsics.areEqual(this.ellaVioFinalOffset, that.ellaVioFinalOffset)) {
            return false;
         } else if (!Intrinsics.areEqual(this.openingReveal, that.openingReveal)) {
            return false;
         } else if (!Intrinsics.areEqual(this.primaryDoubleRowDetection, that.primaryDoubleRowDetection)) {
            return false;
         } else if (!Intrinsics.areEqual(this.primaryDoubleRowFirstLane, that.primaryDoubleRowFirstLane)) {
            return false;
         } else if (!Intrinsics.areEqual(this.primaryDoubleRowSecondLane, that.primaryDoubleRowSecondLane)) {
            return false;
         } else if (!Intrinsics.areEqual(this.leftDoubleRowDetection, that.leftDoubleRowDetection)) {
            return false;
         } else if (!Intrinsics.areEqual(this.leftDoubleRowFirstLane, that.leftDoubleRowFirstLane)) {
            return false;
         } else if (!Intrinsics.areEqual(this.leftDoubleRowSecondLane, that.leftDoubleRowSecondLane)) {
            return false;
         } else if (!Intrinsics.areEqual(this.rightDoubleRowDetection, that.rightDoubleRowDetection)) {
            return false;
         } else if (!Intrinsics.areEqual(this.rightDoubleRowFirstLane, that.rightDoubleRowFirstLane)) {
            return false;
         } else if (!Intrinsics.areEqual(this.rightDoubleRowSecondLane, that.rightDoubleRowSecondLane)) {
            return false;
         } else if (!Intrinsics.areEqual(this.handSearch, that.handSearch)) {
            return false;
         } else if (!Intrinsics.areEqual(this.primarySearch, that.primarySearch)) {
            return false;
         } else if (!Intrinsics.areEqual(this.leftSearch, that.leftSearch)) {
            return false;
         } else if (!Intrinsics.areEqual(this.rightSearch, that.rightSearch)) {
            return false;
         } else if (!Intrinsics.areEqual(this.ellaVioSearch, that.ellaVioSearch)) {
            // Source strings are compared by content, not by reference.
            return false;
         } else if (!Intrinsics.areEqual(this.source, that.source)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Folds all 25 field hashes with the factor 31 in the same order equals uses, so equal
    * snapshots get equal hashes; int overflow wraps around as in any Java int arithmetic.
    */
   @Override
   public int hashCode() {
      // No null guard is needed for hand because the constructor has already rejected null.
      int result = this.hand.hashCode() * 31;
      // A null region adds 0, so a null field and a region whose hashCode is 0 hash the same,
      // while equals still tells them apart.
      result = (result + (this.primary == null ? 0 : this.primary.hashCode())) * 31;
      result = (result + (this.primaryHome == null ? 0 : this.primaryHome.hashCode())) * 31;
      result = (result + (this.left == null ? 0 : this.left.hashCode())) * 31;
      result = (result + (this.leftHome == null ? 0 : this.leftHome.hashCode())) * 31;
      result = (result + (this.right == null ? 0 : this.right.hashCode())) * 31;
      result = (result + (this.rightHome == null ? 0 : this.rightHome.hashCode())) * 31;
      result = (result + (this.ellaVio == null ? 0 : this.ellaVio.hashCode())) * 31;
      result = (result + (this.ellaVioFinalOffset == null ? 0 : this.ellaVioFinalOffset.hashCode())) * 31;
      result = (result + (this.openingReveal == null ? 0 : this.openingReveal.hashCode())) * 31;
      result = (result + (this.primaryDoubleRowDetection == null ? 0 : this.primaryDoubleRowDetection.hashCode())) * 31;
      result = (result + (this.primaryDoubleRowFirstLane == null ? 0 : this.primaryDoubleRowFirstLane.hashCode())) * 31;
      result = (result + (this.primaryDoubleRowSecondLane == null ? 0 : this.primaryDoubleRowSecondLane.hashCode())) * 31;
      result = (result + (this.leftDoubleRowDetection == null ? 0 : this.leftDoubleRowDetection.hashCode())) * 31;
      result = (result + (this.leftDoubleRowFirstLane == null ? 0 : this.leftDoubleRowFirstLane.hashCode())) * 31;
      result = (result + (this.leftDoubleRowSecondLane == null ? 0 : this.leftDoubleRowSecondLane.hashCode())) * 31;
      result = (result + (this.rightDoubleRowDetection == null ? 0 : this.rightDoubleRowDetection.hashCode())) * 31;
      result = (result + (this.rightDoubleRowFirstLane == null ? 0 : this.rightDoubleRowFirstLane.hashCode())) * 31;
      result = (result + (this.rightDoubleRowSecondLane == null ? 0 : this.rightDoubleRowSecondLane.hashCode())) * 31;
      result = (result + (this.handSearch == null ? 0 : this.handSearch.hashCode())) * 31;
      result = (result + (this.primarySearch == null ? 0 : this.primarySearch.hashCode())) * 31;
      result = (result + (this.leftSearch == null ? 0 : this.leftSearch.hashCode())) * 31;
      result = (result + (this.rightSearch == null ? 0 : this.rightSearch.hashCode())) * 31;
      result = (result + (this.ellaVioSearch == null ? 0 : this.ellaVioSearch.hashCode())) * 31;
      // source is added last, without the trailing multiply by 31. For two fields with hashes 3
      // and 4 the same pattern gives 3*31+4 = 97.
      return result + this.source.hashCode();
   }

   @Override
   @NotNull
   public String toString() {
      // Prints every field in declaration order under the prefix OverlayRegionSnapshot rather than
      // the class name. Null regions print as null, and set ones print through their own toString,
      // so the text can be long.
      return "OverlayRegionSnapshot(hand=" + this.hand + ", primary=" + this.primary + ", primaryHome=" + this.primaryHome + ", left=" + this.left + ", leftHome=" + this.leftHome + ", right=" + this.right + ", rightHome=" + this.rightHome + ", ellaVio=" + this.ellaVio + ", ellaVioFinalOffset=" + this.ellaVioFinalOffset + ", openingReveal=" + this.openingReveal + ", primaryDoubleRowDetection=" + this.primaryDoubleRowDetection + ", primaryDoubleRowFirstLane=" + this.primaryDoubleRowFirstLane + ", primaryDoubleRowSecondLane=" + this.primaryDoubleRowSecondLane + ", leftDoubleRowDetection=" + this.leftDoubleRowDetection + ", leftDoubleRowFirstLane=" + this.leftDoubleRowFirstLane + ", leftDoubleRowSecondLane=" + this.leftDoubleRowSecondLane + ", rightDoubleRowDetection=" + this.rightDoubleRowDetection + ", rightDoubleRowFirstLane=" + this.rightDoubleRowFirstLane + ", rightDoubleRowSecondLane=" + this.rightDoubleRowSecondLane + ", handSearch=" + this.handSearch + ", primarySearch=" + this.primarySearch + ", leftSearch=" + this.leftSearch + ", rightSearch=" + this.rightSearch + ", ellaVioSearch=" + this.ellaVioSearch + ", source=" + this.source + ")";
   }

   /**
    * Same field as getHand; both names return the identical reference.
    */
   @NotNull
   public final NormalizedRegion getHandValue() {
      return this.hand;
   }

   /**
    * Returns the same reference as getOpeningReveal.
    */
   @Nullable
   public final NormalizedRegion getOpeningRevealValue() {
      return this.openingReveal;
   }

   // Copy that keeps the current value of each field whose bit is set in mask.
   public static RegionSnapshot copy$default(RegionSnapshot regionSnapshot, NormalizedRegion hand, NormalizedRegion primary, NormalizedRegion primaryHome, NormalizedRegion left, NormalizedRegion leftHome, NormalizedRegion right, NormalizedRegion rightHome, NormalizedRegion ellaVio, NormalizedRegion ellaVioFinalOffset, NormalizedRegion openingReveal, NormalizedRegion primaryDoubleRowDetection, NormalizedRegion primaryDoubleRowFirstLane, NormalizedRegion primaryDoubleRowSecondLane, NormalizedRegion leftDoubleRowDetection, NormalizedRegion leftDoubleRowFirstLane, NormalizedRegion leftDoubleRowSecondLane, NormalizedRegion rightDoubleRowDetection, NormalizedRegion rightDoubleRowFirstLane, NormalizedRegion rightDoubleRowSecondLane, NormalizedRegion handSearch, NormalizedRegion primarySearch, NormalizedRegion leftSearch, NormalizedRegion rightSearch, NormalizedRegion ellaVioSearch, String source, int mask, Object unused) {
      // Unlike the mask constructor, bit 1 here covers hand. The bits double field by field in
      // declaration order, so primary is 2 and ellaVioSearch is 8388608.
      if ((mask & 1) != 0) hand = regionSnapshot.hand;
      if ((mask & 2) != 0) primary = regionSnapshot.primary;
      if ((mask & 4) != 0) primaryHome = regionSnapshot.primaryHome;
      if ((mask & 8) != 0) left = regionSnapshot.left;
      if ((mask & 16) != 0) leftHome = regionSnapshot.leftHome;
      if ((mask & 32) != 0) right = regionSnapshot.right;
      if ((mask & 64) != 0) rightHome = regionSnapshot.rightHome;
      if ((mask & 128) != 0) ellaVio = regionSnapshot.ellaVio;
      if ((mask & 256) != 0) ellaVioFinalOffset = regionSnapshot.ellaVioFinalOffset;
      // openingReveal is bit 512, the tenth field; mask 512 keeps this snapshot's openingReveal
      // and takes every other value from the arguments.
      if ((mask & 512) != 0) openingReveal = regionSnapshot.openingReveal;
      if ((mask & 1024) != 0) primaryDoubleRowDetection = regionSnapshot.primaryDoubleRowDetection;
      if ((mask & 2048) != 0) primaryDoubleRowFirstLane = regionSnapshot.primaryDoubleRowFirstLane;
      if ((mask & 4096) != 0) primaryDoubleRowSecondLane = regionSnapshot.primaryDoubleRowSecondLane;
      if ((mask & 8192) != 0) leftDoubleRowDetection = regionSnapshot.leftDoubleRowDetection;
      if ((mask & 16384) != 0) leftDoubleRowFirstLane = regionSnapshot.leftDoubleRowFirstLane;
      if ((mask & 32768) != 0) leftDoubleRowSecondLane = regionSnapshot.leftDoubleRowSecondLane;
      if ((mask & 65536) != 0) rightDoubleRowDetection = regionSnapshot.rightDoubleRowDetection;
      if ((mask & 131072) != 0) rightDoubleRowFirstLane = regionSnapshot.rightDoubleRowFirstLane;
      if ((mask & 262144) != 0) rightDoubleRowSecondLane = regionSnapshot.rightDoubleRowSecondLane;
      if ((mask & 524288) != 0) handSearch = regionSnapshot.handSearch;
      if ((mask & 1048576) != 0) primarySearch = regionSnapshot.primarySearch;
      if ((mask & 2097152) != 0) leftSearch = regionSnapshot.leftSearch;
      if ((mask & 4194304) != 0) rightSearch = regionSnapshot.rightSearch;
      if ((mask & 8388608) != 0) ellaVioSearch = regionSnapshot.ellaVioSearch;
      // source gets bit 16777216, one past ellaVioSearch. A mask of 16777215 keeps all regions and
      // takes only the new source, and a mask of 33554430 keeps everything except hand.
      if ((mask & 16777216) != 0) source = regionSnapshot.source;
      // Goes through copy, so hand and source are checked again: a null hand or source whose bit
      // is clear still throws.
      return regionSnapshot.copy(hand, primary, primaryHome, left, leftHome, right, rightHome, ellaVio, ellaVioFinalOffset, openingReveal, primaryDoubleRowDetection, primaryDoubleRowFirstLane, primaryDoubleRowSecondLane, leftDoubleRowDetection, leftDoubleRowFirstLane, leftDoubleRowSecondLane, rightDoubleRowDetection, rightDoubleRowFirstLane, rightDoubleRowSecondLane, handSearch, primarySearch, leftSearch, rightSearch, ellaVioSearch, source);
   }

   /**
    * Each getter ending in Value from here down returns exactly the same field as the plain getter
    * of the matching name, with no extra logic.
    */
   @Nullable
   public final NormalizedRegion getPrimaryDoubleRowDetectionValue() {
      return this.primaryDoubleRowDetection;
   }

   @Nullable
   public final NormalizedRegion getPrimaryDoubleRowFirstLaneValue() {
      return this.primaryDoubleRowFirstLane;
   }

   @Nullable
   public final NormalizedRegion getPrimaryDoubleRowSecondLaneValue() {
      return this.primaryDoubleRowSecondLane;
   }

   @Nullable
   public final NormalizedRegion getLeftDoubleRowDetectionValue() {
      return this.leftDoubleRowDetection;
   }

   @Nullable
   public final NormalizedRegion getLeftDoubleRowFirstLaneValue() {
      return this.leftDoubleRowFirstLane;
   }

   @Nullable
   public final NormalizedRegion getLeftDoubleRowSecondLaneValue() {
      return this.leftDoubleRowSecondLane;
   }

   @Nullable
   public final NormalizedRegion getRightDoubleRowDetectionValue() {
      return this.rightDoubleRowDetection;
   }

   @Nullable
   public final NormalizedRegion getRightDoubleRowFirstLaneValue() {
      return this.rightDoubleRowFirstLane;
   }

   @Nullable
   public final NormalizedRegion getRightDoubleRowSecondLaneValue() {
      return this.rightDoubleRowSecondLane;
   }

   /**
    * Same reference as getPrimary; may be null.
    */
   @Nullable
   public final NormalizedRegion getPrimaryValue() {
      return this.primary;
   }

   @Nullable
   public final NormalizedRegion getHandSearchValue() {
      return this.handSearch;
   }

   @Nullable
   public final NormalizedRegion getPrimarySearchValue() {
      return this.primarySearch;
   }

   @Nullable
   public final NormalizedRegion getLeftSearchValue() {
      return this.leftSearch;
   }

   @Nullable
   public final NormalizedRegion getRightSearchValue() {
      return this.rightSearch;
   }

   @Nullable
   public final NormalizedRegion getEllaVioSearchValue() {
      return this.ellaVioSearch;
   }

   /**
    * Non-null, like getSource.
    */
   @NotNull
   public final String getSourceValue() {
      return this.source;
   }

   /**
    * Same reference as getPrimaryHome; null when the snapshot was built through the mask
    * constructor with bit 4 set.
    */
   @Nullable
   public final NormalizedRegion getPrimaryHomeValue() {
      return this.primaryHome;
   }

   @Nullable
   public final NormalizedRegion getLeftValue() {
      return this.left;
   }

   @Nullable
   public final NormalizedRegion getLeftHomeValue() {
      return this.leftHome;
   }

   @Nullable
   public final NormalizedRegion getRightValue() {
      return this.right;
   }

   @Nullable
   public final NormalizedRegion getRightHomeValue() {
      return this.rightHome;
   }

   /**
    * Same as getEllaVio; null when the mask constructor ran with bit 128 set.
    */
   @Nullable
   public final NormalizedRegion getEllaVioValue() {
      return this.ellaVio;
   }

   /**
    * Returns the same field as getEllaVioFinalOffset.
    */
   @Nullable
   public final NormalizedRegion getEllaVioFinalOffsetValue() {
      return this.ellaVioFinalOffset;
   }
}
