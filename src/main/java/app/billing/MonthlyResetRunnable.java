/*
 * Posted by SubsQueryListener right after the cache is set to not purchased, it calls the monthly
 * listener's onReset if set.
 */
package app.billing;

public final class MonthlyResetRunnable implements Runnable {

    public final MonthlyBillingManager manager;

    @Override
    public final void run() {
        MonthlyBillingManager.MonthlyListener listener = manager.listener;
        if (listener != null) {
            listener.onReset();
        }
    }

    public MonthlyResetRunnable(MonthlyBillingManager manager) {
        this.manager = manager;
    }
}
