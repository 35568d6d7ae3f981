/*
 * Groups the rate-us sheet's root layout with its cancel image and rate-us button, which are given
 * once to the constructor and never reassigned, for the sheet's listeners.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * The views of the rate-us sheet that its listeners use.
 */
public final class RateUsBinding {
    public final CoordinatorLayout root;
    public final ImageView cancel;
    public final TextView rateUsBtn;

    public RateUsBinding(CoordinatorLayout root, ImageView cancel, TextView rateUsBtn) {
        this.root = root;
        this.cancel = cancel;
        this.rateUsBtn = rateUsBtn;
    }
}
