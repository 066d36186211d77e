/*
 * Draws a debug overlay of capture regions, each given as fractional edges between 0 and 1, scaled
 * onto this view, and lets the user long-press one of them and drag it up or down to record a
 * vertical offset. Callers push regions through updateRegions, setSourceRegion and setRevealValue,
 * which store volatile fields and request a redraw. onDraw rebuilds the entry list from whichever
 * regions are non-null, shifts each by its stored offset, maps it to view pixels and strokes it.
 * Touches flow from onTouchEvent or handleMotionEvent into handleTouch, which hit-tests, arms the
 * long-press runnable and writes clamped offsets into offsetByLabel. On finger release and on size
 * changes the layout listener fires so callers can re-read getTouchRegionRects; touch handling
 * needs both touchEditingEnabled and roiVisible, and switching either off discards every offset.
 */
package capture.overlay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.ranges.RangesKt;

import app.ellavio.NormalizedRegion;

import kotlin.text.StringsKt;

public final class RoiDebugOverlayView extends View {

    /**
     * One drawable region with its paint. touchable decides whether it can be picked and dragged.
     * offsetLabel names the key in offsetByLabel whose offset moves this region.
     */
    public static final class OverlayRegionEntry {

        @NotNull
        public final String label;

        @NotNull
        public final NormalizedRegion region;

        @NotNull
        public final Paint paint;

        public final boolean touchable;

        @NotNull
        public final String offsetLabel;

        public OverlayRegionEntry(final String label, final NormalizedRegion region,
                                  final Paint paint, final boolean touchable, final String offsetLabel) {
            this.label = label;
            this.region = region;
            this.paint = paint;
            this.touchable = touchable;
            this.offsetLabel = offsetLabel;
        }

        @NotNull
        public final String getLabel() {
            return this.label;
        }

        @NotNull
        public final NormalizedRegion getRegion() {
            return this.region;
        }

        @NotNull
        public final Paint getPaint() {
            return this.paint;
        }

        public final boolean isTouchable() {
            return this.touchable;
        }

        @NotNull
        public final String getOffsetLabel() {
            return this.offsetLabel;
        }

        /**
         * Field-by-field comparison over all five fields; hashCode below combines the same five
         * fields with the usual multiply-by-31 chain, so the two stay consistent.
         */
        @Override
        public boolean equals(@Nullable final Object other) {
            if (this == other) return true;
            if (!(other instanceof OverlayRegionEntry)) return false;
            OverlayRegionEntry entry = (OverlayRegionEntry) other;
            if (!Intrinsics.areEqual(this.label, entry.label)) return false;
            if (!Intrinsics.areEqual(this.region, entry.region)) return false;
            if (!Intrinsics.areEqual(this.paint, entry.paint)) return false;
            if (this.touchable != entry.touchable) return false;
            if (!Intrinsics.areEqual(this.offsetLabel, entry.offsetLabel)) return false;
            return true;
        }

        /**
         * Rejects null label, region, paint or offsetLabel before building the new entry; the
         * touchable flag is copied as given.
         */
        @NotNull
        public final OverlayRegionEntry copy(@NotNull final String label, @NotNull final NormalizedRegion region,
                                             @NotNull final Paint paint, final boolean touchable, @NotNull final String offsetLabel) {
            Intrinsics.checkNotNullParameter(label, "label");
            Intrinsics.checkNotNullParameter(region, "region");
            Intrinsics.checkNotNullParameter(paint, "paint");
            Intrinsics.checkNotNullParameter(offsetLabel, "offsetLabel");
            return new OverlayRegionEntry(label, region, paint, touchable, offsetLabel);
        }

        // Bits of mask select which arguments are taken from the source entry.
        public static OverlayRegionEntry copyDefault(final OverlayRegionEntry source, final String label,
                                                     final NormalizedRegion region, final Paint paint,
                                                     final boolean touchable, final String offsetLabel,
                                                     final int mask, final Object marker) {
            return source.copy((mask & 1) != 0 ? source.label : label, (mask & 2) != 0 ? source.region : region,
                    (mask & 4) != 0 ? source.paint : paint, (mask & 8) != 0 ? source.touchable : touchable,
                    (mask & 16) != 0 ? source.offsetLabel : offsetLabel);
        }

        @NotNull
        public final String getLabelName() {
            return label;
        }

        @NotNull
        public final String getOffsetLabelName() {
            return offsetLabel;
        }

        @NotNull
        public final Paint getStrokePaint() {
            return paint;
        }

        @NotNull
        public final NormalizedRegion getRegionBounds() {
            return region;
        }

        public final boolean isTouchableEntry() {
            return touchable;
        }

        @Override
        public int hashCode() {
            int result = this.label.hashCode();
            result = 31 * result + this.region.hashCode();
            result = 31 * result + this.paint.hashCode();
            result = 31 * result + Boolean.hashCode(this.touchable);
            result = 31 * result + this.offsetLabel.hashCode();
            return result;
        }

        @Override
        @NotNull
        public String toString() {
            return "OverlayRegionEntry(label=" + this.label + ", region=" + this.region + ", paint=" + this.paint + ", touchable=" + this.touchable + ", offsetLabel=" + this.offsetLabel + ")";
        }

        // Bit 8 of mask makes the entry touchable, bit 16 reuses the label as offset label.
        public OverlayRegionEntry(final String label, final NormalizedRegion region,
                                  final Paint paint, final boolean touchable,
                                  final String offsetLabel, final int mask, final DefaultConstructorMarker marker) {
            // buildEntries passes mask 24, which is 8 plus 16, so those entries end up touchable
            // with offsetLabel equal to their own label, whatever the touchable and offsetLabel
            // arguments say.
            this(label, region, paint, (mask & 8) != 0 ? true : touchable, (mask & 16) != 0 ? label : offsetLabel);
        }
    }

    /**
     * Label and view-pixel rectangle of one touchable region, as handed out by getTouchRegionRects
     * for callers that need the on-screen hit areas.
     */
    public static final class TouchRegionRect {

        @NotNull
        public final String label;
        @NotNull
        public final RectF rect;

        public TouchRegionRect(@NotNull final String label, @NotNull final RectF rect) {
            Intrinsics.checkNotNullParameter(label, "label");
            Intrinsics.checkNotNullParameter(rect, "rect");
            this.label = label;
            this.rect = rect;
        }

        @NotNull
        public final String getLabel() {
            return this.label;
        }

        @NotNull
        public final RectF getRect() {
            return this.rect;
        }

        @NotNull
        public final TouchRegionRect copy(@NotNull final String label, @NotNull final RectF rect) {
            Intrinsics.checkNotNullParameter(label, "label");
            Intrinsics.checkNotNullParameter(rect, "rect");
            return new TouchRegionRect(label, rect);
        }

