/*
 * Holds two objects and a kind tag, and implements several callback interfaces, each of which
 * reads the pair as different types. then sends the request bundle again through a RequestTracker
 * when a successful Bundle result contains "google.messenger". d records a newly loaded engine on
 * its holder. h logs a load error and forwards it to a listener. toString returns a cached string
 * only for kind 2.
 */
package messenger;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.Objects;

import app.useragent.VersionRegistryAndSplitter;

import q6.a90;
import q6.gq1;
import q6.gz;
import q6.hz;
import q6.n00;
import q6.qq1;
import q6.sq1;
import q6.xo;
import q6.z00;

import r5.g1_2;

public final class ResultHandler implements app.tasks.Continuation, a90, t5.d_2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ResultHandler(RequestTracker requestTracker, Bundle bundle) {
        this.kind = 0;
        this.first = requestTracker;
        this.second = bundle;
    }

    /**
     * The arguments are stored crosswise: the first argument goes into second and the second
     * argument into first.
     */
    public ResultHandler(Object first, Object second, int kind) {
        this.kind = kind;
        this.second = first;
        this.first = second;
    }

    /**
     * Caches source.b() for toString. A RemoteException is logged and leaves the cached string
     * null.
     */
    public ResultHandler(final xo source) {
        this.kind = 2;
        this.second = source;
        String str = null;
        try {
            str = source.b();
        } catch (RemoteException e) {
            g1_2.g("", e);
        }
        this.first = str;
    }

    public ResultHandler(final sq1 strategy) {
        this.kind = 5;
        this.first = gq1.a;
        this.second = strategy;
    }

    @Override
    public final void d(Object result) {
        synchronized (((hz) second).a) {
            ((hz) second).g = 0;
            // When the same engine is stored again, g() is skipped, so the current engine is never
            // passed to g() as its own predecessor. Before this check, g is reset to 0 under the
            // holder's lock.
            if (((hz) second).f != null && (gz) first != ((hz) second).f) {
                g1_2.a("New JS engine is loaded, marking previous one as destroyable.");
                ((hz) second).f.g();
            }
            ((hz) second).f = (gz) first;
        }
    }

    @Override
    public final void h(final j5.a_2 error) {
        try {
            String canonicalName = ((z00) second).o.getClass().getCanonicalName();
            int code = error.a;
            String message = error.b;
            String domain = error.c;
            // The error is logged and then passed to three listener calls in turn. A
            // RemoteException from any of them skips the remaining calls and is logged.
            g1_2.d(canonicalName + "failed to load mediation ad: ErrorCode = " + code + ". ErrorMessage = "
                    + message + ". ErrorDomain = " + domain);
            ((n00) first).M0(error.a());
            ((n00) first).W3(error.a, error.b);
            ((n00) first).n0(error.a);
        } catch (RemoteException e) {
            g1_2.g("", e);
        }
    }

    @Override
    public final Object then(app.tasks.Task task) {
        RequestTracker requestTracker;
        Bundle bundle;
        requestTracker = (RequestTracker) first;
        bundle = (Bundle) second;
        Objects.requireNonNull(requestTracker);
        if (task.isSuccessful()) {
            Bundle result = (Bundle) task.getResult();
            // Only a successful, non-null result containing "google.messenger" triggers the
            // resend. In that case the continuation task from the tracker replaces the original;
            // otherwise the original task is returned unchanged.
            if (result != null && result.containsKey("google.messenger")) {
                // Runnable::run executes the continuation on whichever thread completes the
                // tracked task.
                task = requestTracker.track(bundle).continueWith(Runnable::run, ResponseContinuation.INSTANCE);
            }
        }
        return task;
    }

    @Override
    public final String toString() {
        if (this.kind != 2) {
            return super.toString();
        }
        // Only kind 2 stores a String in first; for every other kind, the default Object string is
        // used.
        return (String) this.first;
    }

    public static ResultHandler wrap(bc.g_2 provider) {
        return new ResultHandler(new VersionRegistryAndSplitter(provider));
    }

    public final Iterable splitLines(final CharSequence charSequence) {
        // A null input fails here, before any iterable is created.
        Objects.requireNonNull(charSequence);
        return new qq1(this, charSequence);
    }
}
