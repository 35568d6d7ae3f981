/*
 * Checks two UiHelper behaviours under Robolectric: trimming a stack trace in which a two-frame
 * block repeats fifteen times, and the no-internet dialog's two buttons. The trim test builds its
 * trace from frame(), and the dialog test reads each shown dialog through ShadowDialog.
 */
package messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.provider.Settings;

import com.talvovan.Speed.test.check.android.wifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** L7/L13: UiHelper's repeat remover; J13: the no-internet dialog. */
@RunWith(RobolectricTestRunner.class)
public class UiHelperTest {
    private static StackTraceElement frame(String method) {
        return new StackTraceElement("C", method, "C.java", 1);
    }

    @Test
    public void repeatRemoverKeepsTenRepeatsOfABlock() {
        List<StackTraceElement> frames = new ArrayList<>();
        frames.add(frame("top"));
        // Builds top, then fifteen recurse/step pairs, then main: 32 frames in all.
        for (int i = 0; i < 15; i++) {
            frames.add(frame("recurse"));
            frames.add(frame("step"));
        }
        frames.add(frame("main"));
        StackTraceElement[] trace = frames.toArray(new StackTraceElement[0]);

        StackTraceElement[] trimmed = UiHelper.INSTANCE.trim(trace);

        // Ten of the fifteen pairs survive: 1 top + 20 block frames + 1 main = 22. Index 20 is
        // therefore the last kept step, and index 21 is main.
        assertEquals(1 + 2 * 10 + 1, trimmed.length);
        assertEquals(frame("step"), trimmed[20]);
        assertEquals(frame("main"), trimmed[21]);
        // The first seven frames hold only three pairs, so trim has nothing to cut and assertSame
        // requires the very same array back.
        StackTraceElement[] shortTrace = frames.subList(0, 7).toArray(new StackTraceElement[0]);
        assertSame(shortTrace, UiHelper.INSTANCE.trim(shortTrace));
    }

    @Test
    public void noInternetDialogDismissesOnNoThanksAndOpensWifiSettings() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UiHelper.showNoInternetDialog(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // noThanks only dismisses, so a second dialog is opened to check the rateUsBtn button,
        // which is expected to dismiss and start Wi-Fi settings.
        dialog.findViewById(R.id.noThanks).performClick();
        assertFalse(dialog.isShowing());

        UiHelper.showNoInternetDialog(activity);
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.rateUsBtn).performClick();
        assertFalse(again.isShowing());
        // getNextStartedActivity consumes the recorded intent, so this reads the one started by
        // the button click.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
