/*
 * Robolectric tests of MainActivity. They cover tab selection and the header, the debounced drawer
 * toggle, drawer items that start other screens, and back presses through the exit and rate-us
 * sheets, including after recreation. They also cover ShowResult's result codes moving the pager,
 * the no-internet dialog and MaterialCheckBox tinting. The helpers build the activity and idle the
 * main looper, so posted work has run before each assertion; started() reads the next started
 * intent.
 */
package com.talvovan.Speed.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.checkbox.MaterialCheckBox;
import app.exit.ExitBottomSheet;
import app.exit.RateUsBottomSheet;
import app.listeners.MainPagerAdapter;

import com.talvovan.Speed.test.check.android.wifi.R;
import com.talvovan.Speed.ui.appTheme.AppTheme;
import com.talvovan.Speed.ui.premium.Premium;
import com.talvovan.Speed.ui.speed.ShowResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** J4 (main screen), J7 (ShowResult's buttons), J12 (rate-us sheet), J13 (no internet), J15 (theme), L10. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * setup() drives create, start and resume; the idle then runs work posted during them, such as
     * dialogs or tab callbacks.
     */
    private static MainActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles past the drawer's slide and lets it settle, as a drawing pass would. */
    private static boolean drawerOpenAfter(MainActivity main, long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        // The drawer's scroller is normally advanced by drawing, which Robolectric does not do.
        // Without this call, isOpen would not reflect the finished slide.
        main.binding.drawer.computeScroll();
        idle();
        return main.binding.drawer.isOpen();
    }

    /**
     * Returns the class name for an explicit intent and the action otherwise, for example
     * ACTION_VIEW for the policy link. An activity must have been started before this is called.
     */
    private static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getAction();
    }

    @Test
    public void tabsSetTheHeaderTitleAndTabState() {
        MainActivity main = open();
        assertTrue(main.binding.viewPager.getAdapter() instanceof MainPagerAdapter);
        assertEquals(4, main.binding.tabLayout.getTabCount());
        // Titles are indexed by tab position. Starting from tab 0, the order 2, 1, 3, 0 makes
        // every selection a real change, so tab 0 is checked only on coming back from 3.
        int[] titles = {R.string.app_name, R.string.testResult, R.string.signalStrength, R.string.networks};
        for (int tab : new int[]{2, 1, 3, 0}) {
            main.binding.tabLayout.selectTab(main.binding.tabLayout.getTabAt(tab));
            idle();
            assertEquals(main.getString(titles[tab]), main.binding.header.title.getText().toString());
            assertEquals(tab, main.binding.viewPager.getCurrentItem());
            // The static statusData LiveData mirrors the selected tab index.
            assertEquals(Integer.valueOf(tab), MainActivity.statusData.getValue());
        }
        // A refresh click flips appDataObserver from FALSE to TRUE.
        assertEquals(Boolean.FALSE, MainActivity.appDataObserver.getValue());
        main.binding.header.refresh.performClick();
        assertEquals(Boolean.TRUE, MainActivity.appDataObserver.getValue());
    }

    @Test
    public void drawerToggleIsDebouncedFor1500Ms() {
        MainActivity main = open();
        // Timeline: the click at 0 ms opens the drawer, the click at 500 ms falls inside the 1500
        // ms window and is ignored, and by 1600 ms drawerBusy has cleared, so the third click
        // closes the drawer.
        main.binding.header.menu.performClick();
        assertTrue(drawerOpenAfter(main, 500));
        main.binding.header.menu.performClick();
        assertTrue("ignored while busy", drawerOpenAfter(main, 500));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(main.drawerBusy);
        main.binding.header.menu.performClick();
        assertFalse(drawerOpenAfter(main, 500));
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        MainActivity main = open();
        // Started intents queue up, and getNextStartedActivity takes them in order, so each
        // assertion reads the intent from the click just before it.
        main.binding.navPremium.performClick();
        assertEquals(Premium.class.getName(), started(main));
        main.binding.navPolicy.performClick();
        assertEquals(Intent.ACTION_VIEW, started(main));
        main.binding.navShare.performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text ends with "id=" followed by the package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + main.getPackageName()));
        main.binding.navTheme.performClick();
        Intent theme = shadowOf(main).getNextStartedActivity();
        assertEquals(AppTheme.class.getName(), theme.getComponent().getClassName());
        // The intent sent by the drawer item launches AppTheme; the first child of its content
        // view is a TextView showing the theme title.
        AppTheme themeScreen = Robolectric.buildActivity(AppTheme.class, theme).setup().get();
        assertEquals(main.getString(R.string.theme),
                ((TextView) ((android.view.ViewGroup) themeScreen.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());

        main.binding.navRateUs.performClick();
        idle();
        // The rate-us sheet is the last fragment added to the manager.
        RateUsBottomSheet rate = (RateUsBottomSheet) main.getSupportFragmentManager().getFragments().get(main.getSupportFragmentManager().getFragments().size() - 1);
        assertFalse(rate.isCancelable());
        rate.binding.rateUsBtn.performClick();
        idle();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName(), store.getDataString());
        // After the store intent is sent, the sheet has been removed.
        assertFalse(rate.isAdded());
    }

    @Test
    public void backAsksThroughTheExitSheet() {
        MainActivity main = open();
        // Back shows the ExitBottomSheet, found by its tag, instead of finishing.
        main.onBackPressed();
        idle();
        ExitBottomSheet sheet = (ExitBottomSheet) main.getSupportFragmentManager().findFragmentByTag("ExitBottomSheet");
        sheet.binding.cancel.performClick();
        idle();
        assertFalse(main.isFinishing());
        // Cancel dismisses the sheet and leaves the activity running.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("ExitBottomSheet"));

        main.onBackPressed();
        idle();
        ((ExitBottomSheet) main.getSupportFragmentManager().findFragmentByTag("ExitBottomSheet")).binding.rateUs.performClick();
        idle();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("RateUsBottomSheet"));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("ExitBottomSheet"));

        main.onBackPressed();
        idle();
        ((ExitBottomSheet) main.getSupportFragmentManager().findFragmentByTag("ExitBottomSheet")).binding.exit.performClick();
        // No idle is needed here, because finish() marks the activity finishing at once.
        assertTrue(main.isFinishing());
    }

    @Test
    public void rateUsOnTheExitSheetRestoredAfterRecreationOpensTheRateUsSheet() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().onBackPressed();
        idle();
        // Recreation destroys and rebuilds the activity; the fragment manager restores the exit
        // sheet, and its rate-us button must still open the rate-us sheet on the new activity.
        MainActivity main = controller.recreate().get();
        idle();
        ((ExitBottomSheet) main.getSupportFragmentManager().findFragmentByTag("ExitBottomSheet")).binding.rateUs.performClick();
        idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("ExitBottomSheet"));
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("RateUsBottomSheet"));
    }

    @Test
    public void showResultButtonsAnswerCodesTheMainScreenActsOn() {
        // Pairs of button id and expected result code: back and history both cancel, and testAgain
        // returns RESULT_FIRST_USER.
        int[][] buttons = {{R.id.back, Activity.RESULT_CANCELED}, {R.id.history, Activity.RESULT_CANCELED}, {R.id.testAgain, Activity.RESULT_FIRST_USER}};
        for (int[] button : buttons) {
            // Every click finishes its ShowResult, so each button gets a fresh one.
            ShowResult result = Robolectric.buildActivity(ShowResult.class).setup().get();
            result.findViewById(button[0]).performClick();
            assertTrue(result.isFinishing());
            assertEquals(button[1], shadowOf(result).getResultCode());
        }
        MainActivity main = open();
        // Starting on tab 2 lets either result move the pager visibly.
        main.binding.viewPager.setCurrentItem(2);
        Intent show = new Intent(main, ShowResult.class);
        main.startActivityForResult(show, MainActivity.SHOW_RESULT);
        // receiveResult delivers the result to onActivityResult with the SHOW_RESULT request code.
        // RESULT_FIRST_USER goes to tab 0 and RESULT_CANCELED to tab 1.
        shadowOf(main).receiveResult(show, Activity.RESULT_FIRST_USER, new Intent());
        assertEquals(0, main.binding.viewPager.getCurrentItem());
        main.startActivityForResult(show, MainActivity.SHOW_RESULT);
        shadowOf(main).receiveResult(show, Activity.RESULT_CANCELED, new Intent());
        assertEquals(1, main.binding.viewPager.getCurrentItem());
    }

    @Test
    public void noConnectionShowsTheNoInternetDialog() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With the default connectivity, no dialog is shown.
        open();
        assertNull(noInternetDialog());
        // A null active network makes the next launch count as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        open();
        assertTrue(noInternetDialog().isShowing());
    }

    private static Dialog noInternetDialog() {
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            // The no-internet dialog is recognised by its noThanks view; the method returns null
            // when no such dialog was shown.
            if (shown.findViewById(R.id.noThanks) != null) {
                return shown;
            }
        }
        return null;
    }

    @Test
    public void materialCheckBoxTintsFromThemeColors() {
        // The Premium activity supplies the theme colours, and the built attribute set turns
        // useMaterialThemeColors on.
        MaterialCheckBox box = new MaterialCheckBox(Robolectric.buildActivity(Premium.class).setup().get(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.useMaterialThemeColors, "true").build());
        assertTrue(box.useMaterialThemeColors);
        assertTrue(box.centerIfNoText);
        box.setUseMaterialThemeColors(true);
        // Turning the flag on builds a state list with four colours and applies it as the button
        // tint.
        assertEquals(4, box.materialTintList.getColors().length);
        assertNotNull(androidx.core.widget.CompoundButtonCompat.getButtonTintList(box));
        box.setUseMaterialThemeColors(false);
        // Turning the flag off removes the button tint again.
        assertNull(androidx.core.widget.CompoundButtonCompat.getButtonTintList(box));
    }
}
