/*
 * Shows nearby Wi-Fi networks in a list that refreshes while the tab is visible. onCreateView
 * builds the RecyclerView around the shared adapter and fetches the WifiManager. onResume creates
 * a WifiScanReceiver holding both, registers it for scan-result broadcasts and starts a scan, and
 * onPause unregisters it. The lifecycle runs onCreateView before onResume, so wifiManager is set
 * by the time it is used.
 */
package ui.networks;

import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.wifi.WifiScanReceiver;

import com.talvovan.Speed.test.check.android.wifi.R;

import ui.NetworkListAdapter;

/**
 * The networks tab: the Wi-Fi networks around, from a scan, updated while the tab is shown.
 */
public final class NetworksFragment extends Fragment {
    /**
     * The same adapter instance is handed to every receiver created in onResume, so scan results
     * from any resume land in the list shown.
     */
    public final NetworkListAdapter adapter = new NetworkListAdapter();
    private WifiManager wifiManager;
    private WifiScanReceiver receiver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.fragment_networks, container, false);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        // Fetched from the application context rather than from the fragment's activity.
        wifiManager = (WifiManager) requireContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new receiver is made on each resume; onPause unregisters whatever this field holds, so
        // it must not be replaced between the two calls.
        receiver = new WifiScanReceiver(wifiManager, adapter);
        requireContext().registerReceiver(receiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        // The scan is started only after registration, so the broadcast it leads to cannot arrive
        // before the receiver is listening.
        wifiManager.startScan();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Balances the registration in onResume, so no receiver stays registered while the tab is
        // not shown.
        requireContext().unregisterReceiver(receiver);
    }
}
