/*
 * Robolectric tests for the capture overlay. Each test binds a CaptureOverlayController with a
 * three-player doudizhu setup and then inspects the views the shadow window manager holds: the
 * rank grid, player rows, warning bubble and reset button. Two tests stand alone: one touches a
 * RoiDebugOverlayView through an OverlayTouchView, and one checks the PNG from
 * OverlayPreviewRenderer. Tests call idle() after binding or changing windows, because the main
 * looper only runs queued work when asked.
 */
package capture.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ellavio.NormalizedRegion;
import app.pridevex.OverlayHistoryLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * NATIVE graphics mode makes Bitmap pixels and PNG encoding real, which the preview test needs to
 * find more than one colour.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureOverlayControllerTest {
    /**
     * RANKS and LABELS are parallel by index, so RANKS[10] "jack" is shown as LABELS[10] "J".
     */
    private static final String[] RANKS = {"three", "four", "five", "six", "seven", "eight", "nine", "ten", "jack", "queen", "king", "ace", "two", "little_joker", "big_joker"};
    private static final String[] LABELS = {"3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K", "A", "2", "小", "大"};

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Callbacks append their names here in the order they fire, so a test can assert exactly which
     * buttons reached their handler.
     */
    private final List<String> pressed = new ArrayList<>();

    private static List<RankSpec> doudizhuRanks() {
        List<RankSpec> ranks = new ArrayList<>();
        for (int i = 0; i < RANKS.length; i++) {
            // The first 13 ranks hold four cards each and the two jokers one each, giving 13·4 + 2
            // = 54 cards.
            ranks.add(new RankSpec(RANKS[i], LABELS[i], i < 13 ? 4 : 1));
        }
        return ranks;
    }

    /** Three-player doudizhu as buildOverlayState makes it: standard history, overlay type 2038. */
    private static CaptureOverlayConfig doudizhuConfig() {
        return new CaptureOverlayConfig(3, false, OverlayHistoryLayout.STANDARD, doudizhuRanks(), false, true, false, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, true, false, OverlayStyle.Companion.getDefault());
    }

    private CaptureOverlayCallbacks callbacks() {
        // The lambdas map in constructor order to hand, opponent, reset, anchor, top and refresh;
        // the top callback's argument is ignored.
        return new CaptureOverlayCallbacks(() -> press("hand"), () -> press("opponent"), () -> press("reset"), () -> press("anchor"), top -> press("top"), () -> press("refresh"));
    }

    /**
     * Returns Unit.INSTANCE so the lambdas satisfy Kotlin function types that return Unit.
     */
    private Unit press(String name) {
        pressed.add(name);
        return Unit.INSTANCE;
    }

    private List<View> windows() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The shadow keeps every view added through this WindowManager, so the list holds one root
        // per overlay window.
        return ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews();
    }

    /**
     * Depth-first and pre-order, so a parent comes before its children.
     */
    private static void collect(View view, List<View> into) {
        into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    private List<View> windowViews() {
        List<View> all = new ArrayList<>();
        for (View window : windows()) {
            collect(window, all);
        }
        return all;
    }

    private TextView textView(String text) {
        for (View view : windowViews()) {
            // Matches only visible TextViews whose whole text equals the argument, and returns the
            // first in window order, or null if none matches.
            if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().toString().equals(text)) {
                return (TextView) view;
            }
        }
        return null;
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private CaptureOverlayController boundOverlay() {
        CaptureOverlayController overlay = new CaptureOverlayController(context);
        // The display metrics are 2400 by 1080; idle() then runs the layout and window work that
        // binding posts.
        overlay.bindOverlay(doudizhuConfig(), callbacks(), new OverlayDisplayMetrics(2400, 1080));
        idle();
        return overlay;
    }

    @Test
    public void modelOfDoudizhuRoundShowsRemainingCountsAndHistory() {
        CaptureOverlayController overlay = boundOverlay();
        // The upper seat played a pair of 3s and then a pair of 4s; the lower seat a pair of 5s.
        Map<String, Integer> remaining = new LinkedHashMap<>();
        for (int i = 0; i < RANKS.length; i++) {
            // Indices 0 to 2 (three, four, five) drop to 2 after the plays, indices 3 to 12 stay
            // at 4, and both jokers stay at 1.
            remaining.put(RANKS[i], i < 3 ? 2 : i < 13 ? 4 : 1);
        }
        // The counts "13" and "15" and the records "33·44" and "55" surface in the player rows
        // checked below.
        overlay.setModel(new RenderModel(remaining, true, "0", "13", "17", "15", "", "33·44", "", "55", "", null, true, false));

        List<List<String>> rows = new ArrayList<>();
        for (View view : windowViews()) {
            if (view instanceof RankLabelRowView) {
                rows.add(((RankLabelRowView) view).labels);
            }
        }
        assertEquals(List.of(LABELS), rows.get(0));
        // The second row holds the remaining counts in rank order, matching the map built above.
        assertEquals(List.of("2", "2", "2", "4", "4", "4", "4", "4", "4", "4", "4", "4", "4", "1", "1"), rows.get(1));
        // Three players: upper (上), self (我) and lower (下), each with its count and record.
        assertNotNull(textView("上 13 33·44"));
        assertNotNull(textView("下 15 55"));
    }

    @Test
    public void redWarningBubbleShowsItsTextAndHidesAgain() {
        CaptureOverlayController overlay = boundOverlay();
        // The window count is taken after binding, so the bubble's own window can be counted on
        // its own.
        int before = windows().size();

        assertTrue(overlay.showText("记牌被干扰，请恢复后再出牌（8s）", BubbleStyle.RED));
        TextView bubble = textView("记牌被干扰，请恢复后再出牌（8s）");
        assertNotNull(bubble);
        // The bubble's fill must be the controller's red constant, read from its GradientDrawable
        // background.
        assertEquals(CaptureOverlayController.BUBBLE_RED, ((GradientDrawable) bubble.getBackground()).getColor().getDefaultColor());
        idle();
        assertTrue(bubble.isAttachedToWindow());
        assertEquals(before + 1, windows().size());

        // Clearing the warning must remove the bubble's window, bringing the count back to its
        // earlier value.
        overlay.restoreAfterWarning();
        idle();
        assertEquals(before, windows().size());
        assertFalse(bubble.isAttachedToWindow());
    }

    @Test
    public void resetButtonReachesItsCallback() {
        boundOverlay();
        TextView reset = textView("重置");
        assertNotNull(reset);

        // performClick returns true only when a click listener ran.
        assertTrue(reset.performClick());

        assertEquals(List.of("reset"), pressed);
    }

    @Test
    public void aTouchWindowPressesTheRegionUnderItWhenTheRoiViewIsBelowTheScreenTop() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        RoiDebugOverlayView roi = new RoiDebugOverlayView(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(1000, 500);
        // The 200-pixel top margin puts the ROI view below the screen top, so screen and view
        // coordinates differ.
        params.topMargin = 200;
        root.addView(roi, params);
        activity.setContentView(root);
        idle();
        // The hand region covers the view's lower half, y 250..500 in the view.
        roi.handRegion = new NormalizedRegion(0.0F, 0.5F, 1.0F, 1.0F);
        roi.setTouchEditingEnabled(true);
        int[] origin = new int[2];
        roi.getLocationOnScreen(origin);
        OverlayTouchView touch = new OverlayTouchView(activity, () -> roi);

        // The event is in screen coordinates: origin plus (500, 400). It lands in the hand region,
        // y 250 to 500, only if the touch view subtracts the ROI view's on-screen origin.
        MotionEvent down = MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, origin[0] + 500.0F, origin[1] + 400.0F, 0);

        assertTrue(touch.onTouchEvent(down));
        assertEquals("hand", roi.pressedEntry.getLabelName());
    }

    @Test
    public void previewIsPngOfPanelSizeAndNotBlank() {
        byte[] png = OverlayPreviewRenderer.INSTANCE.renderPreview(context, 3, false, OverlayHistoryLayout.STANDARD, doudizhuRanks(), true, OverlayStyle.Companion.getDefault());

        Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertNotNull(bitmap);
        float density = context.getResources().getDisplayMetrics().density;
        // The expected width is the panel width for three players in the standard layout, scaled
        // by screen density and rounded.
        assertEquals(Math.round(CaptureOverlayLayout.INSTANCE.panelWidth(3, false, OverlayHistoryLayout.STANDARD) * density), bitmap.getWidth());
        assertTrue(bitmap.getHeight() > 0);
        // The panel background and its text differ, so the image is more than one colour.
        int first = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        boolean varied = false;
        for (int y = 0; y < bitmap.getHeight() && !varied; y++) {
            for (int x = 0; x < bitmap.getWidth() && !varied; x++) {
                varied = bitmap.getPixel(x, y) != first;
            }
        }
        assertTrue(varied);
        // The centre pixel must not be fully transparent, so the panel background is really drawn.
        assertTrue(Color.alpha(first) > 0);
    }
}
