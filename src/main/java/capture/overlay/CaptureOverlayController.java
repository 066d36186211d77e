/*
 * Keeps the capture service's overlay state in volatile fields that any thread may set, while all
 * view and WindowManager work runs on the main thread through runOnMain or the counted
 * postOperation. bindOverlay builds the counts panel with buildPanel, draws the stored model and
 * adds the panel's window. After that, setModel, the row calls and the visibility setters redraw
 * it, and placePanel positions it from config, metrics and swipe offset. Bubble and warning share
 * one reused text window that displayBubble shows. The ROI view is created once: setOverlayFlags
 * and applyRegionSnapshot add its window and rebuild the touch windows, and detachOverlayAsync
 * removes everything.
 */
package capture.overlay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The overlay windows of one capture service, added through the WindowManager with the window type
 * the pipeline passes (TYPE_APPLICATION_OVERLAY, or TYPE_PHONE before API 26):
 * <ul>
 * <li>the counts panel: the rank row with the remaining count of each rank under it, one history
 * row per seat (CaptureOverlayLayout's side rows), the notice row (round end or AI advice, else the
 * hint), the hand trigger and reset buttons and the debug action row. A vertical swipe moves it to
 * the top or the bottom of the screen, a horizontal one slides it sideways;</li>
 * <li>the message bubble near the top edge, coloured by BubbleStyle. A warning (showText) covers
 * the ordinary bubble until restoreAfterWarning brings that back;</li>
 * <li>the ROI debug window over the whole screen (RoiDebugOverlayView) and, while its regions are
 * editable, one OverlayTouchView window over each touchable region.</li>
 * </ul>
 * Callers run on the capture thread as well as the main thread. View work always runs on the main
 * thread: a call from another thread is posted there.
 */
public final class CaptureOverlayController {
    @NotNull
    public static final String LOG_TAG = "CardWatchCapture";
    /**
     * Distance of the bubble window from the top edge, in dp; displayBubble converts it with dp(),
     * so at density 2 it is 112 px.
     */
    public static final int BUBBLE_TOP_MARGIN_DP = 56;
    /**
     * Gap between the panel and the screen edge it sits at, set as params.y in placePanel; with
     * bottom gravity that y counts up from the bottom edge.
     */
    public static final int PANEL_EDGE_MARGIN_DP = 8;
    // A vertical swipe shorter than this leaves the panel where it is.
    public static final int SWIPE_POSITION_THRESHOLD_DP = 48;
    /**
     * Bubble backgrounds as ARGB ints, chosen by bubbleColor: this one for RED, the next for
     * YELLOW, the blue one for every other style.
     */
    public static final int BUBBLE_RED = 0xF2D32F2F;
    public static final int BUBBLE_YELLOW = 0xF2F9A825;
    public static final int BUBBLE_BLUE = 0xF21E88E5;

    @NotNull
    public final Context context;
    @NotNull
    public final WindowManager windowManager;
    @NotNull
    public final Handler mainHandler;
    // Async window work not yet run on the main thread; isOverlayBusy is true while any is queued.
    @NotNull
    public final AtomicInteger pendingOperations = new AtomicInteger();

    /**
     * Window type for every window added from now on; bindOverlay, setOverlayFlags and
     * applyRegionSnapshot replace it, but windows already added keep the type they were created
     * with.
     */
    public volatile int windowType;
    /**
     * Replaced by bindOverlay and applyFlagsAndToggle; setModel, applyRows and the swipe listener
     * read the field when they run on the main thread, so they see the latest config rather than
     * the one current at posting time.
     */
    @Nullable
    public volatile CaptureOverlayConfig config;
    @Nullable
    public volatile CaptureOverlayCallbacks callbacks;
    @Nullable
    public volatile OverlayDisplayMetrics displayMetrics;
    /**
     * The last model given to setModel; bindOverlay draws it into a new panel, and a posted render
     * is dropped when a newer model has replaced it meanwhile.
     */
    @Nullable
    public volatile RenderModel model;

    /**
     * Views of the panel on screen: null before bindOverlay and after removePanel. Like
     * panelParams, it is only touched on the main thread.
     */
    @Nullable
    public PanelViews panel;
    @Nullable
    public WindowManager.LayoutParams panelParams;
    /**
     * Sideways swipe offset in px, summed from drags and clamped by placePanel to the free room
     * beside the panel. It is not reset when the panel is rebuilt, so a new panel keeps the old
     * offset.
     */
    public int panelOffsetX;
    /**
     * Flags read by applyRowVisibility: handTriggerVisible starts false and is only set by its
     * setter, while the stats and action flags come from the config in bindOverlay and from each
     * model in setModel.
     */
    public volatile boolean handTriggerVisible;
    public volatile boolean actionRowVisible;
    public volatile boolean statsRowVisible;
    /**
     * suspended blocks status bubbles. transitioning makes the panel and the bubble invisible
     * rather than gone, so their windows keep their place and size.
     */
    public volatile boolean suspended;
    public volatile boolean transitioning;

    @Nullable
    public TextView bubbleView;
    /**
     * True only while the bubble window is added; displayBubble adds it at most once and
     * removeBubble clears it.
     */
    public boolean bubbleAttached;
    // The ordinary bubble (showBubble/showStatusBubble) and the warning that covers it (showText).
    @Nullable
    public volatile PendingOverlayWarning bubble;
    /**
     * True when bubble came from showStatusBubble, so hideOverlay and setSuspended remove it and
     * leave an ordinary bubble alone.
     */
    public volatile boolean statusBubble;
    @Nullable
    public volatile PendingOverlayWarning warning;

    @Nullable
    public RoiDebugOverlayView roiView;
    @Nullable
    public WindowManager.LayoutParams roiParams;
    /**
     * Tells whether the ROI window is added; syncTouchWindows places touch windows only while it
     * is true.
     */
    public boolean roiAttached;
    @NotNull
    public final List<OverlayTouchView> touchViews = new ArrayList<>();
    public volatile boolean roiEnabled;
    public volatile boolean roiRegionsVisible;
    public volatile boolean roiTouchEditing;
    /**
     * Size of the ROI window in px from applyRegionSnapshot; until both are positive the window
     * covers the whole screen.
     */
    public volatile int roiWidth;
    public volatile int roiHeight;

