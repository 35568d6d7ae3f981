/*
 * Calls the yearly listener's onSkuDetails when run, reading the listener at that moment and
 * skipping a null one. It holds the manager and a SkuDetails.
 */
package app.billing;

import com.android.billingclient.api.SkuDetails;

public final class YearlySkuRunnable implements Runnable {

    public final YearlyBillingManager manager;
    public final SkuDetails sku;

    @Override
    public final void run() {
        YearlyBillingManager.YearlyListener listener = manager.listener;
        if (listener != null) {
            listener.onSkuDetails();
        }
    }

    public YearlySkuRunnable(YearlyBillingManager manager, SkuDetails sku) {
        this.manager = manager;
        this.sku = sku;
    }
}
