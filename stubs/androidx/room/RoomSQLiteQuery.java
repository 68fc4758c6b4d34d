package androidx.room;

/** Stand-in for AndroidX RoomSQLiteQuery: a query's SQL (the app's queries take no arguments). */
public class RoomSQLiteQuery {
    private final String sql;

    private RoomSQLiteQuery(String sql) {
        this.sql = sql;
    }

    public static RoomSQLiteQuery acquire(String sql, int argumentCount) {
        return new RoomSQLiteQuery(sql);
    }

    public String getSql() {
        return sql;
    }

    /** Nothing to give back. */
    public void release() {
    }
}
