package messenger;

import android.os.Bundle;
import android.util.Log;

import app.tasks.TaskCompletionSource;

/**
 * One request to the messaging service: its id (which the reply carries back), its message code
 * and arguments, and the completion whose task the caller holds.
 */
public abstract class Request<T> {
    public final int id;
    public final int what;
    public final Bundle data;
    public final TaskCompletionSource<T> completion = new TaskCompletionSource<>();

    public Request(int id, int what, Bundle data) {
        this.id = id;
        this.what = what;
        this.data = data;
    }

    /** Completes the caller's task with result; a request already completed stays as it is. */
    public final void complete(T result) {
        if (Log.isLoggable("MessengerIpcClient", Log.DEBUG)) {
            Log.d("MessengerIpcClient", "Finishing " + this + " with " + result);
        }
        completion.trySetResult(result);
    }

    /** Fails the caller's task; a request already completed stays as it is. */
    public final void fail(MessengerException error) {
        if (Log.isLoggable("MessengerIpcClient", Log.DEBUG)) {
            Log.d("MessengerIpcClient", "Failing " + this + " with " + error);
        }
        completion.trySetException(error);
    }

    /** Reads the service's reply and completes or fails the request. */
    public abstract void handleResponse(Bundle bundle);

    public abstract boolean isOneWay();

    @Override
    public String toString() {
        return "Request { what=" + what + " id=" + id + " oneWay=" + isOneWay() + "}";
    }
}
