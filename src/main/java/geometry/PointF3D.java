/*
 * Stores three float coordinates as a final value object behind the Point3D accessors.
 */
package geometry;

/**
 * A simple class for storing a point in 3D space. Note that this class does not provide
 * any guarantees as to the scale of the point.
 */
public final class PointF3D extends geometry.Point3D {
    public final float x;
    public final float y;
    public final float z;

    public PointF3D(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public final float x() {
        return x;
    }
    @Override
    public final float y() {
        return y;
    }
    @Override
    public final float z() {
        return z;
    }
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof geometry.Point3D) {
            geometry.Point3D that = (geometry.Point3D) obj;
            // Compares raw float bits, so NaN equals NaN but 0.0f and -0.0f differ. Any Point3D
            // with the same coordinates counts as equal, read through its accessors.
            return Float.floatToIntBits(this.x) == Float.floatToIntBits(that.x())
                    && Float.floatToIntBits(this.y) == Float.floatToIntBits(that.y())
                    && Float.floatToIntBits(this.z) == Float.floatToIntBits(that.z());
        }
        return false;
    }
    @Override
    public final int hashCode() {
        // Multiplies by 1000003 and XORs in each coordinate's bits in order x, y, z, using the
        // same bits that equals compares.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= Float.floatToIntBits(x);
        h$ *= 1000003;
        h$ ^= Float.floatToIntBits(y);
        h$ *= 1000003;
        h$ ^= Float.floatToIntBits(z);
        return h$;
    }
    @Override
    public final String toString() {
        return "PointF3D{"
                + "x=" + x + ", "
                + "y=" + y + ", "
                + "z=" + z
                + "}";
    }
}