        /**
         * Bit 1 of mask keeps the source label and bit 2 keeps the source rect, so a mask of 3
         * yields an equal copy.
         */
        public static TouchRegionRect copyDefault(final TouchRegionRect source, String label, RectF rect, final int mask, final Object marker) {
            if ((mask & 1) != 0) {
                label = source.label;
            }

            if ((mask & 2) != 0) {
                rect = source.rect;
            }

            return source.copy(label, rect);
        }

        @NotNull
        public final String getName() {
            return this.label;
        }

        @NotNull
        public final RectF getBounds() {
            return this.rect;
        }

        @Override
        public boolean equals(@Nullable final Object other) {
            if (this == other) return true;
            if (!(other instanceof TouchRegionRect)) return false;
            final TouchRegionRect that = (TouchRegionRect) other;
            if (!Intrinsics.areEqual(this.label, that.label)) return false;
            if (!Intrinsics.areEqual(this.rect, that.rect)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return this.label.hashCode() * 31 + this.rect.hashCode();
        }

        @Override
        @NotNull
        public String toString() {
            return "TouchRegionRect(label=" + this.label + ", rect=" + this.rect + ")";
        }
    }

    /**
     * Starts as an all-zero region; toViewRect returns null for it because right does not exceed
     * left, so nothing is drawn for the hand until updateRegions supplies one.
     */
    @NotNull
    public volatile NormalizedRegion handRegion = new NormalizedRegion(0.0F, 0.0F, 0.0F, 0.0F);

    @Nullable
    public volatile NormalizedRegion primaryRegion;

    @Nullable
    public volatile NormalizedRegion primaryHomeRegion;

    @Nullable
    public volatile NormalizedRegion leftRegion;

    @Nullable
    public volatile NormalizedRegion leftHomeRegion;

    @Nullable
    public volatile NormalizedRegion rightRegion;

    @Nullable
    public volatile NormalizedRegion rightHomeRegion;

    @Nullable
    public volatile NormalizedRegion ellaVioRegion;

    @Nullable
    public volatile NormalizedRegion ellaVioFinalOffsetRegion;

    @Nullable
    public volatile NormalizedRegion openingRevealRegion;

    @Nullable
    public volatile NormalizedRegion primaryDoubleDetectRegion;

    @Nullable
    public volatile NormalizedRegion primaryDoubleRow1Region;

    @Nullable
    public volatile NormalizedRegion primaryDoubleRow2Region;

    @Nullable
    public volatile NormalizedRegion leftDoubleDetectRegion;

    @Nullable
    public volatile NormalizedRegion leftDoubleRow1Region;

    @Nullable
    public volatile NormalizedRegion leftDoubleRow2Region;

    @Nullable
    public volatile NormalizedRegion rightDoubleDetectRegion;

    @Nullable
    public volatile NormalizedRegion rightDoubleRow1Region;

    @Nullable
    public volatile NormalizedRegion rightDoubleRow2Region;

    @Nullable
    public volatile NormalizedRegion handSearchRegion;

    @Nullable
    public volatile NormalizedRegion primarySearchRegion;

    @Nullable
    public volatile NormalizedRegion leftSearchRegion;

    @Nullable
    public volatile NormalizedRegion rightSearchRegion;

    @Nullable
    public volatile NormalizedRegion ellaVioSearchRegion;

    @Nullable
    public volatile NormalizedRegion highlightRegion;

    /**
     * Text shown beside the opening-reveal region; null hides the box, and it is cleared whenever
     * that region changes or the overlay is hidden.
     */
    @Nullable
    public volatile String revealText;

    /**
     * When false, onDraw skips every region and the reveal box, and handleTouch ignores all input.
     */
    public volatile boolean roiVisible = true;

    /**
     * Capture frame size, used by toViewRect only to tell a portrait frame from a landscape one;
     * zero falls back to the view's own size.
     */
    public volatile int sourceWidth;

    public volatile int sourceHeight;

    /**
     * Called after a touch gesture ends and after the view's size changes, the moments when the
     * rectangles from getTouchRegionRects may have moved.
     */
    @Nullable
    public Function0<Unit> onTouchRegionLayoutChanged;

    public boolean touchEditingEnabled;

    public final float touchSlop;

    public final long longPressTimeout;

    /**
     * Vertical offsets as fractions of frame height, keyed by entry label; drawing and hit-testing
     * read them through each entry's offsetLabel, so one key can move several entries.
     */
    @NotNull
    public final LinkedHashMap<String, Float> offsetByLabel = new LinkedHashMap<>();

    /**
     * Entry under the finger since the down event, waiting for the long-press timeout; cleared by
     * cancelPress.
     */
    @Nullable
    public OverlayRegionEntry pressedEntry;

    /**
     * Entry being dragged; set only by triggerLongPress, and while it is null move events never
     * change an offset.
     */
    @Nullable
    public OverlayRegionEntry draggingEntry;

    /**
     * Label of the entry to draw with the extra selection stroke and its edge readout.
     */
    @Nullable
    public String selectedLabel;

    /**
     * Down position in view pixels; the slop check and the drag delta are both measured from it.
     */
    public float touchDownX;

    public float touchDownY;

    /**
     * Offset the dragged entry had at press time; each move adds the total finger travel to this
     * value instead of adding up deltas per event.
     */
    public float dragStartValue;

    @NotNull
    public final Paint handPaint;

    @NotNull
    public final Paint leftPaint;

    @NotNull
    public final Paint rightPaint;

    @NotNull
    public final Paint primaryPaint;

    @NotNull
    public final Paint ellaVioPaint;

    @NotNull
    public final Paint ellaVioFinalOffsetPaint;

    @NotNull
    public final Paint highlightPaint;

    @NotNull
    public final Paint openingRevealPaint;

    @NotNull
    public final Paint revealBackgroundPaint;

    @NotNull
    public final Paint revealTextPaint;

    @NotNull
    public final Paint doubleDetectPaint;

    @NotNull
    public final Paint doubleRowPaint;

    @NotNull
    public final Paint handSearchPaint;

    @NotNull
    public final Paint searchPaint;

    @NotNull
    public final Paint homePaint;

    @NotNull
    public final Paint ellaVioSearchPaint;

    /**
     * Drawn over the entry's own outline when that entry is selected, so the selected region
     * stands out.
     */
    @NotNull
    public final Paint selectedStrokePaint;

    @NotNull
    public final Paint labelBackgroundPaint;

    @NotNull
    public final Paint labelTextPaint;

    /**
     * Held in a field so that removeCallbacks in cancelPress can remove the exact instance
     * postDelayed scheduled.
     */
    @NotNull
    public final Runnable longPressRunnable;

