/*
 * Calls the monthly listener's onSkuDetails when run, checking the listener field at that moment.
 * It holds the manager and one SkuDetails.
 */
package app.billing;

import com.android.billingclient.api.SkuDetails;

public final class MonthlySkuRunnable implements Runnable {

    public final MonthlyBillingManager manager;
    public final SkuDetails sku;

    @Override
    public final void run() {
        MonthlyBillingManager.MonthlyListener listener = manager.listener;
        if (listener != null) {
            listener.onSkuDetails();
        }
    }

    public MonthlySkuRunnable(MonthlyBillingManager manager, SkuDetails sku) {
        this.manager = manager;
        this.sku = sku;
    }
}
