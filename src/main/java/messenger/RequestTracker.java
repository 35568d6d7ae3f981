package messenger;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.annotation.concurrent.GuardedBy;

import app.tasks.Task;
import app.tasks.TaskCompletionSource;

/**
 * Sends bundles through MessengerIpcClient and keeps each in pending, by key, until its reply
 * task completes. 30 s after track, binding included, a request still pending fails with
 * IOException("TIMEOUT").
 */
public final class RequestTracker {
    public final MessengerIpcClient client;
    @GuardedBy("pending")
    public final Map<String, TaskCompletionSource<Bundle>> pending = new HashMap<>();
    @GuardedBy("pending")
    public int nextId;

    public RequestTracker(Context context) {
        this.client = MessengerIpcClient.getInstance(context);
    }

    /** Sends bundle as a BundleRequest; the task returned completes with the reply's data. */
    public final Task<Bundle> track(Bundle bundle) {
        TaskCompletionSource<Bundle> source = new TaskCompletionSource<>();
        int id;
        synchronized (pending) {
            id = nextId++;
            pending.put(Integer.toString(id), source);
        }
        client.sendRequest(new BundleRequest(id, bundle)).addOnCompleteListener(Runnable::run, reply -> {
            if (reply.isSuccessful()) {
                source.trySetResult(reply.getResult());
            } else {
                source.trySetException(reply.getException());
            }
        });
        ScheduledFuture<?> timeout = client.executor.schedule(
                () -> source.trySetException(new IOException("TIMEOUT")), 30, TimeUnit.SECONDS);
        source.task.addOnCompleteListener(Runnable::run, new CancelTimeoutCallback(this, Integer.toString(id), timeout));
        return source.task;
    }
}
