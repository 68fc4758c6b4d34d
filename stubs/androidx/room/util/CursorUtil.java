package androidx.room.util;

import android.database.Cursor;

/** Stand-in for AndroidX Room's CursorUtil. */
public class CursorUtil {

    public static int getColumnIndexOrThrow(Cursor cursor, String column) {
        return cursor.getColumnIndexOrThrow(column);
    }
}
