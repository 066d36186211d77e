/*
 * Checks that Point3D equality and hashing follow the exact float values bit for bit, and that
 * Triple keeps its three items in order, hands out a read-only list and refuses a null item.
 */
package geometry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;

import org.junit.Test;

public class GeometryTest {
    @Test
    public void pointsCompareByFloatBits() {
        assertEquals(Point3D.of(1f, 2f, 3f), Point3D.of(1f, 2f, 3f));
        assertEquals(Point3D.of(1f, 2f, 3f).hashCode(), Point3D.of(1f, 2f, 3f).hashCode());
        // Bit comparison makes NaN equal to NaN and 0f unequal to -0f, the reverse of what ==
        // gives on floats.
        assertEquals(Point3D.of(Float.NaN, 0f, 0f), Point3D.of(Float.NaN, 0f, 0f));
        assertNotEquals(Point3D.of(0f, 0f, 0f), Point3D.of(-0f, 0f, 0f));
        // The expected text says PointF3D, not Point3D, so this line pins toString's exact output.
        assertEquals("PointF3D{x=1.0, y=2.0, z=3.0}", Point3D.of(1f, 2f, 3f).toString());
    }

    @Test
    public void tripleKeepsOrderAndRejectsNull() {
        Triple<String> triple = new Triple<>("a", "b", "c");
        assertEquals(Arrays.asList("a", "b", "c"), triple.getItems());
        assertThrows(UnsupportedOperationException.class, () -> triple.getItems().set(0, "z"));
        assertThrows(NullPointerException.class, () -> new Triple<>("a", null, "c"));
    }
}
