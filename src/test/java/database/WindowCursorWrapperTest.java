/*
 * Checks, under Robolectric, that WindowCursorWrapper peels nested CursorWrappers down to the
 * SQLite cursor beneath, reads rows through it and hands out that cursor's own window, and that
 * its constructor refuses a cursor it cannot find a window for.
 */
package database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.CursorWrapper;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WindowCursorWrapperTest {
    @Test
    public void unwrapsToTheSqliteCursorAndRejectsCursorsWithoutAWindow() {
        // create(null) opens an in-memory database, so the test needs no file and leaves none
        // behind.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        Cursor sqlite = db.rawQuery("SELECT 7", null);
        // Two layers of plain CursorWrapper show that the unwrapping goes on past the first level
        // until it reaches the SQLite cursor.
        WindowCursorWrapper wrapper = new WindowCursorWrapper(new CursorWrapper(new CursorWrapper(sqlite)));

        assertSame(sqlite, wrapper.getWrappedCursor());
        assertTrue(wrapper.moveToFirst());
        assertEquals(7, wrapper.getInt(0));
        // The window must be the very same instance the SQLite cursor holds, not an equal copy.
        assertSame(((android.database.AbstractWindowedCursor) sqlite).getWindow(), wrapper.getWindow());
        wrapper.close();
        MatrixCursor matrix = new MatrixCursor(new String[] {"a"});
        // MatrixCursor has no window, and the exact message with its class name is asserted, so
        // rewording the exception breaks this test.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> new WindowCursorWrapper(matrix));
        assertEquals("Unknown type: android.database.MatrixCursor", e.getMessage());
        matrix.close();
        db.close();
    }
}
