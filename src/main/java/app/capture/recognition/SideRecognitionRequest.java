/*
 * Carries everything one side's recognition pass takes from its caller: the optional engine, the
 * frame bitmap, detection mode and scene, the game profile, a summary string, the side selection,
 * the optional preset and reject region, and two boolean switches. The type does no work of its
 * own. It is built once and read through getters or componentN accessors, and copy builds a new
 * instance rather than changing this one. The same mask bit means different things in two places:
 * in the default-argument constructor 0x400 forces the bypass flag to false, while in copy$default
 * it keeps the existing value.
 */
package app.capture.recognition;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable bundle of the inputs for one side's recognition pass. engine, sidePreset and
 * ellaVioRejectRoi may be null; every other reference is required. Equality and hashing cover all
 * eleven fields, the bitmap included.
 */
public final class SideRecognitionRequest {
    /**
     * Nullable, so the code that runs the pass has to handle a request that has no engine.
     */
    @org.jetbrains.annotations.Nullable()
    public final app.recognition.HybridRecognitionEngine engine;
    /**
     * Held by reference as passed; the constructor makes no copy, so later changes to the bitmap's
     * pixels are visible through this request.
     */
    @org.jetbrains.annotations.NotNull()
    public final android.graphics.Bitmap frameBitmap;
    @org.jetbrains.annotations.NotNull()
    public final app.geometry.DetectionMode mode;
    @org.jetbrains.annotations.NotNull()
    public final app.geometry.Scene scene;
    @org.jetbrains.annotations.NotNull()
    public final app.pridevex.V3GameProfile profile;
    /**
     * Compared and hashed by content, so two requests that differ only in this text are unequal.
     */
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String adaptiveSummary;
    @org.jetbrains.annotations.NotNull()
    public final app.capture.recognition.SideSelection selection;
    @org.jetbrains.annotations.Nullable()
    public final app.pridevex.OpponentSidePreset sidePreset;
    @org.jetbrains.annotations.Nullable()
    public final app.ellavio.NormalizedRegion ellaVioRejectRoi;
    public final boolean applyTightStart;
    public final boolean bypassEllaVioInitialHandIdentityGate;
    
    public SideRecognitionRequest(@org.jetbrains.annotations.Nullable()
    app.recognition.HybridRecognitionEngine engine, @org.jetbrains.annotations.NotNull()
    android.graphics.Bitmap frameBitmap, @org.jetbrains.annotations.NotNull()
    app.geometry.DetectionMode mode, @org.jetbrains.annotations.NotNull()
    app.geometry.Scene scene, @org.jetbrains.annotations.NotNull()
    app.pridevex.V3GameProfile profile, @org.jetbrains.annotations.NotNull()
    java.lang.String adaptiveSummary, @org.jetbrains.annotations.NotNull()
    app.capture.recognition.SideSelection selection, @org.jetbrains.annotations.Nullable()
    app.pridevex.OpponentSidePreset sidePreset, @org.jetbrains.annotations.Nullable()
    app.ellavio.NormalizedRegion ellaVioRejectRoi, boolean applyTightStart, boolean bypassEllaVioInitialHandIdentityGate) {
        super();
        this.engine = engine;
        this.frameBitmap = frameBitmap;
        this.mode = mode;
        this.scene = scene;
        this.profile = profile;
        this.adaptiveSummary = adaptiveSummary;
        this.selection = selection;
        this.sidePreset = sidePreset;
        this.ellaVioRejectRoi = ellaVioRejectRoi;
        this.applyTightStart = applyTightStart;
        this.bypassEllaVioInitialHandIdentityGate = bypassEllaVioInitialHandIdentityGate;
    }
    
    /**
     * Default-argument constructor. Only mask bit 0x400 (the eleventh parameter) is honoured: when
     * it is set, bypassEllaVioInitialHandIdentityGate becomes false whatever was passed. Every
     * other argument passes through unchanged, so callers must always supply them.
     */
    public SideRecognitionRequest(app.recognition.HybridRecognitionEngine engine, android.graphics.Bitmap frameBitmap,
    app.geometry.DetectionMode mode, app.geometry.Scene scene, app.pridevex.V3GameProfile profile,
    java.lang.String adaptiveSummary, app.capture.recognition.SideSelection selection,
    app.pridevex.OpponentSidePreset sidePreset, app.ellavio.NormalizedRegion ellaVioRejectRoi,
    boolean applyTightStart, boolean bypassEllaVioInitialHandIdentityGate, int mask, DefaultConstructorMarker marker) {
        this(engine, frameBitmap, mode, scene, profile, adaptiveSummary, selection, sidePreset, ellaVioRejectRoi,
                applyTightStart, (mask & 0x400) != 0 ? false : bypassEllaVioInitialHandIdentityGate);
    }
    
