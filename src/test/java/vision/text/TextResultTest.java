/*
 * Builds a one-block recognition tree from the stub ML Kit classes, wraps it in TextResult
 * together with a translation matrix, and checks that boxes and corner points come out shifted
 * while text, angle and confidence pass through unchanged. It also checks that the input Rect and
 * Point objects are not changed by the mapping, that an element with no symbol data yields an
 * empty list, and that the block list handed out cannot be modified.
 */
package vision.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;

import com.google.android.gms.internal.mlkit_vision_text_common.zzuz;
import com.google.android.gms.internal.mlkit_vision_text_common.zzvb;
import com.google.android.gms.internal.mlkit_vision_text_common.zzvd;
import com.google.android.gms.internal.mlkit_vision_text_common.zzvf;
import com.google.android.gms.internal.mlkit_vision_text_common.zzvj;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextResultTest {
    @Test
    public void recognisedTreeIsMappedIntoDrawCoordinatesWithoutTouchingTheInput() {
        Rect box = new Rect(0, 0, 40, 10);
        Point corner = new Point(5, 5);
        List<Point> corners = Collections.singletonList(corner);
        // One box and one corner list are shared by every level, so each mapped level has the same
        // expected values and any change to the shared objects would show at the end.
        zzvj symbol = new zzvj(1f, 0.5f, box, "A", corners);
        // The null last argument is this element's symbol list.
        zzvb element = new zzvb(0.9f, 2f, box, "zh", "AB", corners, null);
        zzvd line = new zzvd(0.8f, 3f, box, "zh", "AB CD", corners, Arrays.asList(element));
        zzuz block = new zzuz(box, "zh", "AB CD", corners, Arrays.asList(line));
        Matrix shift = new Matrix();
        // A shift of (10, 20) sends box (0, 0, 40, 10) to (10, 20, 50, 30) and corner (5, 5) to
        // (15, 25), the values asserted below.
        shift.setTranslate(10f, 20f);

        TextResult result = new TextResult(new zzvf("AB CD", Arrays.asList(block)), shift);

        TextResult.Line mappedLine = result.getTextBlocks().get(0).getLines().get(0);
        assertEquals("AB CD", result.getText());
        assertEquals(new Rect(10, 20, 50, 30), mappedLine.getBoundingBox());
        assertEquals(new Point(15, 25), mappedLine.getCornerPoints()[0]);
        assertEquals(3f, mappedLine.getAngle(), 0f);
        assertEquals(0.8f, mappedLine.getConfidence(), 0f);
        // An element without symbol data gets an empty symbol list.
        assertEquals(0, mappedLine.getElements().get(0).getSymbols().size());
        // Symbol is given a null matrix here, and its text must still come through.
        assertEquals("A", new TextResult.Symbol(symbol, null).getText());
        // The mapping has to work on copies: the original box and corner keep their unshifted
        // values.
        assertEquals(new Rect(0, 0, 40, 10), box);
        assertEquals(new Point(5, 5), corner);
        assertThrows(UnsupportedOperationException.class, () -> result.getTextBlocks().clear());
    }
}
