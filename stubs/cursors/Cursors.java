// Stand-in: Room's cursor column lookup under the name the DAO calls; hands on to androidx.room.
package cursors;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public final class Cursors {
    private Cursors() {
    }

    /** The index of the named column; a column the cursor lacks throws IllegalArgumentException. */
    public static int columnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
