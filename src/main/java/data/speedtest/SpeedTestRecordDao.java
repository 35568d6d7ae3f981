/*
 * Contract for inserting, deleting by id and observing stored speed-test records.
 */
package data.speedtest;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface SpeedTestRecordDao {
    void insertRecord(SpeedTestRecord speedTestRecord);

    void deleteRecord(int recordId);

    LiveData<List<SpeedTestRecord>> observeRecords();
}
