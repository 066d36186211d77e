/*
 * Turns one recognition result into a tree of TextBlock, Line, Element and Symbol objects. Each
 * level's constructor maps its child records through the matching mapper and hands down the same
 * matrix. As a result, every bounding box and corner point in the tree is transformed once, during
 * construction. The second constructors take plain values and ready-built child lists instead.
 */
package vision.text;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;

import com.google.android.gms.internal.mlkit_vision_text_common.zzuz;
import com.google.android.gms.internal.mlkit_vision_text_common.zzvb;
import com.google.android.gms.internal.mlkit_vision_text_common.zzvd;
import com.google.android.gms.internal.mlkit_vision_text_common.zzvf;
import com.google.android.gms.internal.mlkit_vision_text_common.zzvj;

import app.events.ListUtils;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import imaging.MatrixUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TextResult {
    public final String text;
    /**
     * Filled only by the constructors; getTextBlocks exposes it only as a read-only view.
     */
    public final List textBlocks = new ArrayList();

    /**
     * Geometry, text and language common to every level of the tree.
     */
    public static class TextComponent {
        public final Rect boundingBox;
        public final Point[] cornerPoints;
        public final String language;
        public final String text;

        /**
         * The list must contain Point objects, or the cast throws. The rect and each point are
         * copied first, so applying the matrix never alters the caller's objects. When the matrix
         * is null, the copies keep their coordinates.
         */
        public TextComponent(String text2, Rect rect, List list, String language2, @Nullable Matrix matrix) {
            this.text = text2;
            // Copies are mapped into the target coordinate space when a matrix is given.
            Rect rect2 = new Rect(rect);
            if (matrix != null) {
                MatrixUtils.transformRect(rect2, matrix);
            }
            this.boundingBox = rect2;
            // The array is sized to the list, so four corners give a length-4 array and an empty
            // list gives an empty array, never null.
            Point[] pointArr = new Point[list.size()];
            for (int i = 0; i < list.size(); i++) {
                pointArr[i] = new Point((Point) list.get(i));
            }
            if (matrix != null) {
                MatrixUtils.transformPoints(pointArr, matrix);
            }
            this.cornerPoints = pointArr;
            this.language = language2;
        }

        /**
         * Returns the stored Rect itself, not a copy, so a caller that modifies it changes this
         * component's box.
         */
        @Nullable
        public Rect getBoundingBox() {
            return this.boundingBox;
        }

        @Nullable
        public Point[] getCornerPoints() {
            return this.cornerPoints;
        }

        @NonNull
        public String getLanguage() {
            return this.language;
        }

        /**
         * Null text becomes "", which lets each subclass getText keep its NonNull promise.
         */
        @NonNull
        public final String getTextOrEmpty() {
            String str = this.text;
            if (str == null) {
                return "";
            }
            return str;
        }
    }

    public static class Element extends TextComponent {
        public final float angle;
        public final float confidence;
        @GuardedBy("this")
        public final List symbols;

        /**
         * Arguments reach TextComponent in this order: o() as text, m() as box, u() as corners and
         * n() as language.
         */
        public Element(@NonNull zzvb elementData, @Nullable Matrix imageToDraw) {
            super(elementData.o(), elementData.m(), elementData.u(), elementData.n(), imageToDraw);
            this.angle = elementData.l();
            this.confidence = elementData.k();
            List symbolData = elementData.v();
            // A null symbol list is replaced with an empty one before mapping. The same matrix
            // goes to SymbolMapper, so symbols share the element's coordinate space.
            this.symbols = ListUtils.map(symbolData == null ? new ArrayList() : symbolData, new SymbolMapper(imageToDraw));
        }

        @NonNull
        public String getText() {
            return getTextOrEmpty();
        }

        public float getConfidence() {
            return this.confidence;
        }

        public float getAngle() {
            return this.angle;
        }

        /**
         * Reads the symbols under the instance lock named by the GuardedBy marker.
         */
        @NonNull
        public synchronized List<Symbol> getSymbols() {
            return this.symbols;
        }

        /**
         * Argument order here is matrix, angle, confidence, symbols, which differs from Line's
         * matrix, elements, angle, confidence. The symbols list is stored as given, without
         * copying.
         */
        public Element(@NonNull String text, @NonNull Rect boundingBox, @NonNull List cornerPoints, @NonNull String language, @Nullable Matrix matrix, float angle2, float confidence2, @NonNull List symbols2) {
            super(text, boundingBox, cornerPoints, language, matrix);
            this.angle = angle2;
            this.confidence = confidence2;
            this.symbols = symbols2;
        }
    }

    public static class Line extends TextComponent {
        public final float angle;
        public final float confidence;
        @GuardedBy("this")
        public final List elements;

        /**
         * Angle and confidence come from the caller; LineMapper supplies them from the record.
         */
        public Line(@NonNull zzvd lineData, @Nullable Matrix imageToDraw, float angle2, float confidence2) {
            super(lineData.o(), lineData.m(), lineData.u(), lineData.n(), imageToDraw);
            // ElementMapper receives the same matrix, and each Element in turn passes it to its
            // symbols.
            this.elements = ListUtils.map(lineData.v(), new ElementMapper(imageToDraw));
            this.angle = angle2;
            this.confidence = confidence2;
        }

        public float getConfidence() {
            return this.confidence;
        }

        public float getAngle() {
            return this.angle;
        }

        @NonNull
        public synchronized List<Element> getElements() {
            return this.elements;
        }

        @NonNull
        public String getText() {
            return getTextOrEmpty();
        }

        /**
         * The elements list is stored as given; only the box and corner points are copied by the
         * superclass.
         */
        public Line(@NonNull String text, @NonNull Rect boundingBox, @NonNull List cornerPoints, @NonNull String language, @Nullable Matrix matrix, @NonNull List elements2, float angle2, float confidence2) {
            super(text, boundingBox, cornerPoints, language, matrix);
            this.elements = elements2;
            this.angle = angle2;
            this.confidence = confidence2;
        }
    }

    public static class Symbol extends TextComponent {
        public final float angle;
        public final float confidence;

        public Symbol(@NonNull zzvj symbolData, @Nullable Matrix imageToDraw) {
            // Symbols have no children, and this constructor always gives them an empty language
            // string.
            super(symbolData.n(), symbolData.m(), symbolData.o(), "", imageToDraw);
            this.confidence = symbolData.l();
            this.angle = symbolData.k();
        }

        @NonNull
        public String getText() {
            return getTextOrEmpty();
        }

        public float getAngle() {
            return this.angle;
        }

        public float getConfidence() {
            return this.confidence;
        }
    }

    public static class TextBlock extends TextComponent {
        @GuardedBy("this")
        public final List lines;

        public TextBlock(@NonNull zzuz textBlockData, @Nullable Matrix imageToDrawMatrix) {
            super(textBlockData.m(), textBlockData.k(), textBlockData.n(), textBlockData.l(), imageToDrawMatrix);
            // LineMapper carries this matrix down, so lines, elements and symbols all end up in
            // the block's coordinate space.
            this.lines = ListUtils.map(textBlockData.o(), new LineMapper(imageToDrawMatrix));
        }

        @NonNull
        public synchronized List<Line> getLines() {
            return this.lines;
        }

        @NonNull
        public String getText() {
            return getTextOrEmpty();
        }

        /**
         * The lines list is kept by reference; only the geometry is copied and transformed.
         */
        public TextBlock(@NonNull String text, @NonNull Rect boundingBox, @NonNull List cornerPoints, @NonNull String language, @Nullable Matrix matrix, @NonNull List lines2) {
            super(text, boundingBox, cornerPoints, language, matrix);
            this.lines = lines2;
        }
    }

    /**
     * Returns the stored text directly, without the empty-string fallback that the component
     * getters use.
     */
    @NonNull
    public String getText() {
        return this.text;
    }

    @NonNull
    public List<TextBlock> getTextBlocks() {
        // The view reflects later changes to the internal list but rejects additions and removals
        // by callers.
        return Collections.unmodifiableList(this.textBlocks);
    }

    /**
     * The entire tree is built here: each block maps its lines, each line its elements, and each
     * element its symbols.
     */
    public TextResult(@NonNull zzvf visionText, @Nullable Matrix imageToDraw) {
        this.text = visionText.k();
        this.textBlocks.addAll(ListUtils.map(visionText.l(), new TextBlockMapper(imageToDraw)));
    }

    /**
     * addAll copies the block references into the internal list, so later changes to textBlocks2
     * do not affect this result.
     */
    public TextResult(@NonNull String text2, @NonNull List textBlocks2) {
        this.textBlocks.addAll(textBlocks2);
        this.text = text2;
    }
}
