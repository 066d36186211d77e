/*
 * Immutable record of one strip-shrink check: whether it fired (present), the baseline and current
 * HandWhiteStrip, a width ratio, the measured shrink and the minimum shrink in pixels, and a
 * reason text. It holds no logic of its own. Equality, hashing, copying and the componentN
 * accessors all cover the same seven fields in declaration order. Three alias getters expose
 * present, minShrinkPx and current under the names the hand-strip flow reads.
 */
package app.capture.recognition;

import kotlin.jvm.internal.Intrinsics;

public final class EllaVioStripTrigger {
    public final boolean present;
    /**
     * Either strip may be null, so readers of baseline and current must check before use; equals
     * and hashCode already treat null as an ordinary value.
     */
    @org.jetbrains.annotations.Nullable()
    public final app.capture.recognition.HandWhiteStrip baseline;
    @org.jetbrains.annotations.Nullable()
    public final app.capture.recognition.HandWhiteStrip current;
    /**
     * Stored as given; nothing in this type derives it from the two strips.
     */
    public final double widthRatio;
    public final int shrinkPx;
    public final int minShrinkPx;
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String reason;
    
    public EllaVioStripTrigger(boolean present, @org.jetbrains.annotations.Nullable()
    app.capture.recognition.HandWhiteStrip baseline, @org.jetbrains.annotations.Nullable()
    app.capture.recognition.HandWhiteStrip current, double widthRatio, int shrinkPx, int minShrinkPx, @org.jetbrains.annotations.NotNull()
    java.lang.String reason) {
        super();
        this.present = present;
        this.baseline = baseline;
        this.current = current;
        this.widthRatio = widthRatio;
        this.shrinkPx = shrinkPx;
        this.minShrinkPx = minShrinkPx;
        this.reason = reason;
    }
    
    public final boolean getPresent() {
        return present;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final app.capture.recognition.HandWhiteStrip getBaseline() {
        return baseline;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final app.capture.recognition.HandWhiteStrip getCurrent() {
        return current;
    }
    
    public final double getWidthRatio() {
        return widthRatio;
    }
    
    public final int getShrinkPx() {
        return shrinkPx;
    }
    
    public final int getMinShrinkPx() {
        return minShrinkPx;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getReason() {
        return reason;
    }
    
    public final boolean component1() {
        return present;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final app.capture.recognition.HandWhiteStrip component2() {
        return baseline;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final app.capture.recognition.HandWhiteStrip component3() {
        return current;
    }
    
    public final double component4() {
        return widthRatio;
    }
    
    public final int component5() {
        return shrinkPx;
    }
    
    public final int component6() {
        return minShrinkPx;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String component7() {
        return reason;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final app.capture.recognition.EllaVioStripTrigger copy(boolean present, @org.jetbrains.annotations.Nullable()
    app.capture.recognition.HandWhiteStrip baseline, @org.jetbrains.annotations.Nullable()
    app.capture.recognition.HandWhiteStrip current, double widthRatio, int shrinkPx, int minShrinkPx, @org.jetbrains.annotations.NotNull()
    java.lang.String reason) {
        return new app.capture.recognition.EllaVioStripTrigger(present, baseline, current, widthRatio, shrinkPx, minShrinkPx, reason);
    }
    
    /**
     * Each set mask bit keeps this instance's value and ignores the argument: 0x1 present, 0x2
     * baseline, 0x4 current, 0x8 widthRatio, 0x10 shrinkPx, 0x20 minShrinkPx, 0x40 reason. For
     * example mask 0x7F ignores every argument and returns a field-for-field copy; marker is never
     * read.
     */
    public static app.capture.recognition.EllaVioStripTrigger copy$default(app.capture.recognition.EllaVioStripTrigger self,
    boolean present, app.capture.recognition.HandWhiteStrip baseline, app.capture.recognition.HandWhiteStrip current,
    double widthRatio, int shrinkPx, int minShrinkPx, java.lang.String reason, int mask, java.lang.Object marker) {
        return self.copy((mask & 1) != 0 ? self.present : present, (mask & 2) != 0 ? self.baseline : baseline,
                (mask & 4) != 0 ? self.current : current, (mask & 8) != 0 ? self.widthRatio : widthRatio,
                (mask & 0x10) != 0 ? self.shrinkPx : shrinkPx, (mask & 0x20) != 0 ? self.minShrinkPx : minShrinkPx,
                (mask & 0x40) != 0 ? self.reason : reason);
    }
    
    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof app.capture.recognition.EllaVioStripTrigger)) {
            return false;
        }
        app.capture.recognition.EllaVioStripTrigger trigger = (app.capture.recognition.EllaVioStripTrigger) other;
        if (present != trigger.present) {
            return false;
        }
        if (!Intrinsics.areEqual(baseline, trigger.baseline)) {
            return false;
        }
        if (!Intrinsics.areEqual(current, trigger.current)) {
            return false;
        }
        // Double.compare is used instead of == so that two NaN ratios count as equal and 0.0 and
        // -0.0 do not, which keeps equals consistent with Double.hashCode below.
        if (Double.compare(widthRatio, trigger.widthRatio) != 0) {
            return false;
        }
        if (shrinkPx != trigger.shrinkPx) {
            return false;
        }
        if (minShrinkPx != trigger.minShrinkPx) {
            return false;
        }
        if (!Intrinsics.areEqual(reason, trigger.reason)) {
            return false;
        }
        return true;
    }
    
    @java.lang.Override()
    public int hashCode() {
        // Multiplies by 31 and adds each field in declaration order; null strips contribute 0,
        // while reason is dereferenced and so must be non-null.
        int result = Boolean.hashCode(present) * 31;
        result = (result + (baseline == null ? 0 : baseline.hashCode())) * 31;
        return ((((result + (current != null ? current.hashCode() : 0)) * 31 + Double.hashCode(widthRatio)) * 31
                + Integer.hashCode(shrinkPx)) * 31 + Integer.hashCode(minShrinkPx)) * 31 + reason.hashCode();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        return "EllaVioStripTrigger(present=" + present + ", baseline=" + baseline + ", current=" + current
                + ", widthRatio=" + widthRatio + ", shrinkPx=" + shrinkPx + ", minShrinkPx=" + minShrinkPx
                + ", reason=" + reason + ")";
    }

    // The hand-strip flow reads the trigger under these names.
    public final boolean isPresent() {
        return present;
    }

    /**
     * Returns minShrinkPx, the minimum, not the measured shrinkPx; swapping the two would invert
     * any threshold comparison a caller makes.
     */
    public final int getThresholdPx() {
        return minShrinkPx;
    }

    // The strip this frame measured.
    @org.jetbrains.annotations.Nullable()
    public final app.capture.recognition.HandWhiteStrip getStrip() {
        // Always current, never baseline, even when current is null and a baseline exists.
        return this.current;
    }
}
