package repository;

import data.speedtest.SpeedTestRecordDao;

/**
 * Holds the DAO that the view model's coroutines run their inserts and deletes through.
 */
public final class Repository {
    public final SpeedTestRecordDao dao;

    public Repository(SpeedTestRecordDao dao) {
        this.dao = dao;
    }
}
