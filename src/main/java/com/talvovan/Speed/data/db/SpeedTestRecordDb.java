/*
 * Declares the Room database holding speed-test records, exposing its DAO through an abstract
 * accessor that SpeedTestRecordDb_Impl implements.
 */
package com.talvovan.Speed.data.db;

import data.speedtest.SpeedTestRecordDao;

import androidx.room.RoomDatabase;

public abstract class SpeedTestRecordDb extends RoomDatabase {
    public static volatile SpeedTestRecordDb instance;
    public static final Companion companion = new Companion();

    public abstract SpeedTestRecordDao speedTestRecordDao();

    public static final class Companion {
    }
}
