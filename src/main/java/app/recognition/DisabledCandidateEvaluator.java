/*
 * A CardClassifier that always reports not ready. It answers every classify call with a fixed
 * result that carries the patch id, 0.0 in its numeric slots, false and the label
 * v3_only_disabled. close, getRange and renderPatch defer to the interface defaults.
 */
package app.recognition;

import android.graphics.Bitmap;

import app.geometry.CandidatePatch;
import app.geometry.ClassifyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class DisabledCandidateEvaluator implements CardClassifier {

    @NotNull
    public static final DisabledCandidateEvaluator INSTANCE = new DisabledCandidateEvaluator();

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    @NotNull
    public ClassifyResult classify(@NotNull CandidatePatch candidate) {
        // The candidate contributes only its patch id; nothing else about it affects the returned
        // result.
        Intrinsics.checkNotNullParameter(candidate, "candidate");
        // 1408 marks the parameters left at their defaults
        return new ClassifyResult(candidate.getPatchIdValue(), null, null, 0.0, null, 0.0, false, null, 0.0, "v3_only_disabled", null, 1408, null);
    }

    @Override
    public void close() {
        CardClassifier.super.close();
    }

    @Override
    @Nullable
    public Pair<Integer, Integer> getRange() {
        return CardClassifier.super.getRange();
    }

    @Override
    @Nullable
    public Bitmap renderPatch(@NotNull CandidatePatch candidate) {
        return CardClassifier.super.renderPatch(candidate);
    }
}
