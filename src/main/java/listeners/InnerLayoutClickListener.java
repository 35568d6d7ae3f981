package listeners;

import android.view.View;

/** On the no-internet dialog's card: takes taps on the card, so they don't reach the root and dismiss it. */
public final class InnerLayoutClickListener implements View.OnClickListener {
    public static final InnerLayoutClickListener INSTANCE = new InnerLayoutClickListener();

    @Override
    public final void onClick(View view) {
    }
}
