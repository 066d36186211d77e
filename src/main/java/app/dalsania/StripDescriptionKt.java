/*
 * Formats a nullable Rect as "[left,top,width,height]", with a negative width or height shown as
 * 0, or returns "none" when the rect is null.
 */
package app.dalsania;

import android.graphics.Rect;

import kotlin.ranges.RangesKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StripDescriptionKt {
  @NotNull
  public static final String describe(@Nullable Rect rect) {
    if (rect == null) {
      return "none";
    }
    int width = RangesKt.coerceAtLeast((rect.right - rect.left), 0);
    int height = RangesKt.coerceAtLeast((rect.bottom - rect.top), 0);
    return "[" + rect.left + "," + rect.top + "," + width + "," + height + "]";
  }
}
