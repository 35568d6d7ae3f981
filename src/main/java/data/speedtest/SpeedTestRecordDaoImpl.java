/*
 * Room-backed implementation of the record DAO over the TestRecord table. Writes go through two
 * helpers that own the SQL: an insertion adapter for inserts and a shared delete statement for
 * removal by id. Each write runs inside a database transaction on the calling thread. Reads do not
 * run at once: observeRecords returns LiveData whose query re-runs whenever TestRecord changes,
 * and it maps each row to a record.
 */
package data.speedtest;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SpeedTestRecordDaoImpl implements SpeedTestRecordDao {
    /**
     * The one database all three members use; the helpers are built on it in the constructor so
     * their writes join its transactions.
     */
    public final RoomDatabase __db;
    public final SpeedTestRecordInsertionAdapter __insertionAdapterOfSpeedTestRecord;
    public final SpeedTestRecordDeleteStatement __deleteStatement;

    public SpeedTestRecordDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSpeedTestRecord = new SpeedTestRecordInsertionAdapter(__db);
        this.__deleteStatement = new SpeedTestRecordDeleteStatement(__db);
    }

    @Override
    public final void insertRecord(SpeedTestRecord speedTestRecord) {
        // Room's check that rejects this blocking call while a suspending transaction is in
        // progress.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfSpeedTestRecord.insert(speedTestRecord);
            // Marked successful only after insert returns. If insert throws, endTransaction in
            // finally rolls the insert back instead of committing it.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void deleteRecord(int recordId) {
        __db.assertNotSuspendingTransaction();
        // Borrows the shared compiled DELETE. It is handed back through release in finally so the
        // next delete can reuse it rather than compile a new one.
        SupportSQLiteStatement _stmt = __deleteStatement.acquire();
        // Binds the id to the single ? of WHERE id=?. An id with no matching row deletes nothing
        // and raises no error.
        _stmt.bindLong(1, recordId);
        __db.beginTransaction();
        try {
            // The affected-row count it returns is dropped, so callers cannot tell whether a row
            // existed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // The transaction ends before the statement is released, and both steps run even when
            // the delete throws.
            __db.endTransaction();
            __deleteStatement.release(_stmt);
        }
    }

    @Override
    public final LiveData<List<SpeedTestRecord>> observeRecords() {
        // Zero arguments, because the SELECT has no placeholders. The statement outlives this call
        // since the callable reuses it on every re-run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM TestRecord", 0);
        InvalidationTracker tracker = __db.getInvalidationTracker();
        // Only changes to TestRecord trigger a re-query; writes to other tables leave the LiveData
        // value as it is.
        String[] tableNames = { "TestRecord" };
        Callable<List<SpeedTestRecord>> computeFunction = new Callable<List<SpeedTestRecord>>() {
            @Override
            public List<SpeedTestRecord> call() {
                // Runs off the calling thread, on the database's query executor, once per
                // invalidation while the LiveData is active.
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Column positions are looked up by name on every run, so the table's column
                    // order does not matter. A missing column throws before any row is read.
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfDownloadSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSpeed");
                    final int _cursorIndexOfDownloadSpeedPic = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSpeedPic");
                    final int _cursorIndexOfUploadSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadSpeed");
                    final int _cursorIndexOfUploadSpeedPic = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadSpeedPic");
                    final int _cursorIndexOfPingValue = CursorUtil.getColumnIndexOrThrow(_cursor, "pingValue");
                    final int _cursorIndexOfNetworkName = CursorUtil.getColumnIndexOrThrow(_cursor, "networkName");
                    final int _cursorIndexOfHostName = CursorUtil.getColumnIndexOrThrow(_cursor, "hostName");
                    final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
                    final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                    final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    // Sized from the row count up front; an empty table yields an empty list, not
                    // null.
                    final List<SpeedTestRecord> _result = new ArrayList<SpeedTestRecord>(_cursor.getCount());
                    // moveToNext starts before the first row, so the loop visits each row exactly
                    // once.
                    while(_cursor.moveToNext()) {
                        final SpeedTestRecord _item;
                        final String _tmpDate;
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmpDate = null;
                        } else {
                            _tmpDate = _cursor.getString(_cursorIndexOfDate);
                        }
                        final String _tmpTime;
                        if (_cursor.isNull(_cursorIndexOfTime)) {
                            _tmpTime = null;
                        } else {
                            _tmpTime = _cursor.getString(_cursorIndexOfTime);
                        }
                        final String _tmpDownloadSpeed;
                        if (_cursor.isNull(_cursorIndexOfDownloadSpeed)) {
                            _tmpDownloadSpeed = null;
                        } else {
                            _tmpDownloadSpeed = _cursor.getString(_cursorIndexOfDownloadSpeed);
                        }
                        final String _tmpDownloadSpeedPic;
                        if (_cursor.isNull(_cursorIndexOfDownloadSpeedPic)) {
                            _tmpDownloadSpeedPic = null;
                        } else {
                            _tmpDownloadSpeedPic = _cursor.getString(_cursorIndexOfDownloadSpeedPic);
                        }
                        final String _tmpUploadSpeed;
                        if (_cursor.isNull(_cursorIndexOfUploadSpeed)) {
                            _tmpUploadSpeed = null;
                        } else {
                            _tmpUploadSpeed = _cursor.getString(_cursorIndexOfUploadSpeed);
                        }
                        final String _tmpUploadSpeedPic;
                        if (_cursor.isNull(_cursorIndexOfUploadSpeedPic)) {
                            _tmpUploadSpeedPic = null;
                        } else {
                            _tmpUploadSpeedPic = _cursor.getString(_cursorIndexOfUploadSpeedPic);
                        }
                        final String _tmpPingValue;
                        if (_cursor.isNull(_cursorIndexOfPingValue)) {
                            _tmpPingValue = null;
                        } else {
                            _tmpPingValue = _cursor.getString(_cursorIndexOfPingValue);
                        }
                        final String _tmpNetworkName;
                        if (_cursor.isNull(_cursorIndexOfNetworkName)) {
                            _tmpNetworkName = null;
                        } else {
                            _tmpNetworkName = _cursor.getString(_cursorIndexOfNetworkName);
                        }
                        final String _tmpHostName;
                        if (_cursor.isNull(_cursorIndexOfHostName)) {
                            _tmpHostName = null;
                        } else {
                            _tmpHostName = _cursor.getString(_cursorIndexOfHostName);
                        }
                        final String _tmpCity;
                        if (_cursor.isNull(_cursorIndexOfCity)) {
                            _tmpCity = null;
                        } else {
                            _tmpCity = _cursor.getString(_cursorIndexOfCity);
                        }
                        final String _tmpCountry;
                        if (_cursor.isNull(_cursorIndexOfCountry)) {
                            _tmpCountry = null;
                        } else {
                            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                        }
                        final String _tmpIp;
                        if (_cursor.isNull(_cursorIndexOfIp)) {
                            _tmpIp = null;
                        } else {
                            _tmpIp = _cursor.getString(_cursorIndexOfIp);
                        }
                        final String _tmpLatitude;
                        if (_cursor.isNull(_cursorIndexOfLatitude)) {
                            _tmpLatitude = null;
                        } else {
                            _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                        }
                        final String _tmpLongitude;
                        if (_cursor.isNull(_cursorIndexOfLongitude)) {
                            _tmpLongitude = null;
                        } else {
                            _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                        }
                        // The column values go to the constructor in the same order as the
                        // record's fields.
                        _item = new SpeedTestRecord(_tmpDate,_tmpTime,_tmpDownloadSpeed,_tmpDownloadSpeedPic,_tmpUploadSpeed,_tmpUploadSpeedPic,_tmpPingValue,_tmpNetworkName,_tmpHostName,_tmpCity,_tmpCountry,_tmpIp,_tmpLatitude,_tmpLongitude);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        // id is set after construction because the constructor takes no id.
                        _item.id = _tmpId;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally so a mapping error does not leave the cursor open.
                    _cursor.close();
                }
            }

            // The shared query is released only when this callable is collected, since the
            // LiveData may invoke call many times.
            @Override
            public final void finalize() {
                _statement.release();
            }
        };
        // The tracker resolves the names and checks that every observed table is known to it; an
        // unknown table fails there, before any LiveData is created.
        // The LiveData reruns computeFunction whenever one of tableNames changes.
        return tracker.createLiveData(tableNames, false, computeFunction);
    }
}