    public CaptureOverlayController(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // getSystemService returns Object, hence the cast; the handler always posts to the main
        // looper, whichever thread constructs the controller.
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.mainHandler = new Handler(Looper.getMainLooper());
        // Default until a config or the ROI calls supply a type: TYPE_APPLICATION_OVERLAY from API
        // 26, where overlay windows must use it, TYPE_PHONE before.
        this.windowType = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
    }

    // ---------------------------------------------------------------- counts panel

    /**
     * (Re)builds the counts panel for the config and shows it. The rows' visibility starts from the
     * config, the last model is drawn again, and a warning or bubble waiting for the window is shown.
     */
    public final void bindOverlay(@NotNull CaptureOverlayConfig config, @NotNull CaptureOverlayCallbacks callbacks, @NotNull OverlayDisplayMetrics metrics) {
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(callbacks, "callbacks");
        Intrinsics.checkNotNullParameter(metrics, "metrics");
        // Fields are set before posting, so calls made right after bindOverlay, such as setModel
        // or applyFlagsAndToggle, already see the new config and flags while the window is still
        // being built.
        this.config = config;
        this.callbacks = callbacks;
        this.displayMetrics = metrics;
        this.windowType = config.getWindowType();
        this.statsRowVisible = config.isPlayHistoryVisible();
        this.actionRowVisible = config.isDebugButtonsVisible();
        runOnMain(() -> {
            // Removes the window of any earlier panel first, so binding twice never leaves two
            // panels on screen.
            removePanel();
            PanelViews views = buildPanel(config, callbacks);
            panel = views;
            RenderModel current = model;
            if (current != null) {
                // Drawn before the window is added, so the panel shows the stored counts from its
                // first frame.
                render(views, config, current);
            }
            // Applied after render because render leaves the history, trigger and action rows in
            // the state buildPanel gave them.
            applyRowVisibility(views);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, windowType, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
            panelParams = params;
            placePanel(params, config);
            // A transition already under way stays in force: the new panel is added invisible.
            views.root.setVisibility(transitioning ? View.INVISIBLE : View.VISIBLE);
            // attached stays false when the window cannot be added; updateWindow and removePanel
            // then skip the WindowManager for this panel.
            views.attached = addWindow(views.root, params);
            // Shows the bubble layer again on top: the warning if one is set, else the ordinary
            // bubble.
            PendingOverlayWarning shown = warning != null ? warning : bubble;
            if (shown != null) {
                displayBubble(shown);
            }
        });
    }

    /**
     * Draws the model: counts under the ranks, the seat rows, the notice row and the rows the model
     * shows or hides. The model is kept, so a later bindOverlay draws it again.
     */
    public final void setModel(@NotNull RenderModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        // The model and its two row flags are stored at once, so a bindOverlay posted after this
        // call draws this model.
        this.model = model;
        this.statsRowVisible = model.isPlayHistoryVisible();
        this.actionRowVisible = model.isDebugButtonsVisible();
        runOnMain(() -> {
            PanelViews views = panel;
            CaptureOverlayConfig current = config;
            // Renders only if this model is still the latest. When several models arrive before
            // the main thread runs, the older posts do nothing and only the newest is drawn.
            if (views != null && current != null && this.model == model) {
                render(views, current, model);
                applyRowVisibility(views);
            }
        });
    }

    /**
     * Replaces the history text of the seats in rows (keyed "primary", "left", "self", "right")
     * until the next setModel. Runs at once on the main thread, else is posted there.
     */
    public final void updateRows(@NotNull Map<String, ? extends CharSequence> rows) {
        Intrinsics.checkNotNullParameter(rows, "rows");
        // The map is read when the action runs, so changing it after a posted call changes what is
        // drawn.
        runOnMain(() -> applyRows(rows));
    }

    // Like updateRows, but always posted; the overlay counts as busy until it has run.
    public final void replaceRowsAsync(@NotNull Map<String, ? extends CharSequence> rows) {
        Intrinsics.checkNotNullParameter(rows, "rows");
        postOperation(() -> applyRows(rows));
    }

    public final void setHandTriggerVisible(boolean visible) {
        // Each setter stores its flag first and then applies all three flags to the panel, so the
        // rows shown match the latest value of every flag.
        this.handTriggerVisible = visible;
        runOnMain(this::applyRowVisibility);
    }

    public final void setActionRowVisible(boolean visible) {
        this.actionRowVisible = visible;
        runOnMain(this::applyRowVisibility);
    }

    public final void setStatsRowVisible(boolean visible) {
        this.statsRowVisible = visible;
        runOnMain(this::applyRowVisibility);
    }

    /**
     * Puts the panel at the top or the bottom; positionLocked (a profile fixes the position) stops
     * swipes from moving it there. Nothing is laid out again unless a value changed or force is set.
     */
    public final void applyFlagsAndToggle(boolean positionTop, boolean positionLocked, boolean force) {
        CaptureOverlayConfig current = config;
        if (current == null) {
            return;
        }
        // Example: with a config that is top and unlocked, (true, false, false) returns here,
        // while (false, false, false) goes on and moves the panel to the bottom.
        if (!force && current.isPositionTop() == positionTop && current.isPositionLocked() == positionLocked) {
            return;
        }
        // Only the two position fields change; every other field is copied from the current
        // config.
        CaptureOverlayConfig updated = current.copy(current.getPlayerCount(), current.isExpandedFourPlayerOverlay(), current.getOverlayHistoryLayout(), current.getRanks(), current.isPortrait(), positionTop, positionLocked, current.getWindowType(), current.isPlayHistoryVisible(), current.isDebugButtonsVisible(), current.getStyle());
        // Set before the main-thread step, so the swipe listener and later calls use the new
        // position at once.
        this.config = updated;
        runOnMain(() -> {
            PanelViews views = panel;
            WindowManager.LayoutParams params = panelParams;
            if (views != null && params != null) {
                // Uses the copy captured by this call, not the field, so the panel is placed for
                // this call's values.
                placePanel(params, updated);
                updateWindow(views.root, params, views.attached);
            }
        });
    }

