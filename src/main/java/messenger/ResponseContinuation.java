package messenger;

import android.os.Bundle;

import app.tasks.Continuation;
import app.tasks.Task;

/**
 * Follows a re-sent request: returning its task lets the reply's data, failure or cancel become
 * the outcome of the first request.
 */
public final class ResponseContinuation implements Continuation<Bundle, Object> {
    public static final ResponseContinuation INSTANCE = new ResponseContinuation();

    @Override
    public final Object then(Task<Bundle> task) {
        return task;
    }
}
