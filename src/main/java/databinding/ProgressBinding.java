package databinding;

import android.view.View;

/**
 * The progress group that ThemeAndVisibilityClickListener's mode 1 shows. No layout of this app
 * has it, so FragmentSpeedBinding holds none.
 */
public final class ProgressBinding {
    public View root;
}
