/*
 * Carries everything one hand-recognition pass needs: an optional HybridRecognitionEngine, the
 * frame Bitmap, the DetectionMode, the V3GameProfile, the normalized region to scan, two
 * descriptive strings and a flag to skip suit recognition. All fields are final and set once. The
 * constructor and copy both reject null for every reference except engine. equals and hashCode
 * cover all eight fields, and toString prints them all, including the Bitmap's own toString.
 */
package app.capture.recognition;

import app.pridevex.V3GameProfile;
import app.geometry.DetectionMode;
import app.recognition.HybridRecognitionEngine;
import app.ellavio.NormalizedRegion;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HandRecognitionRequest {

    /**
     * The only nullable field; equals treats two null engines as equal and hashCode counts a null
     * engine as 0.
     */
    @Nullable
    public final HybridRecognitionEngine engine;
    /**
     * Held by reference exactly as passed; this class never copies or recycles the bitmap, so its
     * lifecycle stays with whoever supplied it.
     */
    @NotNull
    public final Bitmap frameBitmap;
    @NotNull
    public final DetectionMode mode;
    @NotNull
    public final V3GameProfile profile;
    @NotNull
    public final NormalizedRegion roi;
    @NotNull
    public final String roiSource;
    @NotNull
    public final String adaptiveSummary;
    /**
     * Travels with the request unchanged; this class only stores and reports it, and acting on it
     * is left to the code that reads the request.
     */
    public final boolean skipSuitRecognition;

    /**
     * All checks run before any assignment, so a null required argument throws and no instance is
     * created; engine is not checked.
     */
    public HandRecognitionRequest(@Nullable HybridRecognitionEngine engine, @NotNull Bitmap frameBitmap, @NotNull DetectionMode mode, @NotNull V3GameProfile profile, @NotNull NormalizedRegion roi, @NotNull String roiSource, @NotNull String adaptiveSummary, boolean skipSuitRecognition) {
        Intrinsics.checkNotNullParameter(frameBitmap, "frameBitmap");
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(profile, "profile");
        Intrinsics.checkNotNullParameter(roi, "roi");
        Intrinsics.checkNotNullParameter(roiSource, "roiSource");
        Intrinsics.checkNotNullParameter(adaptiveSummary, "adaptiveSummary");
        this.engine = engine;
        this.frameBitmap = frameBitmap;
        this.mode = mode;
        this.profile = profile;
        this.roi = roi;
        this.roiSource = roiSource;
        this.adaptiveSummary = adaptiveSummary;
        this.skipSuitRecognition = skipSuitRecognition;
    }

    // Each set bit of mask keeps the current value of the matching property.
    public static HandRecognitionRequest copy$default(HandRecognitionRequest request, HybridRecognitionEngine engine, Bitmap frameBitmap, DetectionMode mode, V3GameProfile profile, NormalizedRegion roi, String roiSource, String adaptiveSummary, boolean skipSuitRecognition, int mask, Object marker) {
        // Bits follow parameter order from 1 (engine) to 0x80 (skipSuitRecognition); e.g. mask
        // 0x90 keeps this request's roi and skip flag and takes the other six from the arguments.
        // marker is not read.
        return request.copy((mask & 1) != 0 ? request.engine : engine,
                (mask & 2) != 0 ? request.frameBitmap : frameBitmap,
                (mask & 4) != 0 ? request.mode : mode,
                (mask & 8) != 0 ? request.profile : profile,
                (mask & 0x10) != 0 ? request.roi : roi,
                (mask & 0x20) != 0 ? request.roiSource : roiSource,
                (mask & 0x40) != 0 ? request.adaptiveSummary : adaptiveSummary,
                (mask & 0x80) != 0 ? request.skipSuitRecognition : skipSuitRecognition);
    }

    @Nullable
    public final HybridRecognitionEngine getEngine() {
        return this.engine;
    }

    @NotNull
    public final Bitmap getFrameBitmap() {
        return this.frameBitmap;
    }

    @NotNull
    public final DetectionMode getMode() {
        return this.mode;
    }

    @NotNull
    public final V3GameProfile getProfile() {
        return this.profile;
    }

    @NotNull
    public final NormalizedRegion getRoi() {
        return this.roi;
    }

    @NotNull
    public final String getRoiSource() {
        return this.roiSource;
    }

    @NotNull
    public final String getAdaptiveSummary() {
        return this.adaptiveSummary;
    }

    public final boolean isSkipSuitRecognition() {
        return this.skipSuitRecognition;
    }

    @NotNull
    public final HandRecognitionRequest copy(@Nullable HybridRecognitionEngine engine, @NotNull Bitmap frameBitmap, @NotNull DetectionMode mode, @NotNull V3GameProfile profile, @NotNull NormalizedRegion roi, @NotNull String roiSource, @NotNull String adaptiveSummary, boolean skipSuitRecognition) {
        // Repeats the constructor's checks, so a null argument fails here before the constructor
        // is reached.
        Intrinsics.checkNotNullParameter(frameBitmap, "frameBitmap");
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(profile, "profile");
        Intrinsics.checkNotNullParameter(roi, "roi");
        Intrinsics.checkNotNullParameter(roiSource, "roiSource");
        Intrinsics.checkNotNullParameter(adaptiveSummary, "adaptiveSummary");
        return new HandRecognitionRequest(engine, frameBitmap, mode, profile, roi, roiSource, adaptiveSummary, skipSuitRecognition);
    }

    /**
     * Each peek method returns the same field as its get or is counterpart.
     */
    @NotNull
    public final String peekAdaptiveSummary() {
        return this.adaptiveSummary;
    }

    @Nullable
    public final HybridRecognitionEngine peekEngine() {
        return this.engine;
    }

    @NotNull
    public final Bitmap peekFrameBitmap() {
        return this.frameBitmap;
    }

    @NotNull
    public final DetectionMode peekMode() {
        return this.mode;
    }

    @NotNull
    public final V3GameProfile peekProfile() {
        return this.profile;
    }

    @NotNull
    public final NormalizedRegion peekRoi() {
        return this.roi;
    }

    @NotNull
    public final String peekRoiSource() {
        return this.roiSource;
    }

    public final boolean peekSkipSuitRecognition() {
        return this.skipSuitRecognition;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof HandRecognitionRequest)) return false;
        HandRecognitionRequest that = (HandRecognitionRequest) other;
        // Intrinsics.areEqual is null-safe, returning true for two nulls and otherwise calling
        // equals on the first value.
        if (!Intrinsics.areEqual(this.engine, that.engine)) return false;
        if (!Intrinsics.areEqual(this.frameBitmap, that.frameBitmap)) return false;
        // mode is compared by reference rather than with equals.
        if (this.mode != that.mode) return false;
        if (!Intrinsics.areEqual(this.profile, that.profile)) return false;
        if (!Intrinsics.areEqual(this.roi, that.roi)) return false;
        if (!Intrinsics.areEqual(this.roiSource, that.roiSource)) return false;
        if (!Intrinsics.areEqual(this.adaptiveSummary, that.adaptiveSummary)) return false;
        return this.skipSuitRecognition == that.skipSuitRecognition;
    }

    @Override
    public int hashCode() {
        // Starts from 0 for a null engine, then multiplies the running value by 31 before adding
        // each later field's hash, in declaration order.
        int result = this.engine == null ? 0 : this.engine.hashCode();
        result = result * 31 + this.frameBitmap.hashCode();
        result = result * 31 + this.mode.hashCode();
        result = result * 31 + this.profile.hashCode();
        result = result * 31 + this.roi.hashCode();
        result = result * 31 + this.roiSource.hashCode();
        result = result * 31 + this.adaptiveSummary.hashCode();
        // Boolean.hashCode gives 1231 for true and 1237 for false, so flipping skipSuitRecognition
        // alone changes the result by 6.
        result = result * 31 + Boolean.hashCode(this.skipSuitRecognition);
        return result;
    }

    @NotNull
    public String toString() {
        // Concatenates all eight fields through their toString, with a null engine printed as the
        // text null.
        return "HandRecognitionRequest(" +
                "engine=" + this.engine +
                ", frameBitmap=" + this.frameBitmap +
                ", mode=" + this.mode +
                ", profile=" + this.profile +
                ", roi=" + this.roi +
                ", roiSource=" + this.roiSource +
                ", adaptiveSummary=" + this.adaptiveSummary +
                ", skipSuitRecognition=" + this.skipSuitRecognition + ")";
    }
}
