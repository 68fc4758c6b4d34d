// Stand-in for Firebase Component and its Builder: the type a component provides, its factory,
// and whether it joins the set of its type. Declared dependencies need no bookkeeping: the
// container resolves what the factory asks for.
package com.google.firebase.components;

public final class Component<T> {

    private final Class<T> type;
    private final ComponentFactory factory;
    private final boolean intoSet;

    private Component(Class<T> type, ComponentFactory factory, boolean intoSet) {
        this.type = type;
        this.factory = factory;
        this.intoSet = intoSet;
    }

    /** A component registered under the type. */
    public static <T> Builder<T> builder(Class<T> type) {
        return new Builder<>(type, false);
    }

    /** A component that joins the set of the type. */
    public static <T> Builder<T> intoSetBuilder(Class<T> type) {
        return new Builder<>(type, true);
    }

    /** A fixed value that joins the set of the type. */
    public static <T> Component<T> intoSet(T value, Class<T> type) {
        return intoSetBuilder(type).factory(container -> value).build();
    }

    public Class<T> getType() {
        return type;
    }

    public boolean isIntoSet() {
        return intoSet;
    }

    /** Makes the instance with the factory. */
    public Object create(ComponentContainer container) {
        return factory.create(container);
    }

    public static final class Builder<T> {

        private final Class<T> type;
        private final boolean intoSet;
        private ComponentFactory factory;

        private Builder(Class<T> type, boolean intoSet) {
            this.type = type;
            this.intoSet = intoSet;
        }

        public Builder<T> add(Dependency dependency) {
            return this;
        }

        public Builder<T> factory(ComponentFactory factory) {
            this.factory = factory;
            return this;
        }

        public Component<T> build() {
            return new Component<>(type, factory, intoSet);
        }
    }
}
