package app.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.talvovan.Speed.test.check.android.wifi.R;

/**
 * Builds and shows an AlertDialog through androidx.appcompat's builder. The message is set on
 * params and taken when the dialog is shown; the negative button reads "Cancel".
 */
public class AlertDialogBuilder {
    public final Params params = new Params();

    private final AlertDialog.Builder builder;

    public AlertDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public AlertDialogBuilder setTitle(int titleId) {
        builder.setTitle(titleId);
        return this;
    }

    public AlertDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(textId, listener);
        return this;
    }

    public AlertDialogBuilder setNegativeButton(DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(R.string.cancel, listener);
        return this;
    }

    public AlertDialog show() {
        builder.setMessage(params.message);
        return builder.show();
    }

    /** What the dialog shows besides its title and buttons. */
    public static final class Params {
        public CharSequence message;
    }
}
