/*
 * Forwards every touch event it receives to a RoiDebugOverlayView fetched from overlayProvider on
 * each event. Because the lookup is repeated, the target can appear, change or go away after this
 * view is created.
 */
package capture.overlay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class OverlayTouchView extends View {
    @NotNull
    public final Function0<RoiDebugOverlayView> overlayProvider;

    public OverlayTouchView(@NotNull Context context, @NotNull Function0<RoiDebugOverlayView> overlayProvider) {
        super(context);

        this.overlayProvider = overlayProvider;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(@NotNull MotionEvent motionEvent) {
        RoiDebugOverlayView roiDebugOverlayView = this.overlayProvider.invoke();
        if (roiDebugOverlayView != null) {
            return roiDebugOverlayView.handleMotionEvent(motionEvent);
        }
        // With no target the event is not consumed; if it was a down event, Android stops sending
        // the rest of that gesture to this view.
        return false;
    }
}
