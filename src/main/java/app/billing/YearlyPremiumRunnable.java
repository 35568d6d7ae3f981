/*
 * Posted to the UI thread by processPurchases, it calls the yearly listener's onPurchased if one
 * is set.
 */
package app.billing;

public final class YearlyPremiumRunnable implements Runnable {

    public final YearlyBillingManager manager;

    @Override
    public final void run() {
        YearlyBillingManager.YearlyListener listener = manager.listener;
        if (listener != null) {
            listener.onPurchased();
        }
    }

    public YearlyPremiumRunnable(YearlyBillingManager manager) {
        this.manager = manager;
    }
}
