/*
 * Read-only 3D point contract whose of factory always returns a new PointF3D.
 */
package geometry;

import androidx.annotation.NonNull;

/**
 * Immutable 3D point.
 */
public abstract class Point3D {

    public abstract float x();

    public abstract float y();

    public abstract float z();

    @NonNull
    public static Point3D of(float x, float y, float z) {
        return new PointF3D(x, y, z);
    }
}
