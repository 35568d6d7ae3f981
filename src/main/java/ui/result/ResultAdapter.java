/*
 * Binds saved speed-test records to list rows. setRecords swaps in a list and redraws every row,
 * and onBindViewHolder fills one row's date-time, speeds and ping and wires two click handlers.
 * RecordHolder caches each row's views. A row tap goes to the RecordSelectionListener, and the
 * delete control asks the activity's SpeedTestViewModel to delete by record id; the rows change
 * only when setRecords is called again.
 */
package ui.result;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.talvovan.Speed.test.check.android.wifi.R;

import data.speedtest.SpeedTestRecord;
import data.speedtest.SpeedTestViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per saved record: a tap selects it, its delete control removes it from the database.
 */
public final class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.RecordHolder> {
    public final Context context;
    public final RecordSelectionListener listener;
    /**
     * Starts empty, so getItemCount is 0 until setRecords is called.
     */
    private List<SpeedTestRecord> records = new ArrayList<>();

    public ResultAdapter(Context context, RecordSelectionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setRecords(List<SpeedTestRecord> records) {
        // The caller's list is kept by reference, not copied, so later changes to it show up at
        // the next bind.
        this.records = records;
        // Redraws all rows, because the new list may differ at any position.
        notifyDataSetChanged();
    }

    @Override
    public RecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordHolder(LayoutInflater.from(context).inflate(R.layout.item_record, parent, false));
    }

    @Override
    public void onBindViewHolder(RecordHolder holder, int position) {
        SpeedTestRecord record = records.get(position);
        // Date and time are joined with a single space, for example "2024-01-02 10:30".
        holder.dateTime.setText(record.date + " " + record.time);
        holder.download.setText(record.downloadSpeed);
        holder.upload.setText(record.uploadSpeed);
        holder.ping.setText(record.pingValue);
        // Both handlers are set on every bind because holders are recycled; each lambda captures
        // the record for this position.
        holder.itemView.setOnClickListener(view -> listener.onRecordSelected(record));
        holder.delete.setOnClickListener(view -> delete(record));
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    private void delete(SpeedTestRecord record) {
        // Requires the context to be a ComponentActivity, or the cast throws. The provider is
        // scoped to that activity, so this is the same view model instance the activity's other
        // screens get.
        SpeedTestViewModel viewModel = new ViewModelProvider((ComponentActivity) context).get(SpeedTestViewModel.class);
        viewModel.deleteRecord(record.id);
    }

    /**
     * Looks up the five views of item_record once per holder, so binding does not search the row
     * again.
     */
    static final class RecordHolder extends RecyclerView.ViewHolder {
        final TextView dateTime;
        final TextView download;
        final TextView upload;
        final TextView ping;
        final TextView delete;

        RecordHolder(View row) {
            super(row);
            dateTime = row.findViewById(R.id.recordDateTime);
            download = row.findViewById(R.id.recordDownload);
            upload = row.findViewById(R.id.recordUpload);
            ping = row.findViewById(R.id.recordPing);
            delete = row.findViewById(R.id.recordDelete);
        }
    }
}
