/*
 * Shows networks, one name per row, in the platform's simple_list_item_1 layout. The adapter only
 * reads the list, so a new list shows once RecyclerView is told the data changed.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per scanned network name. WifiScanReceiver swaps in each new list.
 */
public final class NetworkListAdapter extends RecyclerView.Adapter<NetworkListAdapter.NetworkHolder> {
    /**
     * Replaced whole by its caller; getItemCount and onBindViewHolder read it directly, so it must
     * not be null.
     */
    public List<String> networks = new ArrayList<>();

    @Override
    public NetworkHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new NetworkHolder(row);
    }

    @Override
    public void onBindViewHolder(NetworkHolder holder, int position) {
        holder.name.setText(networks.get(position));
    }

    @Override
    public int getItemCount() {
        return networks.size();
    }

    static final class NetworkHolder extends RecyclerView.ViewHolder {
        final TextView name;

        NetworkHolder(View row) {
            super(row);
            // text1 is the TextView inside simple_list_item_1; keeping it spares a lookup on every
            // bind.
            name = row.findViewById(android.R.id.text1);
        }
    }
}
