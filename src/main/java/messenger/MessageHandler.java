package messenger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A receiver of the messaging service's broadcasts. Each broadcast is handled off the main thread
 * by a WrappedIntentRunnable, which holds the broadcast open until the handler returns; the
 * subclass says what a message means.
 */
public abstract class MessageHandler extends BroadcastReceiver {
    public final ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory("MessageHandler"));

    @Override
    public final void onReceive(Context context, Intent intent) {
        executor.execute(new WrappedIntentRunnable(this, intent, context, isOrderedBroadcast(), goAsync()));
    }

    /** Handles the intent a broadcast carried under "wrapped_intent"; returns the result code. */
    public abstract int handleWrapped(Context context, Intent wrapped);

    /** Handles a broadcast with no wrapped intent; returns the result code. */
    public abstract int handleIntent(Context context, Intent intent);
}
