/*
 * Pairs a resolved region preset with its adaptive summary text, and both are required to be
 * non-null. The class is immutable: copy and copy$default build new instances, and equals and
 * hashCode depend on both fields.
 */
package app.capture.recognition;

import app.pridevex.RoiResolution.Resolved;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ResolvedRecognitionPreset {

    @NotNull
    public final Resolved preset;

    @NotNull
    public final String adaptiveSummary;

    public ResolvedRecognitionPreset(@NotNull Resolved preset, @NotNull String adaptiveSummary) {
        Intrinsics.checkNotNullParameter(preset, "preset");
        Intrinsics.checkNotNullParameter(adaptiveSummary, "adaptiveSummary");
        this.preset = preset;
        this.adaptiveSummary = adaptiveSummary;
    }

    // Each set bit of mask keeps the current value of the matching property.
    public static ResolvedRecognitionPreset copy$default(ResolvedRecognitionPreset resolved, Resolved preset, String adaptiveSummary, int mask, Object marker) {
        // Bit 1 keeps the preset and bit 2 keeps the summary; e.g. mask 1 replaces only the
        // summary. marker is not read.
        return resolved.copy((mask & 1) != 0 ? resolved.preset : preset,
                (mask & 2) != 0 ? resolved.adaptiveSummary : adaptiveSummary);
    }

    @NotNull
    public final Resolved getPreset() {
        return this.preset;
    }

    @NotNull
    public final String getAdaptiveSummary() {
        return this.adaptiveSummary;
    }

    @NotNull
    public final ResolvedRecognitionPreset copy(@NotNull Resolved preset, @NotNull String adaptiveSummary) {
        Intrinsics.checkNotNullParameter(preset, "preset");
        Intrinsics.checkNotNullParameter(adaptiveSummary, "adaptiveSummary");
        return new ResolvedRecognitionPreset(preset, adaptiveSummary);
    }

    /**
     * Returns the same field as getAdaptiveSummary; peekPreset likewise mirrors getPreset.
     */
    @NotNull
    public final String peekAdaptiveSummary() {
        return this.adaptiveSummary;
    }

    @NotNull
    public final Resolved peekPreset() {
        return this.preset;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof ResolvedRecognitionPreset)) return false;
        ResolvedRecognitionPreset that = (ResolvedRecognitionPreset) other;
        // Both fields use Intrinsics.areEqual, which calls the preset's own equals.
        if (!Intrinsics.areEqual(this.preset, that.preset)) return false;
        return Intrinsics.areEqual(this.adaptiveSummary, that.adaptiveSummary);
    }

    public int hashCode() {
        // With preset hash p and summary hash s the result is 31p + s; e.g. p = 2 and s = 3 give
        // 65.
        return this.preset.hashCode() * 31 + this.adaptiveSummary.hashCode();
    }

    @NotNull
    public String toString() {
        return "ResolvedRecognitionPreset(" +
                "preset=" + this.preset +
                ", adaptiveSummary=" + this.adaptiveSummary + ")";
    }
}
