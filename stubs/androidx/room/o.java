package androidx.room;

import android.database.sqlite.SQLiteStatement;

import b.s.a.f_2;

/** Stand-in for AndroidX SharedSQLiteStatement: the statement of c(), compiled on each acquire. */
public abstract class o {
    private final j database;

    public o(j database) {
        this.database = database;
    }

    /** createQuery: the SQL. */
    protected abstract String c();

    /** acquire. */
    public f_2 a() {
        return new Statement(database.getDatabase().compileStatement(c()));
    }

    /** release. */
    public void a(f_2 statement) {
        if (statement instanceof Statement) {
            ((Statement) statement).statement.close();
        }
    }

    /** f_2 over a framework SQLiteStatement. */
    private static final class Statement implements f_2 {
        private final SQLiteStatement statement;

        Statement(SQLiteStatement statement) {
            this.statement = statement;
        }

        @Override
        public void a(int index, long value) {
            statement.bindLong(index, value);
        }

        @Override
        public void a(int index) {
            statement.bindNull(index);
        }

        @Override
        public void a(int index, String value) {
            statement.bindString(index, value);
        }

        @Override
        public int p() {
            return statement.executeUpdateDelete();
        }

        @Override
        public long executeInsert() {
            return statement.executeInsert();
        }
    }
}
