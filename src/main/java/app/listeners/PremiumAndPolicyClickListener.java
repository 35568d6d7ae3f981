/*
 * Handles two clicks, chosen by mode. Mode 0 treats the target as MainActivity, opens the Premium
 * screen and closes the navigation drawer. Any other mode treats the target as PrivacyPolicyScreen
 * and opens a web page through a VIEW intent.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import base.BaseActivity;

import com.talvovan.Speed.ui.main.MainActivity;
import com.talvovan.Speed.ui.premium.Premium;
import com.talvovan.Speed.ui.splash.PrivacyPolicyScreen;

import databinding.ActivityMainBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PremiumAndPolicyClickListener implements View.OnClickListener {
    /**
     * Decides both the branch and the cast in onClick, so it must agree with the type of target.
     */
    public final int mode;
    public final BaseActivity target;


    public PremiumAndPolicyClickListener(BaseActivity target, int mode) {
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
                mainActivity.startActivity(new Intent(mainActivity, Premium.class));
                ActivityMainBinding binding = mainActivity.binding;
                if (binding != null) {
                    // Because the drawer is closed after Premium starts, it is already shut when
                    // the user comes back.
                    binding.drawer.close();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                PrivacyPolicyScreen privacyPolicyScreen = (PrivacyPolicyScreen) target;
                int i = PrivacyPolicyScreen.INIT_MARKER;
                Intrinsics.checkNotNullParameter(privacyPolicyScreen, "this$0");
                privacyPolicyScreen.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://policy-site.example/home")));
                // The policy screen is not finished, so the user returns to it from the browser.
                return;
        }
    }
}
