/*
 * Immutable settings for a template anchor: an enabled flag, a minimum match count, a threshold
 * and a hand top offset. Values are stored as given, with no range checks. A second constructor
 * taking a mask and marker supplies a default handTopOffset for callers that leave it out.
 * getThreshold and getMinMatches return the same values as getNccThreshold and getMinMatchCount.
 */
package app.pridevex;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TemplateAnchor {
    public final boolean enabled;
    public final int minMatchCount;
    public final float nccThreshold;
    public final float handTopOffset;

    /**
     * Any values are accepted, including a negative minMatchCount or a NaN threshold.
     */
    public TemplateAnchor(boolean enabled, int minMatchCount, float nccThreshold, float handTopOffset) {
        this.enabled = enabled;
        this.minMatchCount = minMatchCount;
        this.nccThreshold = nccThreshold;
        this.handTopOffset = handTopOffset;
    }

    // Each set bit keeps the matching current value instead of the argument.
    public static TemplateAnchor copy$default(TemplateAnchor templateAnchor, boolean z10, int i10, float f10, float f11, int i11, Object obj) {
        // Example: mask 6 keeps the current minMatchCount and nccThreshold and takes enabled and
        // handTopOffset from the arguments.
        if ((i11 & 1) != 0) {
            z10 = templateAnchor.enabled;
        }
        if ((i11 & 2) != 0) {
            i10 = templateAnchor.minMatchCount;
        }
        if ((i11 & 4) != 0) {
            f10 = templateAnchor.nccThreshold;
        }
        if ((i11 & 8) != 0) {
            f11 = templateAnchor.handTopOffset;
        }
        return templateAnchor.copy(z10, i10, f10, f11);
    }

    public final boolean component1() {
        return this.enabled;
    }

    public final int component2() {
        return this.minMatchCount;
    }

    public final float component3() {
        return this.nccThreshold;
    }

    public final float component4() {
        return this.handTopOffset;
    }

    @NotNull
    public final TemplateAnchor copy(boolean enabled, int minMatchCount, float nccThreshold, float handTopOffset) {
        return new TemplateAnchor(enabled, minMatchCount, nccThreshold, handTopOffset);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (!(other instanceof TemplateAnchor)) {
                return false;
            }
            TemplateAnchor templateAnchor = (TemplateAnchor) other;
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which
            // matches Float.hashCode so equal anchors hash alike.
            if (this.enabled != templateAnchor.enabled || this.minMatchCount != templateAnchor.minMatchCount || Float.compare(this.nccThreshold, templateAnchor.nccThreshold) != 0 || Float.compare(this.handTopOffset, templateAnchor.handTopOffset) != 0) {
                return false;
            }
        }
        return true;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final float getHandTopOffset() {
        return this.handTopOffset;
    }

    @Override
    public int hashCode() {
        // Folds the same four fields as equals, in the same order, with multiplier 31.
        return (((((Boolean.hashCode(this.enabled) * 31) + Integer.hashCode(this.minMatchCount)) * 31) + Float.hashCode(this.nccThreshold)) * 31) + Float.hashCode(this.handTopOffset);
    }

    public final int getMinMatchCount() {
        return this.minMatchCount;
    }

    public final float getNccThreshold() {
        return this.nccThreshold;
    }

    @Override
    @NotNull
    public String toString() {
        return "V3AdaptiveTemplateAnchor(enabled=" + this.enabled + ", minMatchCount=" + this.minMatchCount + ", nccThreshold=" + this.nccThreshold + ", handTopOffset=" + this.handTopOffset + ")";
    }

    // Bit 8 makes handTopOffset default to 0.
    public TemplateAnchor(boolean z10, int i10, float f10, float f11, int i11, DefaultConstructorMarker defaultConstructorMarker) {
        // Only bit 8 is read; the other three values always come from the arguments. Example: mask
        // 8 with f11 = 5f still stores 0.
        this(z10, i10, f10, (i11 & 8) != 0 ? 0.0f : f11);
    }

    // Accessors under the names their callers use.
    public final float getThreshold() {
        return getNccThreshold();
    }

    public final int getMinMatches() {
        return getMinMatchCount();
    }
}
