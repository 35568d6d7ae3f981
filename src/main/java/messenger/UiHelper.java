/*
 * Groups unrelated helpers on one class: a no-internet dialog, a stack-trace trimmer that
 * collapses repeated recursion blocks, a getprop reader, string and JSON list helpers, a view-tree
 * tag setter, and a continuation that turns a failed task into an IOException. The static arrays
 * hold framework attribute ids in fixed orders for drawable container, item and transition
 * attributes. None of these methods reads or writes cachedInstance.
 */
package messenger;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talvovan.Speed.test.check.android.wifi.R;

import i7.f2_2;
import i7.g2_2;
import i7.h2_2;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import listeners.InnerLayoutClickListener;
import listeners.NoThanksClickListener;
import listeners.WifiSettingsClickListener;
import listeners.RootClickListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import q6.og0;
import q6.pe0;
import q6.wp0;

import y6.fd;
import y6.gd;

public final class UiHelper implements app.tasks.Continuation, f2_2, app.stacktrace.StackTraceTrimmer, wp0 {
    public static final UiHelper INSTANCE = new UiHelper();
    public static final int[] DRAWABLE_CONTAINER_ATTRS;
    public static final int[] ITEM_ATTRS;
    public static final int[] TRANSITION_ATTRS;
    public static final UiHelper secondary;
    public static final pe0 tracker;
    public static final UiHelper tertiary;
    public static final og0 buffer;
    public static UiHelper cachedInstance;

    static {
        // A TypedArray obtained with one of these arrays is indexed by position, so reordering an
        // array changes which attribute each index reads.
        DRAWABLE_CONTAINER_ATTRS = new int[]{android.R.attr.dither, android.R.attr.visible,
                android.R.attr.variablePadding, android.R.attr.constantSize, android.R.attr.enterFadeDuration,
                android.R.attr.exitFadeDuration};
        ITEM_ATTRS = new int[]{android.R.attr.id, android.R.attr.drawable};
        TRANSITION_ATTRS = new int[]{android.R.attr.drawable, android.R.attr.toId, android.R.attr.fromId,
                android.R.attr.reversible};
        secondary = new UiHelper();
        tracker = new pe0();
        tertiary = new UiHelper();
        buffer = new og0(2);
    }