    @org.jetbrains.annotations.Nullable()
    public final app.recognition.HybridRecognitionEngine getEngine() {
        return engine;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final android.graphics.Bitmap getFrameBitmap() {
        return frameBitmap;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final app.geometry.DetectionMode getMode() {
        return mode;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final app.geometry.Scene getScene() {
        return scene;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final app.pridevex.V3GameProfile getProfile() {
        return profile;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getAdaptiveSummary() {
        return adaptiveSummary;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final app.capture.recognition.SideSelection getSelection() {
        return selection;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final app.pridevex.OpponentSidePreset getSidePreset() {
        return sidePreset;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final app.ellavio.NormalizedRegion getEllaVioRejectRoi() {
        return ellaVioRejectRoi;
    }
    
    public final boolean getApplyTightStart() {
        return applyTightStart;
    }
    
    public final boolean getBypassEllaVioInitialHandIdentityGate() {
        return bypassEllaVioInitialHandIdentityGate;
    }
    
    /**
     * The componentN accessors follow constructor order, not their order in this file: component10
     * and component11 return the tenth and eleventh parameters, and component2 returns the bitmap.
     */
    @org.jetbrains.annotations.Nullable()
    public final app.recognition.HybridRecognitionEngine component1() {
        return engine;
    }
    
    public final boolean component10() {
        return applyTightStart;
    }
    
    public final boolean component11() {
        return bypassEllaVioInitialHandIdentityGate;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final android.graphics.Bitmap component2() {
        return frameBitmap;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final app.geometry.DetectionMode component3() {
        return mode;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final app.geometry.Scene component4() {
        return scene;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final app.pridevex.V3GameProfile component5() {
        return profile;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String component6() {
        return adaptiveSummary;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final app.capture.recognition.SideSelection component7() {
        return selection;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final app.pridevex.OpponentSidePreset component8() {
        return sidePreset;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final app.ellavio.NormalizedRegion component9() {
        return ellaVioRejectRoi;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final app.capture.recognition.SideRecognitionRequest copy(@org.jetbrains.annotations.Nullable()
    app.recognition.HybridRecognitionEngine engine, @org.jetbrains.annotations.NotNull()
    android.graphics.Bitmap frameBitmap, @org.jetbrains.annotations.NotNull()
    app.geometry.DetectionMode mode, @org.jetbrains.annotations.NotNull()
    app.geometry.Scene scene, @org.jetbrains.annotations.NotNull()
    app.pridevex.V3GameProfile profile, @org.jetbrains.annotations.NotNull()
    java.lang.String adaptiveSummary, @org.jetbrains.annotations.NotNull()
    app.capture.recognition.SideSelection selection, @org.jetbrains.annotations.Nullable()
    app.pridevex.OpponentSidePreset sidePreset, @org.jetbrains.annotations.Nullable()
    app.ellavio.NormalizedRegion ellaVioRejectRoi, boolean applyTightStart, boolean bypassEllaVioInitialHandIdentityGate) {
        return new app.capture.recognition.SideRecognitionRequest(engine, frameBitmap, mode, scene, profile,
                adaptiveSummary, selection, sidePreset, ellaVioRejectRoi, applyTightStart,
                bypassEllaVioInitialHandIdentityGate);
    }
    
    /**
     * Mask bits follow constructor order, from 0x1 for engine up to 0x400 for
     * bypassEllaVioInitialHandIdentityGate; a set bit keeps this request's value and ignores the
     * argument. For example mask 0x7FD (all eleven bits except 0x2) takes only frameBitmap from
     * the arguments, giving the same request for a new frame; marker is not read.
     */
    public static app.capture.recognition.SideRecognitionRequest copy$default(app.capture.recognition.SideRecognitionRequest self,
    app.recognition.HybridRecognitionEngine engine, android.graphics.Bitmap frameBitmap, app.geometry.DetectionMode mode,
    app.geometry.Scene scene, app.pridevex.V3GameProfile profile, java.lang.String adaptiveSummary,
    app.capture.recognition.SideSelection selection, app.pridevex.OpponentSidePreset sidePreset,
    app.ellavio.NormalizedRegion ellaVioRejectRoi, boolean applyTightStart, boolean bypassEllaVioInitialHandIdentityGate,
    int mask, java.lang.Object marker) {
        return self.copy((mask & 1) != 0 ? self.engine : engine, (mask & 2) != 0 ? self.frameBitmap : frameBitmap,
                (mask & 4) != 0 ? self.mode : mode, (mask & 8) != 0 ? self.scene : scene,
                (mask & 0x10) != 0 ? self.profile : profile, (mask & 0x20) != 0 ? self.adaptiveSummary : adaptiveSummary,
                (mask & 0x40) != 0 ? self.selection : selection, (mask & 0x80) != 0 ? self.sidePreset : sidePreset,
                (mask & 0x100) != 0 ? self.ellaVioRejectRoi : ellaVioRejectRoi,
                (mask & 0x200) != 0 ? self.applyTightStart : applyTightStart,
                (mask & 0x400) != 0 ? self.bypassEllaVioInitialHandIdentityGate : bypassEllaVioInitialHandIdentityGate);
    }
    
    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof app.capture.recognition.SideRecognitionRequest)) {
            return false;
        }
        app.capture.recognition.SideRecognitionRequest request = (app.capture.recognition.SideRecognitionRequest) other;
        // Intrinsics.areEqual is null-safe and otherwise calls equals, so the nullable engine,
        // preset and reject region compare equal when both sides are null.
        if (!Intrinsics.areEqual(engine, request.engine)) {
            return false;
        }
        if (!Intrinsics.areEqual(frameBitmap, request.frameBitmap)) {
            return false;
        }
        // mode and scene are compared by reference with != instead of equals, so two equal
        // requests need the very same mode and scene instances.
        if (mode != request.mode) {
            return false;
        }
        if (scene != request.scene) {
            return false;
        }
        if (!Intrinsics.areEqual(profile, request.profile)) {
            return false;
        }
        if (!Intrinsics.areEqual(adaptiveSummary, request.adaptiveSummary)) {
            return false;
        }
        if (!Intrinsics.areEqual(selection, request.selection)) {
            return false;
        }
        if (!Intrinsics.areEqual(sidePreset, request.sidePreset)) {
            return false;
        }
        if (!Intrinsics.areEqual(ellaVioRejectRoi, request.ellaVioRejectRoi)) {
            return false;
        }
        // Both flags must match, so a request that differs only in the bypass gate is not equal to
        // the original.
        if (applyTightStart != request.applyTightStart) {
            return false;
        }
        return bypassEllaVioInitialHandIdentityGate == request.bypassEllaVioInitialHandIdentityGate;
    }
    
    @java.lang.Override()
    public int hashCode() {
        // Multiplies by 31 and adds each field in constructor order. Engine, sidePreset and
        // ellaVioRejectRoi add 0 when null; the other reference fields are dereferenced, so a null
        // there makes hashCode throw a NullPointerException.
        int result = (((((((engine == null ? 0 : engine.hashCode()) * 31 + frameBitmap.hashCode()) * 31 + mode.hashCode()) * 31
                + scene.hashCode()) * 31 + profile.hashCode()) * 31 + adaptiveSummary.hashCode()) * 31
                + selection.hashCode()) * 31;
        result = (result + (sidePreset == null ? 0 : sidePreset.hashCode())) * 31;
        // Boolean.hashCode gives different values for true and false, so flipping either flag
        // changes the hash.
        return ((result + (ellaVioRejectRoi != null ? ellaVioRejectRoi.hashCode() : 0)) * 31
                + Boolean.hashCode(applyTightStart)) * 31 + Boolean.hashCode(bypassEllaVioInitialHandIdentityGate);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        // Includes the bitmap's, profile's and other fields' own toString output, so the text
        // depends on how those types render themselves.
        return "SideRecognitionRequest(engine=" + engine + ", frameBitmap=" + frameBitmap + ", mode=" + mode
                + ", scene=" + scene + ", profile=" + profile + ", adaptiveSummary=" + adaptiveSummary
                + ", selection=" + selection + ", sidePreset=" + sidePreset + ", ellaVioRejectRoi="
                + ellaVioRejectRoi + ", applyTightStart=" + applyTightStart
                + ", bypassEllaVioInitialHandIdentityGate=" + bypassEllaVioInitialHandIdentityGate + ")";
    }
}
