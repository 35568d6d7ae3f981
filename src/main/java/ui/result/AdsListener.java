package ui.result;

import data.speedtest.SpeedTestRecord;

/**
 * Told when a saved record is selected in the result list.
 */
public interface AdsListener {
    void onRecordSelected(SpeedTestRecord record);
}
