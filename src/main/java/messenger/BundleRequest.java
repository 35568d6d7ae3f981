/*
 * Two-way request with type code 1 whose result is the nested "data" bundle of the response.
 */
package messenger;

import android.os.Bundle;

public final class BundleRequest extends Request<Bundle> {
    public BundleRequest(int i, Bundle bundle) {
        super(i, 1, bundle);
    }

    @Override // messenger.Request
    public final void handleResponse(Bundle bundle) {
        Bundle data = bundle.getBundle("data");
        // A response with no "data" entry completes with Bundle.EMPTY, so callers never receive
        // null.
        complete(data == null ? Bundle.EMPTY : data);
    }

    @Override // messenger.Request
    public final boolean isOneWay() {
        return false;
    }
}
