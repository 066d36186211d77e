/*
 * Immutable pairing of a warning text with a BubbleStyle, both required non-null by the
 * constructor and by copy. Equality compares text with equals but style by identity, and the hash
 * combines both in that order.
 */
package capture.overlay;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PendingOverlayWarning {

    @NotNull
    public final String getText() {
        return text;
    }

    @NotNull
    public final BubbleStyle getStyle() {
        return style;
    }
    public PendingOverlayWarning(@NotNull String text, @NotNull BubbleStyle style) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(style, "style");
        this.text = text;
        this.style = style;
    }
    @NotNull
    public final String text;
    @NotNull
    public final BubbleStyle style;

    /**
     * Bit 1 keeps the current text and bit 2 keeps the current style. For example, mask 1 with a
     * new style gives the same text with the new style.
     */
    public static PendingOverlayWarning copy$default(PendingOverlayWarning warning, String text, BubbleStyle style,
            int mask, Object marker) {
        return warning.copy((mask & 1) != 0 ? warning.text : text, (mask & 2) != 0 ? warning.style : style);
    }

    @NotNull
    public final String component1() {
        return text;
    }

    @NotNull
    public final BubbleStyle component2() {
        return style;
    }

    @NotNull
    public final PendingOverlayWarning copy(@NotNull String text, @NotNull BubbleStyle style) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(style, "style");
        return new PendingOverlayWarning(text, style);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PendingOverlayWarning)) {
            return false;
        }
        PendingOverlayWarning warning = (PendingOverlayWarning) other;
        if (!Intrinsics.areEqual(text, warning.text)) {
            return false;
        }
        // Style is compared with ==, so equality requires both warnings to hold the same
        // BubbleStyle object.
        return style == warning.style;
    }

    @Override
    public int hashCode() {
        return text.hashCode() * 31 + style.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        // Prints both fields in constructor order, with style shown through its own toString.
        return "PendingOverlayWarning(text=" + text + ", style=" + style + ")";
    }
}