    /**
     * Builds every paint once up front; dpToPx can run here because getResources is usable after
     * super(context), so strokes and text sizes follow the display density.
     */
    public RoiDebugOverlayView(@NotNull final Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, used for every paint in this constructor.
        this.handPaint = new Paint(1);
        this.handPaint.setStyle(Paint.Style.STROKE);
        this.handPaint.setStrokeWidth(dpToPx(2.0F));
        this.handPaint.setColor(Color.parseColor("#40E97C"));
        this.leftPaint = new Paint(1);
        this.leftPaint.setStyle(Paint.Style.STROKE);
        this.leftPaint.setStrokeWidth(dpToPx(2.0F));
        this.leftPaint.setColor(Color.parseColor("#33A7FF"));
        this.rightPaint = new Paint(1);
        this.rightPaint.setStyle(Paint.Style.STROKE);
        this.rightPaint.setStrokeWidth(dpToPx(2.0F));
        this.rightPaint.setColor(Color.parseColor("#FF8C42"));
        this.primaryPaint = new Paint(1);
        this.primaryPaint.setStyle(Paint.Style.STROKE);
        this.primaryPaint.setStrokeWidth(dpToPx(2.0F));
        this.primaryPaint.setColor(Color.parseColor("#8B5CF6"));
        this.ellaVioPaint = new Paint(1);
        this.ellaVioPaint.setStyle(Paint.Style.STROKE);
        this.ellaVioPaint.setStrokeWidth(dpToPx(2.0F));
        this.ellaVioPaint.setColor(Color.parseColor("#FFD700"));
        this.ellaVioFinalOffsetPaint = new Paint(1);
        this.ellaVioFinalOffsetPaint.setStyle(Paint.Style.STROKE);
        this.ellaVioFinalOffsetPaint.setStrokeWidth(dpToPx(1.5F));
        // Dash pattern of 10 dp on and 4 dp off, which marks this outline apart from the solid one
        // drawn with the same colour.
        this.ellaVioFinalOffsetPaint.setPathEffect(new DashPathEffect(new float[]{dpToPx(10.0F), dpToPx(4.0F)}, 0.0F));
        this.ellaVioFinalOffsetPaint.setColor(Color.parseColor("#FFD700"));
        this.highlightPaint = new Paint(1);
        this.highlightPaint.setStyle(Paint.Style.STROKE);
        this.highlightPaint.setStrokeWidth(dpToPx(3.0F));
        this.highlightPaint.setColor(Color.parseColor("#FF2D55"));
        this.openingRevealPaint = new Paint(1);
        this.openingRevealPaint.setStyle(Paint.Style.STROKE);
        this.openingRevealPaint.setStrokeWidth(dpToPx(2.0F));
        this.openingRevealPaint.setColor(Color.parseColor("#FF3EA6"));
        this.revealBackgroundPaint = new Paint(1);
        this.revealBackgroundPaint.setStyle(Paint.Style.FILL);
        this.revealBackgroundPaint.setColor(Color.parseColor("#E61A2433"));
        this.revealTextPaint = new Paint(1);
        this.revealTextPaint.setStyle(Paint.Style.FILL);
        this.revealTextPaint.setColor(Color.parseColor("#FFB3D8"));
        this.revealTextPaint.setTextSize(this.dpToPx(12.0F));
        this.doubleDetectPaint = new Paint(1);
        this.doubleDetectPaint.setStyle(Paint.Style.STROKE);
        this.doubleDetectPaint.setStrokeWidth(dpToPx(2.0F));
        this.doubleDetectPaint.setColor(Color.parseColor("#3DFFF5"));
        this.doubleRowPaint = new Paint(1);
        this.doubleRowPaint.setStyle(Paint.Style.STROKE);
        this.doubleRowPaint.setStrokeWidth(dpToPx(1.5F));
        this.doubleRowPaint.setPathEffect(new DashPathEffect(new float[]{dpToPx(5.0F), dpToPx(4.0F)}, 0.0F));
        this.doubleRowPaint.setColor(Color.parseColor("#B8F7FF"));
        this.handSearchPaint = new Paint(1);
        this.handSearchPaint.setStyle(Paint.Style.STROKE);
        this.handSearchPaint.setStrokeWidth(dpToPx(1.5F));
        this.handSearchPaint.setPathEffect(new DashPathEffect(new float[]{dpToPx(8.0F), dpToPx(5.0F)}, 0.0F));
        this.handSearchPaint.setColor(Color.parseColor("#A3E635"));
        this.searchPaint = new Paint(1);
        this.searchPaint.setStyle(Paint.Style.STROKE);
        this.searchPaint.setStrokeWidth(dpToPx(1.5F));
        this.searchPaint.setPathEffect(new DashPathEffect(new float[]{dpToPx(8.0F), dpToPx(5.0F)}, 0.0F));
        this.searchPaint.setColor(Color.parseColor("#C084FC"));
        this.homePaint = new Paint(1);
        this.homePaint.setStyle(Paint.Style.STROKE);
        this.homePaint.setStrokeWidth(dpToPx(2.0F));
        this.homePaint.setPathEffect(new DashPathEffect(new float[]{dpToPx(6.0F), dpToPx(4.0F)}, 0.0F));
        this.homePaint.setColor(Color.parseColor("#FF5CAD"));
        this.ellaVioSearchPaint = new Paint(1);
        this.ellaVioSearchPaint.setStyle(Paint.Style.STROKE);
        this.ellaVioSearchPaint.setStrokeWidth(dpToPx(1.5F));
        this.ellaVioSearchPaint.setPathEffect(new DashPathEffect(new float[]{dpToPx(8.0F), dpToPx(5.0F)}, 0.0F));
        this.ellaVioSearchPaint.setColor(Color.parseColor("#FFE08A"));
        this.selectedStrokePaint = new Paint(1);
        this.selectedStrokePaint.setStyle(Paint.Style.STROKE);
        this.selectedStrokePaint.setStrokeWidth(dpToPx(3.0F));
        this.selectedStrokePaint.setColor(-1);
        this.labelBackgroundPaint = new Paint(1);
        this.labelBackgroundPaint.setStyle(Paint.Style.FILL);
        this.labelBackgroundPaint.setColor(Color.parseColor("#E61A2433"));
        this.labelTextPaint = new Paint(1);
        this.labelTextPaint.setStyle(Paint.Style.FILL);
        this.labelTextPaint.setColor(-1);
        this.labelTextPaint.setTextSize(dpToPx(12.0F));
        // Touch slop in pixels for this display and long-press delay in milliseconds, both taken
        // from the platform's ViewConfiguration.
        this.touchSlop = (float) ViewConfiguration.get(context).getScaledTouchSlop();
        this.longPressTimeout = (long) ViewConfiguration.getLongPressTimeout();
        this.longPressRunnable = () -> triggerLongPress(this);
    }

    // Starts dragging the pressed entry once the long-press timeout has passed.
    public static final void triggerLongPress(final RoiDebugOverlayView view) {
        OverlayRegionEntry pressed = view.pressedEntry;
        if (pressed == null) {
            return;
        }

        // Starting the drag also selects the entry, so the next redraw adds the selection stroke
        // and the edge readout; dragStartValue is re-read from offsetByLabel in case it changed
        // after the press.
        view.draggingEntry = pressed;
        view.selectedLabel = pressed.getLabelName();
        Float savedOffset = view.offsetByLabel.get(pressed.getLabelName());
        view.dragStartValue = savedOffset != null ? savedOffset : 0.0F;
        // Constant 0 is HapticFeedbackConstants.LONG_PRESS, giving the user a buzz when dragging
        // begins.
        view.performHapticFeedback(0);
        view.postInvalidateOnAnimation();
    }

