/*
 * Immutable settings value: player count, history layout, a list of rank specs, orientation and
 * position flags, a window type integer, visibility toggles and a style. The main constructor
 * rejects a null layout, ranks list or style. A second constructor fills in
 * OverlayHistoryLayout.STANDARD and OverlayStyle.Companion.defaultStyle() when mask bits 4 and
 * 0x400 ask for them. Changes are made through copy or copy$default, which build new instances,
 * and equality and hashing cover all eleven fields.
 */
package capture.overlay;

import app.pridevex.OverlayHistoryLayout;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CaptureOverlayConfig {
    /**
     * Stored as given, with no range check.
     */
    public final int playerCount;
    public final boolean expandedFourPlayerOverlay;
    @NotNull
    public final OverlayHistoryLayout overlayHistoryLayout;
    /**
     * The constructor keeps the caller's list reference, and equals and hashCode read the list's
     * contents. Changing that list after construction therefore changes this config's equality and
     * hash.
     */
    @NotNull
    public final List<RankSpec> ranks;
    public final boolean portrait;
    public final boolean positionTop;
    public final boolean positionLocked;
    @NotNull
    public final OverlayStyle style;

    public final int getPlayerCount() {
        return this.playerCount;
    }

    public final boolean isPositionLocked() {
        return this.positionLocked;
    }

    public final boolean isDebugButtonsVisible() {
        return this.debugButtonsVisible;
    }

    @NotNull
    public final OverlayStyle getStyle() {
        return this.style;
    }

    public final boolean isPlayHistoryVisible() {
        return this.playHistoryVisible;
    }

    public final boolean isPositionTop() {
        return this.positionTop;
    }

    public final boolean isExpandedFourPlayerOverlay() {
        return this.expandedFourPlayerOverlay;
    }

    public final boolean isPortrait() {
        return this.portrait;
    }

    @NotNull
    public final OverlayHistoryLayout getOverlayHistoryLayout() {
        return this.overlayHistoryLayout;
    }
    /**
     * Plain integer, stored and compared without validation.
     */
    public final int windowType;
    public final boolean playHistoryVisible;
    public final boolean debugButtonsVisible;

    @NotNull
    public final List<RankSpec> getRanks() {
        return this.ranks;
    }

    public final int getWindowType() {
        return this.windowType;
    }

    /**
     * Mask bits follow the copy parameter order, from 1 (playerCount) to 0x400 (style), and each
     * set bit keeps this config's value. For example, to change only positionTop a caller sets
     * every bit except 0x20, which is mask 0x7DF, and passes the new flag; the other ten arguments
     * are then ignored.
     */
    public static CaptureOverlayConfig copy$default(CaptureOverlayConfig config, int playerCount,
            boolean expandedFourPlayerOverlay, OverlayHistoryLayout overlayHistoryLayout, List ranks, boolean portrait,
            boolean positionTop, boolean positionLocked, int windowType, boolean playHistoryVisible,
            boolean debugButtonsVisible, OverlayStyle style, int mask, Object marker) {
        return config.copy((mask & 1) != 0 ? config.playerCount : playerCount,
                (mask & 2) != 0 ? config.expandedFourPlayerOverlay : expandedFourPlayerOverlay,
                (mask & 4) != 0 ? config.overlayHistoryLayout : overlayHistoryLayout,
                (mask & 8) != 0 ? config.ranks : ranks,
                (mask & 0x10) != 0 ? config.portrait : portrait,
                (mask & 0x20) != 0 ? config.positionTop : positionTop,
                (mask & 0x40) != 0 ? config.positionLocked : positionLocked,
                (mask & 0x80) != 0 ? config.windowType : windowType,
                (mask & 0x100) != 0 ? config.playHistoryVisible : playHistoryVisible,
                (mask & 0x200) != 0 ? config.debugButtonsVisible : debugButtonsVisible,
                (mask & 0x400) != 0 ? config.style : style);
    }

    /**
     * componentN numbering follows constructor order, not the order the accessors appear in, so
     * component10 is debugButtonsVisible and component11 is style.
     */
    public final int component1() {
        return this.playerCount;
    }

    public final boolean component10() {
        return this.debugButtonsVisible;
    }

    @NotNull
    public final OverlayStyle component11() {
        return this.style;
    }

    public final boolean component2() {
        return this.expandedFourPlayerOverlay;
    }

    @NotNull
    public final OverlayHistoryLayout component3() {
        return this.overlayHistoryLayout;
    }

    @NotNull
    public final List<RankSpec> component4() {
        return this.ranks;
    }

    public final boolean component5() {
        return this.portrait;
    }

    public final boolean component6() {
        return this.positionTop;
    }

    public final boolean component7() {
        return this.positionLocked;
    }

    public final int component8() {
        return this.windowType;
    }

    public final boolean component9() {
        return this.playHistoryVisible;
    }

    /**
     * All eleven values come from the arguments, under the same null checks as the constructor;
     * copy$default is the way to keep existing values.
     */
    @NotNull
    public final CaptureOverlayConfig copy(int playerCount, boolean expandedFourPlayerOverlay,
            @NotNull OverlayHistoryLayout overlayHistoryLayout, @NotNull List<RankSpec> ranks, boolean portrait,
            boolean positionTop, boolean positionLocked, int windowType, boolean playHistoryVisible,
            boolean debugButtonsVisible, @NotNull OverlayStyle style) {
        Intrinsics.checkNotNullParameter(overlayHistoryLayout, "overlayHistoryLayout");
        Intrinsics.checkNotNullParameter(ranks, "ranks");
        Intrinsics.checkNotNullParameter(style, "style");
        return new CaptureOverlayConfig(playerCount, expandedFourPlayerOverlay, overlayHistoryLayout, ranks, portrait,
                positionTop, positionLocked, windowType, playHistoryVisible, debugButtonsVisible, style);
    }

    /**
     * Fields are compared in constructor order, and the first difference returns false.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CaptureOverlayConfig)) {
            return false;
        }
        CaptureOverlayConfig config = (CaptureOverlayConfig) other;
        if (playerCount != config.playerCount) {
            return false;
        }
        if (expandedFourPlayerOverlay != config.expandedFourPlayerOverlay) {
            return false;
        }
        // The history layout is compared by identity, while ranks and style go through their own
        // equals via Intrinsics.areEqual.
        if (overlayHistoryLayout != config.overlayHistoryLayout) {
            return false;
        }
        if (!Intrinsics.areEqual(ranks, config.ranks)) {
            return false;
        }
        if (portrait != config.portrait) {
            return false;
        }
        if (positionTop != config.positionTop) {
            return false;
        }
        if (positionLocked != config.positionLocked) {
            return false;
        }
        if (windowType != config.windowType) {
            return false;
        }
        if (playHistoryVisible != config.playHistoryVisible) {
            return false;
        }
        if (debugButtonsVisible != config.debugButtonsVisible) {
            return false;
        }
        if (!Intrinsics.areEqual(style, config.style)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines all eleven fields in constructor order with multiplier 31, the same fields
        // equals checks, so equal configs produce equal hashes.
        return (((((((((Integer.hashCode(playerCount) * 31 + Boolean.hashCode(expandedFourPlayerOverlay)) * 31
                + overlayHistoryLayout.hashCode()) * 31 + ranks.hashCode()) * 31 + Boolean.hashCode(portrait)) * 31
                + Boolean.hashCode(positionTop)) * 31 + Boolean.hashCode(positionLocked)) * 31
                + Integer.hashCode(windowType)) * 31 + Boolean.hashCode(playHistoryVisible)) * 31
                + Boolean.hashCode(debugButtonsVisible)) * 31 + style.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        // Lists every field in constructor order; ranks and style appear through their own
        // toString.
        return "CaptureOverlayConfig(" + "playerCount=" + playerCount + ", " + "expandedFourPlayerOverlay=" + expandedFourPlayerOverlay + ", " + "overlayHistoryLayout=" + overlayHistoryLayout + ", " + "ranks=" + ranks + ", " + "portrait=" + portrait + ", " + "positionTop=" + positionTop + ", " + "positionLocked=" + positionLocked + ", " + "windowType=" + windowType + ", " + "playHistoryVisible=" + playHistoryVisible + ", " + "debugButtonsVisible=" + debugButtonsVisible + ", " + "style=" + style + ")";
    }
    /**
     * Only the three reference parameters are null-checked; the integers and flags are stored
     * unvalidated.
     */
    public CaptureOverlayConfig(int playerCount, boolean expandedFourPlayerOverlay, @NotNull OverlayHistoryLayout overlayHistoryLayout, @NotNull List<RankSpec> ranks, boolean portrait, boolean positionTop, boolean positionLocked, int windowType, boolean playHistoryVisible, boolean debugButtonsVisible, @NotNull OverlayStyle style) {
        Intrinsics.checkNotNullParameter(overlayHistoryLayout, "overlayHistoryLayout");
        Intrinsics.checkNotNullParameter(ranks, "ranks");
        Intrinsics.checkNotNullParameter(style, "style");
        this.playerCount = playerCount;
        this.expandedFourPlayerOverlay = expandedFourPlayerOverlay;
        this.overlayHistoryLayout = overlayHistoryLayout;
        this.ranks = ranks;
        this.portrait = portrait;
        this.positionTop = positionTop;
        this.positionLocked = positionLocked;
        this.windowType = windowType;
        this.playHistoryVisible = playHistoryVisible;
        this.debugButtonsVisible = debugButtonsVisible;
        this.style = style;
    }

    /**
     * Only bit 4 (overlayHistoryLayout) and bit 0x400 (style) select defaults here, and any other
     * bit is ignored, so every other argument must carry a real value. With mask 0x404, the passed
     * layout and style are discarded in favour of STANDARD and defaultStyle(), which is called on
     * each such construction. The result then passes through the main constructor's null checks.
     */
    public CaptureOverlayConfig(int playerCount, boolean expandedFourPlayerOverlay,
            OverlayHistoryLayout overlayHistoryLayout, List ranks, boolean portrait, boolean positionTop,
            boolean positionLocked, int windowType, boolean playHistoryVisible, boolean debugButtonsVisible,
            OverlayStyle style, int mask, DefaultConstructorMarker marker) {
        this(playerCount, expandedFourPlayerOverlay,
                (mask & 4) != 0 ? OverlayHistoryLayout.STANDARD : overlayHistoryLayout, ranks, portrait, positionTop,
                positionLocked, windowType, playHistoryVisible, debugButtonsVisible,
                (mask & 0x400) != 0 ? OverlayStyle.Companion.defaultStyle() : style);
    }
}
