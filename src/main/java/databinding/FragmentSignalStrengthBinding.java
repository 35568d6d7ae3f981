/*
 * Holds the signal tab's views, handed in already found; nothing is looked up or derived here.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * The views of fragment_signal_strength that the signal tab uses.
 */
public final class FragmentSignalStrengthBinding {
    public final ScrollView root;
    public final FrameLayout adFrame;
    public final ImageView barImageView;
    public final TextView signalStrengthTitle;
    public final TextView signalStrengthValue;
    public final TextView startBtn;
    public final TextView textView;
    public final TextView tipsBtn;

    /**
     * Five adjacent parameters are TextViews, so passing them out of order still compiles and
     * silently wires, say, the tips button where startBtn belongs; callers must keep this order.
     */
    public FragmentSignalStrengthBinding(ScrollView root, FrameLayout adFrame, ImageView barImageView, TextView signalStrengthTitle,
                                         TextView signalStrengthValue, TextView startBtn, TextView textView, TextView tipsBtn) {
        this.root = root;
        this.adFrame = adFrame;
        this.barImageView = barImageView;
        this.signalStrengthTitle = signalStrengthTitle;
        this.signalStrengthValue = signalStrengthValue;
        this.startBtn = startBtn;
        this.textView = textView;
        this.tipsBtn = tipsBtn;
    }
}
