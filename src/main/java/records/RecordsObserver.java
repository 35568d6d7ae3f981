/*
 * Passes each new list of saved records to the ResultAdapter on the fragment's RecyclerView.
 */
package records;

import androidx.lifecycle.Observer;

import data.speedtest.SpeedTestRecord;

import java.util.List;

import ui.result.ResultAdapter;
import ui.result.ResultFragment;

/**
 * Hands each new list of saved records to the result tab's adapter.
 */
public final class RecordsObserver implements Observer<List<SpeedTestRecord>> {
    public final ResultFragment fragment;

    public RecordsObserver(ResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<SpeedTestRecord> records) {
        // With no binding the update is dropped; otherwise the RecyclerView's adapter must be a
        // ResultAdapter or the cast throws.
        if (fragment.getBinding() != null) {
            ((ResultAdapter) fragment.getBinding().recyclerView.getAdapter()).setRecords(records);
        }
    }
}
