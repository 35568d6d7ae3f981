package database;

import android.view.View;

/**
 * The signal tab's start button: reads the signal strength.
 */
public final class StartClickListener implements View.OnClickListener {
    public final SignalStrengthFragment fragment;

    public StartClickListener(SignalStrengthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.updateSignalStrength();
    }
}
