/*
 * Handles two clicks, chosen by mode. Mode 0 treats the target as MainActivity: it opens a web
 * page in an external app, shows a toast if no app can handle it, and closes the navigation drawer
 * either way. Any other mode treats the target as Splash and routes onward. It goes to the privacy
 * policy screen until the setFirstTime preference is set, straight to MainActivity for premium
 * users, and otherwise through an interstitial ad when one is loaded.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import actions.AfterAdAction;

import app.interstitial.InterstitialAdStore;

import base.BaseActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.talvovan.Speed.app.ApplicationClass;
import com.talvovan.Speed.ui.main.MainActivity;
import com.talvovan.Speed.ui.splash.PrivacyPolicyScreen;
import com.talvovan.Speed.ui.splash.Splash;

import app.ads.InterstitialShowCallback;

import databinding.ActivityMainBinding;

import kotlin.jvm.internal.Intrinsics;

public final class BrowserAndSplashClickListener implements View.OnClickListener {
    /**
     * Must match the type of target; a mismatch fails with ClassCastException on the cast in
     * onClick.
     */
    public final int mode;
    public final BaseActivity target;


    public BrowserAndSplashClickListener(BaseActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                MainActivity mainActivity = (MainActivity) target;
                MainActivity.Companion companion = MainActivity.companion;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                try {
                    mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://policy-site.example/home")));
                } catch (ActivityNotFoundException e) {
                    // A failed launch is reported but not rethrown, so the drawer still closes
                    // below.
                    e.printStackTrace();
                    Toast.makeText(mainActivity, "No Browser Found", Toast.LENGTH_SHORT).show();
                }
                ActivityMainBinding binding = mainActivity.binding;
                if (binding != null) {
                    binding.drawer.close();
                    return;
                } else {
                    // Throws, so a click made before binding is set ends here.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                Splash splash = (Splash) target;
                int i = Splash.INIT_MARKER;
                Intrinsics.checkNotNullParameter(splash, "this$0");
                ApplicationClass.Companion appCompanion = ApplicationClass.companion;
                SharedPreferences sharedPreferences = appCompanion.getPrefHelper().sharedPreferences;
                Intrinsics.checkNotNull(sharedPreferences);
                Intent intent;
                // ShareAndAgreeClickListener sets this flag when the policy is accepted; until
                // then the splash sends the user to PrivacyPolicyScreen.
                if (sharedPreferences.getBoolean("setFirstTime", false)) {
                    if (!appCompanion.getPrefHelperPremium().isPremium()) {
                        AfterAdAction afterAdAction = AfterAdAction.INSTANCE;
                        InterstitialAd ad = InterstitialAdStore.interstitialAd;
                        if (ad != null) {
                            // The callback is attached before show so that it is in place for the
                            // ad's full-screen events; the splash is not finished on this path.
                            ad.setFullScreenContentCallback(new InterstitialShowCallback(afterAdAction, splash));
                            InterstitialAd adToShow = InterstitialAdStore.interstitialAd;
                            if (adToShow != null) {
                                adToShow.show(splash);
                            }
                            return;
                        }
                        // With no loaded ad, navigation is left to the splash itself.
                        splash.openNextScreen();
                        return;
                    }
                    intent = new Intent(splash, MainActivity.class);
                } else {
                    intent = new Intent(splash, PrivacyPolicyScreen.class);
                }
                // Finishing removes the splash from the back stack, so Back from the next screen
                // does not return to it.
                splash.startActivity(intent);
                splash.finish();
                return;
        }
    }
}
