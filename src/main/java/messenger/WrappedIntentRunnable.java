/*
 * Processes a broadcast off the receiver's thread and then finishes its PendingResult. If the
 * intent carries an Intent under "wrapped_intent", that inner intent goes to handleWrapped;
 * otherwise the broadcast itself goes to handleIntent. For ordered broadcasts, the handler's
 * return value becomes the result code.
 */
package messenger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import java.util.Objects;

public final class WrappedIntentRunnable implements Runnable {
    public final MessageHandler receiver;
    public final Intent intent;
    public final Context context;
    public final boolean ordered;
    public final BroadcastReceiver.PendingResult pendingResult;

    public WrappedIntentRunnable(MessageHandler receiver, Intent intent, Context context, boolean ordered, BroadcastReceiver.PendingResult pendingResult) {
        this.receiver = receiver;
        this.intent = intent;
        this.context = context;
        this.ordered = ordered;
        this.pendingResult = pendingResult;
    }

    @Override
    public final void run() {
        int resultCode;
        Intent intent;
        MessageHandler receiver = this.receiver;
        Intent received = this.intent;
        Context context = this.context;
        boolean ordered = this.ordered;
        BroadcastReceiver.PendingResult pendingResult = this.pendingResult;
        Objects.requireNonNull(receiver);
        try {
            Parcelable parcelableExtra = received.getParcelableExtra("wrapped_intent");
            // A missing extra and a Parcelable that is not an Intent both fall back to the outer
            // broadcast intent.
            if (parcelableExtra instanceof Intent) {
                intent = (Intent) parcelableExtra;
            } else {
                intent = null;
            }
            if (intent != null) {
                resultCode = receiver.handleWrapped(context, intent);
            } else {
                resultCode = receiver.handleIntent(context, received);
            }
            // Result codes apply only to ordered broadcasts, so the code is set only then.
            if (ordered) {
                pendingResult.setResultCode(resultCode);
            }
        } finally {
            // finish() runs in finally, so the pending broadcast is released even when a handler
            // throws.
            pendingResult.finish();
        }
    }
}
