/*
 * Pairs a possibly absent HandWhiteStrip with the text that explains the measurement: a required
 * reason and details, and an optional source. The type only carries these four values. Equality,
 * hashing, copying and the componentN accessors work over them in declaration order. A
 * default-argument constructor lets callers omit source, which leaves it null.
 */
package app.capture.recognition;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HandWhiteStripMeasurement {
    @org.jetbrains.annotations.Nullable()
    public final app.capture.recognition.HandWhiteStrip strip;
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String reason;
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String details;
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String source;
    
    public HandWhiteStripMeasurement(@org.jetbrains.annotations.Nullable()
    app.capture.recognition.HandWhiteStrip strip, @org.jetbrains.annotations.NotNull()
    java.lang.String reason, @org.jetbrains.annotations.NotNull()
    java.lang.String details, @org.jetbrains.annotations.Nullable()
    java.lang.String source) {
        super();
        this.strip = strip;
        this.reason = reason;
        this.details = details;
        this.source = source;
    }
    
    /**
     * Only mask bit 0x8, the fourth parameter, is honoured: when it is set, source becomes null
     * whatever was passed. Strip, reason and details pass through unchanged, so they must always
     * be supplied; marker is not read.
     */
    public HandWhiteStripMeasurement(app.capture.recognition.HandWhiteStrip strip, java.lang.String reason,
    java.lang.String details, java.lang.String source, int mask, DefaultConstructorMarker marker) {
        this(strip, reason, details, (mask & 8) != 0 ? null : source);
    }
    
    @org.jetbrains.annotations.Nullable()
    public final app.capture.recognition.HandWhiteStrip getStrip() {
        return strip;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getReason() {
        return reason;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getDetails() {
        return details;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getSource() {
        return source;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final app.capture.recognition.HandWhiteStrip component1() {
        return strip;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String component2() {
        return reason;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String component3() {
        return details;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String component4() {
        return source;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final app.capture.recognition.HandWhiteStripMeasurement copy(@org.jetbrains.annotations.Nullable()
    app.capture.recognition.HandWhiteStrip strip, @org.jetbrains.annotations.NotNull()
    java.lang.String reason, @org.jetbrains.annotations.NotNull()
    java.lang.String details, @org.jetbrains.annotations.Nullable()
    java.lang.String source) {
        return new app.capture.recognition.HandWhiteStripMeasurement(strip, reason, details, source);
    }
    
    public static app.capture.recognition.HandWhiteStripMeasurement copy$default(app.capture.recognition.HandWhiteStripMeasurement self,
    app.capture.recognition.HandWhiteStrip strip, java.lang.String reason, java.lang.String details,
    java.lang.String source, int mask, java.lang.Object marker) {
        // Unlike the constructor above, a set bit here keeps this measurement's value instead of
        // nulling it: 0x1 strip, 0x2 reason, 0x4 details, 0x8 source.
        return self.copy((mask & 1) != 0 ? self.strip : strip, (mask & 2) != 0 ? self.reason : reason,
                (mask & 4) != 0 ? self.details : details, (mask & 8) != 0 ? self.source : source);
    }
    
    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof app.capture.recognition.HandWhiteStripMeasurement)) {
            return false;
        }
        app.capture.recognition.HandWhiteStripMeasurement measurement = (app.capture.recognition.HandWhiteStripMeasurement) other;
        // Intrinsics.areEqual is null-safe, so two measurements that both lack a strip, or both
        // lack a source, compare equal on that field.
        if (!Intrinsics.areEqual(strip, measurement.strip)) {
            return false;
        }
        if (!Intrinsics.areEqual(reason, measurement.reason)) {
            return false;
        }
        if (!Intrinsics.areEqual(details, measurement.details)) {
            return false;
        }
        if (!Intrinsics.areEqual(source, measurement.source)) {
            return false;
        }
        return true;
    }
    
    @java.lang.Override()
    public int hashCode() {
        // strip and source contribute 0 when null; reason and details are dereferenced directly
        // and so must never be null.
        int result = (((strip == null ? 0 : strip.hashCode()) * 31 + reason.hashCode()) * 31 + details.hashCode()) * 31;
        return result + (source != null ? source.hashCode() : 0);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        // Embeds the strip's own toString and prints a missing strip or source as null.
        return "HandWhiteStripMeasurement(strip=" + strip + ", reason=" + reason + ", details=" + details
                + ", source=" + source + ")";
    }
}
