/*
 * Wires the main screen: a four-page pager titled from TAB_TITLES, a header and drawer whose items
 * each get a click listener, and a no-network check on each creation. Static LiveData carries
 * state to the fragments, and the two static update methods fill it from the selected tab.
 * ShowResult's answer and the speed fragment's callbacks move the pager or lock swiping, and back
 * goes through an exit sheet that finishes or swaps in a rate sheet.
 */
package com.talvovan.Speed.ui.main;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.exit.ExitBottomSheet;
import app.exit.RateUsBottomSheet;
import app.listeners.BrowserAndSplashClickListener;
import app.listeners.MainPagerAdapter;
import app.listeners.PremiumAndPolicyClickListener;
import app.listeners.DrawerToggleClickListener;
import app.listeners.ShareAndAgreeClickListener;
import app.listeners.ShowDialogClickListener;
import app.listeners.TabSelectionListener;
import app.listeners.ThemeAndVisibilityClickListener;
import app.listeners.TrueSignalClickListener;

import base.BaseActivity;

import com.google.android.material.tabs.TabLayoutMediator;
import com.talvovan.Speed.test.check.android.wifi.R;

import data.speedtest.SpeedTestRecord;

import databinding.ActivityMainBinding;

import messenger.UiHelper;

import ui.result.ResultFragment;
import ui.speed.SpeedFragment;

/**
 * The main screen: four tabs (speed, results, signal strength, networks) under a header, and a
 * drawer. Back asks through ExitBottomSheet before leaving.
 */
public final class MainActivity extends BaseActivity implements ResultFragment.ResultFragmentCallbacks,
        SpeedFragment.SpeedFragmentCallbacks, ExitBottomSheet.OptionListener {
    public static final Companion companion = new Companion();
    /** Request code under which ShowResult is started; its result code picks the tab. */
    public static final int SHOW_RESULT = 7;
    /**
     * Indexed by pager position: 0, the speed tab, shows app_name and 2 shows signalStrength; the
     * adapter must have no more pages than this array holds, or the mediator's lookup goes out of
     * range.
     */
    private static final int[] TAB_TITLES = {R.string.app_name, R.string.testResult, R.string.signalStrength, R.string.networks};

    /** The latest speed test result, for the result tab. */
    public static final MutableLiveData<SpeedTestRecord> resultData = new MutableLiveData<>();
    /** The selected tab's position. */
    public static final MutableLiveData<Integer> statusData = new MutableLiveData<>();
    /** True when the live readings (the signal tab) are to be refreshed. */
    public static final MutableLiveData<Boolean> appDataObserver = new MutableLiveData<>();
    /**
     * Static, so it outlives any one activity; emit calls setValue, which LiveData allows only on
     * the main thread.
     */
    public static final Signal signal = new Signal();

    public ActivityMainBinding binding;
    public boolean drawerBusy;
    public final String tag = "MainActivity";

    public static final class Companion {
    }

    /** Hands a value to appDataObserver. */
    public static final class Signal {
        public void emit(Boolean value) {
            appDataObserver.setValue(value);
        }
    }

    /**
     * Emits true only while position 2, the signal tab, is selected; position 3, for example,
     * emits false, which SignalObserver ignores.
     */
    public static void updateLiveState(MainActivity activity) {
        signal.emit(activity.binding.tabLayout.getSelectedTabPosition() == 2);
    }

    /**
     * Publishes the raw position, 0 to 3; TabLayout gives -1 when no tab is selected.
     */
    public static void updateTabState(MainActivity activity) {
        statusData.setValue(activity.binding.tabLayout.getSelectedTabPosition());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), getLifecycle()));
        // attach must follow setAdapter, since TabLayoutMediator throws IllegalStateException when
        // the pager has no adapter; it then builds one tab per page with its title.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> tab.setText(TAB_TITLES[position])).attach();
        binding.tabLayout.addOnTabSelectedListener(new TabSelectionListener(this));
        binding.header.title.setText(R.string.app_name);
        binding.header.menu.setOnClickListener(new DrawerToggleClickListener(this));
        // The refresh button shares a single INSTANCE that is not bound to this activity.
        binding.header.refresh.setOnClickListener(TrueSignalClickListener.INSTANCE);
        // The integer picks which of two actions a shared listener class runs: 0 here for the
        // drawer, 1 on the splash and policy screens.
        binding.navPremium.setOnClickListener(new PremiumAndPolicyClickListener(this, 0));
        binding.navPolicy.setOnClickListener(new BrowserAndSplashClickListener(this, 0));
        binding.navShare.setOnClickListener(new ShareAndAgreeClickListener(this, 0));
        binding.navRateUs.setOnClickListener(new ShowDialogClickListener(this));
        binding.navTheme.setOnClickListener(new ThemeAndVisibilityClickListener(this, 0));
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetwork gives null when there is no default network; the check runs only in
        // onCreate, so a connection lost later shows no dialog from here.
        if (connectivity.getActiveNetwork() == null) {
            UiHelper.showNoInternetDialog(this);
        }
    }

    @Override
    public void onBackPressed() {
        // This tag is the one onOptionSelected looks up to dismiss the sheet, so the two strings
        // must stay equal.
        new ExitBottomSheet().show(getSupportFragmentManager(), "ExitBottomSheet");
    }

    @Override
    public void onOptionSelected(String option) {
        Log.d(tag, "onOptionSelected: " + option);
        // Comparing on the literal keeps a null option from throwing; unknown options are only
        // logged.
        if ("Exit".equals(option)) {
            finish();
        } else if ("RateUs".equals(option)) {
            // the sheet showing, also when it was restored with a recreated activity
            ((ExitBottomSheet) getSupportFragmentManager().findFragmentByTag("ExitBottomSheet")).dismiss();
            new RateUsBottomSheet().show(getSupportFragmentManager(), "RateUsBottomSheet");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ShowResult's "test again" answers RESULT_FIRST_USER; its other buttons RESULT_CANCELED
        if (requestCode == SHOW_RESULT) {
            // RESULT_CANCELED, RESULT_OK and any other code all lead to the history tab.
            if (resultCode == RESULT_FIRST_USER) {
                onTestAgain();
            } else {
                onShowHistory();
            }
        }
    }

    @Override
    public void onTestAgain() {
        binding.viewPager.setCurrentItem(0);
    }

    @Override
    public void onShowHistory() {
        binding.viewPager.setCurrentItem(1);
    }

    @Override
    public void onSpeedTestStart() {
        // No swiping to another tab while a test runs
        binding.viewPager.setUserInputEnabled(false);
    }

    @Override
    public void onSpeedTestReset() {
        binding.viewPager.setUserInputEnabled(true);
    }
}
