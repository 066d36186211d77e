/*
 * Mapper that wraps each zzvd record in a TextResult.Line, sharing one matrix among all of them.
 */
package vision.text;

import android.graphics.Matrix;

import com.google.android.gms.internal.mlkit_vision_text_common.zzvd;

import app.events.Mapper;

public final class LineMapper implements Mapper {
    public final Matrix matrix;

    public LineMapper(Matrix matrix2) {
        this.matrix = matrix2;
    }

    @Override
    public final Object apply(Object obj) {
        zzvd line = (zzvd) obj;
        // The record's l() and k() fill the Line's angle and confidence parameters, in that order.
        return new TextResult.Line(line, this.matrix, line.l(), line.k());
    }
}
