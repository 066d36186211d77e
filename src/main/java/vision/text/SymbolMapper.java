/*
 * Mapper that wraps each zzvj record in a TextResult.Symbol, applying the same matrix, or none, to
 * every one.
 */
package vision.text;

import android.graphics.Matrix;

import com.google.android.gms.internal.mlkit_vision_text_common.zzvj;

import app.events.Mapper;

public final class SymbolMapper implements Mapper {
    public final Matrix matrix;

    public SymbolMapper(Matrix matrix2) {
        this.matrix = matrix2;
    }

    @Override
    public final Object apply(Object obj) {
        return new TextResult.Symbol((zzvj) obj, this.matrix);
    }
}
