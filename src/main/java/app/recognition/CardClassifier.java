/*
 * Defines the learned-classifier slot the engine consults for each candidate. Only isReady and
 * classify must be implemented, because close, getRange and renderPatch have defaults that do
 * nothing or return null.
 */
package app.recognition;

import android.graphics.Bitmap;

import app.geometry.CandidatePatch;
import app.geometry.ClassifyResult;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The learned-classifier slot of the engine. The engine asks it only when isReady(); otherwise the
 * template (HOG) path alone decides.
 */
public interface CardClassifier {
    /**
     * classifyRegionLegacy checks this before each classify call, so an implementation can stay
     * loaded but inactive.
     */
    boolean isReady();

    @NotNull
    ClassifyResult classify(@NotNull CandidatePatch candidate);

    /**
     * HybridRecognitionEngine.close calls this on every engine close, right after it sets its
     * closed flag.
     */
    default void close() {
    }

    // Input size (width, height) the classifier expects, or null when it has none.
    @Nullable
    default Pair<Integer, Integer> getRange() {
        return null;
    }

    // The patch as the classifier sees it, or null when it renders none.
    @Nullable
    default Bitmap renderPatch(@NotNull CandidatePatch candidate) {
        return null;
    }
}
