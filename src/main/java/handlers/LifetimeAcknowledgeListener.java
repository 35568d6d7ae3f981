/*
 * Handles the acknowledgement of a lifetime purchase: code 0 sets the cached flag before posting
 * the premium runnable to the UI thread, so the runnable already sees it; other codes do nothing.
 */
package handlers;

import app.billing.LifetimeBillingManager;
import app.billing.LifetimePremiumRunnable;

public final class LifetimeAcknowledgeListener implements billingapi.AcknowledgeResponseListener {

    public final LifetimeBillingManager manager;

    @Override
    public final void onAcknowledged(billingapi.BillingResult result) {
        LifetimeBillingManager manager = this.manager;
        if (result.responseCode == 0) {
            manager.cache.setPurchased(true);
            manager.context.runOnUiThread(new LifetimePremiumRunnable(manager));
        }
    }

    public LifetimeAcknowledgeListener(LifetimeBillingManager manager) {
        this.manager = manager;
    }
}
