package app.components;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/** A container over fixed sets by type; a type it lacks gives the empty set. */
public final class FixedComponentContainer implements ComponentContainer {
    public final Map<Class<?>, Set<?>> sets;

    public FixedComponentContainer(Map<Class<?>, Set<?>> sets) {
        this.sets = sets;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <T> Set<T> setOf(Class<T> type) {
        Set<T> set = (Set<T>) sets.get(type);
        return set != null ? set : Collections.emptySet();
    }
}
