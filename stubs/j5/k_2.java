// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package j5;

/** Told about a full-screen ad: a() dismissed, b(error) failed to show, c() shown. */
public abstract class k_2 {
    /** How a full-screen ad shows here: the callback hears it shown, then dismissed on the main thread. */
    public static void show(k_2 callback) {
        if (callback == null) {
            return;
        }
        callback.c();
        q6.f80.b.post(callback::a);
    }

    public void a() {
    }

    public void b(a_2 error) {
    }

    public void c() {
    }
}
