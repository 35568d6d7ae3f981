package databinding;

import android.widget.Button;

import androidx.core.widget.NestedScrollView;

import layouts.FirstScreenBinding;
import layouts.SecondScreenBinding;

/**
 * The views of fragment_speed: the first screen (network, host, start), the second screen
 * (gauge, readings and charts) and the back-to-test button.
 */
public final class FragmentSpeedBinding {
    public final NestedScrollView root;
    public final Button backTest;
    public final FirstScreenBinding firstScreen;
    public final SecondScreenBinding secondScreen;
    /**
     * The progress and result groups that ThemeAndVisibilityClickListener's mode 1 shows. This
     * layout has none, so they stay null.
     */
    public Object progressBinding;
    public Object resultBinding;

    public FragmentSpeedBinding(NestedScrollView root, Button backTest, FirstScreenBinding firstScreen, SecondScreenBinding secondScreen) {
        this.root = root;
        this.backTest = backTest;
        this.firstScreen = firstScreen;
        this.secondScreen = secondScreen;
    }
}