    // Bits of mask, starting at 2, replace the matching optional region with null.
    public static void updateRegionsDefault(RoiDebugOverlayView view, NormalizedRegion hand, NormalizedRegion primary,
                                            NormalizedRegion primaryHome, NormalizedRegion left, NormalizedRegion leftHome,
                                            NormalizedRegion right, NormalizedRegion rightHome, NormalizedRegion ellaVio,
                                            NormalizedRegion ellaVioFinalOffset, NormalizedRegion openingReveal,
                                            NormalizedRegion primaryDoubleDetect, NormalizedRegion primaryDoubleRow1,
                                            NormalizedRegion primaryDoubleRow2, NormalizedRegion leftDoubleDetect,
                                            NormalizedRegion leftDoubleRow1, NormalizedRegion leftDoubleRow2,
                                            NormalizedRegion rightDoubleDetect, NormalizedRegion rightDoubleRow1,
                                            NormalizedRegion rightDoubleRow2, NormalizedRegion handSearch,
                                            NormalizedRegion primarySearch, NormalizedRegion leftSearch,
                                            NormalizedRegion rightSearch, NormalizedRegion ellaVioSearch,
                                            int captureWidth, int captureHeight, int mask, Object marker) {
        // The hand region has no bit and is always passed through, and the capture size is passed
        // through too; bits 0x2 to 0x800000 follow the optional regions in declaration order, so
        // mask 0x6 nulls primary and primaryHome.
        view.updateRegions(hand, (mask & 2) != 0 ? null : primary, (mask & 4) != 0 ? null : primaryHome,
                (mask & 8) != 0 ? null : left, (mask & 0x10) != 0 ? null : leftHome,
                (mask & 0x20) != 0 ? null : right, (mask & 0x40) != 0 ? null : rightHome,
                (mask & 0x80) != 0 ? null : ellaVio, (mask & 0x100) != 0 ? null : ellaVioFinalOffset,
                (mask & 0x200) != 0 ? null : openingReveal, (mask & 0x400) != 0 ? null : primaryDoubleDetect,
                (mask & 0x800) != 0 ? null : primaryDoubleRow1, (mask & 0x1000) != 0 ? null : primaryDoubleRow2,
                (mask & 0x2000) != 0 ? null : leftDoubleDetect, (mask & 0x4000) != 0 ? null : leftDoubleRow1,
                (mask & 0x8000) != 0 ? null : leftDoubleRow2, (mask & 0x10000) != 0 ? null : rightDoubleDetect,
                (mask & 0x20000) != 0 ? null : rightDoubleRow1, (mask & 0x40000) != 0 ? null : rightDoubleRow2,
                (mask & 0x80000) != 0 ? null : handSearch, (mask & 0x100000) != 0 ? null : primarySearch,
                (mask & 0x200000) != 0 ? null : leftSearch, (mask & 0x400000) != 0 ? null : rightSearch,
                (mask & 0x800000) != 0 ? null : ellaVioSearch, captureWidth, captureHeight);
    }

    /**
     * Replaces every region in one call; a null argument removes that region from the next frame.
     * The hand region must not be null and is checked first.
     */
    public final void updateRegions(NormalizedRegion hand, NormalizedRegion primary, NormalizedRegion primaryHome, NormalizedRegion left,
                                    NormalizedRegion leftHome, NormalizedRegion right, NormalizedRegion rightHome, NormalizedRegion ellaVio,
                                    NormalizedRegion ellaVioFinalOffset, NormalizedRegion openingReveal, NormalizedRegion primaryDoubleDetect,
                                    NormalizedRegion primaryDoubleRow1, NormalizedRegion primaryDoubleRow2, NormalizedRegion leftDoubleDetect,
                                    NormalizedRegion leftDoubleRow1, NormalizedRegion leftDoubleRow2, NormalizedRegion rightDoubleDetect,
                                    NormalizedRegion rightDoubleRow1, NormalizedRegion rightDoubleRow2, NormalizedRegion handSearch,
                                    NormalizedRegion primarySearch, NormalizedRegion leftSearch, NormalizedRegion rightSearch,
                                    NormalizedRegion ellaVioSearch, int captureWidth, int captureHeight) {
        Intrinsics.checkNotNullParameter(hand, "hand");
        this.handRegion = hand;
        this.primaryRegion = primary;
        this.primaryHomeRegion = primaryHome;
        this.leftRegion = left;
        this.leftHomeRegion = leftHome;
        this.rightRegion = right;
        this.rightHomeRegion = rightHome;
        this.ellaVioRegion = ellaVio;
        this.ellaVioFinalOffsetRegion = ellaVioFinalOffset;

        // A new or removed reveal region makes the old reveal text stale, so it is dropped until
        // setRevealValue sends a fresh value; the comparison uses equals, so an equal region keeps
        // the text.
        if (!Intrinsics.areEqual(this.openingRevealRegion, openingReveal)) {
            this.revealText = null;
        }
        this.openingRevealRegion = openingReveal;

        this.primaryDoubleDetectRegion = primaryDoubleDetect;
        this.primaryDoubleRow1Region = primaryDoubleRow1;
        this.primaryDoubleRow2Region = primaryDoubleRow2;
        this.leftDoubleDetectRegion = leftDoubleDetect;
        this.leftDoubleRow1Region = leftDoubleRow1;
        this.leftDoubleRow2Region = leftDoubleRow2;
        this.rightDoubleDetectRegion = rightDoubleDetect;
        this.rightDoubleRow1Region = rightDoubleRow1;
        this.rightDoubleRow2Region = rightDoubleRow2;

        this.handSearchRegion = handSearch;
        this.primarySearchRegion = primarySearch;
        this.leftSearchRegion = leftSearch;
        this.rightSearchRegion = rightSearch;
        this.ellaVioSearchRegion = ellaVioSearch;

        // Updates the capture size used by toViewRect's portrait check, then asks for a redraw
        // with postInvalidateOnAnimation, which the platform allows from threads other than the UI
        // thread.
        this.sourceWidth = captureWidth;
        this.sourceHeight = captureHeight;
        this.postInvalidateOnAnimation();
    }

    /**
     * Sets the highlight drawn by onDraw and the capture size in one step; a null region removes
     * the highlight.
     */
    public final void setSourceRegion(@Nullable final NormalizedRegion region, final int width, final int height) {
        this.highlightRegion = region;
        this.sourceWidth = width;
        this.sourceHeight = height;
        this.postInvalidateOnAnimation();
    }

    /**
     * The formatting of the value into text is done by OverlayTextKt.formatWhitePercent; this
     * method only stores the result and redraws.
     */
    public final void setRevealValue(@Nullable final Float value) {
        String nextText = OverlayTextKt.formatWhitePercent(value);
        // Skipping identical text avoids a redraw on every repeated value.
        if (Intrinsics.areEqual(this.revealText, nextText)) {
            return;
        }

        this.revealText = nextText;
        this.postInvalidateOnAnimation();
    }

