/*
 * Second step of the lifetime manager's setup chain: after the "inapp" call to billingClient.c
 * succeeds, it calls billingClient.d for "inapp" with a LifetimeQueryListener.
 */
package app.billing;

import callbacks.LifetimeQueryListener;

public final class InappQueryListener implements billingapi.ResultListener {

    public final LifetimeBillingManager manager;

    @Override
    public final void onResult(billingapi.BillingResult result) {
        LifetimeBillingManager manager = this.manager;
        // The client is checked again because this callback runs later than the call that
        // registered it.
        if (result.responseCode == 0 && !manager.isDisconnected()) {
            manager.billingClient.d("inapp", new LifetimeQueryListener(manager));
        }
    }

    public InappQueryListener(LifetimeBillingManager manager) {
        this.manager = manager;
    }
}
