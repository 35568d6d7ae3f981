/*
 * Maps tab positions 0 to 3 to header titles: app name, test result, signal strength and networks.
 * Every handled position calls MainActivity.updateTabState. Positions 0 and 2 also call
 * updateLiveState, position 0 before updateTabState and position 2 after it. Each handled
 * selection ends with one debug log line under the activity's tag that names the position.
 */
package app.listeners;

import android.util.Log;

import com.google.android.material.tabs.TabLayout;
import com.talvovan.Speed.test.check.android.wifi.R;
import com.talvovan.Speed.ui.main.MainActivity;

import databinding.ActivityMainBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sets the header title and refreshes MainActivity state when a tab is selected. Unselect and
 * reselect do nothing.
 */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final MainActivity activity;

    public TabSelectionListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // Boxed so that a null tab can be told apart from position 0; a null value then falls
        // through to the early return.
        Integer num = null;
        if (tab != null) {
            num = tab.getPosition();
        }
        String tag;
        String message;
        if (num != null && num.intValue() == 0) {
            MainActivity mainActivity = this.activity;
            ActivityMainBinding binding = mainActivity.binding;
            // A selection made before binding is set throws UninitializedPropertyAccessException.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.header.title.setText(mainActivity.getString(R.string.app_name));
            MainActivity.updateLiveState(this.activity);
            MainActivity.updateTabState(this.activity);
            // tag and message are set in each branch and logged once after the chain.
            tag = this.activity.tag;
            message = "setTabLayout:  0";
        } else if (num != null && num.intValue() == 1) {
            MainActivity mainActivity2 = this.activity;
            ActivityMainBinding binding2 = mainActivity2.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The result tab refreshes only tab state, not live state.
            binding2.header.title.setText(mainActivity2.getString(R.string.testResult));
            MainActivity.updateTabState(this.activity);
            tag = this.activity.tag;
            message = "setTabLayout:  1";
        } else if (num != null && num.intValue() == 2) {
            MainActivity mainActivity3 = this.activity;
            ActivityMainBinding binding3 = mainActivity3.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding3.header.title.setText(mainActivity3.getString(R.string.signalStrength));
            MainActivity.updateTabState(this.activity);
            MainActivity.updateLiveState(this.activity);
            tag = this.activity.tag;
            message = "setTabLayout:  2";
        } else if (num == null || num.intValue() != 3) {
            return;
        } else {
            MainActivity mainActivity4 = this.activity;
            ActivityMainBinding binding4 = mainActivity4.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding4.header.title.setText(mainActivity4.getString(R.string.networks));
            MainActivity.updateTabState(this.activity);
            tag = this.activity.tag;
            message = "setTabLayout:  3";
        }
        // Only positions 0 to 3 reach this line, and each of them has assigned both variables.
        Log.d(tag, message);
    }
}
