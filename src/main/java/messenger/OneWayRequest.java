/*
 * Request with type code 2 that carries no result. A response counts as success only when it holds
 * "ack" set to true.
 */
package messenger;

import android.os.Bundle;

public final class OneWayRequest extends Request<Void> {
    public OneWayRequest(int i, Bundle bundle) {
        super(i, 2, bundle);
    }

    @Override // messenger.Request
    public final void handleResponse(Bundle bundle) {
        if (bundle.getBoolean("ack", false)) {
            complete(null);
        } else {
            // A missing or false ack fails the task with a MessengerException that has no cause.
            fail(new MessengerException("Invalid response to one way request", null));
        }
    }

    @Override // messenger.Request
    public final boolean isOneWay() {
        return true;
    }
}
