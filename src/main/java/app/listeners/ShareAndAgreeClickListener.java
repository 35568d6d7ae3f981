/*
 * Handles two clicks, chosen by mode. Mode 0 treats the target as MainActivity, sends a plain-text
 * share message naming the app, then closes the drawer. Any other mode treats the target as
 * PrivacyPolicyScreen. If the user has agreed, it records setFirstTime and moves to MainActivity;
 * otherwise it shows a toast and stays.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import base.BaseActivity;

import com.talvovan.Speed.app.ApplicationClass;
import com.talvovan.Speed.ui.main.MainActivity;
import com.talvovan.Speed.ui.splash.PrivacyPolicyScreen;

import databinding.ActivityMainBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ShareAndAgreeClickListener implements View.OnClickListener {
    public final int mode;
    public final BaseActivity target;


    public ShareAndAgreeClickListener(BaseActivity target, int mode) {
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
                // The ACTION_SEND intent goes straight to startActivity, with no chooser wrapper
                // around it.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.setType("text/plain");
                StringBuilder text = new StringBuilder("HI! I'M USING THIS AMAZING APP, ");
                text.append(mainActivity.getApplicationInfo().loadLabel(mainActivity.getPackageManager()).toString());
                text.append(", IT'S AMAZING, CHECK THIS OUT at: https://play.google.com/store/apps/details?id=");
                // The store link ends with the package name; for example, a package
                // com.example.app yields ...details?id=com.example.app.
                text.append(mainActivity.getPackageName());
                intent.putExtra("android.intent.extra.TEXT", text.toString());
                mainActivity.startActivity(intent);
                ActivityMainBinding binding = mainActivity.binding;
                if (binding != null) {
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
                if (privacyPolicyScreen.agreed) {
                    SharedPreferences sharedPreferences = ApplicationClass.companion.getPrefHelper().sharedPreferences;
                    Intrinsics.checkNotNull(sharedPreferences);
                    // A true setFirstTime is what the splash click handler checks to skip this
                    // screen on later launches.
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putBoolean("setFirstTime", true);
                    // apply writes to disk asynchronously, but the in-memory value updates at
                    // once, so the next read in this process already sees true.
                    edit.apply();
                    privacyPolicyScreen.startActivity(new Intent(privacyPolicyScreen, MainActivity.class));
                    // Finishing keeps Back from MainActivity from returning to the policy screen.
                    privacyPolicyScreen.finish();
                    return;
                }
                // Without agreement nothing is saved and the screen stays.
                Toast.makeText(privacyPolicyScreen, "Please Agree to our Privacy Policy First.", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