    /**
     * Entries are drawn in buildEntries order, so later entries paint over earlier ones; the
     * reveal box comes next and the highlight last, on top of everything.
     */
    @Override
    public void onDraw(@NotNull final Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);

        if (this.roiVisible) {
            Iterator<OverlayRegionEntry> iter = this.buildEntries().iterator();

            while (iter.hasNext()) {
                OverlayRegionEntry entry = iter.next();
                this.drawEntry(canvas, entry);
            }

            this.drawRevealLabel(canvas);
        }

        // The highlight ignores roiVisible and stored offsets, and drawEdges strokes only its left
        // and right sides.
        NormalizedRegion highlight = this.highlightRegion;
        if (highlight != null) {
            this.drawEdges(canvas, highlight, this.highlightPaint);
        }
    }

    @Nullable
    public final Function0<Unit> getOnTouchRegionLayoutChanged() {
        return this.onTouchRegionLayoutChanged;
    }

    public final void setOnTouchRegionLayoutChanged(@Nullable final Function0<Unit> listener) {
        this.onTouchRegionLayoutChanged = listener;
    }

    /**
     * Hiding the overlay also clears the reveal text and ends any press or drag and wipes every
     * stored offset, so showing it again starts from the original positions.
     */
    public final void setRoiRegionsVisible(final boolean visible) {
        this.roiVisible = visible;
        if (!visible) {
            this.revealText = null;
            this.resetState(true);
        }

        this.postInvalidateOnAnimation();
    }

    /**
     * Repeated calls with the same value do nothing; disabling ends any press or drag and drops
     * all offsets, as hiding the overlay does.
     */
    public final void setTouchEditingEnabled(final boolean enabled) {
        if (this.touchEditingEnabled == enabled) {
            return;
        }

        this.touchEditingEnabled = enabled;
        if (!enabled) {
            this.resetState(true);
        }

        this.postInvalidateOnAnimation();
    }

    /**
     * Hit areas in view pixels for each touchable entry, at their current shifted positions; empty
     * while editing is off or the overlay is hidden.
     */
    @NotNull
    public final List<TouchRegionRect> getTouchRegionRects() {
        if (!this.touchEditingEnabled || !this.roiVisible) {
            return CollectionsKt.emptyList();
        } else {
            Iterable<OverlayRegionEntry> entries = this.buildEntries();
            ArrayList<TouchRegionRect> rects = new ArrayList<>();

            for (OverlayRegionEntry entry : entries) {
                TouchRegionRect touchRect;
                if (entry.isTouchableEntry()) {
                    // Same offset lookup and mapping as drawEntry and findEntryAt, so these
                    // rectangles match what is drawn and what a tap hits.
                    Float savedOffset = this.offsetByLabel.get(entry.getOffsetLabelName());
                    float offset = savedOffset != null ? savedOffset : 0.0F;
                    NormalizedRegion shifted = this.shiftRegion(entry.getRegionBounds(), offset);
                    RectF rect = this.toViewRect(shifted);
                    // A null mapping, as for an unlaid-out view or an empty region, leaves that
                    // entry out of the list.
                    if (rect != null) {
                        touchRect = new TouchRegionRect(entry.getLabelName(), rect);
                    } else {
                        touchRect = null;
                    }
                } else {
                    touchRect = null;
                }

                if (touchRect != null) {
                    rects.add(touchRect);
                }
            }

            return rects;
        }
    }

    @Override
    public void onSizeChanged(final int width, final int height, final int oldWidth, final int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Only a real change in size fires the listener, since the view rectangles from
        // getTouchRegionRects scale with width and height.
        if (width != oldWidth || height != oldHeight) {
            Function0<Unit> listener = this.onTouchRegionLayoutChanged;
            if (listener != null) {
                listener.invoke();
            }
        }

    }

    /**
     * Local coordinates from the event already match the view space that findEntryAt hit-tests in.
     */
    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(@NotNull final MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        return this.handleTouch(event.getActionMasked(), event.getX(), event.getY());
    }

    public final boolean handleMotionEvent(@NotNull final MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // The event comes from a touch window, so its raw screen coordinates are moved into this
        // view's space, where the hit-test rectangles are.
        int[] origin = new int[2];
        this.getLocationOnScreen(origin);
        return this.handleTouch(event.getActionMasked(), event.getRawX() - origin[0], event.getRawY() - origin[1]);
    }

