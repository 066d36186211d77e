/*
 * Wraps a LinearLayout so that a horizontal drag gives a stream of x deltas and the release gives
 * a vertical total, while taps still reach its children. A gesture becomes a swipe once it moves
 * more than 8 px from the down point. onInterceptTouchEvent then takes the gesture from the
 * children, and later events arrive at onTouchEvent. downX, downY, lastX and swiping are shared by
 * both handlers and reset on every ACTION_DOWN. All positions are raw screen coordinates, so the
 * deltas do not depend on where this view sits while it moves.
 */
package capture.overlay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class SwipeLayout extends LinearLayout {
    public float downX;
    public float downY;
    public float lastX;
    /**
     * Set when the slop is first exceeded and cleared on down, up and cancel.
     */
    public boolean swiping;
    @Nullable
    public SwipeListener listener;

    public SwipeLayout(@NotNull Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Nullable
    public final SwipeListener getListener() {
        return listener;
    }

    public final void setListener(@Nullable SwipeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(@NotNull MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                swiping = false;
                downX = event.getRawX();
                downY = event.getRawY();
                lastX = event.getRawX();
                // Returns false so the down still reaches the children, which lets them handle
                // taps.
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!swiping && exceedsTouchSlop(event.getRawX(), event.getRawY())) {
                    swiping = true;
                    // Children get a cancel once the swipe takes over the gesture.
                    MotionEvent cancelEvent = MotionEvent.obtain(event);
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                    // Returning true sends the rest of the gesture to onTouchEvent. lastX is not
                    // updated here, so the first drag delta there includes the distance moved
                    // before the swipe was detected.
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(@NotNull MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                swiping = false;
                downX = event.getRawX();
                downY = event.getRawY();
                lastX = event.getRawX();
                // Claims the gesture when no child took the down, so later moves still come here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Needed for gestures that start on this view itself, where the intercept path
                // never set swiping.
                if (!swiping && exceedsTouchSlop(event.getRawX(), event.getRawY())) {
                    swiping = true;
                }
                if (swiping) {
                    // The delta is truncated to an int on each move. lastX is then set to the
                    // exact raw x, so any fraction cut off here is lost rather than carried
                    // forward.
                    int dx = (int) (event.getRawX() - lastX);
                    lastX = event.getRawX();
                    SwipeListener swipeListener = listener;
                    if (swipeListener != null) {
                        swipeListener.onSwipeDrag(dx);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancel only resets the state. The listener hears about a release only on a
                // real ACTION_UP after a swipe. It then gets the total vertical movement since the
                // down, not since the last move.
                if (swiping && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    SwipeListener swipeListener = listener;
                    if (swipeListener != null) {
                        swipeListener.onSwipeRelease((int) (event.getRawY() - downY));
                    }
                }
                swiping = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    // A move of more than 8 px on either axis counts as a swipe.
    public final boolean exceedsTouchSlop(float x, float y) {
        return Math.abs(x - downX) > 8.0F || Math.abs(y - downY) > 8.0F;
    }

    /**
     * Gets the horizontal drag in steps and the vertical total once at the end. Both are in whole
     * pixels and are called on the thread that delivers touch events.
     */
    public interface SwipeListener {
        void onSwipeDrag(int deltaX);

        void onSwipeRelease(int deltaY);
    }
}
