package androidx.sqlite.db;

/** Stand-in for AndroidX SupportSQLiteStatement: a compiled SQL statement with ? arguments. */
public interface SupportSQLiteStatement {
    void bindLong(int index, long value);

    void bindNull(int index);

    void bindString(int index, String value);

    /** The number of rows changed. */
    int executeUpdateDelete();

    /** The row id of the inserted row, -1 on failure. */
    long executeInsert();
}
