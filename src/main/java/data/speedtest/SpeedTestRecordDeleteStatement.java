package data.speedtest;

import persistence.Database;
import persistence.SharedStatement;

public final class SpeedTestRecordDeleteStatement extends SharedStatement {
    public SpeedTestRecordDeleteStatement(Database database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // deleteRecord binds the single placeholder at index 1.
        return "DELETE FROM TestRecord WHERE id=?";
    }
}
