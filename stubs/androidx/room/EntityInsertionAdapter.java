package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

/** Stand-in for AndroidX EntityInsertionAdapter: inserts one entity with the statement of createQuery(). */
public abstract class EntityInsertionAdapter<T> extends SharedSQLiteStatement {

    public EntityInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    /** Puts the entity's values into the statement's arguments. */
    protected abstract void bind(SupportSQLiteStatement statement, T entity);

    public void insert(T entity) {
        SupportSQLiteStatement statement = acquire();
        try {
            bind(statement, entity);
            statement.executeInsert();
        } finally {
            release(statement);
        }
    }
}
