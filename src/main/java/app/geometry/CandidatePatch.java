/*
 * Holds one candidate image patch, where it came from and what an extractor reported about it, as
 * an immutable value. The main constructor rejects nulls in the five required fields. A
 * mask-driven constructor fills the optional tail with defaults, and copy$default fills unset
 * arguments from an existing patch; in both, bit 1<<k of the mask stands for argument k counted
 * from zero. Equality and hashing cover all eleven fields, so two patches are equal only when ids,
 * scene, rects, bitmaps, score and flags all match. Extractor code reads the same fields through
 * alias getters.
 */
package app.geometry;

import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.opencv.core.Rect;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CandidatePatch {

    @NotNull
    public final String id;

    @NotNull
    public final Scene scene;

    @NotNull
    public final Rect frameRect;

    @NotNull
    public final Rect roiRect;

    @NotNull
    public final Bitmap patchBitmap;

    /**
     * Optional second bitmap, null when the mask-driven constructor defaults it (bit 32).
     */
    @Nullable
    public final Bitmap sourcePatchBitmap;

    /**
     * Defaults to 0.0 through the mask constructor (bit 64). Because equals uses Double.compare,
     * NaN equals NaN while 0.0 and -0.0 differ.
     */
    public final double extractorScore;

    public final boolean extractorJokerLike;

    public final boolean forceJokerStackCanonicalization;

    public final boolean extractorHandHintLeftTrimmed;

    /**
     * Null unless given; bit 1024 of the mask defaults it.
     */
    @Nullable
    public final Rect parentRoiFrameRect;

    // Applies the defaults of the optional trailing arguments whose bits are set in the mask.
    public CandidatePatch(String str, Scene scene, Rect rectF, Rect rectF2, Bitmap bitmap, Bitmap bitmap2, double d2, boolean z, boolean z2, boolean z3, Rect rectF3, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 96 (32 | 64) gives a null sourcePatchBitmap and a score of 0.0, whatever
        // bitmap2 and d2 hold. Bits below 32 are never consulted, because the first five arguments
        // have no defaults.
        this(str, scene, rectF, rectF2, bitmap, (i & 32) != 0 ? null : bitmap2, (i & 64) != 0 ? 0.0d : d2, (i & 128) != 0 ? false : z, (i & 256) != 0 ? false : z2, (i & 512) != 0 ? false : z3, (i & 1024) != 0 ? null : rectF3);
    }

    /**
     * Positional accessors numbered in constructor order, so component10 and component11 are the
     * last two fields; destructuring depends on that order.
     */
    @NotNull
    public final String component1() {
        return this.id;
    }

    public final boolean component10() {
        return this.extractorHandHintLeftTrimmed;
    }

    @Nullable
    public final Rect component11() {
        return this.parentRoiFrameRect;
    }

    @NotNull
    public final Scene component2() {
        return this.scene;
    }

    @NotNull
    public final Rect component3() {
        return this.frameRect;
    }

    @NotNull
    public final Rect component4() {
        return this.roiRect;
    }

    @NotNull
    public final Bitmap component5() {
        return this.patchBitmap;
    }

    @Nullable
    public final Bitmap component6() {
        return this.sourcePatchBitmap;
    }

    public final double component7() {
        return this.extractorScore;
    }

    public final boolean component8() {
        return this.extractorJokerLike;
    }

    public final boolean component9() {
        return this.forceJokerStackCanonicalization;
    }

    /**
     * Builds a new patch from the given values after the same null checks as the constructor. The
     * new patch holds the very Bitmap and Rect objects passed in, so later changes to an OpenCV
     * Rect's public fields show through every patch sharing it.
     */
    @NotNull
    public final CandidatePatch copy(@NotNull String id, @NotNull Scene scene, @NotNull Rect frameRect, @NotNull Rect roiRect, @NotNull Bitmap patchBitmap, @Nullable Bitmap sourcePatchBitmap, double extractorScore, boolean extractorJokerLike, boolean forceJokerStackCanonicalization, boolean extractorHandHintLeftTrimmed, @Nullable Rect parentRoiFrameRect) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(scene, "scene");
        Intrinsics.checkNotNullParameter(frameRect, "frameRect");
        Intrinsics.checkNotNullParameter(roiRect, "roiRect");
        Intrinsics.checkNotNullParameter(patchBitmap, "patchBitmap");
        return new CandidatePatch(id, scene, frameRect, roiRect, patchBitmap, sourcePatchBitmap, extractorScore, extractorJokerLike, forceJokerStackCanonicalization, extractorHandHintLeftTrimmed, parentRoiFrameRect);
    }

    public final boolean getExtractorHandHintLeftTrimmed() {
        return this.extractorHandHintLeftTrimmed;
    }

    public final boolean getExtractorJokerLike() {
        return this.extractorJokerLike;
    }

    public final double getExtractorScore() {
        return this.extractorScore;
    }

    public final boolean getForceJokerStackCanonicalization() {
        return this.forceJokerStackCanonicalization;
    }

    @NotNull
    public final Rect getFrameRect() {
        return this.frameRect;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final Rect getParentRoiFrameRect() {
        return this.parentRoiFrameRect;
    }

    @NotNull
    public final Bitmap getPatchBitmap() {
        return this.patchBitmap;
    }

    @NotNull
    public final Rect getRoiRect() {
        return this.roiRect;
    }

    @NotNull
    public final Scene getScene() {
        return this.scene;
    }

    @Nullable
    public final Bitmap getSourcePatchBitmap() {
        return this.sourcePatchBitmap;
    }

    // The extractors read the fields under these names.
    @NotNull
    public final String getPatchIdValue() {
        return this.id;
    }

    @NotNull
    public final Scene getSceneValue() {
        return this.scene;
    }

    @NotNull
    public final Rect getFrameRectValue() {
        return this.frameRect;
    }

    @NotNull
    public final Rect getRoiRectValue() {
        return this.roiRect;
    }

    @NotNull
    public final Bitmap getPatchBitmapValue() {
        return this.patchBitmap;
    }

    public final double getExtractorScoreValue() {
        return this.extractorScore;
    }

    public final boolean isJokerLikeValue() {
        return this.extractorJokerLike;
    }

    /**
     * Returns the forceJokerStackCanonicalization flag exactly as given at construction; nothing
     * here records whether any canonicalization was done.
     */
    public final boolean isStackCanonicalizedValue() {
        return this.forceJokerStackCanonicalization;
    }

    /**
     * Folds each field with the multiplier 31 in declaration order, adding 0 for a null
     * sourcePatchBitmap or parentRoiFrameRect. Double.hashCode agrees with the Double.compare test
     * in equals on NaN and signed zero, so equal patches hash alike.
     */
    @Override
    public int hashCode() {
        int iHashCode = ((((((((this.id.hashCode() * 31) + this.scene.hashCode()) * 31) + this.frameRect.hashCode()) * 31) + this.roiRect.hashCode()) * 31) + this.patchBitmap.hashCode()) * 31;
        Bitmap bitmap = this.sourcePatchBitmap;
        int iHashCode2 = (((((((((iHashCode + (bitmap == null ? 0 : bitmap.hashCode())) * 31) + Double.hashCode(this.extractorScore)) * 31) + Boolean.hashCode(this.extractorJokerLike)) * 31) + Boolean.hashCode(this.forceJokerStackCanonicalization)) * 31) + Boolean.hashCode(this.extractorHandHintLeftTrimmed)) * 31;
        Rect rectF = this.parentRoiFrameRect;
        return iHashCode2 + (rectF != null ? rectF.hashCode() : 0);
    }

    /**
     * Lists every field by name; bitmaps and rects appear through their own toString.
     */
    @Override
    @NotNull
    public String toString() {
        return "CandidatePatch(id=" + this.id + ", scene=" + this.scene + ", frameRect=" + this.frameRect + ", roiRect=" + this.roiRect + ", patchBitmap=" + this.patchBitmap + ", sourcePatchBitmap=" + this.sourcePatchBitmap + ", extractorScore=" + this.extractorScore + ", extractorJokerLike=" + this.extractorJokerLike + ", forceJokerStackCanonicalization=" + this.forceJokerStackCanonicalization + ", extractorHandHintLeftTrimmed=" + this.extractorHandHintLeftTrimmed + ", parentRoiFrameRect=" + this.parentRoiFrameRect + ")";
    }

    /**
     * The null checks run before any assignment, so a null required argument fails before any
     * field is set. The remaining six values are stored as given.
     */
    public CandidatePatch(@NotNull String id, @NotNull Scene scene, @NotNull Rect frameRect, @NotNull Rect roiRect, @NotNull Bitmap patchBitmap, @Nullable Bitmap bitmap, double d, boolean z, boolean z2, boolean z3, @Nullable Rect rectF) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(scene, "scene");
        Intrinsics.checkNotNullParameter(frameRect, "frameRect");
        Intrinsics.checkNotNullParameter(roiRect, "roiRect");
        Intrinsics.checkNotNullParameter(patchBitmap, "patchBitmap");
        this.id = id;
        this.scene = scene;
        this.frameRect = frameRect;
        this.roiRect = roiRect;
        this.patchBitmap = patchBitmap;
        this.sourcePatchBitmap = bitmap;
        this.extractorScore = d;
        this.extractorJokerLike = z;
        this.forceJokerStackCanonicalization = z2;
        this.extractorHandHintLeftTrimmed = z3;
        this.parentRoiFrameRect = rectF;
    }

    // Copies the patch, taking the current value for every argument whose bit is set in the mask.
    public static CandidatePatch copy$default(CandidatePatch candidatePatch, String str, Scene scene, Rect rectF, Rect rectF2, Bitmap bitmap, Bitmap bitmap2, double d, boolean z, boolean z2, boolean z3, Rect rectF3, int i, Object obj) {
        // Example: mask 1 with a new id yields a patch that differs only in id, while mask 0 uses
        // every passed argument as is.
        if ((i & 1) != 0) {
            str = candidatePatch.id;
        }
        int i2 = i;
        if ((i2 & 2) != 0) {
            scene = candidatePatch.scene;
        }
        if ((i2 & 4) != 0) {
            rectF = candidatePatch.frameRect;
        }
        if ((i2 & 8) != 0) {
            rectF2 = candidatePatch.roiRect;
        }
        if ((i2 & 16) != 0) {
            bitmap = candidatePatch.patchBitmap;
        }
        if ((i2 & 32) != 0) {
            bitmap2 = candidatePatch.sourcePatchBitmap;
        }
        if ((i2 & 64) != 0) {
            d = candidatePatch.extractorScore;
        }
        if ((i2 & 128) != 0) {
            z = candidatePatch.extractorJokerLike;
        }
        if ((i2 & 256) != 0) {
            z2 = candidatePatch.forceJokerStackCanonicalization;
        }
        if ((i2 & 512) != 0) {
            z3 = candidatePatch.extractorHandHintLeftTrimmed;
        }
        if ((i2 & 1024) != 0) {
            rectF3 = candidatePatch.parentRoiFrameRect;
        }
        // These locals only rename values before the call; copy repeats the null checks on
        // whatever was chosen.
        Rect rectF4 = rectF3;
        boolean z4 = z2;
        boolean z5 = z3;
        double d2 = d;
        boolean z6 = z;
        Rect rectF5 = rectF;
        return candidatePatch.copy(str, scene, rectF5, rectF2, bitmap, bitmap2, d2, z6, z4, z5, rectF4);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CandidatePatch)) {
            return false;
        }
        CandidatePatch candidatePatch = (CandidatePatch) other;
        // scene is compared by identity, the other objects through their equals, and the score
        // with Double.compare; any single difference makes the patches unequal.
        if (!Intrinsics.areEqual(this.id, candidatePatch.id) || this.scene != candidatePatch.scene || !Intrinsics.areEqual(this.frameRect, candidatePatch.frameRect) || !Intrinsics.areEqual(this.roiRect, candidatePatch.roiRect) || !Intrinsics.areEqual(this.patchBitmap, candidatePatch.patchBitmap) || !Intrinsics.areEqual(this.sourcePatchBitmap, candidatePatch.sourcePatchBitmap) || Double.compare(this.extractorScore, candidatePatch.extractorScore) != 0 || this.extractorJokerLike != candidatePatch.extractorJokerLike || this.forceJokerStackCanonicalization != candidatePatch.forceJokerStackCanonicalization || this.extractorHandHintLeftTrimmed != candidatePatch.extractorHandHintLeftTrimmed || !Intrinsics.areEqual(this.parentRoiFrameRect, candidatePatch.parentRoiFrameRect)) {
            return false;
        }
        return true;
    }
}
