/*
 * Stateless click listener shared as one instance; each click emits true on MainActivity.signal.
 */
package app.listeners;

import android.view.View;

import com.talvovan.Speed.ui.main.MainActivity;

public final class TrueSignalClickListener implements View.OnClickListener {
    public static final TrueSignalClickListener INSTANCE = new TrueSignalClickListener();

    @Override
    public final void onClick(View view) {
        MainActivity.signal.emit(Boolean.TRUE);
    }
}
