/*
 * Opens a rate-us bottom sheet that cannot be dismissed by Back or by an outside touch, then
 * closes the navigation drawer.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.exit.RateUsBottomSheet;

import com.talvovan.Speed.ui.main.MainActivity;

import databinding.ActivityMainBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ShowDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ShowDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = activity;
        MainActivity.Companion companion = MainActivity.companion;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // The activity's fragment manager hosts the sheet, so the sheet is tied to the activity
        // rather than to a fragment.
        FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
        RateUsBottomSheet.RateUsDialogCompanion rateUsDialogCompanion = RateUsBottomSheet.companion;
        RateUsBottomSheet rateUsBottomSheet = new RateUsBottomSheet();
        // setCancelable applies to the dialog the fragment creates later. A new fragment may have no
        // dialog yet, so the dialog is changed directly only when present.
        rateUsBottomSheet.setCancelable(false);
        Dialog dialog = rateUsBottomSheet.getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        // A fragment that has not been added has no tag yet, so getTag returns null and the sheet
        // is shown without one.
        rateUsBottomSheet.show(fragmentManager, rateUsBottomSheet.getTag());
        ActivityMainBinding binding = mainActivity.binding;
        if (binding != null) {
            // The drawer closes right after show is requested; show commits its transaction
            // asynchronously, so the sheet appears shortly after.
            binding.drawer.close();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
