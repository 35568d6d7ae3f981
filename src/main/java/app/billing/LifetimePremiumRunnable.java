/*
 * Posted to the UI thread by processPurchases, it calls the lifetime listener's onPurchased when a
 * listener is set.
 */
package app.billing;

public final class LifetimePremiumRunnable implements Runnable {

    public final LifetimeBillingManager manager;

    @Override
    public final void run() {
        LifetimeBillingManager.LifetimeListener listener = manager.listener;
        if (listener != null) {
            listener.onPurchased();
        }
    }

    public LifetimePremiumRunnable(LifetimeBillingManager manager) {
        this.manager = manager;
    }
}
