/*
 * Handles the reply to the monthly manager's billingClient.b call. When the code is 0, it marks
 * premium as purchased in the shared cache and posts MonthlyPremiumRunnable to the UI thread.
 */
package app.billing;

public final class AcknowledgeListener implements billingapi.AcknowledgeResponseListener {

    public final MonthlyBillingManager manager;

    @Override
    public final void onAcknowledged(billingapi.BillingResult result) {
        MonthlyBillingManager manager = this.manager;
        // Only code 0 is handled. Any other code leaves the cache and the listener untouched.
        if (result.responseCode == 0) {
            manager.cache.setPurchased(true);
            manager.context.runOnUiThread(new MonthlyPremiumRunnable(manager));
        }
    }

    public AcknowledgeListener(MonthlyBillingManager manager) {
        this.manager = manager;
    }
}
