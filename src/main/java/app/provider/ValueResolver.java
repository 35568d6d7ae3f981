package app.provider;

/**
 * Resolves a value when asked.
 */
public interface ValueResolver<T> {

    T resolveValue();
}
