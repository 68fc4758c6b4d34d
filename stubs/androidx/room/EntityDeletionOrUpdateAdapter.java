package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

/** Stand-in for AndroidX EntityDeletionOrUpdateAdapter: the statement of createQuery() for one entity. */
public abstract class EntityDeletionOrUpdateAdapter<T> extends SharedSQLiteStatement {

    public EntityDeletionOrUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    /** Puts the entity's values into the statement's arguments. */
    protected abstract void bind(SupportSQLiteStatement statement, T entity);
}
