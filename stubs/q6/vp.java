// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package q6;

/** Reports the manager's status to its waiting listeners, through wp. */
public final class vp implements Runnable {
    public final xp manager;

    public vp(xp manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        new wp(manager).a(manager.g);
    }
}
