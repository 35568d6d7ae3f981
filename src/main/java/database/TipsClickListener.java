/*
 * Opens a tips dialog from the signal tab's button.
 */
package database;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.talvovan.Speed.test.check.android.wifi.R;

/**
 * The signal tab's tips button: shows tips for a better signal.
 */
public final class TipsClickListener implements View.OnClickListener {
    public final SignalStrengthFragment fragment;

    public TipsClickListener(SignalStrengthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // requireContext throws IllegalStateException when the fragment is detached; the OK button
        // has no listener, so it only closes the dialog.
        new AlertDialog.Builder(fragment.requireContext())
                .setTitle(R.string.tips_title)
                .setMessage(R.string.tips_text)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
