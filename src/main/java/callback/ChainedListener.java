/*
 * Joins two Deferred listeners into one; since it is a listener itself, chains can nest to join
 * more.
 */
package callback;

import inject.Deferred;
import inject.Provider;

/**
 * Calls the first listener, then the second, with the same provider.
 */
public final class ChainedListener<T> implements Deferred.Listener<T> {

    public final Deferred.Listener<T> first;

    public final Deferred.Listener<T> second;

    public ChainedListener(Deferred.Listener<T> first, Deferred.Listener<T> second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void onAvailable(Provider<T> provider) {
        // If first throws, second never hears of the provider.
        first.onAvailable(provider);
        second.onAvailable(provider);
    }
}
