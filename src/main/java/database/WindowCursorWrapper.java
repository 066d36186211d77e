/*
 * Wraps a cursor and forwards window operations to the innermost AbstractWindowedCursor beneath
 * it. The constructor unwraps up to ten CursorWrapper layers, and if it then has no
 * AbstractWindowedCursor it throws IllegalArgumentException, so a constructed wrapper always has
 * windowCursor set. Methods not overridden here still go through the cursor passed to super.
 */
package database;

import android.database.AbstractWindowedCursor;
import android.database.CrossProcessCursor;
import android.database.Cursor;
import android.database.CursorWindow;
import android.database.CursorWrapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Cursor wrapper that exposes the window of the innermost {@link AbstractWindowedCursor}.
 */
public class WindowCursorWrapper extends CursorWrapper implements CrossProcessCursor {

    public AbstractWindowedCursor windowCursor;

    public WindowCursorWrapper(@NonNull Cursor cursor) {
        super(cursor);

        // Unwrap at most 10 levels of CursorWrapper.
        Cursor c = cursor;
        int depth = 0;
        // The depth cap bounds the unwrapping. More than ten layers leaves a CursorWrapper in c,
        // which then fails the type check below.
        while (depth < 10 && c instanceof CursorWrapper) {
            Cursor wrappedCursor = ((CursorWrapper) c).getWrappedCursor();
            c = wrappedCursor;
            depth++;
        }

        if (c instanceof AbstractWindowedCursor) {
            windowCursor = (AbstractWindowedCursor) c;
        } else {
            throw new IllegalArgumentException("Unknown type: " + c.getClass().getName());
        }
    }

    public void setWindow(@Nullable CursorWindow window) {
        windowCursor.setWindow(window);
    }

    @Override
    public void fillWindow(int position, @NonNull CursorWindow window) {
        windowCursor.fillWindow(position, window);
    }

    @Nullable
    @Override
    public CursorWindow getWindow() {
        return windowCursor.getWindow();
    }

    @NonNull
    @Override
    public final Cursor getWrappedCursor() {
        // Returns the innermost windowed cursor, not the cursor passed to the constructor.
        return windowCursor;
    }

    @Override
    public final boolean onMove(int oldPosition, int newPosition) {
        return windowCursor.onMove(oldPosition, newPosition);
    }
}
