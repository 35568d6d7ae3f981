/*
 * Supplies the four main tab pages to a ViewPager2 and creates a fresh fragment for each position.
 */
package app.listeners;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import database.SignalStrengthFragment;

import ui.networks.NetworksFragment;

import ui.result.ResultFragment;

import ui.speed.SpeedFragment;

public final class MainPagerAdapter extends FragmentStateAdapter {

    public MainPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public final int getItemCount() {
        return 4;
    }

    @Override
    public final long getItemId(int i) {
        // The position doubles as the stable id. Ids 0 to 3 lie within the item count, which the
        // default containsItem check requires for restoring saved fragments.
        return (long) i;
    }

    public final void e() {
    }

    @Override
    public final Fragment createFragment(int i) {
        if (i == 0) {
            return new SpeedFragment();
        }

        if (i == 1) {
            return new ResultFragment();
        }

        if (i == 2) {
            return new SignalStrengthFragment();
        }

        // Positions outside 0 to 3 fall back to a new SpeedFragment.
        if (i != 3) {
            return new SpeedFragment();
        }

        return new NetworksFragment();
    }
}
