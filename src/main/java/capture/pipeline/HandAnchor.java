/*
 * Holds one immutable pixel rectangle for the own hand's white strip, with its width ratio and a
 * label naming what found it; all fields are final and public, and the getters return them
 * unchanged.
 */
package capture.pipeline;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Where the own hand's white card strip sat in a frame, in frame pixels (right and bottom
 * exclusive), with the strip's share of the hand region's width and what found it.
 */
public final class HandAnchor {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final double widthRatio;
    @NotNull
    public final String source;

    /**
     * Only source is null-checked; the coordinates and the ratio are stored without checks.
     */
    public HandAnchor(int left, int top, int right, int bottom, double widthRatio, @NotNull String source) {
        Intrinsics.checkNotNullParameter(source, "source");
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.widthRatio = widthRatio;
        this.source = source;
    }

    public final int getLeft() {
        return this.left;
    }

    public final int getTop() {
        return this.top;
    }

    public final int getRight() {
        return this.right;
    }

    public final int getBottom() {
        return this.bottom;
    }

    public final double getWidthRatio() {
        return this.widthRatio;
    }

    @NotNull
    public final String getSource() {
        return this.source;
    }

    /**
     * Copies every coordinate and the ratio and changes only the label, e.g. relabelling a
     * "white_strip" result with the caller's source.
     */
    @NotNull
    public final HandAnchor withSource(@NotNull String source) {
        Intrinsics.checkNotNullParameter(source, "source");
        return new HandAnchor(this.left, this.top, this.right, this.bottom, this.widthRatio, source);
    }
}
