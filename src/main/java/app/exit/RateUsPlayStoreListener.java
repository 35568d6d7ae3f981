package app.exit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class RateUsPlayStoreListener implements View.OnClickListener {

    public final RateUsBottomSheet owner;

    public RateUsPlayStoreListener(RateUsBottomSheet rateUsBottomSheet) {
        this.owner = rateUsBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        RateUsBottomSheet dialog = owner;
        RateUsBottomSheet.RateUsDialogCompanion companion = RateUsBottomSheet.companion;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // The sheet is dismissed before the link is built. The link is the Play Store details page
        // followed by the package name of the context from getContext().
        dialog.dismiss();
        Context context;
        // android.intent.action.VIEW is Intent.ACTION_VIEW.
        Intent intent = new Intent("android.intent.action.VIEW",
                Uri.parse(new StringBuilder("https://play.google.com/store/apps/details?id=")
                        .append((context = dialog.getContext()) != null ? context.getPackageName() : null).toString()));
        dialog.startActivity(intent);
    }
}
