/*
 * Maps a record onto a parameterized INSERT for TestRecord. createQuery gives the SQL, and bind
 * fills its fifteen placeholders from one record: the fields first in declaration order, then id
 * last.
 */
package data.speedtest;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SpeedTestRecordInsertionAdapter extends EntityInsertionAdapter {
    public SpeedTestRecordInsertionAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object item) {
        // The item must be a SpeedTestRecord; anything else throws ClassCastException here.
        SpeedTestRecord value = (SpeedTestRecord) item;
        // Each field binds as SQL NULL when it is null and as text otherwise. Positions 1 to 14
        // must stay in step with the column list in createQuery.
        if (value.date == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.date);
        }
        if (value.time == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.time);
        }
        if (value.downloadSpeed == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.downloadSpeed);
        }
        if (value.downloadSpeedPic == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.downloadSpeedPic);
        }
        if (value.uploadSpeed == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.uploadSpeed);
        }
        if (value.uploadSpeedPic == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.uploadSpeedPic);
        }
        if (value.pingValue == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, value.pingValue);
        }
        if (value.networkName == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, value.networkName);
        }
        if (value.hostName == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, value.hostName);
        }
        if (value.city == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindString(10, value.city);
        }
        if (value.country == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindString(11, value.country);
        }
        if (value.ip == null) {
            stmt.bindNull(12);
        } else {
            stmt.bindString(12, value.ip);
        }
        if (value.latitude == null) {
            stmt.bindNull(13);
        } else {
            stmt.bindString(13, value.latitude);
        }
        if (value.longitude == null) {
            stmt.bindNull(14);
        } else {
            stmt.bindString(14, value.longitude);
        }
        // id goes to placeholder 15, which the SQL wraps in nullif.
        stmt.bindLong(15, value.id);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a record that was never given an id does not
        // store 0. OR IGNORE skips a row that would break a table constraint without raising an
        // error, so such an insert silently does nothing.
        return "INSERT OR IGNORE INTO `TestRecord` (`date`,`time`,`downloadSpeed`,`downloadSpeedPic`,`uploadSpeed`,`uploadSpeedPic`,`pingValue`,`networkName`,`hostName`,`city`,`country`,`ip`,`latitude`,`longitude`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
    }
}
