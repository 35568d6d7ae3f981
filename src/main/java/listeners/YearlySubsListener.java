/*
 * When a result with code 0 arrives and the manager is still connected, passes "subs" and a
 * YearlyQueryListener to billingClient.d; any other code does nothing.
 */
package listeners;

import app.billing.YearlyBillingManager;

public final class YearlySubsListener implements billingapi.ResultListener {

    public final YearlyBillingManager manager;

    @Override
    public final void onResult(billingapi.BillingResult result) {
        YearlyBillingManager manager = this.manager;
        if (result.responseCode == 0 && !manager.isDisconnected()) {
            manager.billingClient.d("subs", new YearlyQueryListener(manager));
        }
    }

    public YearlySubsListener(YearlyBillingManager manager) {
        this.manager = manager;
    }
}
