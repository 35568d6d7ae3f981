/*
 * Holds the result tab's views, passed in already found, for the chart, a test's date, host,
 * place, readings, IP, coordinates and network name, and the list; it looks up and derives
 * nothing.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of fragment_result that the result tab uses.
 */
public final class ResultBinding {
    public final RelativeLayout root;
    public final FrameLayout chartContainer;
    public final TextView dateTime;
    public final ImageView downloadChart;
    public final TextView downloadTextView;
    public final TextView hostName;
    public final RelativeLayout layout2;
    public final TextView pingTextView;
    public final TextView place;
    public final RecyclerView recyclerView;
    public final ImageView uploadChart;
    public final TextView uploadTextView;
    public final TextView userIp;
    public final TextView userLatLong;
    public final TextView wifiName;
    /**
     * The start button and the result groups that ThemeAndVisibilityClickListener's mode 1 shows.
     * No layout of this app has them, so they stay null.
     */
    public View startButton;
    public View downloadGroup;
    public View uploadGroup;
    public View pingGroup;

    /**
     * Parameters run root first, then in alphabetical order; nine are TextViews and two each are
     * RelativeLayouts and ImageViews, so swapping same-typed ones compiles silently and callers
     * must keep this exact order.
     */
    public ResultBinding(RelativeLayout root, FrameLayout chartContainer, TextView dateTime, ImageView downloadChart,
                         TextView downloadTextView, TextView hostName, RelativeLayout layout2, TextView pingTextView,
                         TextView place, RecyclerView recyclerView, ImageView uploadChart, TextView uploadTextView,
                         TextView userIp, TextView userLatLong, TextView wifiName) {
        this.root = root;
        this.chartContainer = chartContainer;
        this.dateTime = dateTime;
        this.downloadChart = downloadChart;
        this.downloadTextView = downloadTextView;
        this.hostName = hostName;
        this.layout2 = layout2;
        this.pingTextView = pingTextView;
        this.place = place;
        this.recyclerView = recyclerView;
        this.uploadChart = uploadChart;
        this.uploadTextView = uploadTextView;
        this.userIp = userIp;
        this.userLatLong = userLatLong;
        this.wifiName = wifiName;
    }
}
