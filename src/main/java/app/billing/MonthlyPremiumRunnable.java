/*
 * Posted to the UI thread by processPurchases or AcknowledgeListener, it calls the monthly
 * listener's onPurchased when a listener is set.
 */
package app.billing;

public final class MonthlyPremiumRunnable implements Runnable {

    public final MonthlyBillingManager manager;

    @Override
    public final void run() {
        MonthlyBillingManager.MonthlyListener listener = manager.listener;
        if (listener != null) {
            listener.onPurchased();
        }
    }

    public MonthlyPremiumRunnable(MonthlyBillingManager manager) {
        this.manager = manager;
    }
}
