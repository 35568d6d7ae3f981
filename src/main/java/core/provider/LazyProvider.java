/*
 * Holds a provider that may arrive later, with EmptyProvider.INSTANCE as the delegate meaning "not
 * yet arrived". Listeners added before arrival are chained under the lock, and set hands the
 * arrived provider to that chain once. Listeners added after arrival are called at once. The
 * volatile delegate lets addListener skip the lock once set has run, and all listener calls happen
 * outside the lock.
 */
package core.provider;

import callback.ChainedListener;
import inject.Deferred;
import inject.Provider;

public final class LazyProvider<T> implements Provider<T>, Deferred<T> {
    public static final int INITIAL_STATE;

    public Deferred.Listener<T> listeners;

    public volatile Provider<T> delegate;

    static {
        INITIAL_STATE = 0;
    }

    public LazyProvider(final Deferred.Listener<T> listeners, final Provider<T> delegate) {
        this.listeners = listeners;
        this.delegate = delegate;
    }

    @Override
    public void addListener(final Listener<T> handler) {
        final Provider<T> d = delegate;
        // Fast path: any delegate other than EmptyProvider.INSTANCE counts as arrived.
        if (d != EmptyProvider.INSTANCE) {
            handler.onAvailable(d);
            return;
        }
        Provider<T> resolved = null;
        final Provider<T> d2;
        // Rechecking under the lock means a handler is either chained before set takes the chain,
        // or sees set's delegate, so it is never lost.
        synchronized (this) {
            d2 = delegate;
            if (d2 != EmptyProvider.INSTANCE) {
                resolved = d2;
            } else {
                // Delegate still missing: chain the handler behind the pending ones
                listeners = new ChainedListener(listeners, handler);
            }
        }
        if (resolved != null) {
            handler.onAvailable(d2);
        }
    }

    @Override
    public T get() {
        // Before set, this forwards to the delegate given to the constructor.
        return delegate.get();
    }

    /**
     * Hands the arrived provider to the listeners added so far, each called once; listeners added
     * later are called at once by addListener.
     */
    public void set(final Provider<T> provider) {
        final Deferred.Listener<T> pending;
        synchronized (this) {
            pending = listeners;
            listeners = null;
            delegate = provider;
        }
        // The pending chain is null when no listener was added before set.
        if (pending != null) {
            pending.onAvailable(provider);
        }
    }
}
