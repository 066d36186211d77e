/*
 * Maps a player count and a history layout to geometry: which sides appear and in which rows, the
 * label for each side, panel, record and card widths, offsets and line spacing, plus a pixel fit
 * for two-column panels. sideRows feeds flatSides. The width methods check four players with
 * FOUR_ROWS_WIDE before they check the extended flag. The $default helpers substitute
 * OverlayHistoryLayout.STANDARD whenever their mask bit marks the layout as omitted.
 */
package capture.overlay;

import app.pridevex.OverlayHistoryLayout;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Stateless layout table keyed by player count and history layout; only INSTANCE is needed. Where a
 * constant's name fits, the methods return it; the other literals (recordWidth's 306, cardWidth's)
 * merely equal a constant, so editing that constant alone does not change them.
 */
public final class CaptureOverlayLayout {
    public static final int DEFAULT_PANEL_WIDTH = 320;
    public static final int COMPACT_PANEL_WIDTH = 266;
    public static final int WIDE_PANEL_WIDTH = 306;
    public static final int EXPANDED_PANEL_WIDTH = 497;
    public static final int COMPACT_RECORD_WIDTH = 174;
    public static final int EXPANDED_RECORD_WIDTH = 190;
    public static final int FOUR_ROW_WIDE_PANEL_WIDTH = 375;
    public static final int FOUR_ROW_RECORD_WIDTH = 305;
    public static final int FOUR_ROW_WIDE_RECORD_WIDTH = 311;
    public static final int ZERO_OFFSET = 0;
    public static final int SIDE_OFFSET_NEGATIVE = -4;
    public static final int SIDE_OFFSET_TWO = 2;
    @NotNull
    public static final CaptureOverlayLayout INSTANCE = new CaptureOverlayLayout();

    /**
     * Bit 2 marks the layout argument as omitted and replaces it with STANDARD. The helpers below
     * use bit 2 or bit 4 depending on whether the layout is their second or third parameter, and
     * they always use the count and flag arguments.
     */
    public static List sideRows$default(CaptureOverlayLayout layout, int playerCount,
            OverlayHistoryLayout overlayHistoryLayout, int mask, Object marker) {
        return layout.sideRows(playerCount, (mask & 2) != 0 ? OverlayHistoryLayout.STANDARD : overlayHistoryLayout);
    }

    public static List flatSides$default(CaptureOverlayLayout layout, int playerCount,
            OverlayHistoryLayout overlayHistoryLayout, int mask, Object marker) {
        return layout.flatSides(playerCount, (mask & 2) != 0 ? OverlayHistoryLayout.STANDARD : overlayHistoryLayout);
    }

    public static int panelWidth$default(CaptureOverlayLayout layout, int playerCount, boolean extendedOverlayEnabled,
            OverlayHistoryLayout overlayHistoryLayout, int mask, Object marker) {
        return layout.panelWidth(playerCount, extendedOverlayEnabled,
                (mask & 4) != 0 ? OverlayHistoryLayout.STANDARD : overlayHistoryLayout);
    }

    public static int recordWidth$default(CaptureOverlayLayout layout, int playerCount, boolean extendedOverlayEnabled,
            OverlayHistoryLayout overlayHistoryLayout, int mask, Object marker) {
        return layout.recordWidth(playerCount, extendedOverlayEnabled,
                (mask & 4) != 0 ? OverlayHistoryLayout.STANDARD : overlayHistoryLayout);
    }

    public static int cardWidth$default(CaptureOverlayLayout layout, int playerCount, boolean extendedOverlayEnabled,
            OverlayHistoryLayout overlayHistoryLayout, int mask, Object marker) {
        return layout.cardWidth(playerCount, extendedOverlayEnabled,
                (mask & 4) != 0 ? OverlayHistoryLayout.STANDARD : overlayHistoryLayout);
    }

    public static int sideOffset$default(CaptureOverlayLayout layout, int playerCount,
            OverlayHistoryLayout overlayHistoryLayout, int mask, Object marker) {
        return layout.sideOffset(playerCount, (mask & 2) != 0 ? OverlayHistoryLayout.STANDARD : overlayHistoryLayout);
    }

