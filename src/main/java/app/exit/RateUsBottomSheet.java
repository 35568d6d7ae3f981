/*
 * Shows the rate-us sheet from the rate_us layout with two actions: cancel dismisses it, and the
 * rate button dismisses it and opens the app's Play Store page. onCreateView checks the required
 * children in order and throws at the first one missing. onViewCreated then attaches the listeners
 * using the binding, which onDestroy later clears. Unlike the exit sheet, it needs no callback
 * interface from its host.
 */
package app.exit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.talvovan.Speed.test.check.android.wifi.R;

import app.databinding.RateUsBinding;
import kotlin.jvm.internal.Intrinsics;

public final class RateUsBottomSheet extends BottomSheetDialogFragment {

    public static final RateUsDialogCompanion companion = new RateUsDialogCompanion();

    public static final class RateUsDialogCompanion {

    }

    /**
     * Holds the root, cancel and rateUsBtn views. It is set in onCreateView and nulled in
     * onDestroy.
     */
    public RateUsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.rate_us, container, false);
        // i follows the current lookup, so the thrown message names the missing view. For example,
        // if only rateUsBtn is absent, the message gives its resource name.
        int i = R.id.appreciateText;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.appreciateText);
        if (textView != null) {
            i = R.id.cancel;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.cancel);
            if (imageView != null) {
                // Assumes the inflated root is a CoordinatorLayout, and any other root type throws
                // ClassCastException here.
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflate;
                i = R.id.rateUsBtn;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.rateUsBtn);
                if (textView2 != null) {
                    i = R.id.rateUsLottie;
                    LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.rateUsLottie);
                    if (lottieAnimationView != null) {
                        i = R.id.thankYouText;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.thankYouText);
                        if (textView3 != null) {
                            // appreciateText, the animation view and thankYouText must exist, but
                            // they are only checked and not kept.
                            this.binding = new RateUsBinding(coordinatorLayout, imageView, textView2);
                            Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "binding.root");
                            return coordinatorLayout;
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup, with i naming that view.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the binding so the views are not held. After this, the checks in onViewCreated would fail.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Needs the binding set in onCreateView. Each read is checked because onDestroy clears it.
        RateUsBinding rateUsBinding = this.binding;
        Intrinsics.checkNotNull(rateUsBinding);
        // Both listeners hold this sheet and call dismiss on it when clicked.
        rateUsBinding.cancel.setOnClickListener(new DismissClickListener(this));
        RateUsBinding rateUsBinding2 = this.binding;
        Intrinsics.checkNotNull(rateUsBinding2);
        rateUsBinding2.rateUsBtn.setOnClickListener(new RateUsPlayStoreListener(this));
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }
}
