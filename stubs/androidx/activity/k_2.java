// Stand-in: the view-binding child lookup and the coroutine result check, under the name the
// files use; they hand on to the platform's view lookup and the Kotlin standard library.
package androidx.activity;

import android.view.View;
import android.view.ViewGroup;

import kotlin.ResultKt;

public final class k_2 {
    private k_2() {
    }

    /** The first child view of root (root itself excluded) with the given id, or null. */
    public static View e(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Throws the failure that a coroutine's result holds, if any. */
    public static void g(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
