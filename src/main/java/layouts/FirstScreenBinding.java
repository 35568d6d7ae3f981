package layouts;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The speed tab's first screen: network name, host name and place, and the start button.
 */
public final class FirstScreenBinding {
    public final RelativeLayout root;
    public final TextView hostName;
    public final TextView networkName;
    public final TextView place;
    public final TextView start;

    public FirstScreenBinding(RelativeLayout root, TextView hostName, TextView networkName, TextView place, TextView start) {
        this.root = root;
        this.hostName = hostName;
        this.networkName = networkName;
        this.place = place;
        this.start = start;
    }
}
