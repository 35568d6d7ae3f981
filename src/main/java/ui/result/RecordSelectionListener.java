package ui.result;

import data.speedtest.SpeedTestRecord;

/**
 * Told when a saved record is selected in the result list.
 */
public interface RecordSelectionListener {
    void onRecordSelected(SpeedTestRecord record);
}
