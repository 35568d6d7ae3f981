package com.talvovan.Speed.data.db;

import data.speedtest.SpeedTestRecordDao;

import k1.t_2;

/**
 * Abstract database. SpeedTestRecordDb_Impl supplies the schema and the DAO.
 */
public abstract class SpeedTestRecordDb extends t_2 {
    public static volatile SpeedTestRecordDb instance;
    public static final Companion companion = new Companion();

    public abstract SpeedTestRecordDao speedTestRecordDao();

    public static final class Companion {
    }
}
