package androidx.room;

import b.s.a.f_2;

/** Stand-in for AndroidX EntityInsertionAdapter: inserts one entity with the statement of c(). */
public abstract class c_2<T> extends o {

    public c_2(j database) {
        super(database);
    }

    /** bind: puts the entity's values into the statement's arguments. */
    protected abstract void a(f_2 statement, T entity);

    /** insert. */
    public void a(T entity) {
        f_2 statement = a();
        try {
            a(statement, entity);
            statement.executeInsert();
        } finally {
            a(statement);
        }
    }
}
