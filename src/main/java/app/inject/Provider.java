package app.inject;

/**
 * Hands out an instance when asked, not before.
 */
public interface Provider<T> {
    T get();
}
