package app.exit;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {


    public final RateUsBottomSheet owner;


    /**
     * Bound to one sheet for its whole life. Each click dismisses that sheet.
     */
    public DismissClickListener(RateUsBottomSheet rateUsBottomSheet) {
        owner = rateUsBottomSheet;
    }

    @Override
    public final void onClick(View view) {

        RateUsBottomSheet dialog = owner;
        RateUsBottomSheet.RateUsDialogCompanion companion = RateUsBottomSheet.companion;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }
}
