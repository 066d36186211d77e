package app.dalsania;

import android.graphics.Rect;

import yd.u_2;

public final class StripDescriptionKt {
  @df.l_2
  public static final String describe(@df.m_2 Rect rect) {
    if (rect == null) {
      return "none";
    }
    int width = u_2.u((rect.right - rect.left), 0);
    int height = u_2.u((rect.bottom - rect.top), 0);
    return "[" + rect.left + "," + rect.top + "," + width + "," + height + "]";
  }
}