    /**
     * Labels here must stay distinct because offsetByLabel and selectedLabel match on them; up to
     * 24 entries can be added, and the list grows past its starting capacity of 16 when needed.
     */
    public final List<OverlayRegionEntry> buildEntries() {
        ArrayList<OverlayRegionEntry> entries = new ArrayList<>(16);
        // Mask 24 turns the false and null arguments into touchable true and offsetLabel "hand";
        // every entry built with mask 24 in this method is touchable and keyed by its own label.
        entries.add(new OverlayRegionEntry("hand", this.handRegion, this.handPaint, false, null, 24, null));
        NormalizedRegion region = this.primaryRegion;
        if (region != null) {
            entries.add(new OverlayRegionEntry("primary", region, this.primaryPaint, false, null, 24, null));
        }

        region = this.primaryHomeRegion;
        if (region != null) {
            entries.add(new OverlayRegionEntry("primaryHome", region, this.homePaint, false, null, 24, null));
        }

        region = this.leftRegion;
        if (region != null) {
            entries.add(new OverlayRegionEntry("left", region, this.leftPaint, false, null, 24, null));
        }

        region = this.leftHomeRegion;
        if (region != null) {
            entries.add(new OverlayRegionEntry("leftHome", region, this.homePaint, false, null, 24, null));
        }

        region = this.rightRegion;
        if (region != null) {
            entries.add(new OverlayRegionEntry("right", region, this.rightPaint, false, null, 24, null));
        }

        region = this.rightHomeRegion;
        if (region != null) {
            entries.add(new OverlayRegionEntry("rightHome", region, this.homePaint, false, null, 24, null));
        }

        region = this.ellaVioRegion;
        if (region != null) {
            entries.add(new OverlayRegionEntry("ellaVio", region, this.ellaVioPaint, false, null, 24, null));
        }

        region = this.ellaVioFinalOffsetRegion;
        if (region != null) {
            entries.add(new OverlayRegionEntry("ellaVioFinalOffset", region, this.ellaVioFinalOffsetPaint, false, null, 24, null));
        }

        region = this.openingRevealRegion;
        if (region != null) {
            entries.add(new OverlayRegionEntry("openingReveal", region, this.openingRevealPaint, false, null, 24, null));
        }

        region = this.primaryDoubleDetectRegion;
        if (region != null) {
            entries.add(new OverlayRegionEntry("primaryDoubleDetect", region, this.doubleDetectPaint, false, null, 24, null));
        }

        region = this.leftDoubleDetectRegion;
        if (region != null) {
            entries.add(new OverlayRegionEntry("leftDoubleDetect", region, this.doubleDetectPaint, false, null, 24, null));
        }

        region = this.rightDoubleDetectRegion;
        if (region != null) {
            entries.add(new OverlayRegionEntry("rightDoubleDetect", region, this.doubleDetectPaint, false, null, 24, null));
        }

        // Row entries use the full constructor with touchable false and their parent's label as
        // offsetLabel, so they cannot be picked and move along when the parent entry is dragged.
        region = this.primaryDoubleRow1Region;
        if (region != null) {
            entries.add(new OverlayRegionEntry("primaryDoubleRow1", region, this.doubleRowPaint, false, "primary"));
        }

        region = this.primaryDoubleRow2Region;
        if (region != null) {
            entries.add(new OverlayRegionEntry("primaryDoubleRow2", region, this.doubleRowPaint, false, "primary"));
        }

        region = this.leftDoubleRow1Region;
        if (region != null) {
            entries.add(new OverlayRegionEntry("leftDoubleRow1", region, this.doubleRowPaint, false, "left"));
        }

        region = this.leftDoubleRow2Region;
        if (region != null) {
            entries.add(new OverlayRegionEntry("leftDoubleRow2", region, this.doubleRowPaint, false, "left"));
        }

        region = this.rightDoubleRow1Region;
        if (region != null) {
            entries.add(new OverlayRegionEntry("rightDoubleRow1", region, this.doubleRowPaint, false, "right"));
        }

        region = this.rightDoubleRow2Region;
        if (region != null) {
            entries.add(new OverlayRegionEntry("rightDoubleRow2", region, this.doubleRowPaint, false, "right"));
        }

        region = this.handSearchRegion;
        if (region != null) {
            entries.add(new OverlayRegionEntry("handSearch", region, this.handSearchPaint, false, null, 24, null));
        }

        region = this.primarySearchRegion;
        if (region != null) {
            entries.add(new OverlayRegionEntry("primarySearch", region, this.searchPaint, false, null, 24, null));
        }

        region = this.leftSearchRegion;
        if (region != null) {
            entries.add(new OverlayRegionEntry("leftSearch", region, this.searchPaint, false, null, 24, null));
        }

        region = this.rightSearchRegion;
        if (region != null) {
            entries.add(new OverlayRegionEntry("rightSearch", region, this.searchPaint, false, null, 24, null));
        }

        region = this.ellaVioSearchRegion;
        if (region != null) {
            entries.add(new OverlayRegionEntry("ellaVioSearch", region, this.ellaVioSearchPaint, false, null, 24, null));
        }

        return entries;
    }

    /**
     * Stops a pending long press; a drag already under way is left to the caller to clear.
     */
    public final void cancelPress() {
        this.removeCallbacks(this.longPressRunnable);
        this.pressedEntry = null;
    }

    /**
     * Passing true also discards every stored offset; false keeps them, so regions stay where they
     * were dragged.
     */
    public final void resetState(final boolean clearProgress) {
        this.cancelPress();
        this.draggingEntry = null;
        this.selectedLabel = null;
        if (clearProgress) {
            this.offsetByLabel.clear();
        }
    }

    /**
     * Returns whether the event was consumed. A false result for a down event tells the platform
     * this view does not want the rest of that gesture.
     */
    public final boolean handleTouch(final int action, final float eventX, final float eventY) {
        // While editing is off or the overlay is hidden, every event is refused so it can reach
        // views underneath.
        if (!this.touchEditingEnabled || !this.roiVisible) {
            return false;
        }

        switch (action) {
            // ACTION_DOWN: a touch outside every touchable region returns false and starts
            // nothing.
            case 0: {
                OverlayRegionEntry entry = this.findEntryAt(eventX, eventY);
                if (entry == null) {
                    return false;
                }

                this.pressedEntry = entry;
                this.draggingEntry = null;
                this.selectedLabel = null;
                this.touchDownX = eventX;
                this.touchDownY = eventY;
                // The starting offset is looked up by the entry's label; for entries built with
                // mask 24 that label equals offsetLabel, so it is the same value used to draw
                // them.
                Float savedOffset = this.offsetByLabel.get(entry.getLabelName());
                this.dragStartValue = savedOffset != null ? savedOffset : 0.0F;
                // The drag only starts when this delayed runnable fires; lifting or moving too far
                // first cancels it.
                this.postDelayed(this.longPressRunnable, this.longPressTimeout);
                return true;
            }

            // ACTION_UP and ACTION_CANCEL end the gesture but keep the stored offsets, then notify
            // the listener because a drag may have moved the hit areas.
            case 1:
            case 3: {
                this.cancelPress();
                this.draggingEntry = null;
                this.selectedLabel = null;
                this.postInvalidateOnAnimation();
                Function0<Unit> listener = this.onTouchRegionLayoutChanged;
                if (listener != null) {
                    listener.invoke();
                }

                return true;
            }

            // ACTION_MOVE: before a long press has fired, movement within touchSlop on both axes
            // leaves the pending press alone; anything further cancels it and the gesture just
            // runs out without effect.
            case 2: {
                OverlayRegionEntry activeEntry = this.draggingEntry;
                if (activeEntry == null) {
                    if (Math.abs(eventX - this.touchDownX) <= this.touchSlop && Math.abs(eventY - this.touchDownY) <= this.touchSlop) {
                        return true;
                    }

                    this.cancelPress();
                    return true;
                }

                // The offset is finger travel as a fraction of view height, so a 1000 px tall
                // view, 200 px of downward travel and a start offset of 0.05 request 0.25.
                float totalHeight = (float) this.getHeight();
                if (totalHeight > 0.0F) {
                    float deltaRatio = (eventY - this.touchDownY) / totalHeight;
                    float requested = this.dragStartValue + deltaRatio;
                    // Clamping keeps the whole region in the frame: with top 0.3 and bottom 0.6
                    // the allowed range is -0.3 to 0.4, so a request of 0.65 is stored as 0.4.
                    float clamped = this.clampOffset(activeEntry.getRegionBounds(), requested);
                    this.offsetByLabel.put(activeEntry.getLabelName(), clamped);
                    this.postInvalidateOnAnimation();
                }

                return true;
            }

            // Other actions, such as extra pointers, are consumed without changing any state.
            default:
                return true;
        }
    }

    /**
     * The lower bound lets the top edge reach 0 and the upper bound lets the bottom edge reach 1;
     * for top 0.2 and bottom 0.9 the range is -0.2 to 0.1.
     */
    public final float clampOffset(final NormalizedRegion region, final float offset) {
        return RangesKt.coerceIn(offset, -region.getTopEdge(), 1.0F - region.getBottomEdge());
    }

