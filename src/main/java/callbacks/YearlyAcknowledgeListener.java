/*
 * Handles the acknowledgement of a yearly purchase: on response code 0 the cached flag is set and
 * the premium runnable posted to the UI thread; any other code changes nothing.
 */
package callbacks;

import app.billing.YearlyBillingManager;
import app.billing.YearlyPremiumRunnable;

public final class YearlyAcknowledgeListener implements billingapi.AcknowledgeResponseListener {

    public final YearlyBillingManager manager;

    @Override
    public final void onAcknowledged(billingapi.BillingResult result) {
        YearlyBillingManager manager = this.manager;
        if (result.responseCode == 0) {
            manager.cache.setPurchased(true);
            manager.context.runOnUiThread(new YearlyPremiumRunnable(manager));
        }
    }

    public YearlyAcknowledgeListener(YearlyBillingManager manager) {
        this.manager = manager;
    }
}
