/*
 * Stand-in for ML Kit vision-common's CommonConvertUtils (transformRect, transformPointArray), which
 * ships only in an AAR. It maps a Rect or Points in place through an android.graphics.Matrix,
 * rounding the mapped coordinates down to ints as ML Kit does.
 */
package imaging;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

public final class MatrixUtils {
    private MatrixUtils() {
    }

    public static void transformRect(Rect rect, Matrix matrix) {
        RectF mapped = new RectF(rect);
        matrix.mapRect(mapped);
        rect.set((int) mapped.left, (int) mapped.top, (int) mapped.right, (int) mapped.bottom);
    }

    public static void transformPoints(Point[] points, Matrix matrix) {
        float[] xy = new float[points.length * 2];
        for (int i = 0; i < points.length; i++) {
            xy[i * 2] = points[i].x;
            xy[i * 2 + 1] = points[i].y;
        }
        matrix.mapPoints(xy);
        for (int i = 0; i < points.length; i++) {
            points[i].set((int) xy[i * 2], (int) xy[i * 2 + 1]);
        }
    }
}
