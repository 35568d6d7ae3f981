package app.components;

import java.util.Set;

/** Where a component factory finds what it depends on: setOf(type) is every instance of type. */
public interface ComponentContainer {
    <T> Set<T> setOf(Class<T> type);
}