    // Bit 4 of the mask leaves force at false.
    public static void applyFlagsAndToggle$default(CaptureOverlayController controller, boolean positionTop, boolean positionLocked, boolean force, int mask, Object marker) {
        controller.applyFlagsAndToggle(positionTop, positionLocked, (mask & 4) != 0 ? false : force);
    }

    // While transitioning the panel and the bubble are hidden, so captured frames show the game only.
    public final void setTransitioning(boolean transitioning) {
        this.transitioning = transitioning;
        runOnMain(() -> {
            // Reads the field again on the main thread, so when two calls are queued both steps
            // apply the later value.
            int visibility = this.transitioning ? View.INVISIBLE : View.VISIBLE;
            PanelViews views = panel;
            if (views != null) {
                views.root.setVisibility(visibility);
            }
            TextView bubbleText = bubbleView;
            if (bubbleText != null) {
                bubbleText.setVisibility(visibility);
            }
        });
    }

    // A suspended overlay shows no status bubble; suspending hides the one shown.
    public final void setSuspended(boolean suspended) {
        this.suspended = suspended;
        // Only hides: clearing suspended later does not bring the status bubble back.
        if (suspended && statusBubble) {
            hideBubble();
        }
    }

    public final boolean isOverlayBusy() {
        // Counts only postOperation work (replaceRowsAsync, detachOverlayAsync); calls posted
        // through runOnMain do not make the overlay busy.
        return pendingOperations.get() > 0;
    }

    public final void updateDisplayMetrics(@NotNull OverlayDisplayMetrics metrics) {
        Intrinsics.checkNotNullParameter(metrics, "metrics");
        // Metrics equal by equals() to the stored ones return before any relayout, so repeated
        // reports of the same size post nothing.
        if (Intrinsics.areEqual(displayMetrics, metrics)) {
            return;
        }
        this.displayMetrics = metrics;
        refreshOverlayLayout();
    }

    // Lays every window out again (after a rotation or a size change).
    public final void refreshOverlayLayout() {
        runOnMain(() -> {
            PanelViews views = panel;
            WindowManager.LayoutParams params = panelParams;
            CaptureOverlayConfig current = config;
            // Each window is laid out only if it exists; updateWindow also skips any that is not
            // attached.
            if (views != null && params != null && current != null) {
                placePanel(params, current);
                updateWindow(views.root, params, views.attached);
            }
            RoiDebugOverlayView roi = roiView;
            WindowManager.LayoutParams roiLayout = roiParams;
            if (roi != null && roiLayout != null) {
                sizeRoiWindow(roiLayout);
                updateWindow(roi, roiLayout, roiAttached);
            }
            // Touch windows are rebuilt last, after the ROI window has taken its new size.
            syncTouchWindows();
        });
    }

    // Removes every window; the overlay counts as busy until that has run. bindOverlay shows it again.
    public final void detachOverlayAsync() {
        postOperation(() -> {
            removePanel();
            // Both bubble layers are cleared, so a later bindOverlay has none to show again. The
            // ROI flags are kept, so a later setOverlayFlags or applyRegionSnapshot can add the
            // ROI window back.
            bubble = null;
            statusBubble = false;
            warning = null;
            removeBubble();
            removeRoiWindows();
        });
    }

    // ---------------------------------------------------------------- bubble

