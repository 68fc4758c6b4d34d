package androidx.room.r;

import android.database.Cursor;

import androidx.room.j;
import androidx.room.m;

/** Stand-in for AndroidX Room's DBUtil. */
public class b_2 {

    /** query: runs the query on the database. */
    public static Cursor a(j database, m query, boolean maybeCopy) {
        return database.getDatabase().rawQuery(query.getSql(), null);
    }
}
