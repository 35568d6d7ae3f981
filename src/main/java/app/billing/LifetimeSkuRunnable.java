/*
 * Delivers one SkuDetails to the lifetime listener's onSkuDetails. The listener is read when run()
 * executes, not when the runnable is built, so a listener set in between receives it and a cleared
 * one is skipped.
 */
package app.billing;

import com.android.billingclient.api.SkuDetails;

public final class LifetimeSkuRunnable implements Runnable {

    public final LifetimeBillingManager manager;
    public final SkuDetails sku;

    @Override
    public final void run() {
        LifetimeBillingManager manager = this.manager;
        SkuDetails sku = this.sku;
        LifetimeBillingManager.LifetimeListener listener = manager.listener;
        if (listener != null) {
            listener.onSkuDetails(sku);
        }
    }

    public LifetimeSkuRunnable(LifetimeBillingManager manager, SkuDetails sku) {
        this.manager = manager;
        this.sku = sku;
    }
}