    // Returns the touchable entry under the point with the smallest on-screen area.
    public final OverlayRegionEntry findEntryAt(final float eventX, final float eventY) {
        Iterable<OverlayRegionEntry> entries = this.buildEntries();
        ArrayList<OverlayRegionEntry> touchableEntries = new ArrayList<>();

        for (OverlayRegionEntry entry : entries) {
            if (entry.isTouchableEntry()) {
                touchableEntries.add(entry);
            }
        }

        ArrayList<Pair<OverlayRegionEntry, Float>> candidates = new ArrayList<>();
        for (OverlayRegionEntry entry : touchableEntries) {
            Pair<OverlayRegionEntry, Float> candidate = null;
            // Each candidate is tested at its current shifted position, so a region dragged away
            // is hit where it is drawn, not where it started.
            Float savedOffset = this.offsetByLabel.get(entry.getOffsetLabelName());
            float offset = savedOffset != null ? savedOffset : 0.0F;
            RectF rect = this.toViewRect(this.shiftRegion(entry.getRegionBounds(), offset));
            if (rect != null && rect.contains(eventX, eventY)) {
                candidate = TuplesKt.to(entry, rect.width() * rect.height());
            }

            if (candidate != null) {
                candidates.add(candidate);
            }
        }

        // A linear minimum over the hits; an equal area does not replace the current pick, so the
        // first in buildEntries order wins a tie, and no hit gives null.
        Iterator<Pair<OverlayRegionEntry, Float>> iterator = candidates.iterator();
        Pair<OverlayRegionEntry, Float> minValue;
        if (!iterator.hasNext()) {
            minValue = null;
        } else {
            minValue = iterator.next();
            if (iterator.hasNext()) {
                float minArea = minValue.getSecond().floatValue();

                do {
                    Pair<OverlayRegionEntry, Float> item = iterator.next();
                    float currentArea = item.getSecond().floatValue();
                    if (Float.compare(minArea, currentArea) > 0) {
                        minValue = item;
                        minArea = currentArea;
                    }
                } while (iterator.hasNext());
            }
        }

        if (minValue != null) {
            return minValue.getFirst();
        }

        return null;
    }

    /**
     * Draws one entry at its offset position; an entry that maps to null draws nothing, not even a
     * label.
     */
    public final void drawEntry(final Canvas canvas, final OverlayRegionEntry entry) {
        Float savedOffset = this.offsetByLabel.get(entry.getOffsetLabelName());
        float offset = savedOffset != null ? savedOffset : 0.0F;
        NormalizedRegion shifted = this.shiftRegion(entry.getRegionBounds(), offset);
        RectF rect = this.toViewRect(shifted);
        if (rect != null) {
            this.drawOutline(canvas, rect, entry.getStrokePaint());
            // Selection matches the entry's own label, so rows that follow a parent's offset are
            // not drawn as selected with it.
            boolean selected = Intrinsics.areEqual(this.selectedLabel, entry.getLabelName());
            if (selected) {
                this.drawOutline(canvas, rect, this.selectedStrokePaint);
            }

            // A moved entry keeps its edge readout after the drag ends, and row entries show one
            // whenever their parent has a non-zero offset.
            boolean moved = offset != 0.0F;
            if (moved || selected) {
                this.drawLabel(canvas, rect, shifted);
            }
        }

    }

    /**
     * Draws the reveal text in a rounded box beside the opening-reveal region, which must be
     * present, have text and map to a non-empty view rectangle.
     */
    public final void drawRevealLabel(final Canvas canvas) {
        NormalizedRegion region = this.openingRevealRegion;
        if (region != null) {
            String reveal = this.revealText;
            if (reveal != null) {
                // Uses the offset stored under "openingReveal", the same key that entry's outline
                // uses, so the box follows the region when it is dragged.
                Float savedOffset = this.offsetByLabel.get("openingReveal");
                float offset = savedOffset != null ? savedOffset : 0.0F;
                NormalizedRegion shifted = this.shiftRegion(region, offset);
                RectF regionRect = this.toViewRect(shifted);
                if (regionRect != null) {
                    float padH = this.dpToPx(6.0F);
                    float padV = this.dpToPx(4.0F);
                    float gap = this.dpToPx(6.0F);
                    float textWidth = this.revealTextPaint.measureText(reveal);
                    float textHeight = this.revealTextPaint.getTextSize();
                    float boxWidth = textWidth + padH * (float) 2;
                    float boxHeight = textHeight + padV * (float) 2;
                    // The box goes to the right of the region and flips to its left when it would
                    // pass the view's right edge: with a 1080 px view, region right at 1000, a 120
                    // px box and a 12 px gap, 1132 overflows and it moves left.
                    float preferredLeft = regionRect.right + gap;
                    if (preferredLeft + boxWidth > (float) this.getWidth()) {
                        preferredLeft = regionRect.left - gap - boxWidth;
                    }

                    // The final clamp keeps the box on screen; coerceAtLeast stops the upper bound
                    // falling below zero when the box is wider than the view, which would make the
                    // range invalid.
                    preferredLeft = RangesKt.coerceIn(preferredLeft, 0.0F, RangesKt.coerceAtLeast((float) this.getWidth() - boxWidth, 0.0F));
                    // Vertically the box is centred on the region, then clamped to the view the
                    // same way.
                    float preferredTop = regionRect.centerY() - boxHeight / (float) 2;
                    preferredTop = RangesKt.coerceIn(preferredTop, 0.0F, RangesKt.coerceAtLeast((float) this.getHeight() - boxHeight, 0.0F));
                    RectF textRect = new RectF(preferredLeft, preferredTop, preferredLeft + boxWidth, preferredTop + boxHeight);
                    canvas.drawRoundRect(textRect, this.dpToPx(4.0F), this.dpToPx(4.0F), this.revealBackgroundPaint);
                    float textX = textRect.left + padH;
                    // Baseline is placed one text size below the top padding and lifted 2 dp,
                    // which approximates the font's descent without measuring it.
                    float textY = textRect.top + padV + textHeight - this.dpToPx(2.0F);
                    canvas.drawText(reveal, textX, textY, this.revealTextPaint);
                }
            }
        }

    }

    /**
     * A stroke is centred on its path, so pushing the rectangle out by half the stroke width puts
     * the line just outside the region and leaves its inside uncovered; a negative width is
     * treated as zero.
     */
    public final void drawOutline(final Canvas canvas, final RectF rect, final Paint paint) {
        // With a 2 dp stroke at density 2, the stroke is 4 px and each side moves out by 2 px.
        float inset = RangesKt.coerceAtLeast(paint.getStrokeWidth(), 0.0F) / (float) 2;
        RectF outlineRect = new RectF(rect.left - inset, rect.top - inset, rect.right + inset, rect.bottom + inset);
        canvas.drawRect(outlineRect, paint);
    }

