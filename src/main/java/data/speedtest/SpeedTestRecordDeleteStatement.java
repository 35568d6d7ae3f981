/*
 * Holds the reusable SQL that deletes one TestRecord row by id, bound at its single placeholder.
 */
package data.speedtest;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SpeedTestRecordDeleteStatement extends SharedSQLiteStatement {
    public SpeedTestRecordDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM TestRecord WHERE id=?";
    }
}
