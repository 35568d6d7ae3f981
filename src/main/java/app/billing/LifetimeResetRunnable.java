/*
 * Calls the lifetime listener's onReset when run, reading the field at that moment, so a cleared
 * listener is skipped.
 */
package app.billing;

public final class LifetimeResetRunnable implements Runnable {

    public final LifetimeBillingManager manager;

    @Override
    public final void run() {
        LifetimeBillingManager.LifetimeListener listener = manager.listener;
        if (listener != null) {
            listener.onReset();
        }
    }

    public LifetimeResetRunnable(LifetimeBillingManager manager) {
        this.manager = manager;
    }
}
