/*
 * Click listener used by two owners, chosen by kind. With kind 0 the owner is an ExitBottomSheet
 * and a click dismisses it. Any other kind treats the owner as a ShowResult activity: the click
 * sets result code 1 with a RESULT_OK extra of false, then finishes the activity.
 */
package app.exit;

import android.content.Intent;
import android.view.View;

import com.talvovan.Speed.ui.speed.ShowResult;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetClickListener implements View.OnClickListener {

    public final Object owner;
    public final int kind;

    public BottomSheetClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // The owner's type must match kind, or this cast throws ClassCastException when
                // the user clicks.
                com.google.android.material.bottomsheet.BottomSheetDialogFragment dialog = (ExitBottomSheet) this.owner;
                ExitBottomSheet.ExitDialogCompanion companion = ExitBottomSheet.companion;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                break;
            default:
                ShowResult activity = (ShowResult) owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent();
                intent.putExtra("RESULT_OK", false);
                activity.setResult(1, intent);
                activity.finish();
                break;
        }
    }
}
