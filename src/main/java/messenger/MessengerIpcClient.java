/*
 * Process-wide client that places requests on a RequestQueue and returns each request's completion
 * task. One lazily created instance holds the application context and a single-thread scheduled
 * executor that its queues use. When the current queue refuses a request, a new queue replaces it
 * and receives the request.
 */
package messenger;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.annotation.concurrent.GuardedBy;

public final class MessengerIpcClient {
    @GuardedBy("MessengerIpcClient.class")
    public static MessengerIpcClient instance;
    public final Context context;
    public final ScheduledExecutorService executor;
    @GuardedBy("this")
    public RequestQueue connection = new RequestQueue(this);
    @GuardedBy("this")
    public int state = 1;

    public MessengerIpcClient(Context context, ScheduledExecutorService scheduledExecutorService) {
        this.executor = scheduledExecutorService;
        // Keeping only the application context means the client does not hold on to a
        // shorter-lived context passed in.
        this.context = context.getApplicationContext();
    }

    public final synchronized <T> app.tasks.Task<T> sendRequest(Request<T> request) {
        if (Log.isLoggable("MessengerIpcClient", Log.DEBUG)) {
            String valueOf = String.valueOf(request);
            StringBuilder sb = new StringBuilder(valueOf.length() + 9);
            sb.append("Queueing ").append(valueOf);
            Log.d("MessengerIpcClient", sb.toString());
        }
        // A false return means the current queue no longer accepts work. The request is retried
        // once on a fresh queue, and that second enqueue result is not checked.
        if (!this.connection.enqueue(request)) {
            this.connection = new RequestQueue(this);
            this.connection.enqueue(request);
        }
        // The caller gets the request's task, which the queue completes or fails later.
        return request.completion.task;
    }

    public static synchronized MessengerIpcClient getInstance(Context context) {
        MessengerIpcClient messengerIpcClient;
        synchronized (MessengerIpcClient.class) {
            if (instance == null) {
                // The pool has one thread and is wrapped so callers cannot reconfigure it; only
                // the first caller's context is kept.
                instance = new MessengerIpcClient(context, Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, new NamedThreadFactory("MessengerIpcClient"))));
            }
            messengerIpcClient = instance;
        }
        return messengerIpcClient;
    }
}
