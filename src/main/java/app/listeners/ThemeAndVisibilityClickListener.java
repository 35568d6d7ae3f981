/*
 * Handles two clicks, chosen by mode. Mode 0 treats the target as MainActivity and opens the
 * AppTheme screen. Any other mode treats the target as SpeedFragment and switches its views: the
 * progress view is shown, the start button is hidden, and the download, upload and ping groups are
 * shown.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.talvovan.Speed.ui.appTheme.AppTheme;
import com.talvovan.Speed.ui.main.MainActivity;

import databinding.ProgressBinding;
import databinding.ResultBinding;

import databinding.FragmentSpeedBinding;

import ui.speed.SpeedFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeAndVisibilityClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Typed Object because it may be an activity or a fragment; mode decides the cast, so a
     * mismatch throws ClassCastException.
     */
    public final Object target;



    public ThemeAndVisibilityClickListener(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                MainActivity mainActivity = (MainActivity) target;
                MainActivity.Companion companion = MainActivity.companion;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.startActivity(new Intent(mainActivity, AppTheme.class));
                return;
            default:
                SpeedFragment speedFragment = (SpeedFragment) target;
                int i = SpeedFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(speedFragment, "this$0");
                // Each step re-reads binding and checks it, so a null binding throws
                // NullPointerException at the first check and nothing changes.
                FragmentSpeedBinding fragmentSpeedBinding = speedFragment.binding;
                Intrinsics.checkNotNull(fragmentSpeedBinding);
                ((ProgressBinding) fragmentSpeedBinding.progressBinding).root.setVisibility(View.VISIBLE);
                FragmentSpeedBinding fragmentSpeedBinding2 = speedFragment.binding;
                // INVISIBLE rather than GONE keeps the start button's space in the layout, so the
                // surrounding views do not shift.
                Intrinsics.checkNotNull(fragmentSpeedBinding2);
                ((ResultBinding) fragmentSpeedBinding2.resultBinding).startButton.setVisibility(View.INVISIBLE);
                FragmentSpeedBinding fragmentSpeedBinding3 = speedFragment.binding;
                Intrinsics.checkNotNull(fragmentSpeedBinding3);
                ((ResultBinding) fragmentSpeedBinding3.resultBinding).downloadGroup.setVisibility(View.VISIBLE);
                FragmentSpeedBinding fragmentSpeedBinding4 = speedFragment.binding;
                Intrinsics.checkNotNull(fragmentSpeedBinding4);
                ((ResultBinding) fragmentSpeedBinding4.resultBinding).uploadGroup.setVisibility(View.VISIBLE);
                FragmentSpeedBinding fragmentSpeedBinding5 = speedFragment.binding;
                Intrinsics.checkNotNull(fragmentSpeedBinding5);
                ((ResultBinding) fragmentSpeedBinding5.resultBinding).pingGroup.setVisibility(View.VISIBLE);
                return;
        }
    }
}
