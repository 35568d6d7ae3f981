/*
 * Toggles the main navigation drawer on each click, with a 1500 ms guard. drawerBusy is set before
 * toggling, and ResetFlagRunnable clears it after the delay, so taps during that window are
 * ignored.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.talvovan.Speed.ui.main.MainActivity;

import databinding.ActivityMainBinding;

import kotlin.jvm.internal.Intrinsics;

public final class DrawerToggleClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public DrawerToggleClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = activity;
        MainActivity.Companion companion = MainActivity.companion;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // While the busy flag is set, the tap is dropped entirely rather than queued.
        if (!mainActivity.drawerBusy) {
            mainActivity.drawerBusy = true;
            ActivityMainBinding binding = mainActivity.binding;
            if (binding != null) {
                // The drawer's current state picks the action, so the same button both opens and
                // closes it.
                if (binding.drawer.isOpen()) {
                    ActivityMainBinding bindingToClose = mainActivity.binding;
                    if (bindingToClose != null) {
                        bindingToClose.drawer.close();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    ActivityMainBinding bindingToOpen = mainActivity.binding;
                    if (bindingToOpen != null) {
                        bindingToOpen.drawer.open();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // Uses the looper of the thread handling the click, so the reset runs on that same
                // thread; checkNotNull throws if the thread has no looper.
                Looper myLooper = Looper.myLooper();
                Intrinsics.checkNotNull(myLooper);
                new Handler(myLooper).postDelayed(new ResetFlagRunnable(mainActivity), 1500);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
