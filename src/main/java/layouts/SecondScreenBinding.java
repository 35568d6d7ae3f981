/*
 * Holds the speed tab's second-screen views, passed in already found; it keeps them only, deriving
 * nothing.
 */
package layouts;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.anastr.speedviewlib.PointerSpeedometer;

/**
 * The speed tab's second screen: the gauge, the ping, download and upload readings and their
 * chart bars.
 */
public final class SecondScreenBinding {
    public final FrameLayout chartContainer;
    public final LinearLayout chartPing;
    public final LinearLayout downloadChart;
    public final TextView downloadTextView;
    public final ImageView imageView;
    public final TextView pingTextView;
    public final RelativeLayout root;
    /**
     * The gauge comes from the speedviewlib library, not the platform.
     */
    public final PointerSpeedometer speedView;
    public final LinearLayout uploadChart;
    public final TextView uploadTextView;

    /**
     * Parameters run in alphabetical order, which puts root seventh; three LinearLayouts and three
     * TextViews share types, so a swap such as downloadChart for uploadChart compiles silently and
     * callers must keep this order.
     */
    public SecondScreenBinding(FrameLayout chartContainer, LinearLayout chartPing, LinearLayout downloadChart, TextView downloadTextView,
                               ImageView imageView, TextView pingTextView, RelativeLayout root, PointerSpeedometer speedView,
                               LinearLayout uploadChart, TextView uploadTextView) {
        this.chartContainer = chartContainer;
        this.chartPing = chartPing;
        this.downloadChart = downloadChart;
        this.downloadTextView = downloadTextView;
        this.imageView = imageView;
        this.pingTextView = pingTextView;
        this.root = root;
        this.speedView = speedView;
        this.uploadChart = uploadChart;
        this.uploadTextView = uploadTextView;
    }
}
