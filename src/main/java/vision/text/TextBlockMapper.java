/*
 * Mapper that wraps each zzuz record in a TextResult.TextBlock; the matrix is passed down to every
 * lower level.
 */
package vision.text;

import android.graphics.Matrix;

import com.google.android.gms.internal.mlkit_vision_text_common.zzuz;

import app.events.Mapper;

public final class TextBlockMapper implements Mapper {
    public final Matrix matrix;

    public TextBlockMapper(Matrix matrix2) {
        this.matrix = matrix2;
    }

    @Override
    public final Object apply(Object obj) {
        return new TextResult.TextBlock((zzuz) obj, this.matrix);
    }
}
