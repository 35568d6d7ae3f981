/*
 * Inflates activity_main once and looks up by id every view MainActivity wires in onCreate,
 * keeping each in a final field; the header's three views are looked up inside the header view
 * through HeaderBinding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.talvovan.Speed.test.check.android.wifi.R;

/**
 * The views of activity_main: the drawer, the header, the tabs with their pager and the drawer's
 * items.
 */
public final class ActivityMainBinding {
    public final DrawerLayout root;
    /**
     * The same object as root: the layout's root is the drawer itself.
     */
    public final DrawerLayout drawer;
    public final HeaderBinding header;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final TextView navPremium;
    public final TextView navPolicy;
    public final TextView navShare;
    public final TextView navRateUs;
    public final TextView navTheme;

    private ActivityMainBinding(DrawerLayout root) {
        this.root = root;
        this.drawer = root;
        // The header view is found first and its children are then searched only within it, so the
        // same ids used elsewhere in the layout cannot be picked up.
        this.header = new HeaderBinding(root.findViewById(R.id.header));
        this.tabLayout = root.findViewById(R.id.tabLayout);
        this.viewPager = root.findViewById(R.id.viewPager);
        this.navPremium = root.findViewById(R.id.navPremium);
        this.navPolicy = root.findViewById(R.id.navPolicy);
        this.navShare = root.findViewById(R.id.navShare);
        this.navRateUs = root.findViewById(R.id.navRateUs);
        this.navTheme = root.findViewById(R.id.navTheme);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // With no parent and attach false, the tree stays detached until setContentView attaches
        // root; an id the layout lacks leaves its field null.
        return new ActivityMainBinding((DrawerLayout) inflater.inflate(R.layout.activity_main, null, false));
    }

    /** The header: the drawer button, the title of the shown tab and the refresh button. */
    public static final class HeaderBinding {
        public final View root;
        public final TextView menu;
        public final TextView title;
        public final TextView refresh;

        HeaderBinding(View root) {
            this.root = root;
            this.menu = root.findViewById(R.id.menu);
            this.title = root.findViewById(R.id.title);
            this.refresh = root.findViewById(R.id.refresh);
        }
    }
}
