package listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * The no-internet dialog's button: dismisses the dialog and opens the system's Wi-Fi settings.
 * kind is 0 as UiHelper.showNoInternetDialog passes it.
 */
public final class WifiSettingsClickListener implements View.OnClickListener {
    public final Context context;
    public final Dialog dialog;
    public final int kind;

    public WifiSettingsClickListener(Context context, Dialog dialog, int kind) {
        this.context = context;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }
}