    /**
     * Count 2 gives one row [primary, self]. Count 4 with FOUR_ROWS_WIDE gives one row of all four
     * sides, and count 4 with any other layout gives two rows, [left, self] then [right, primary].
     * Every other count, including 3, 0 and negatives, gets the single row [left, self, right];
     * the layout matters only when the count is 4.
     */
    @NotNull
    public final List<List<String>> sideRows(int playerCount, @NotNull OverlayHistoryLayout overlayHistoryLayout) {
        Intrinsics.checkNotNullParameter(overlayHistoryLayout, "overlayHistoryLayout");
        if (playerCount == 2) {
            return CollectionsKt.listOf(CollectionsKt.listOf("primary", "self"));
        }
        if (playerCount == 4 && overlayHistoryLayout == OverlayHistoryLayout.FOUR_ROWS_WIDE) {
            return CollectionsKt.listOf(CollectionsKt.listOf("left", "self", "right", "primary"));
        }
        if (playerCount == 4) {
            return CollectionsKt.listOf(CollectionsKt.listOf("left", "self"), CollectionsKt.listOf("right", "primary"));
        }
        return CollectionsKt.listOf(CollectionsKt.listOf("left", "self", "right"));
    }

    // Shrinks the panel by the overflow, but never below both column paddings plus the fixed part.
    @NotNull
    public final TwoColumnWidthFit twoColumnWidthFit(int availableWidthPx, int desiredWidthPx, int spareWidthPx,
            int columnPaddingPx, int fixedWidthPx) {
        // Negative inputs are clamped to zero and minPanelWidth is capped at available, so the
        // coerceIn range below always has a minimum no greater than its maximum and cannot throw.
        int available = RangesKt.coerceAtLeast(availableWidthPx, 0);
        int fixed = RangesKt.coerceAtLeast(fixedWidthPx, 0);
        int minPanelWidth = RangesKt.coerceAtMost(RangesKt.coerceAtLeast(columnPaddingPx, 0) * 2 + fixed, available);
        // Worked example: available 400, desired 300, spare 100, padding 10 and fixed 20 give an
        // overflow of 200, a panel of 200, and records of (200 - 20) / 2 - 10 = 80. With desired
        // 500 and spare 50, the overflow of 450 would push the panel to -50, so it is raised to
        // the minimum 10 * 2 + 20 = 40 and the records become 0.
        int panelWidth = RangesKt.coerceIn(available - RangesKt.coerceAtLeast(
                RangesKt.coerceAtLeast(desiredWidthPx, 0) - RangesKt.coerceAtLeast(spareWidthPx, 0), 0),
                minPanelWidth, available);
        // Integer division rounds an odd remainder down, so one pixel can go unused, and the
        // result is floored at zero.
        int recordWidth = RangesKt.coerceAtLeast(RangesKt.coerceAtLeast(panelWidth - fixed, 0) / 2 - columnPaddingPx, 0);
        return new TwoColumnWidthFit(panelWidth, recordWidth);
    }

    /**
     * "self" is matched first, for any count. For 2 players only primary gets a count-specific
     * label, while for 4 players primary, left and right each get one. For other counts left and
     * right get the short labels, and primary or any unknown side string comes back unchanged, so
     * sideLabel(3, "primary") returns "primary".
     */
    @NotNull
    public final String sideLabel(int playerCount, @NotNull String side) {
        Intrinsics.checkNotNullParameter(side, "side");
        return "self".equals(side)
                ? "我"
                : 2 == playerCount && "primary".equals(side)
                        ? "对"
                        : 4 == playerCount && "primary".equals(side)
                                ? "对家"
                                : 4 == playerCount && "left".equals(side)
                                        ? "上家"
                                        : 4 == playerCount && "right".equals(side)
                                                ? "下家"
                                                : "left".equals(side)
                                                        ? "上"
                                                        : "right".equals(side)
                                                                ? "下"
                                                                : side;
    }

    /**
     * Four players get 30; every other count gets 20.
     */
    public final int lineSpacing(int playerCount) { return playerCount == 4 ? 30 : 20; }

    @NotNull
    public final List<String> flatSides(int playerCount, @NotNull OverlayHistoryLayout overlayHistoryLayout) {
        Intrinsics.checkNotNullParameter(overlayHistoryLayout, "overlayHistoryLayout");
        // Concatenates the rows in order. For example, 4 players with STANDARD gives [left, self,
        // right, primary], the same sequence as the single FOUR_ROWS_WIDE row.
        return CollectionsKt.flatten(sideRows(playerCount, overlayHistoryLayout));
    }

    /**
     * Returns 0 for every count; the argument is not read.
     */
    public final int defaultOffset(int playerCount) { return 0; }

