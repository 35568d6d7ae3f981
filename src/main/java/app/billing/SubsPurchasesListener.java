/*
 * Second step of the monthly setup chain: after billingClient.c("subs") answers, it calls
 * billingClient.d("subs") with a SubsQueryListener.
 */
package app.billing;

public final class SubsPurchasesListener implements billingapi.ResultListener {

    public final MonthlyBillingManager manager;

    @Override
    public final void onResult(billingapi.BillingResult result) {
        MonthlyBillingManager manager = this.manager;
        // A non-zero code or a missing client ends the chain here.
        if (result.responseCode == 0 && !manager.isDisconnected()) {
            manager.billingClient.d("subs", new SubsQueryListener(manager));
        }
    }

    public SubsPurchasesListener(MonthlyBillingManager manager) {
        this.manager = manager;
    }
}
