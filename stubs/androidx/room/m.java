package androidx.room;

/** Stand-in for AndroidX RoomSQLiteQuery: a query's SQL (the app's queries take no arguments). */
public class m {
    private final String sql;

    private m(String sql) {
        this.sql = sql;
    }

    /** acquire. */
    public static m b(String sql, int argumentCount) {
        return new m(sql);
    }

    public String getSql() {
        return sql;
    }

    /** release: nothing to give back. */
    public void b() {
    }
}
