package androidx.room;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stand-in for AndroidX RoomDatabase: a framework SQLite database, created by the subclass's
 * createAllTables, with transactions.
 */
public abstract class RoomDatabase {
    private final SQLiteOpenHelper helper;

    protected RoomDatabase(Context context, String name, int version) {
        helper = new SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                createAllTables(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Only one schema version exists.
            }
        };
    }

    /** Creates the tables of a new database. */
    protected abstract void createAllTables(SQLiteDatabase db);

    /** The open database (opened, and created, on first use). */
    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    public void beginTransaction() {
        getDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        getDatabase().endTransaction();
    }
}
