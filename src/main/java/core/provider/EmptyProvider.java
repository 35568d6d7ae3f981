package core.provider;

import inject.Provider;

/**
 * Marks a LazyProvider whose delegate has not arrived yet; get answers null.
 */
public final class EmptyProvider<T> implements Provider<T> {

    public static final EmptyProvider INSTANCE = new EmptyProvider<>();

    @Override
    public T get() {
        return null;
    }
}
