/*
 * Mapper that wraps each zzvb record in a TextResult.Element and gives every one the same matrix,
 * which may be null.
 */
package vision.text;

import android.graphics.Matrix;

import com.google.android.gms.internal.mlkit_vision_text_common.zzvb;

import app.events.Mapper;

public final class ElementMapper implements Mapper {
    public final Matrix matrix;

    public ElementMapper(Matrix matrix2) {
        this.matrix = matrix2;
    }

    @Override
    public final Object apply(Object obj) {
        return new TextResult.Element((zzvb) obj, this.matrix);
    }
}
