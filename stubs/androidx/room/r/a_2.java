package androidx.room.r;

import android.database.Cursor;

/** Stand-in for AndroidX Room's CursorUtil. */
public class a_2 {

    /** getColumnIndexOrThrow. */
    public static int a(Cursor cursor, String column) {
        return cursor.getColumnIndexOrThrow(column);
    }
}