    /**
     * Draws the region's top and bottom edges as text in a rounded box next to the rectangle,
     * using the same flip and clamp rules as drawRevealLabel.
     */
    public final void drawLabel(final Canvas canvas, final RectF rect, final NormalizedRegion region) {
        String label = this.formatRegion(region);
        float padH = this.dpToPx(6.0F);
        float padV = this.dpToPx(4.0F);
        float gap = this.dpToPx(6.0F);
        float textWidth = this.labelTextPaint.measureText(label);
        float textHeight = this.labelTextPaint.getTextSize();
        float preferredLeft = rect.right + gap;
        // Width here is text width plus horizontal padding on both sides, the same width the label
        // box is built with below.
        if (preferredLeft + textWidth + padH * 2 > (float) this.getWidth()) {
            preferredLeft = rect.left - gap - textWidth - padH * 2;
        }

        preferredLeft = RangesKt.coerceIn(preferredLeft, 0.0F, RangesKt.coerceAtLeast((float) this.getWidth() - textWidth - padH * 2, 0.0F));
        // The box starts just above the rectangle's top edge rather than centred on it, and is
        // then clamped inside the view.
        float preferredTop = rect.top - padV;
        preferredTop = RangesKt.coerceIn(preferredTop, 0.0F, RangesKt.coerceAtLeast((float) this.getHeight() - textHeight - padV * 2, 0.0F));
        RectF labelRect = new RectF(preferredLeft, preferredTop, textWidth + preferredLeft + padH * 2, preferredTop + textHeight + padV * 2);
        canvas.drawRoundRect(labelRect, this.dpToPx(4.0F), this.dpToPx(4.0F), this.labelBackgroundPaint);
        float textX = labelRect.left + padH;
        float textY = labelRect.top + padV + textHeight - this.dpToPx(2.0F);
        canvas.drawText(label, textX, textY, this.labelTextPaint);
    }

    /**
     * Only the left and right sides are stroked, using the unshifted region, each pushed out by
     * half the stroke width like drawOutline.
     */
    public final void drawEdges(final Canvas canvas, final NormalizedRegion region, final Paint paint) {
        RectF rect = toViewRect(region);
        if (rect == null) {
            return;
        }

        float inset = RangesKt.coerceAtLeast(paint.getStrokeWidth(), 0.0F) / (float) 2;
        canvas.drawLine(rect.left - inset, rect.top, rect.left - inset, rect.bottom, paint);
        canvas.drawLine(rect.right + inset, rect.top, rect.right + inset, rect.bottom, paint);
    }

    /**
     * Maps a fractional region to view pixels, or returns null when the view has no size yet or
     * the mapped rectangle has no area.
     */
    public final RectF toViewRect(NormalizedRegion region) {
        float width = getWidth();
        float height = getHeight();
        // The capture size only decides orientation; the scaling always uses the view's own width
        // and height, so a capture of any size fills the view.
        if (!(width <= 0.0F) && !(height <= 0.0F)) {
            float capturedWidth = (float) this.sourceWidth;
            // A capture size of zero counts as the view's size, so a portrait-shaped view with no
            // capture size also triggers the rotation below.
            float frameWidth = capturedWidth > 0.0F ? capturedWidth : width;
            float capturedHeight = (float) this.sourceHeight;
            float frameHeight = capturedHeight > 0.0F ? capturedHeight : height;
            // A portrait capture frame is rotated before mapping into the view.
            if (!(frameWidth >= frameHeight)) {
                // For a 720 by 1280 capture the frame is portrait, so the region is turned before
                // scaling; shiftRegion runs before this call, so its offset then moves the region
                // along the view's horizontal axis.
                region = this.clipRegion(region);
            }
            // Each edge is clamped to the view so regions reaching past 0 or 1 are cut at the view
            // border.
            float left = RangesKt.coerceIn(region.getLeftEdge() * width, 0.0F, width);
            float top = RangesKt.coerceIn(region.getTopEdge() * height, 0.0F, height);
            float right = RangesKt.coerceIn(region.getRightEdge() * width, 0.0F, width);
            float bottom = RangesKt.coerceIn(region.getBottomEdge() * height, 0.0F, height);
            // Regions clipped to a line, turned inside out or wholly outside the view end here as
            // null.
            if (!(right <= left) && !(bottom <= top)) {
                return new RectF(left, top, right, bottom);
            }
        }
        return null;
    }

    // Turns the region by a quarter turn inside the unit square.
    public final NormalizedRegion clipRegion(final NormalizedRegion region) {
        // Left becomes top, top becomes one minus right, right becomes bottom and bottom becomes
        // one minus left: left 0.1, top 0.2, right 0.3 and bottom 0.6 give 0.2, 0.7, 0.6 and 0.9,
        // each clamped to 0 to 1.
        return new NormalizedRegion(RangesKt.coerceIn(region.getTopEdge(), 0.0F, 1.0F), RangesKt.coerceIn(1.0F - region.getRightEdge(), 0.0F, 1.0F), RangesKt.coerceIn(region.getBottomEdge(), 0.0F, 1.0F), RangesKt.coerceIn(1.0F - region.getLeftEdge(), 0.0F, 1.0F));
    }

    // Moves the region vertically by the offset, keeping its height inside the unit range.
    public final NormalizedRegion shiftRegion(final NormalizedRegion region, final float offset) {
        // A zero offset returns the same region object unchanged.
        if (offset == 0.0F) {
            return region;
        }
        // Regions with no height or with full height cannot move and are returned as they are.
        float regionHeight = RangesKt.coerceIn(region.getBottomEdge() - region.getTopEdge(), 0.0F, 1.0F);
        if (!(regionHeight <= 0.0F) && !(regionHeight >= 1.0F)) {
            // The height is kept and only the top is clamped: top 0.3, bottom 0.6 and offset 0.5
            // give a top of 0.7 and a bottom of 1.0.
            float top = RangesKt.coerceIn(region.getTopEdge() + offset, 0.0F, 1.0F - regionHeight);
            return new NormalizedRegion(region.getLeftEdge(), top, region.getRightEdge(), regionHeight + top);
        }
        return region;
    }

    /**
     * Readout text is "top,bottom", such as "0.25,0.55", reporting the vertical position that
     * dragging changes.
     */
    public final String formatRegion(final NormalizedRegion region) {
        return formatRatio(region.getTopEdge()) + "," + formatRatio(region.getBottomEdge());
    }

    /**
     * Clamps to 0 to 1, prints four decimals, then trims trailing zeros and a bare trailing point,
     * so 0.25 prints as "0.25", 1.0 as "1" and 0.0 as "0".
     */
    public final String formatRatio(final float ratio) {
        float fixed = RangesKt.coerceIn(ratio, 0.0F, 1.0F);
        // Locale.US fixes the decimal separator as a point, which the trimming below depends on.
        String text = String.format(Locale.US, "%.4f", Arrays.copyOf(new Object[]{fixed}, 1));
        Intrinsics.checkNotNullExpressionValue(text, "format(...)");
        return StringsKt.trimEnd(StringsKt.trimEnd(text, '0'), '.');
    }

    /**
     * Converts density-independent pixels to pixels with the display density; at density 2.75, 2
     * dp becomes 5.5 px.
     */
    public final float dpToPx(final float dp) {
        return dp * this.getResources().getDisplayMetrics().density;
    }
}
