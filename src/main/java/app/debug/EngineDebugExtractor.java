/*
 * Adapts a HybridRecognitionEngine to the PatchSource interface, so debug code can render and
 * score candidate patches through a single engine instance. Each override checks its non-null
 * parameters and passes the same arguments to one engine call. It returns that call's result
 * unchanged. The class keeps no state besides the engine.
 */
package app.debug;

import android.graphics.Bitmap;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.geometry.CandidatePatch;
import app.recognition.HybridRecognitionEngine;
import app.recognition.PatchSearch;

public final class EngineDebugExtractor implements PatchSource {
    @NotNull
    public final HybridRecognitionEngine engine;

    public EngineDebugExtractor(@NotNull HybridRecognitionEngine engine) {
        Intrinsics.checkNotNullParameter(engine, "engine");
        this.engine = engine;
    }

    @Override
    @Nullable
    public Bitmap renderNormalized(@NotNull CandidatePatch candidate, @NotNull String normalizationTrace) {
        // If a parameter is null, the check fails at once with an exception that names it, before
        // the engine is touched.
        Intrinsics.checkNotNullParameter(candidate, "candidate");
        Intrinsics.checkNotNullParameter(normalizationTrace, "normalizationTrace");
        // The engine's preview may be null. That null goes straight back to the caller.
        return this.engine.renderPreview(candidate, normalizationTrace);
    }

    @Override
    @Nullable
    public Bitmap renderRawBitmap(@NotNull CandidatePatch candidate, @NotNull String extractorPath, boolean useAdaptiveThreshold) {
        Intrinsics.checkNotNullParameter(candidate, "candidate");
        Intrinsics.checkNotNullParameter(extractorPath, "extractorPath");
        return this.engine.renderBitmapCopy(candidate, extractorPath, useAdaptiveThreshold);
    }

    @Override
    @Nullable
    public Bitmap renderProcessedBitmap(@NotNull CandidatePatch candidate, @NotNull String extractorPath, boolean useAdaptiveThreshold) {
        Intrinsics.checkNotNullParameter(candidate, "candidate");
        Intrinsics.checkNotNullParameter(extractorPath, "extractorPath");
        // The processed image comes from the engine's recognizeCandidate call, so this path runs
        // recognition rather than a plain render. A null result is passed through.
        return this.engine.recognizeCandidate(candidate, extractorPath, useAdaptiveThreshold);
    }

    @Override
    @NotNull
    public List<PatchSearch.PatchMatch> scorePrefixes(@NotNull CandidatePatch candidate, @NotNull List<Integer> prefixCounts) {
        Intrinsics.checkNotNullParameter(candidate, "candidate");
        Intrinsics.checkNotNullParameter(prefixCounts, "prefixCounts");
        // Scoring goes to segmentCandidate with the prefix counts exactly as given. The returned
        // list is handed back with no sorting or filtering here.
        return this.engine.segmentCandidate(candidate, prefixCounts);
    }
}
