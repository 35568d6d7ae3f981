/*
 * Implements SpeedTestRecordDb on Room: it builds the open helper that creates, validates and
 * drops the single TestRecord table, supplies the invalidation tracker for that table, and lazily
 * creates one SpeedTestRecordDaoImpl per database object. Room calls createOpenHelper during
 * setup. The delegate callbacks then run on first creation (createAllTables, onCreate), on each
 * open (onOpen), and around migrations (onPreMigrate, onValidateSchema, onPostMigrate). The
 * identity hash written to room_master_table and the one passed to RoomOpenHelper are compared on
 * open, so a schema change needs both updated together.
 */
package com.talvovan.Speed.data.db;

import android.content.Context;

import data.speedtest.SpeedTestRecordDao;
import data.speedtest.SpeedTestRecordDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class SpeedTestRecordDb_Impl extends SpeedTestRecordDb {
    /**
     * Volatile so that the double-checked creation in speedTestRecordDao publishes a fully built
     * DAO to other threads.
     */
    public volatile SpeedTestRecordDaoImpl dao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 1 passed to Delegate is the schema version that Room compares with the stored
        // database version to decide whether migrations must run.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void dropAllTables(SupportSQLiteDatabase supportDatabase) {
                // Used for destructive recreation; only TestRecord is dropped. The loop below only
                // checks each registered callback for null and calls none of them.
                supportDatabase.execSQL("DROP TABLE IF EXISTS `TestRecord`");
                List<RoomDatabase.Callback> list = SpeedTestRecordDb_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(SpeedTestRecordDb_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase supportDatabase) {
                List<RoomDatabase.Callback> list = SpeedTestRecordDb_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(SpeedTestRecordDb_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase supportDatabase) {
                // mDatabase and the invalidation tracker are set up before the callbacks' onOpen
                // runs, so callbacks see a database that is already being tracked.
                SpeedTestRecordDb_Impl.this.mDatabase = supportDatabase;
                SpeedTestRecordDb_Impl.this.internalInitInvalidationTracker(supportDatabase);
                List<RoomDatabase.Callback> list = SpeedTestRecordDb_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        SpeedTestRecordDb_Impl.this.mCallbacks.get(i).onOpen(supportDatabase);
                    }
                }
            }

            @Override
            public final void createAllTables(SupportSQLiteDatabase supportDatabase) {
                SupportSQLiteDatabase frameworkDatabase = supportDatabase;
                // Every data column is TEXT NOT NULL, so speeds, ping and coordinates are stored
                // as strings; id is the only integer and is assigned by AUTOINCREMENT.
                frameworkDatabase.execSQL("CREATE TABLE IF NOT EXISTS `TestRecord` (`date` TEXT NOT NULL, `time` TEXT NOT NULL, `downloadSpeed` TEXT NOT NULL, `downloadSpeedPic` TEXT NOT NULL, `uploadSpeed` TEXT NOT NULL, `uploadSpeedPic` TEXT NOT NULL, `pingValue` TEXT NOT NULL, `networkName` TEXT NOT NULL, `hostName` TEXT NOT NULL, `city` TEXT NOT NULL, `country` TEXT NOT NULL, `ip` TEXT NOT NULL, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                frameworkDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // A single row with id 42 holds the identity hash; INSERT OR REPLACE overwrites it
                // if the statement runs again.
                frameworkDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '63df75a348e8a160445619bae9bf4885')");
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase supportDatabase) {
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase supportDatabase) {
                // Room's helper removes any full-text-search sync triggers before a migration
                // runs.
                DBUtil.dropFtsSyncTriggers(supportDatabase);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportDatabase) {
                // Expected schema: 15 columns. The Column arguments are name, type, notNull and
                // primary-key position (0 means not in the key, and id alone is 1), followed by a
                // null default value.
                HashMap hashMap = new HashMap(15);
                hashMap.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
                hashMap.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, 1));
                hashMap.put("downloadSpeed", new TableInfo.Column("downloadSpeed", "TEXT", true, 0, null, 1));
                hashMap.put("downloadSpeedPic", new TableInfo.Column("downloadSpeedPic", "TEXT", true, 0, null, 1));
                hashMap.put("uploadSpeed", new TableInfo.Column("uploadSpeed", "TEXT", true, 0, null, 1));
                hashMap.put("uploadSpeedPic", new TableInfo.Column("uploadSpeedPic", "TEXT", true, 0, null, 1));
                hashMap.put("pingValue", new TableInfo.Column("pingValue", "TEXT", true, 0, null, 1));
                hashMap.put("networkName", new TableInfo.Column("networkName", "TEXT", true, 0, null, 1));
                hashMap.put("hostName", new TableInfo.Column("hostName", "TEXT", true, 0, null, 1));
                hashMap.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, 1));
                hashMap.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, 1));
                hashMap.put("ip", new TableInfo.Column("ip", "TEXT", true, 0, null, 1));
                hashMap.put("latitude", new TableInfo.Column("latitude", "TEXT", true, 0, null, 1));
                hashMap.put("longitude", new TableInfo.Column("longitude", "TEXT", true, 0, null, 1));
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> indices = new HashSet<>(0);
                TableInfo tabel = new TableInfo("TestRecord", hashMap, foreignKeys, indices);
                // Reads the table as it actually exists. Any difference in columns, foreign keys
                // or indices returns an invalid result whose Expected/Found text Room reports when
                // it fails the open.
                TableInfo existing = TableInfo.read(supportDatabase, "TestRecord");
                if (!tabel.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "TestRecord(com.talvovan.Speed.data.db.SpeedTestRecord).\n Expected:\n" + tabel + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "63df75a348e8a160445619bae9bf4885", "b68488ebb8eb38a6968fc28740783cb3");
        Context context = config.context;
        String name = config.name;
        // A null context cannot build the SupportSQLiteOpenHelper configuration, so it is rejected
        // with IllegalArgumentException.
        if (context != null) {
            return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build());
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // The DAO needs no type converters, so it maps to an empty list.
        HashMap hashMap = new HashMap();
        hashMap.put(SpeedTestRecordDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        // There are no shadow tables or views, so only TestRecord changes trigger invalidation.
        return new InvalidationTracker(this, hashMap, hashMap2, "TestRecord");
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations exist, so the list and the required spec set below are both empty.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final void clearAllTables() {
        // This must run off the main thread. Rows are deleted inside a transaction, and
        // endTransaction in finally rolls back if the delete throws. DELETE keeps the table, and
        // SQLite does not reset its AUTOINCREMENT counter.
        assertNotMainThread();
        SupportSQLiteDatabase supportDatabase = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            supportDatabase.execSQL("DELETE FROM `TestRecord`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public final SpeedTestRecordDao speedTestRecordDao() {
        SpeedTestRecordDaoImpl speedTestRecordDaoImpl;
        // The fast path reads the volatile field without locking; the second check inside the lock
        // makes concurrent first callers share one instance.
        if (this.dao != null) {
            return this.dao;
        }
        synchronized (this) {
            if (this.dao == null) {
                this.dao = new SpeedTestRecordDaoImpl(this);
            }
            speedTestRecordDaoImpl = this.dao;
        }
        return speedTestRecordDaoImpl;
    }
}
