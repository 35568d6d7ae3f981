/*
 * Groups the exit sheet's root layout with its cancel, exit and rate-us views, which are given
 * once to the constructor and never reassigned, so the sheet's listeners can reach them.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * The views of the exit sheet that its listeners use.
 */
public final class ExitBinding {
    public final CoordinatorLayout root;
    public final ImageView cancel;
    public final TextView exit;
    public final TextView rateUs;

    public ExitBinding(CoordinatorLayout root, ImageView cancel, TextView exit, TextView rateUs) {
        this.root = root;
        this.cancel = cancel;
        this.exit = exit;
        this.rateUs = rateUs;
    }
}
