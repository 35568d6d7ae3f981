/*
 * Records a usage date into a HeartBeatStore when the store says one is due, and runs user-agent
 * and flush work on a single background thread. Both async calls return an already completed task
 * without using the executor when the user is not unlocked. Flushing also returns at once when no
 * listeners are registered. recordHeartBeat is synchronized on the controller and also locks the
 * store around its check and its write.
 */
package app.heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.callables.FlushCallable;
import app.callables.UserAgentCallable;
import app.compat.UserStatus;
import inject.Provider;
import app.tasks.Task;
import app.tasks.TaskRunner;
import app.useragent.UserAgentSource;

public final class HeartBeatController implements UserAgentProvider, HeartBeatRecorder {
    public final Context context;
    public final Provider<HeartBeatStore> heartBeatStore;
    public final Provider<UserAgentSource> userAgentProvider;
    public final Set<HeartBeatListener> listeners;
    public final Executor executor;

    public HeartBeatController(
            Context context,
            String pkgName,
            Set<HeartBeatListener> listeners,
            Provider<UserAgentSource> userAgentProvider) {
        // Each call to get() builds a new HeartBeatStore for this package name.
        Provider<HeartBeatStore> store = () -> new HeartBeatStore(context, pkgName);
        // Core size 0, maximum 1 and an unbounded queue allow at most one worker thread. Tasks
        // queue in order, and the worker stops after 30 seconds idle.
        ThreadPoolExecutor executor =
                new ThreadPoolExecutor(
                        0,
                        1,
                        30L,
                        TimeUnit.SECONDS,
                        new LinkedBlockingQueue<>(),
                        HeartBeatThreadFactory.INSTANCE);
        this.heartBeatStore = store;
        this.listeners = listeners;
        this.executor = executor;
        this.userAgentProvider = userAgentProvider;
        this.context = context;
    }

    @Override
    public Task<String> getUserAgent() {
        if (!UserStatus.isUnlocked(context)) {
            return TaskRunner.completed("");
        }
        return TaskRunner.call(executor, new UserAgentCallable(this, 1));
    }

    public Task<Void> flushHeartBeats() {
        if (listeners.size() <= 0) {
            return TaskRunner.completed(null);
        }
        if (!UserStatus.isUnlocked(context)) {
            return TaskRunner.completed(null);
        }
        return TaskRunner.call(executor, new FlushCallable(this, 1));
    }

    @Override
    public synchronized int recordHeartBeat() {
        long currentTimeMillis = System.currentTimeMillis();
        HeartBeatStore store = heartBeatStore.get();
        boolean shouldRecord;
        synchronized (store) {
            shouldRecord = store.shouldRecord(currentTimeMillis);
        }
        if (shouldRecord) {
            synchronized (store) {
                String date = store.formatDate(System.currentTimeMillis());
                SharedPreferences.Editor edit = store.preferences.edit();
                // commit() writes at once, so the last-used date is saved before recordDate runs.
                edit.putString("last-used-date", date).commit();
                store.recordDate(date);
            }
            // Returns 3 when a date was recorded and 1 when not. No other value is returned.
            return 3;
        }
        return 1;
    }

}
