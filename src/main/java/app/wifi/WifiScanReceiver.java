/*
 * Reacts to a finished Wi-Fi scan by reading the latest results from the WifiManager and
 * collecting their non-empty SSIDs in scan order. It then diffs the adapter's current network list
 * against the new one, swaps the new list into the adapter and dispatches the diff so the list
 * updates with animated changes. Broadcasts with any other action leave the adapter untouched.
 */
package app.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import diff.ListChange;

import ui.NetworkListAdapter;

public final class WifiScanReceiver extends BroadcastReceiver {

    public final WifiManager wifiManager;
    public final NetworkListAdapter adapter;

    public WifiScanReceiver(final WifiManager wifiManager, final NetworkListAdapter networkListAdapter) {
        Intrinsics.checkNotNullParameter(networkListAdapter, "networkListAdapter");

        this.wifiManager = wifiManager;
        this.adapter = networkListAdapter;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");

        // A null or different action fails this check and nothing happens.
        if (Intrinsics.areEqual(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION, intent.getAction())) {
            final List<ScanResult> results = wifiManager.getScanResults();
            final ArrayList<String> newNetworks = new ArrayList<>();
            for (final ScanResult result : results) {
                // Empty SSIDs are dropped and duplicates are kept, so results "A", "", "A" give
                // ["A", "A"].
                if (result.SSID.toString().length() > 0) {
                    newNetworks.add(result.SSID.toString());
                }
            }

            // Diff the old list against the new one, then let the adapter animate the changes
            final NetworkListAdapter networkAdapter = this.adapter;
            Objects.requireNonNull(networkAdapter);
            // The diff must be computed while the adapter still holds the old list.
            final DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new ListChange(networkAdapter.networks, newNetworks));
            // The new list is assigned before dispatching, so the adapter's update callbacks read
            // the new data.
            networkAdapter.networks = newNetworks;
            diff.dispatchUpdatesTo(networkAdapter);
        }
    }
}
