/*
 * Every method works on one CandidatePatch. The bitmap methods may return null when no image can
 * be made, while scorePrefixes always returns a list.
 */
package app.debug;

import android.graphics.Bitmap;

import java.util.List;

import app.geometry.CandidatePatch;
import app.recognition.PatchSearch;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * What the candidate debug export asks of the recognition engine for one extracted candidate: the
 * patch as the classifier sees it after normalisation, its raw and processed bitmaps, and the
 * prefix scores of a stacked candidate. EngineDebugExtractor answers it from the engine.
 */
public interface PatchSource {
    /**
     * The exporter calls this only when the candidate's decision log has a normalization trace. A
     * null result means no file is written.
     */
    @Nullable
    Bitmap renderNormalized(@NotNull CandidatePatch candidate, @NotNull String normalizationTrace);

    @Nullable
    Bitmap renderRawBitmap(@NotNull CandidatePatch candidate, @NotNull String extractorPath, boolean useAdaptiveThreshold);

    @Nullable
    Bitmap renderProcessedBitmap(@NotNull CandidatePatch candidate, @NotNull String extractorPath,
            boolean useAdaptiveThreshold);

    @NotNull
    List<PatchSearch.PatchMatch> scorePrefixes(@NotNull CandidatePatch candidate, @NotNull List<Integer> prefixCounts);
}
