package androidx.room;

import b.s.a.f_2;

/** Stand-in for AndroidX EntityDeletionOrUpdateAdapter: the statement of c() for one entity. */
public abstract class b_2<T> extends o {

    public b_2(j database) {
        super(database);
    }

    /** bind: puts the entity's values into the statement's arguments. */
    protected abstract void a(f_2 statement, T entity);
}