    // Shows the ordinary bubble. Under a warning it is kept and comes back with restoreAfterWarning.
    public final void showBubble(@NotNull String text, @NotNull BubbleStyle style) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(style, "style");
        PendingOverlayWarning shown = new PendingOverlayWarning(text, style);
        this.bubble = shown;
        this.statusBubble = false;
        // With a warning up, the bubble is only stored; restoreAfterWarning shows it once the
        // warning ends.
        if (warning == null) {
            runOnMain(() -> displayBubble(shown));
        }
    }

    /**
     * Shows the status bubble and says whether it is on screen: false while suspended, while a
     * warning covers the bubble or when the window could not be added.
     */
    public final boolean showStatusBubble(@NotNull String text, @NotNull BubbleStyle style) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(style, "style");
        // While suspended nothing is stored, so this status bubble is not remembered for later.
        if (suspended) {
            return false;
        }
        PendingOverlayWarning shown = new PendingOverlayWarning(text, style);
        // Stored before the warning check, so restoreAfterWarning shows it once the warning ends.
        this.bubble = shown;
        this.statusBubble = true;
        if (warning != null) {
            return false;
        }
        return displayBubble(shown);
    }

    // Shows a warning over any bubble; true when it is on screen.
    @NotNull
    public final Boolean showText(@NotNull String text, @NotNull BubbleStyle style) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(style, "style");
        PendingOverlayWarning shown = new PendingOverlayWarning(text, style);
        // Replaces any earlier warning; the bubble field is left untouched so the bubble can come
        // back.
        this.warning = shown;
        return displayBubble(shown);
    }

    // New text for the warning on screen (the countdown), in its colour. Without a warning nothing changes.
    public final void updateWarningText(@NotNull String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        PendingOverlayWarning current = warning;
        if (current == null) {
            return;
        }
        // copy keeps the style, so a red countdown stays red and only its text changes.
        PendingOverlayWarning shown = current.copy(text, current.getStyle());
        this.warning = shown;
        runOnMain(() -> displayBubble(shown));
    }

    // Ends the warning: the bubble under it comes back, or the bubble window goes.
    public final void restoreAfterWarning() {
        this.warning = null;
        // The bubble is read now; a bubble shown after this call is displayed by its own call
        // instead.
        PendingOverlayWarning under = bubble;
        runOnMain(() -> {
            // A warning shown between this call and the posted step stays on screen.
            if (warning != null) {
                return;
            }
            if (under != null) {
                displayBubble(under);
            } else {
                removeBubble();
            }
        });
    }

    // Hides the ordinary bubble; a warning on screen stays.
    public final void hideBubble() {
        this.bubble = null;
        this.statusBubble = false;
        if (warning == null) {
            runOnMain(() -> {
                // Checks again on the main thread, so a bubble or warning shown after this call is
                // not removed.
                if (warning == null && bubble == null) {
                    removeBubble();
                }
            });
        }
    }

    // Hides the status bubble (the waiting-for-the-round notice); another bubble stays.
    public final void hideOverlay() {
        // Example: after showStatusBubble this removes the bubble, while after showBubble
        // statusBubble is false and nothing happens.
        if (statusBubble) {
            hideBubble();
        }
    }

    // ---------------------------------------------------------------- ROI debug overlay

    /**
     * showWindow adds (or removes) the full-screen ROI window, regionsVisible shows its regions and
     * touchEditing lets them be dragged through touch windows over each region.
     */
    public final void setOverlayFlags(boolean showWindow, boolean regionsVisible, boolean touchEditing, int windowType) {
        this.roiEnabled = showWindow;
        this.roiRegionsVisible = regionsVisible;
        this.roiTouchEditing = touchEditing;
        // Only ROI and touch windows added after this call get the new type.
        this.windowType = windowType;
        runOnMain(() -> {
            // The flags are read when the step runs, so of several queued calls the last one
            // decides.
            if (!roiEnabled) {
                removeRoiWindows();
                return;
            }
            // ensureRoiWindow adds the window only when it is not attached yet, so repeated calls
            // reuse it.
            RoiDebugOverlayView roi = ensureRoiWindow();
            roi.setRoiRegionsVisible(roiRegionsVisible);
            roi.setTouchEditingEnabled(roiTouchEditing);
            // Rebuilds the touch windows for the new editing flag; with editing off this only
            // removes them.
            syncTouchWindows();
        });
    }

    /**
     * Draws the snapshot's regions. The frame size tells the view whether the frame is portrait; the
     * window takes the preview (screen capture) size.
     */
    public final void applyRegionSnapshot(@NotNull RegionSnapshot snapshot, int imageWidth, int imageHeight, int previewHeight, int previewWidth, int windowType) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        this.windowType = windowType;
        // previewWidth and previewHeight become the ROI window size; the image size only goes to
        // updateRegions.
        this.roiWidth = previewWidth;
        this.roiHeight = previewHeight;
        runOnMain(() -> {
            // With the window off, the view is still created and updated, so turning the window on
            // later shows the current regions.
            RoiDebugOverlayView roi = roiEnabled ? ensureRoiWindow() : obtainRoiView();
            roi.updateRegions(snapshot.getHand(), snapshot.getPrimary(), snapshot.getPrimaryHome(), snapshot.getLeft(), snapshot.getLeftHome(), snapshot.getRight(), snapshot.getRightHome(), snapshot.getEllaVio(), snapshot.getEllaVioFinalOffset(), snapshot.getOpeningReveal(), snapshot.getPrimaryDoubleRowDetection(), snapshot.getPrimaryDoubleRowFirstLane(), snapshot.getPrimaryDoubleRowSecondLane(), snapshot.getLeftDoubleRowDetection(), snapshot.getLeftDoubleRowFirstLane(), snapshot.getLeftDoubleRowSecondLane(), snapshot.getRightDoubleRowDetection(), snapshot.getRightDoubleRowFirstLane(), snapshot.getRightDoubleRowSecondLane(), snapshot.getHandSearch(), snapshot.getPrimarySearch(), snapshot.getLeftSearch(), snapshot.getRightSearch(), snapshot.getEllaVioSearch(), imageWidth, imageHeight);
            WindowManager.LayoutParams params = roiParams;
            // Resizes only an added window; a window that ensureRoiWindow added in this step
            // already took the new size.
            if (params != null && roiAttached) {
                sizeRoiWindow(params);
                updateWindow(roi, params, true);
            }
            // The touch windows follow the regions, which may have moved.
            syncTouchWindows();
        });
    }

    // The white share measured in the opening-reveal region, shown beside it (null clears it).
    public final void setMeasuredScore(@Nullable Float score) {
        runOnMain(() -> {
            RoiDebugOverlayView roi = roiView;
            // Without an ROI view the value is dropped, not stored for later.
            if (roi != null) {
                roi.setRevealValue(score);
            }
        });
    }

    // ---------------------------------------------------------------- preview

    /**
     * Draws the counts panel for config and model off screen and returns it as PNG bytes, the size
     * of the panel the overlay would show.
     */
    @NotNull
    public final byte[] renderPreviewPng(@NotNull CaptureOverlayConfig config, @NotNull RenderModel model) {
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(model, "model");
        // Null callbacks: the preview's buttons get no click actions and the panel gets no swipe
        // listener.
        PanelViews views = buildPanel(config, null);
        render(views, config, model);
        // Row visibility comes from the model alone, the controller's flags are not read, and the
        // hand trigger is always left out.
        views.historyRows.setVisibility(model.isPlayHistoryVisible() ? View.VISIBLE : View.GONE);
        views.handTrigger.setVisibility(View.GONE);
        views.actionRow.setVisibility(model.isDebugButtonsVisible() ? View.VISIBLE : View.GONE);
        View root = views.root;
        // Exact panel width as on screen and a free height, so the bitmap is as tall as the
        // content.
        root.measure(View.MeasureSpec.makeMeasureSpec(panelWidthPx(config), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // At least 1 px each way, because Bitmap.createBitmap rejects a zero width or height.
        int width = RangesKt.coerceAtLeast(root.getMeasuredWidth(), 1);
        int height = RangesKt.coerceAtLeast(root.getMeasuredHeight(), 1);
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality 100 has no effect; recycle frees the pixels once the
        // bytes are in out.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        bitmap.recycle();
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- panel building and drawing

    /**
     * Views of one counts panel. The window's panel and each preview have their own.
     */
    public static final class PanelViews {
        @NotNull
        public final SwipeLayout root;
        @NotNull
        public final LinearLayout countHolder;
        @NotNull
        public final LinearLayout historyRows;
        // One text per seat key, in CaptureOverlayLayout.flatSides order.
        @NotNull
        public final Map<String, TextView> sideViews;
        /**
         * Latest record and count text per seat key: render fills all four keys, applyRows
         * overwrites only the keys it gets, and drawSides reads both maps.
         */
        @NotNull
        public final Map<String, CharSequence> records = new LinkedHashMap<>();
        @NotNull
        public final Map<String, String> seatCounts = new LinkedHashMap<>();
        @NotNull
        public final TextView notice;
        @NotNull
        public final TextView handTrigger;
        @NotNull
        public final TextView resetButton;
        @NotNull
        public final LinearLayout actionRow;
        /**
         * True once bindOverlay has added this panel's window; always false for previews.
         */
        public boolean attached;

        public PanelViews(@NotNull SwipeLayout root, @NotNull LinearLayout countHolder, @NotNull LinearLayout historyRows, @NotNull Map<String, TextView> sideViews, @NotNull TextView notice, @NotNull TextView handTrigger, @NotNull TextView resetButton, @NotNull LinearLayout actionRow) {
            this.root = root;
            this.countHolder = countHolder;
            this.historyRows = historyRows;
            this.sideViews = sideViews;
            this.notice = notice;
            this.handTrigger = handTrigger;
            this.resetButton = resetButton;
            this.actionRow = actionRow;
        }
    }

    /**
     * Builds the views without adding a window. Sizes scale with the style's scale and pass
     * through dp or sp, and the layout table gives the record width, line height and seat rows for
     * the player count and history layout.
     */
    @NotNull
    public final PanelViews buildPanel(@NotNull CaptureOverlayConfig config, @Nullable CaptureOverlayCallbacks callbacks) {
        OverlayStyle style = config.getStyle();
        float scale = style.getScale();
        CaptureOverlayLayout table = CaptureOverlayLayout.INSTANCE;
        int playerCount = config.getPlayerCount();
        SwipeLayout root = new SwipeLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(6.0f * scale);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(style.getBackgroundColor());
        background.setCornerRadius(dp(8.0f * scale));
        // The stroke is at least 1 px, so the border shows even if dp(1) rounds to 0.
        background.setStroke(RangesKt.coerceAtLeast(dp(1.0f), 1), style.getBorderColor());
        root.setBackground(background);

        // Rank labels, and the counts in the same columns under them.
        List<RankSpec> ranks = config.getRanks();
        List<String> labels = new ArrayList<>(ranks.size());
        for (RankSpec rank : ranks) {
            labels.add(rank.getLabel());
        }
        // The label row and the count row share columnWidthPx, so each count sits under its rank's
        // label.
        RankLabelRowView rankRow = new RankLabelRowView(context, labels, columnWidthPx(config), 0, sp(13.0f * scale), style.getSecondaryTextColor());
        root.addView(rankRow, centered());
        LinearLayout countHolder = new LinearLayout(context);
        countHolder.setGravity(Gravity.CENTER_HORIZONTAL);
        root.addView(countHolder, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // One line per seat row of the layout table.
        LinearLayout historyRows = new LinearLayout(context);
        historyRows.setOrientation(LinearLayout.VERTICAL);
        View divider = new View(context);
        divider.setBackgroundColor(style.getDividerColor());
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RangesKt.coerceAtLeast(dp(1.0f), 1));
        dividerParams.topMargin = dp(3.0f * scale);
        dividerParams.bottomMargin = dp(3.0f * scale);
        historyRows.addView(divider, dividerParams);
        // The record width and line height come from the layout table in dp and are scaled like
        // the rest of the panel.
        int recordWidth = dp(table.recordWidth(playerCount, config.isExpandedFourPlayerOverlay(), config.getOverlayHistoryLayout()) * scale);
        int lineHeight = dp(table.lineSpacing(playerCount) * scale);
        Map<String, TextView> sideViews = new LinkedHashMap<>();
        for (List<String> row : table.sideRows(playerCount, config.getOverlayHistoryLayout())) {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(LinearLayout.HORIZONTAL);
            line.setMinimumHeight(lineHeight);
            line.setGravity(Gravity.CENTER_VERTICAL);
            // Seats in one row share the row's width equally: width 0, weight 1 each.
            for (String side : row) {
                TextView text = text(style.getTextColor(), 12.0f * scale);
                text.setSingleLine(true);
                // The latest plays are at the end of a record, so a long one loses its start.
                text.setEllipsize(TextUtils.TruncateAt.START);
                line.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
                sideViews.put(side, text);
            }
            // Each row is recordWidth wide, at least 1 px.
            historyRows.addView(line, new LinearLayout.LayoutParams(RangesKt.coerceAtLeast(recordWidth, 1), ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        root.addView(historyRows, centered());

        TextView notice = text(style.getTextColor(), 12.0f * scale);
        notice.setGravity(Gravity.CENTER_HORIZONTAL);
        notice.setVisibility(View.GONE);
        root.addView(notice, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout controls = new LinearLayout(context);
        controls.setGravity(Gravity.CENTER_HORIZONTAL);
        // Hidden until setHandTriggerVisible; the reset button beside it is never hidden.
        TextView handTrigger = button(style, "识别手牌", callbacks != null ? callbacks.getOnHandInit() : null);
        handTrigger.setVisibility(View.GONE);
        controls.addView(handTrigger);
        TextView resetButton = button(style, "重置", callbacks != null ? callbacks.getOnReset() : null);
        controls.addView(resetButton);
        root.addView(controls, centered());

        LinearLayout actionRow = new LinearLayout(context);
        actionRow.setGravity(Gravity.CENTER_HORIZONTAL);
        actionRow.addView(button(style, "识别对手", callbacks != null ? callbacks.getOnOpponentDetect() : null));
        actionRow.addView(button(style, "锚点调试", callbacks != null ? callbacks.getOnAnchorDebug() : null));
        // Starts hidden; applyRowVisibility shows it when actionRowVisible is set.
        actionRow.setVisibility(View.GONE);
        root.addView(actionRow, centered());

        PanelViews views = new PanelViews(root, countHolder, historyRows, sideViews, notice, handTrigger, resetButton, actionRow);
        if (callbacks != null) {
            // The listener holds these views, so a listener left on a replaced panel can tell it
            // is stale.
            root.setListener(new PanelSwipeListener(views));
        }
        return views;
    }

    // Draws model into views.
    public final void render(@NotNull PanelViews views, @NotNull CaptureOverlayConfig config, @NotNull RenderModel model) {
        OverlayStyle style = config.getStyle();
        float scale = style.getScale();
        List<RankSpec> ranks = config.getRanks();
        List<String> counts = new ArrayList<>(ranks.size());
        for (RankSpec rank : ranks) {
            // A rank missing from rankCounts counts 0, and a negative count shows as 0: a count of
            // -2 gives "0".
            Integer count = model.getRankCounts().get(rank.getRank());
            counts.add(String.valueOf(RangesKt.coerceAtLeast(count != null ? count.intValue() : 0, 0)));
        }
        // Before the hand is known the counts are the full deck's, drawn muted.
        int countColor = model.isHandInitialized() ? style.getTextColor() : style.getMutedTextColor();
        // The count row is rebuilt on every render, in the colour for this model.
        views.countHolder.removeAllViews();
        views.countHolder.addView(new RankLabelRowView(context, counts, columnWidthPx(config), 0, sp(16.0f * scale), countColor));

        views.seatCounts.put("primary", model.getPrimarySeatCount());
        views.seatCounts.put("left", model.getUpperSeatCount());
        views.seatCounts.put("self", model.getSelfSeatCount());
        views.seatCounts.put("right", model.getLowerSeatCount());
        views.records.put("primary", model.getPrimarySeatRecord());
        views.records.put("left", model.getUpperSeatRecord());
        views.records.put("self", model.getSelfSeatRecord());
        views.records.put("right", model.getLowerSeatRecord());
        // Counts and records of all four seat keys are replaced, so any updateRows text is gone
        // after a render.
        drawSides(views, config);

        // The round-end badge or the AI advice; without one, the hint.
        CharSequence notice = model.getSelfSeatPriorityNotice();
        // Example: an empty priority notice with a null hint gives "", and the notice row is
        // hidden.
        if (notice.length() == 0) {
            CharSequence hint = model.getPointDeductionNotice();
            notice = hint != null ? hint : "";
        }
        views.notice.setText(notice);
        views.notice.setVisibility(notice.length() > 0 ? View.VISIBLE : View.GONE);
    }

    // Each seat: its label, its count and its history record.
    public final void drawSides(@NotNull PanelViews views, @NotNull CaptureOverlayConfig config) {
        OverlayStyle style = config.getStyle();
        for (Map.Entry<String, TextView> entry : views.sideViews.entrySet()) {
            String side = entry.getKey();
            SpannableStringBuilder line = new SpannableStringBuilder();
            // The label comes from the layout table for the player count and seat key, drawn in
            // the secondary colour.
            append(line, CaptureOverlayLayout.INSTANCE.sideLabel(config.getPlayerCount(), side), style.getSecondaryTextColor());
            String count = views.seatCounts.get(side);
            // A null or empty count is left out with its space, and so is an empty record: label
            // "L", count "5" and an empty record give "L 5".
            if (count != null && count.length() > 0) {
                line.append(' ');
                append(line, count, style.getAccentColor());
            }
            CharSequence record = views.records.get(side);
            if (record != null && record.length() > 0) {
                line.append(' ');
                // The record is appended as it is, so spans inside it keep their own colours.
                line.append(record);
            }
            entry.getValue().setText(line);
        }
    }

    public final void applyRows(@NotNull Map<String, ? extends CharSequence> rows) {
        PanelViews views = panel;
        CaptureOverlayConfig current = config;
        // Before bindOverlay, or after the panel is removed, the rows are dropped.
        if (views == null || current == null) {
            return;
        }
        // Merges: seats missing from rows keep their earlier record.
        views.records.putAll(rows);
        drawSides(views, current);
    }

    public final void applyRowVisibility() {
        PanelViews views = panel;
        if (views != null) {
            applyRowVisibility(views);
        }
    }

    public final void applyRowVisibility(@NotNull PanelViews views) {
        // GONE rather than INVISIBLE, so hidden rows take no space and the WRAP_CONTENT panel
        // window shrinks.
        views.historyRows.setVisibility(statsRowVisible ? View.VISIBLE : View.GONE);
        views.handTrigger.setVisibility(handTriggerVisible ? View.VISIBLE : View.GONE);
        views.actionRow.setVisibility(actionRowVisible ? View.VISIBLE : View.GONE);
    }

    // The table's panel width, at the top or bottom edge, centred and moved sideways by the swipe
    // offset kept inside the screen.
    public final void placePanel(@NotNull WindowManager.LayoutParams params, @NotNull CaptureOverlayConfig config) {
        params.width = panelWidthPx(config);
        params.gravity = (config.isPositionTop() ? Gravity.TOP : Gravity.BOTTOM) | Gravity.CENTER_HORIZONTAL;
        // With top or bottom gravity, y is the distance from that edge.
        params.y = dp(PANEL_EDGE_MARGIN_DP);
        OverlayDisplayMetrics metrics = displayMetrics;
        if (metrics != null && metrics.getWidth() > 0) {
            // Example: a 1080 px screen and a 600 px panel give room 240, so an offset of 300
            // becomes 240 and -500 becomes -240. A panel wider than the screen gets room 0 and
            // stays centred.
            int room = RangesKt.coerceAtLeast((metrics.getWidth() - panelWidthPx(config)) / 2, 0);
            panelOffsetX = RangesKt.coerceIn(panelOffsetX, -room, room);
        }
        // Without usable metrics the offset is applied without clamping.
        params.x = panelOffsetX;
    }

    // The layout table's card width shared by the ranks, but no column narrower than 18 dp.
    public final int columnWidthPx(@NotNull CaptureOverlayConfig config) {
        float scale = config.getStyle().getScale();
        int cardWidth = dp(CaptureOverlayLayout.INSTANCE.cardWidth(config.getPlayerCount(), config.isExpandedFourPlayerOverlay(), config.getOverlayHistoryLayout()) * scale);
        // Example: a card width of 260 dp at scale 1 and density 2 is 520 px, and 13 ranks give 40
        // px, above dp(18) = 36, so 40. With no ranks the width is divided by 1 instead of 0.
        return RangesKt.coerceAtLeast(cardWidth / RangesKt.coerceAtLeast(config.getRanks().size(), 1), dp(18.0f * scale));
    }

    public final int panelWidthPx(@NotNull CaptureOverlayConfig config) {
        // The layout table's width in dp times the style scale, in px; placePanel and the preview
        // both use it.
        return dp(CaptureOverlayLayout.INSTANCE.panelWidth(config.getPlayerCount(), config.isExpandedFourPlayerOverlay(), config.getOverlayHistoryLayout()) * config.getStyle().getScale());
    }

    /**
     * Horizontal drags slide the panel; a vertical swipe past the threshold asks for the top or
     * the bottom position unless the profile locks it. Every release refreshes the position.
     */
    public final class PanelSwipeListener implements SwipeLayout.SwipeListener {
        @NotNull
        public final PanelViews views;

        public PanelSwipeListener(@NotNull PanelViews views) {
            this.views = views;
        }

        @Override
        public void onSwipeDrag(int deltaX) {
            WindowManager.LayoutParams params = panelParams;
            CaptureOverlayConfig current = config;
            // Ignores drags on a panel that is no longer the one on screen.
            if (params == null || current == null || panel != views) {
                return;
            }
            // Drags add up; placePanel then clamps the sum to the screen.
            panelOffsetX += deltaX;
            placePanel(params, current);
            updateWindow(views.root, params, views.attached);
        }

        @Override
        public void onSwipeRelease(int deltaY) {
            CaptureOverlayConfig current = config;
            CaptureOverlayCallbacks handlers = callbacks;
            if (current == null || handlers == null || panel != views) {
                return;
            }
            // Example: at density 3 the threshold is 144 px, so deltaY -200 asks for the top and
            // 100 does nothing. A negative deltaY is an upward swipe.
            if (!current.isPositionLocked() && Math.abs(deltaY) >= dp(SWIPE_POSITION_THRESHOLD_DP)) {
                boolean top = deltaY < 0;
                // The callback runs only when the position would change.
                if (top != current.isPositionTop()) {
                    handlers.getOnPositionTopChanged().invoke(Boolean.valueOf(top));
                }
            }
            // Runs after every release, whether or not the position changed.
            handlers.getOnPositionRefresh().invoke();
        }
    }

    // ---------------------------------------------------------------- windows

    // Shows the bubble's text in its colour; true when the bubble window is on screen.
    public final boolean displayBubble(@NotNull PendingOverlayWarning shown) {
        if (!isMainThread()) {
            // Off the main thread the call is posted and true is returned at once, without knowing
            // whether the window gets added.
            mainHandler.post(() -> displayBubble(shown));
            return true;
        }
        TextView view = bubbleView;
        boolean attached = view != null && bubbleAttached;
        if (view == null) {
            // One TextView serves every bubble and warning; only its colour and text change.
            view = text(0xFFFFFFFF, 14.0f);
            view.setGravity(Gravity.CENTER);
            view.setPadding(dp(14.0f), dp(8.0f), dp(14.0f), dp(8.0f));
            bubbleView = view;
        }
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(18.0f));
        background.setColor(bubbleColor(shown.getStyle()));
        view.setBackground(background);
        // Dark text on the yellow bubble, white on red and blue.
        view.setTextColor(shown.getStyle() == BubbleStyle.YELLOW ? 0xFF212121 : 0xFFFFFFFF);
        view.setText(shown.getText());
        // While transitioning the text is set but stays invisible until setTransitioning(false).
        view.setVisibility(transitioning ? View.INVISIBLE : View.VISIBLE);
        // An added window needs no new params; the new text resizes the WRAP_CONTENT window.
        if (attached) {
            return true;
        }
        // Not touchable, so touches on the bubble pass through to the game.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, windowType, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        params.y = dp(BUBBLE_TOP_MARGIN_DP);
        // A failed add leaves bubbleAttached false, so the next bubble tries again.
        bubbleAttached = addWindow(view, params);
        return bubbleAttached;
    }

    public final int bubbleColor(@NotNull BubbleStyle style) {
        switch (style) {
            case RED:
                return BUBBLE_RED;
            case YELLOW:
                return BUBBLE_YELLOW;
            default:
                return BUBBLE_BLUE;
        }
    }

    /**
     * The view is kept for reuse; only its window is removed.
     */
    public final void removeBubble() {
        TextView view = bubbleView;
        if (view != null && bubbleAttached) {
            removeWindow(view);
            bubbleAttached = false;
        }
    }

    public final void removePanel() {
        PanelViews views = panel;
        if (views != null && views.attached) {
            removeWindow(views.root);
        }
        // Cleared even when the window was never added, so the next bindOverlay starts fresh.
        panel = null;
        panelParams = null;
    }

    @NotNull
    public final RoiDebugOverlayView obtainRoiView() {
        RoiDebugOverlayView roi = roiView;
        if (roi == null) {
            roi = new RoiDebugOverlayView(context);
            // When the view's touchable regions change, the touch windows are rebuilt to match.
            roi.setOnTouchRegionLayoutChanged(() -> {
                syncTouchWindows();
                return Unit.INSTANCE;
            });
            roiView = roi;
        }
        return roi;
    }

    // The full-screen ROI window: it draws only and lets every touch through to the game.
    @NotNull
    public final RoiDebugOverlayView ensureRoiWindow() {
        RoiDebugOverlayView roi = obtainRoiView();
        if (!roiAttached) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, windowType, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.TOP | Gravity.LEFT;
            // From API 28 the window may also cover the display cutout along the short edges.
            if (Build.VERSION.SDK_INT >= 28) {
                WindowCutouts.setCutoutMode(params, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
            }
            sizeRoiWindow(params);
            roiParams = params;
            // If the add fails, roiAttached stays false and the next call builds new params and
            // tries again.
            roiAttached = addWindow(roi, params);
        }
        return roi;
    }

    public final void sizeRoiWindow(@NotNull WindowManager.LayoutParams params) {
        // Example: roiWidth 1080 with roiHeight 0 gives MATCH_PARENT both ways; only a full pair
        // sets a fixed size.
        params.width = roiWidth > 0 && roiHeight > 0 ? roiWidth : WindowManager.LayoutParams.MATCH_PARENT;
        params.height = roiWidth > 0 && roiHeight > 0 ? roiHeight : WindowManager.LayoutParams.MATCH_PARENT;
    }

    public final void removeRoiWindows() {
        removeTouchWindows();
        RoiDebugOverlayView roi = roiView;
        if (roi != null && roiAttached) {
            removeWindow(roi);
            roiAttached = false;
        }
    }

    /**
     * One touch window over each region the ROI view lets the user drag, while editing is on. A
     * finished drag moves the region, so the windows are placed again after it.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void syncTouchWindows() {
        // Always removes the old windows first, so each call places a fresh set that matches the
        // regions.
        removeTouchWindows();
        RoiDebugOverlayView roi = roiView;
        // Without touch editing or an added ROI window, no touch windows are placed.
        if (roi == null || !roiTouchEditing || !roiAttached) {
            return;
        }
        for (RoiDebugOverlayView.TouchRegionRect region : roi.getTouchRegionRects()) {
            // The view gets a supplier that reads roiView each time it is called, not a fixed
            // reference.
            OverlayTouchView touch = new OverlayTouchView(context, () -> roiView);
            touch.setOnTouchListener((view, event) -> {
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    // Posted rather than run now, so the windows are rebuilt after this touch
                    // event has been handled.
                    mainHandler.post(this::syncTouchWindows);
                }
                // Returning false lets the touch view handle the event itself.
                return false;
            });
            // Each window matches its region's rect, at least 1 px each way, and unlike the ROI
            // window it takes touches.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(RangesKt.coerceAtLeast((int) region.getRect().width(), 1), RangesKt.coerceAtLeast((int) region.getRect().height(), 1), windowType, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.TOP | Gravity.LEFT;
            params.x = (int) region.getRect().left;
            params.y = (int) region.getRect().top;
            // Only added windows are kept, so removeTouchWindows never removes one that was never
            // added.
            if (addWindow(touch, params)) {
                touchViews.add(touch);
            }
        }
    }

    public final void removeTouchWindows() {
        for (OverlayTouchView touch : touchViews) {
            removeWindow(touch);
        }
        // Cleared after the loop, so the list is not changed while it is iterated.
        touchViews.clear();
    }

    // Adding fails without the overlay permission; the overlay then stays off and says so in the log.
    public final boolean addWindow(@NotNull View view, @NotNull WindowManager.LayoutParams params) {
        try {
            windowManager.addView(view, params);
            return true;
        } catch (RuntimeException e) {
            Log.w(LOG_TAG, "Overlay window not added: " + e.getMessage());
            return false;
        }
    }

    public final void updateWindow(@NotNull View view, @NotNull WindowManager.LayoutParams params, boolean attached) {
        // updateViewLayout throws for a view that is not added, so windows that are not attached
        // are skipped.
        if (attached) {
            windowManager.updateViewLayout(view, params);
        }
    }

    public final void removeWindow(@NotNull View view) {
        try {
            // A failure, such as a view that is no longer added, is logged and not thrown.
            windowManager.removeView(view);
        } catch (RuntimeException e) {
            Log.w(LOG_TAG, "Overlay window not removed: " + e.getMessage());
        }
    }

    // ---------------------------------------------------------------- helpers

    public final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public final void runOnMain(@NotNull Runnable action) {
        if (isMainThread()) {
            // On the main thread the action runs before this call returns; elsewhere it runs
            // later, in posting order.
            action.run();
        } else {
            mainHandler.post(action);
        }
    }

    public final void postOperation(@NotNull Runnable action) {
        // Counted before posting, so isOverlayBusy is true from the moment of the call.
        pendingOperations.incrementAndGet();
        mainHandler.post(() -> {
            try {
                action.run();
            } finally {
                // Counted down in finally, so a throwing action does not leave the overlay busy
                // forever.
                pendingOperations.decrementAndGet();
            }
        });
    }

    @NotNull
    public final TextView text(int color, float sizeSp) {
        TextView view = new TextView(context);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        // Without font padding the text's height stays close to its glyphs.
        view.setIncludeFontPadding(false);
        return view;
    }

    @NotNull
    public final TextView button(@NotNull OverlayStyle style, @NotNull String label, @Nullable Function0<Unit> action) {
        float scale = style.getScale();
        TextView view = text(style.getTextColor(), 12.0f * scale);
        view.setText(label);
        view.setTypeface(Typeface.DEFAULT_BOLD);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(10.0f * scale), dp(4.0f * scale), dp(10.0f * scale), dp(4.0f * scale));
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(10.0f * scale));
        background.setStroke(RangesKt.coerceAtLeast(dp(1.0f), 1), style.getAccentColor());
        view.setBackground(background);
        if (action != null) {
            // Without an action the button shows but does nothing when clicked.
            view.setOnClickListener(clicked -> action.invoke());
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(dp(3.0f * scale), dp(4.0f * scale), dp(3.0f * scale), 0);
        view.setLayoutParams(params);
        return view;
    }

    public static void append(@NotNull SpannableStringBuilder builder, @NotNull CharSequence text, int color) {
        int start = builder.length();
        builder.append(text);
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text appended later does not take this
        // colour.
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), 33);
    }

    @NotNull
    public static LinearLayout.LayoutParams centered() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        return params;
    }

    public final int dp(float value) {
        // Rounded to the nearest px: at density 2.75, 6 dp gives 16.5, which rounds to 17.
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    public final float sp(float value) {
        // Unlike dp this returns a float and follows the user's font scale.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, context.getResources().getDisplayMetrics());
    }
}
