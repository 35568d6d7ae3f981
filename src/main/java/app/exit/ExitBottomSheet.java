/*
 * Builds the exit sheet from the exit layout, wires its three controls, and keeps the host as the
 * OptionListener between attach and detach. onCreateView checks each required child in order and
 * stops at the first one that is missing. onViewCreated then attaches the click listeners: rate
 * and exit pass the choice to the listener, and cancel dismisses the sheet. The binding lasts from
 * onCreateView to onDestroy and the listener from onAttach to onDetach, so a rate or exit click
 * after detach forwards nothing.
 */
package app.exit;

import android.content.Context;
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

import app.databinding.ExitBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * A sheet with rate, exit and cancel actions. Its host context must implement OptionListener, and
 * the choices reach it as the strings RateUs and Exit.
 */
public final class ExitBottomSheet extends BottomSheetDialogFragment {

    public static final ExitDialogCompanion companion = new ExitDialogCompanion();

    public static final class ExitDialogCompanion {

    }

    public interface OptionListener {
        void onOptionSelected(String option);
    }

    /**
     * Holds the root, cancel, exit and rateUs views only, although six children are checked for.
     */
    public ExitBinding binding;
    /**
     * Null before onAttach and after onDetach, and the rate and exit listeners check it before
     * they forward anything.
     */
    public OptionListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.exit, container, false);
        // i tracks the ID being checked, so a failed lookup is reported by that ID. For example,
        // if the exit view is missing, the exception names the resource of R.id.exit.
        int i = R.id.appreciateText;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.appreciateText);
        if (textView != null) {
            i = R.id.cancel;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.cancel);
            if (imageView != null) {
                // The inflated root must be a CoordinatorLayout, or this cast throws
                // ClassCastException.
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflate;
                i = R.id.exit;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.exit);
                if (textView2 != null) {
                    i = R.id.rateUs;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.rateUs);
                    if (textView3 != null) {
                        i = R.id.rateUsLottie;
                        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.rateUsLottie);
                        if (lottieAnimationView != null) {
                            i = R.id.thankYouText;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.thankYouText);
                            if (textView4 != null) {
                                // appreciateText, the animation view and thankYouText must exist,
                                // but they are not kept in the binding.
                                this.binding = new ExitBinding(coordinatorLayout, imageView, textView2, textView3);
                                Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "binding.root");
                                return coordinatorLayout;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and i still holds that view's ID.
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
        ExitBinding exitBinding = this.binding;
        Intrinsics.checkNotNull(exitBinding);
        // Each listener gets kind 0, so it treats its owner as this sheet.
        exitBinding.rateUs.setOnClickListener(new ExitDialogClickListener(this, 0));
        ExitBinding exitBinding2 = this.binding;
        Intrinsics.checkNotNull(exitBinding2);
        exitBinding2.exit.setOnClickListener(new ExitClickListener(this, 0));
        ExitBinding exitBinding3 = this.binding;
        Intrinsics.checkNotNull(exitBinding3);
        exitBinding3.cancel.setOnClickListener(new BottomSheetClickListener(this, 0));
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Any host that does not implement OptionListener is rejected with a RuntimeException.
        if (context instanceof OptionListener) {
            this.listener = (OptionListener) context;
            return;
        }
        throw new RuntimeException(context + " must implement ItemClickListener");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // With the listener cleared, the rate and exit clicks do nothing once the host is gone.
        this.listener = null;
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }
}
