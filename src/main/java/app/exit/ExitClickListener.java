/*
 * Click listener whose action depends on kind. With kind 0 the owner is an ExitBottomSheet, and
 * the click sends "Exit" to its OptionListener if one is attached. Any other kind treats the owner
 * as a ShowResult activity: it sets result code 0 with a RESULT_FIRST_USER extra of false and
 * finishes the activity.
 */
package app.exit;

import android.content.Intent;
import android.view.View;

import com.talvovan.Speed.ui.speed.ShowResult;

import kotlin.jvm.internal.Intrinsics;

public final class ExitClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;


    public ExitClickListener(Object obj, int kind) {
        this.kind = kind;
        owner = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ExitBottomSheet dialog = (ExitBottomSheet) owner;
                ExitBottomSheet.ExitDialogCompanion companion = ExitBottomSheet.companion;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                ExitBottomSheet.OptionListener optionListener = dialog.listener;
                // The listener is null outside attach and detach, and then the click is dropped
                // without dismissing the sheet.
                if (optionListener != null) {
                    optionListener.onOptionSelected("Exit");
                    return;
                }
                return;
            default:
                ShowResult activity = (ShowResult) owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent();
                intent.putExtra("RESULT_FIRST_USER", false);
                activity.setResult(0, intent);
                activity.finish();
                return;
        }
    }
}
