package app.listeners;

import com.talvovan.Speed.ui.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Posted by DrawerToggleClickListener 1500 ms after a drawer toggle. Clearing drawerBusy lets the
 * next tap toggle again.
 */
public final class ResetFlagRunnable implements Runnable {
    public final MainActivity activity;

    public ResetFlagRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = activity;
        MainActivity.Companion companion = MainActivity.companion;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        mainActivity.drawerBusy = false;
    }
}
