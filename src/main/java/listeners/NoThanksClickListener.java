package listeners;

import android.app.Dialog;
import android.view.View;

/** The no-internet dialog's "No thanks": dismisses the dialog. kind is 0 as its caller passes it. */
public final class NoThanksClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public NoThanksClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
