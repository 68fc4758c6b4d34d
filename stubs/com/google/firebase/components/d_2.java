// Stand-in for Firebase Component (components.d_2) and its Builder (d_2.b_2): the type a
// component provides, its factory, and whether it joins the set of its type. Declared
// dependencies need no bookkeeping: the container resolves what the factory asks for.
package com.google.firebase.components;

public final class d_2<T> {

    private final Class<T> type;
    private final h_2 factory;
    private final boolean intoSet;

    private d_2(Class<T> type, h_2 factory, boolean intoSet) {
        this.type = type;
        this.factory = factory;
        this.intoSet = intoSet;
    }

    /** builder: a component registered under the type. */
    public static <T> b_2<T> a(Class<T> type) {
        return new b_2<>(type, false);
    }

    /** intoSetBuilder: a component that joins the set of the type. */
    public static <T> b_2<T> b(Class<T> type) {
        return new b_2<>(type, true);
    }

    /** intoSet: a fixed value that joins the set of the type. */
    public static <T> d_2<T> a(T value, Class<T> type) {
        return b(type).a(container -> value).b();
    }

    public Class<T> getType() {
        return type;
    }

    public boolean isIntoSet() {
        return intoSet;
    }

    /** Makes the instance with the factory. */
    public Object create(e_2 container) {
        return factory.a(container);
    }

    /** Builder. */
    public static final class b_2<T> {

        private final Class<T> type;
        private final boolean intoSet;
        private h_2 factory;

        private b_2(Class<T> type, boolean intoSet) {
            this.type = type;
            this.intoSet = intoSet;
        }

        /** add a dependency. */
        public b_2<T> a(q dependency) {
            return this;
        }

        /** factory. */
        public b_2<T> a(h_2 factory) {
            this.factory = factory;
            return this;
        }

        /** build. */
        public d_2<T> b() {
            return new d_2<>(type, factory, intoSet);
        }
    }
}
