/*
 * Stores mode into lp.layoutInDisplayCutoutMode unvalidated; a null lp throws
 * NullPointerException.
 */
package capture.overlay;

import android.view.WindowManager;

public final class WindowCutouts {
    public static void setCutoutMode(WindowManager.LayoutParams lp, int mode) {
        lp.layoutInDisplayCutoutMode = mode;
    }
}
