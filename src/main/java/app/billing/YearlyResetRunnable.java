/*
 * Calls the billing manager's listener's onReset when run, and does nothing while the manager has
 * no listener set.
 */
package app.billing;

public final class YearlyResetRunnable implements Runnable {

    public final YearlyBillingManager manager;

    @Override
    public final void run() {
        // The listener is read once into a local, so the null check and the call see the same
        // value.
        YearlyBillingManager.YearlyListener listener = manager.listener;
        if (listener != null) {
            listener.onReset();
        }
    }

    public YearlyResetRunnable(YearlyBillingManager manager) {
        this.manager = manager;
    }
}
