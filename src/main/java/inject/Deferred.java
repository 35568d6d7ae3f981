package inject;

/**
 * A provider that may become available later; listeners hear of it once it does.
 */
public interface Deferred<T> {

    void addListener(Listener<T> listener);

    interface Listener<T> {

        void onAvailable(Provider<T> provider);
    }
}
