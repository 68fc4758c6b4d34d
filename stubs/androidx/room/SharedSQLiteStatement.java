/*
 * Compiles createQuery() into a new framework statement on every acquire and closes it on release;
 * AndroidX instead reuses one cached statement and leaves it open on release.
 */
package androidx.room;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

/** Stand-in for AndroidX SharedSQLiteStatement: the statement of createQuery(), compiled on each acquire. */
public abstract class SharedSQLiteStatement {
    private final RoomDatabase database;

    public SharedSQLiteStatement(RoomDatabase database) {
        this.database = database;
    }

    /** The SQL. */
    protected abstract String createQuery();

    public SupportSQLiteStatement acquire() {
        return new Statement(database.getDatabase().compileStatement(createQuery()));
    }

    public void release(SupportSQLiteStatement statement) {
        if (statement instanceof Statement) {
            ((Statement) statement).statement.close();
        }
    }

    /** SupportSQLiteStatement over a framework SQLiteStatement. */
    private static final class Statement implements SupportSQLiteStatement {
        private final SQLiteStatement statement;

        Statement(SQLiteStatement statement) {
            this.statement = statement;
        }

        @Override
        public void bindLong(int index, long value) {
            statement.bindLong(index, value);
        }

        @Override
        public void bindNull(int index) {
            statement.bindNull(index);
        }

        @Override
        public void bindString(int index, String value) {
            statement.bindString(index, value);
        }

        @Override
        public int executeUpdateDelete() {
            return statement.executeUpdateDelete();
        }

        @Override
        public long executeInsert() {
            return statement.executeInsert();
        }
    }
}
