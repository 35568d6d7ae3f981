package app.map;

import android.content.DialogInterface;

/** The permission dialog's negative button: closes the dialog and asks for nothing. */
public final class MessageHandler implements DialogInterface.OnClickListener {
    public static final MessageHandler INSTANCE = new MessageHandler();

    private MessageHandler() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
