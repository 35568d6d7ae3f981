package launch;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.android.material.tabs.TabLayout;
import com.talvovan.Speed.domain.adsAndPurcheseClasses.ads.AppOpenManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.net.BindException;
import java.net.URI;
import java.time.Duration;
import java.util.List;

import prefs.PrefHelper;
import server.SpeedTestServer;

/**
 * The README's start command: Robolectric starts the Application from the manifest, then the
 * launcher activity, and this prints what the screen shows, with its open dialogs. -Dtaps=id,id...
 * taps those views in turn (tab:N selects tab N, back presses back, home leaves the app with Home
 * and comes back) and prints the screen on top after each tap; a screen that another replaces is
 * paused and stopped, and destroyed when it finished, as Android does. The speed-test server stand-in runs on the port
 * the app's setting names, with this machine as its one host; location is allowed, and each screen
 * is printed after the app's background work has had -Dsettle=ms (1500) to answer.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        SpeedTestServer server;
        try {
            server = SpeedTestServer.start(URI.create(PrefHelper.instance.speedTestServer()).getPort());
        } catch (BindException busy) {
            // The port is taken (another run): any free one, and the setting points there
            server = SpeedTestServer.start(0);
            PrefHelper.instance.sharedPreferences.edit().putString("setSpeedTestServer", server.url()).commit();
        }
        server.addHost("This machine", "Loopback", "LO", "Localhost", 0, 0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        Class<? extends Activity> launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // Android starts ProcessLifecycleOwner through this provider at process start; Robolectric doesn't
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup();
        Activity screen = controller.get();
        print(screen);
        for (String id : System.getProperty("taps", "").split(",")) {
            if (id.isEmpty()) {
                continue;
            }
            System.out.println("> tap " + id);
            if (id.startsWith("tab:")) {
                TabLayout tabs = find(screen.getWindow().getDecorView(), TabLayout.class);
                tabs.selectTab(tabs.getTabAt(Integer.parseInt(id.substring(4))));
            } else if (id.equals("back")) {
                screen.onBackPressed();
            } else if (id.equals("home")) {
                controller.pause().stop();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                controller.restart();
                if (appOpenManager().isShowingAd) {
                    System.out.println("(app-open ad shown)");
                }
                controller.resume();
            } else {
                View target = null;
                for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                    if (dialog.isShowing() && target == null) {
                        target = dialog.findViewById(screen.getResources().getIdentifier(id, "id", screen.getPackageName()));
                    }
                }
                (target != null ? target : screen.findViewById(screen.getResources().getIdentifier(id, "id", screen.getPackageName()))).performClick();
            }
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                controller.pause().stop();
                if (screen.isFinishing()) {
                    controller.destroy();
                }
                controller = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
                screen = controller.get();
            } else if (next != null) {
                System.out.println("(intent sent: " + next + ")");
            }
            print(screen);
        }
    }

    private static void print(Activity screen) throws InterruptedException {
        for (long end = System.currentTimeMillis() + Long.getLong("settle", 1500); System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("=== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView(), "");
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("=== dialog");
                print(dialog.getWindow().getDecorView(), "");
            }
        }
    }

    /** The AppOpenManager that the Application registered for its activities' callbacks. */
    private static AppOpenManager appOpenManager() {
        for (Object callback : (List<?>) ReflectionHelpers.getField(RuntimeEnvironment.getApplication(), "mActivityLifecycleCallbacks")) {
            if (callback instanceof AppOpenManager) {
                return (AppOpenManager) callback;
            }
        }
        return null;
    }

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() > 0 && view.getId() >>> 24 == 0x7f ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        text += view instanceof CompoundButton ? (((CompoundButton) view).isChecked() ? " [x]" : " [ ]") : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + id + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
