package app.tasks;

import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Hands each runnable to handler, which is bound to the main Looper.
 */
public final class MainThreadExecutor implements Executor {

    public final b7.a_2 handler = new b7.a_2(Looper.getMainLooper());

    @Override
    public final void execute(Runnable runnable) {
        handler.post(runnable);
    }

}