    /**
     * Inflates the no_internet layout and checks, in a fixed order, that six views exist before
     * showing the dialog. Each check first sets missingId, so a failed lookup leaves the id of the
     * first missing view for the error message.
     */
    public static final void showNoInternetDialog(final Context context) {
        Dialog dialog = new Dialog(context, R.style.CustomDialog);
        // Feature 1 is Window.FEATURE_NO_TITLE, which removes the title bar; it must be requested
        // before content is set.
        dialog.requestWindowFeature(1);
        dialog.setCancelable(true);
        View inflate = LayoutInflater.from(context).inflate(R.layout.no_internet, null, false);
        // Tracks which required view is being looked up, for the error message
        int missingId = R.id.innerLayout;
        CardView innerLayout = (CardView) ViewBindings.findChildViewById(inflate, R.id.innerLayout);
        if (innerLayout != null) {
            missingId = R.id.noThanks;
            TextView noThanks = (TextView) ViewBindings.findChildViewById(inflate, R.id.noThanks);
            if (noThanks != null) {
                // The cast assumes the layout's root view is a LinearLayout.
                LinearLayout root = (LinearLayout) inflate;
                missingId = R.id.permissionIcon;
                if ((LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.permissionIcon) != null) {
                    missingId = R.id.rateUsBtn;
                    CardView rateUsBtn = (CardView) ViewBindings.findChildViewById(inflate, R.id.rateUsBtn);
                    if (rateUsBtn != null) {
                        missingId = R.id.titleText;
                        if ((TextView) ViewBindings.findChildViewById(inflate, R.id.titleText) != null) {
                            missingId = R.id.titleText1;
                            if ((TextView) ViewBindings.findChildViewById(inflate, R.id.titleText1) != null) {
                                // Listeners are attached after show(). The root and "No thanks"
                                // listeners receive the dialog, the inner card gets a shared
                                // instance, and the rate-us button also receives the context.
                                dialog.setContentView(root);
                                dialog.show();
                                root.setOnClickListener(new RootClickListener(dialog, 0));
                                noThanks.setOnClickListener(new NoThanksClickListener(dialog, 0));
                                innerLayout.setOnClickListener(InnerLayoutClickListener.INSTANCE);
                                rateUsBtn.setOnClickListener(new WifiSettingsClickListener(context, dialog, 0));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the card is found but noThanks
        // is not, the message names the noThanks resource.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public StackTraceElement[] trim(final StackTraceElement[] elements) {
        HashMap<StackTraceElement, Integer> lastIndex = new HashMap<>();
        StackTraceElement[] trimmed = new StackTraceElement[elements.length];
        int size = 0;
        int repeatCount = 1;
        int next;
        for (int index = 0; index < elements.length; index = next + 1) {
            StackTraceElement element = elements[index];
            Integer previous = lastIndex.get(element);
            // A frame seen before starts a repeat when the whole block since its last occurrence recurs
            boolean repeated = false;
            if (previous != null) {
                int start = previous;
                int length = index - start;
                // The candidate block must fit before the end of the array; a block that would run
                // past the end counts as not repeated.
                if (index + length <= elements.length) {
                    repeated = true;
                    for (int offset = 0; offset < length; offset++) {
                        if (!elements[start + offset].equals(elements[index + offset])) {
                            repeated = false;
                            break;
                        }
                    }
                }
            }
            if (repeated) {
                int length = index - previous;
                if (repeatCount < 10) {
                    System.arraycopy(elements, index, trimmed, size, length);
                    size += length;
                    repeatCount++;
                }
                // next points at the block's last frame, so the loop's next + 1 resumes right
                // after the copied or skipped block.
                next = index + length - 1;
            } else {
                trimmed[size] = elements[index];
                size++;
                // Any frame that does not start a repeat resets the count, so a later run of
                // repeats gets its own allowance of nine copies.
                repeatCount = 1;
                next = index;
            }
            // Storing the latest index means the next comparison uses the most recent block,
            // including copies that were skipped.
            lastIndex.put(element, index);
        }
        StackTraceElement[] result = new StackTraceElement[size];
        System.arraycopy(trimmed, 0, result, 0, size);
        // When nothing was dropped, the input array itself is returned instead of the copy.
        if (size < elements.length) {
            return result;
        }
        return elements;
    }

    @Override
    public Object zza_3() {
        g2_2 supplier = h2_2.b;
        return ((gd) fd.p.o.zza()).zza();
    }

    /**
     * Runs "getprop" for the named property and returns the first line of its output, read as
     * UTF-8. Returns null if the command or the read throws, or if there is no output.
     */
    public static final String getSystemProperty(final String str) {
        try (InputStream inputStream = Runtime.getRuntime().exec("getprop " + str).getInputStream()) {
            // An already buffered stream is used as is; otherwise it is wrapped with a 1024-byte
            // buffer. Both the stream and the reader are closed by the try blocks.
            BufferedInputStream stream = inputStream instanceof BufferedInputStream
                    ? (BufferedInputStream) inputStream : new BufferedInputStream(inputStream, 1024);
            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(stream, kotlin.text.Charsets.UTF_8), 8192)) {
                return bufferedReader.readLine();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Splits on every comma and keeps empty parts, so "a,,b" gives [a, , b]; a null input gives an
     * empty list.
     */
    public static final List splitComma(final String str) {
        return str != null ? kotlin.text.StringsKt.split(str, new String[]{","}, false, 0) : kotlin.collections.CollectionsKt.emptyList();
    }

    public static void setViewModelOwner(final View view, final ViewModelStoreOwner owner) {
        // Storing the owner under this tag id lets a lookup on the same view and id find it.
        view.setTag(R.id.view_tree_view_model_store_owner, owner);
    }

    /**
     * Returns null when the key is absent or its value is not a JSONArray. Otherwise it returns an
     * unmodifiable list of the entries read with getString, and any JSONException from getString
     * propagates.
     */
    public static final List optStringList(final JSONObject object, final String str) throws JSONException {
        final JSONArray optJSONArray = object.optJSONArray(str);
        if (optJSONArray != null) {
            final ArrayList list = new ArrayList(optJSONArray.length());
            for (int i = 0; i < optJSONArray.length(); i++) {
                list.add(optJSONArray.getString(i));
            }
            return Collections.unmodifiableList(list);
        }
        return null;
    }

    @Override
    public void d(Object obj) {
        ((j5.q_2.a_2) obj).c();
    }

    @Override
    public Object then(app.tasks.Task task) throws IOException {
        // When isSuccessful() is false, the task's exception becomes the cause of an IOException with
        // "SERVICE_NOT_AVAILABLE".
        if (task.isSuccessful()) {
            // On success, the Bundle result passes through unchanged.
            return (Bundle) task.getResult();
        }
        // The log text is built only when debug logging is on for the Rpc tag.
        if (Log.isLoggable("Rpc", Log.DEBUG)) {
            String valueOf = String.valueOf(task.getException());
            StringBuilder sb = new StringBuilder(valueOf.length() + 22);
            sb.append("Error making request: ").append(valueOf);
            Log.d("Rpc", sb.toString());
        }
        throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
    }
}
