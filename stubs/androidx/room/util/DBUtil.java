package androidx.room.util;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

/** Stand-in for AndroidX Room's DBUtil. */
public class DBUtil {

    /** Runs the query on the database. */
    public static Cursor query(RoomDatabase database, RoomSQLiteQuery query, boolean maybeCopy) {
        return database.getDatabase().rawQuery(query.getSql(), null);
    }
}
