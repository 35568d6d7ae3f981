package database;

import androidx.lifecycle.Observer;

/**
 * Refreshes the signal tab each time MainActivity.appDataObserver says the live readings are to
 * be read again.
 */
public final class SignalObserver implements Observer<Boolean> {
    public final SignalStrengthFragment fragment;

    public SignalObserver(SignalStrengthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean refresh) {
        if (Boolean.TRUE.equals(refresh) && fragment.getView() != null) {
            fragment.refresh();
        }
    }
}
