/*
 * An immutable value for everything a golden sample keeps about one extracted candidate. It is
 * filled from a CandidatePatch and from the patch file that candidate was saved to. Equality,
 * hashing and toString cover all thirteen fields, so two records match only when every rectangle,
 * flag, size and file entry matches. The getters return the fields unchanged under names of their
 * own, such as getIdentifier for id and getPatchFile for patchImage.
 */
package app.debug;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.opencv.core.Rect;

/**
 * One extracted candidate as a golden sample records it: its index and id, its rectangles in the
 * frame and in the region, the extractor's score and flags, the patch size, and the patch image
 * written beside the sample with its hash (both null when no patch was written).
 */
public final class CandidateGoldenCandidate {
    /**
     * The candidate's position in the extraction's list. The exporter puts the same number into
     * the patch file name, so entry i pairs with the file <prefix>_i_patch.png.
     */
    public final int index;
    @NotNull
    public final String id;
    /**
     * Pixel rectangle in the full frame; roiRect holds the same candidate in the region's
     * coordinates.
     */
    @NotNull
    public final Rect frameRect;
    @NotNull
    public final Rect roiRect;
    @Nullable
    public final Rect parentRoiFrameRect;
    public final double extractorScore;
    /**
     * Pixel size of the candidate's patch bitmap. It is recorded even when no patch file could be
     * written.
     */
    public final int patchWidth;
    public final int patchHeight;
    public final boolean extractorJokerLike;
    public final boolean extractorHandHintLeftTrimmed;
    public final boolean forceJokerStackCanonicalization;
    /**
     * Only the bare file name is kept, and it resolves against the directory the sample sits in.
     */
    @Nullable
    public final String patchImage;
    @Nullable
    public final String patchSha256;

    public CandidateGoldenCandidate(int index, @NotNull String id, @NotNull Rect frameRect, @NotNull Rect roiRect,
            @Nullable Rect parentRoiFrameRect, double extractorScore, int patchWidth, int patchHeight,
            boolean extractorJokerLike, boolean extractorHandHintLeftTrimmed, boolean forceJokerStackCanonicalization,
            @Nullable String patchImage, @Nullable String patchSha256) {
        // id, frameRect and roiRect are required. The parent rectangle, the patch name and the
        // hash may be null.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(frameRect, "frameRect");
        Intrinsics.checkNotNullParameter(roiRect, "roiRect");
        this.index = index;
        this.id = id;
        this.frameRect = frameRect;
        this.roiRect = roiRect;
        this.parentRoiFrameRect = parentRoiFrameRect;
        this.extractorScore = extractorScore;
        this.patchWidth = patchWidth;
        this.patchHeight = patchHeight;
        this.extractorJokerLike = extractorJokerLike;
        this.extractorHandHintLeftTrimmed = extractorHandHintLeftTrimmed;
        this.forceJokerStackCanonicalization = forceJokerStackCanonicalization;
        this.patchImage = patchImage;
        this.patchSha256 = patchSha256;
    }

    public final int getIndexValue() {
        return this.index;
    }

    @NotNull
    public final String getIdentifier() {
        return this.id;
    }

    @NotNull
    public final Rect getFrameRectValue() {
        return this.frameRect;
    }

    @NotNull
    public final Rect getRoiRectValue() {
        return this.roiRect;
    }

    @Nullable
    public final Rect getParentRoi() {
        return this.parentRoiFrameRect;
    }

    public final double getExtractorScoreValue() {
        return this.extractorScore;
    }

    public final int getPatchWidthPixels() {
        return this.patchWidth;
    }

    public final int getPatchHeightPixels() {
        return this.patchHeight;
    }

    public final boolean isJokerLikeFlag() {
        return this.extractorJokerLike;
    }

    public final boolean isHandHintLeftTrimmed() {
        return this.extractorHandHintLeftTrimmed;
    }

    public final boolean isForceStackCanonical() {
        return this.forceJokerStackCanonicalization;
    }

    @Nullable
    public final String getPatchFile() {
        return this.patchImage;
    }

    @Nullable
    public final String getPatchHash() {
        return this.patchSha256;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CandidateGoldenCandidate)) {
            return false;
        }
        CandidateGoldenCandidate that = (CandidateGoldenCandidate) other;
        // extractorScore is compared with Double.compare, so NaN matches NaN while 0.0 and -0.0
        // differ. The Rect fields compare through their own equals.
        return this.index == that.index && Intrinsics.areEqual(this.id, that.id)
                && Intrinsics.areEqual(this.frameRect, that.frameRect) && Intrinsics.areEqual(this.roiRect, that.roiRect)
                && Intrinsics.areEqual(this.parentRoiFrameRect, that.parentRoiFrameRect)
                && Double.compare(this.extractorScore, that.extractorScore) == 0 && this.patchWidth == that.patchWidth
                && this.patchHeight == that.patchHeight && this.extractorJokerLike == that.extractorJokerLike
                && this.extractorHandHintLeftTrimmed == that.extractorHandHintLeftTrimmed
                && this.forceJokerStackCanonicalization == that.forceJokerStackCanonicalization
                && Intrinsics.areEqual(this.patchImage, that.patchImage)
                && Intrinsics.areEqual(this.patchSha256, that.patchSha256);
    }

    @Override
    public int hashCode() {
        // Follows equals field by field. Double.hashCode keeps the score consistent with
        // Double.compare, and null fields contribute 0.
        int result = Integer.hashCode(this.index);
        result = result * 31 + this.id.hashCode();
        result = result * 31 + this.frameRect.hashCode();
        result = result * 31 + this.roiRect.hashCode();
        result = result * 31 + (this.parentRoiFrameRect == null ? 0 : this.parentRoiFrameRect.hashCode());
        result = result * 31 + Double.hashCode(this.extractorScore);
        result = result * 31 + Integer.hashCode(this.patchWidth);
        result = result * 31 + Integer.hashCode(this.patchHeight);
        result = result * 31 + Boolean.hashCode(this.extractorJokerLike);
        result = result * 31 + Boolean.hashCode(this.extractorHandHintLeftTrimmed);
        result = result * 31 + Boolean.hashCode(this.forceJokerStackCanonicalization);
        result = result * 31 + (this.patchImage == null ? 0 : this.patchImage.hashCode());
        return result * 31 + (this.patchSha256 == null ? 0 : this.patchSha256.hashCode());
    }

    @Override
    @NotNull
    public String toString() {
        // A single-line form for logs, in which null fields print as null.
        return "CandidateGoldenCandidate(index=" + this.index + ", id=" + this.id + ", frameRect=" + this.frameRect
                + ", roiRect=" + this.roiRect + ", parentRoiFrameRect=" + this.parentRoiFrameRect + ", extractorScore="
                + this.extractorScore + ", patchWidth=" + this.patchWidth + ", patchHeight=" + this.patchHeight
                + ", extractorJokerLike=" + this.extractorJokerLike + ", extractorHandHintLeftTrimmed="
                + this.extractorHandHintLeftTrimmed + ", forceJokerStackCanonicalization="
                + this.forceJokerStackCanonicalization + ", patchImage=" + this.patchImage + ", patchSha256="
                + this.patchSha256 + ")";
    }
}
