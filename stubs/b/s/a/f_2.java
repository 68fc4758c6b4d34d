package b.s.a;

/** Stand-in for AndroidX SupportSQLiteStatement: a compiled SQL statement with ? arguments. */
public interface f_2 {
    /** bindLong. */
    void a(int index, long value);

    /** bindNull. */
    void a(int index);

    /** bindString. */
    void a(int index, String value);

    /** executeUpdateDelete: the number of rows changed. */
    int p();

    /** The row id of the inserted row, -1 on failure. */
    long executeInsert();
}
