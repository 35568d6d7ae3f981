package listeners;

import android.app.Dialog;
import android.view.View;

/**
 * On the no-internet dialog's root, around its card: a tap outside the card dismisses the dialog.
 * kind is 0 as UiHelper.showNoInternetDialog passes it.
 */
public final class RootClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public RootClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