    /**
     * For four players, FOUR_ROWS_WIDE takes precedence over the extended flag and gives 375 even
     * when both apply. For any other count, both the flag and the layout are ignored and 320 is
     * returned.
     */
    public final int panelWidth(int playerCount, boolean extendedOverlayEnabled,
            @NotNull OverlayHistoryLayout overlayHistoryLayout) {
        Intrinsics.checkNotNullParameter(overlayHistoryLayout, "overlayHistoryLayout");
        if (playerCount == 4 && overlayHistoryLayout == OverlayHistoryLayout.FOUR_ROWS_WIDE) {
            return FOUR_ROW_WIDE_PANEL_WIDTH;
        }
        if (playerCount == 4 && extendedOverlayEnabled) {
            return EXPANDED_PANEL_WIDTH;
        }
        return DEFAULT_PANEL_WIDTH;
    }

    /**
     * Same branch order as panelWidth: 311, then 190, otherwise 306.
     */
    public final int recordWidth(int playerCount, boolean extendedOverlayEnabled,
            @NotNull OverlayHistoryLayout overlayHistoryLayout) {
        Intrinsics.checkNotNullParameter(overlayHistoryLayout, "overlayHistoryLayout");
        if (playerCount == 4 && overlayHistoryLayout == OverlayHistoryLayout.FOUR_ROWS_WIDE) {
            return FOUR_ROW_WIDE_RECORD_WIDTH;
        }
        if (playerCount == 4 && extendedOverlayEnabled) {
            return EXPANDED_RECORD_WIDTH;
        }
        return 306;
    }

    /**
     * Same branch order again: 305, then 174, otherwise 266.
     */
    public final int cardWidth(int playerCount, boolean extendedOverlayEnabled,
            @NotNull OverlayHistoryLayout overlayHistoryLayout) {
        Intrinsics.checkNotNullParameter(overlayHistoryLayout, "overlayHistoryLayout");
        if (playerCount == 4 && overlayHistoryLayout == OverlayHistoryLayout.FOUR_ROWS_WIDE) {
            return 305;
        }
        if (playerCount == 4 && extendedOverlayEnabled) {
            return 174;
        }
        return 266;
    }

    /**
     * FOUR_ROWS_WIDE gives -4 for any count, and so does count 3 with any layout. Otherwise counts
     * 2 and 4 give 2 and every other count gives 0. Unlike the width methods, this one checks the
     * layout without requiring four players.
     */
    public final int sideOffset(int playerCount, @NotNull OverlayHistoryLayout overlayHistoryLayout) {
        Intrinsics.checkNotNullParameter(overlayHistoryLayout, "overlayHistoryLayout");
        if (playerCount != 3 && overlayHistoryLayout != OverlayHistoryLayout.FOUR_ROWS_WIDE) {
            if (playerCount != 2 && playerCount != 4) {
                return 0;
            }
            return 2;
        }
        return -4;
    }

    /**
     * Result pair of twoColumnWidthFit: the total panel width and the width of each record column,
     * in pixels, compared and hashed by both values.
     */
    public static final class TwoColumnWidthFit {
        public final int panelWidthPx;
        public final int recordWidthPx;

        public TwoColumnWidthFit(int panelWidthPx, int recordWidthPx) {
            this.panelWidthPx = panelWidthPx;
            this.recordWidthPx = recordWidthPx;
        }

        /**
         * Bit 1 keeps the panel width and bit 2 keeps the record width; fields whose bits are
         * clear take the arguments.
         */
        public static TwoColumnWidthFit copy$default(TwoColumnWidthFit fit, int panelWidthPx, int recordWidthPx,
                int mask, Object marker) {
            return fit.copy((mask & 1) != 0 ? fit.panelWidthPx : panelWidthPx,
                    (mask & 2) != 0 ? fit.recordWidthPx : recordWidthPx);
        }

        public final int component1() {
            return panelWidthPx;
        }

        public final int component2() {
            return recordWidthPx;
        }

        @NotNull
        public final TwoColumnWidthFit copy(int panelWidthPx, int recordWidthPx) {
            return new TwoColumnWidthFit(panelWidthPx, recordWidthPx);
        }

        public final int getPanelWidthPx() {
            return panelWidthPx;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TwoColumnWidthFit)) {
                return false;
            }
            TwoColumnWidthFit fit = (TwoColumnWidthFit) other;
            if (panelWidthPx != fit.panelWidthPx) {
                return false;
            }
            return recordWidthPx == fit.recordWidthPx;
        }

        public final int getRecordWidthPx() {
            return recordWidthPx;
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(panelWidthPx) * 31 + Integer.hashCode(recordWidthPx);
        }

        @Override
        @NotNull
        public String toString() {
            return "TwoColumnWidthFit(panelWidthPx=" + panelWidthPx + ", recordWidthPx=" + recordWidthPx + ")";
        }
    }
}
