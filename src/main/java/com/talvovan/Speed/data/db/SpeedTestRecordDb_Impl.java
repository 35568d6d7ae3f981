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

import k1.g_2;
import k1.m_2;
import k1.t_2;
import k1.u_2;

/**
 * The schema is written in three places that must agree: the CREATE statement, the expected
 * columns in g, and the identity hash strings.
 */
public final class SpeedTestRecordDb_Impl extends SpeedTestRecordDb {
    public volatile SpeedTestRecordDaoImpl dao;

    @Override
    public final o1.c_2 e(g_2 config) {
        // The first hash string is the same value inserted into room_master_table below. Changing
        // the schema means changing both.
        u_2 openHelper = new u_2(config, new u_2.a_2(1) {
            @Override
            public final void b(o1.b_2 supportDatabase) {
                ((p1.a_2) supportDatabase).h("DROP TABLE IF EXISTS `TestRecord`");
                List<t_2.b_2> list = SpeedTestRecordDb_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(SpeedTestRecordDb_Impl.this.g.get(i));
                    }
                }
            }

            @Override
            public final void c() {
                List<t_2.b_2> list = SpeedTestRecordDb_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(SpeedTestRecordDb_Impl.this.g.get(i));
                    }
                }
            }

            @Override
            public final void d(o1.b_2 supportDatabase) {
                // The opened database is stored before the remaining calls and callbacks run, so
                // they see it already set.
                SpeedTestRecordDb_Impl.this.a = supportDatabase;
                SpeedTestRecordDb_Impl.this.l(supportDatabase);
                List<t_2.b_2> list = SpeedTestRecordDb_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        SpeedTestRecordDb_Impl.this.g.get(i).a(supportDatabase);
                    }
                }
            }

            @Override
            public final void a(o1.b_2 supportDatabase) {
                p1.a_2 frameworkDatabase = (p1.a_2) supportDatabase;
                // Every column except id is TEXT NOT NULL, so saving a record with any null field
                // fails. id is AUTOINCREMENT and is assigned on insert.
                frameworkDatabase.h("CREATE TABLE IF NOT EXISTS `TestRecord` (`date` TEXT NOT NULL, `time` TEXT NOT NULL, `downloadSpeed` TEXT NOT NULL, `downloadSpeedPic` TEXT NOT NULL, `uploadSpeed` TEXT NOT NULL, `uploadSpeedPic` TEXT NOT NULL, `pingValue` TEXT NOT NULL, `networkName` TEXT NOT NULL, `hostName` TEXT NOT NULL, `city` TEXT NOT NULL, `country` TEXT NOT NULL, `ip` TEXT NOT NULL, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                frameworkDatabase.h("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id 42 with INSERT OR REPLACE keeps exactly one row in
                // room_master_table.
                frameworkDatabase.h("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '63df75a348e8a160445619bae9bf4885')");
            }

            @Override
            public final void e() {
            }

            @Override
            public final void f(o1.b_2 supportDatabase) {
                m1.c_2.a(supportDatabase);
            }

            @Override
            public final u_2.b_2 g(o1.b_2 supportDatabase) {
                // There are 15 entries, one per column in the CREATE statement: 14 TEXT columns
                // plus id. A column that is missing, renamed or typed differently makes the
                // comparison below fail.
                HashMap hashMap = new HashMap(15);
                hashMap.put("date", new m1.d_2.a_2("date", "TEXT", true, 0, null, 1));
                hashMap.put("time", new m1.d_2.a_2("time", "TEXT", true, 0, null, 1));
                hashMap.put("downloadSpeed", new m1.d_2.a_2("downloadSpeed", "TEXT", true, 0, null, 1));
                hashMap.put("downloadSpeedPic", new m1.d_2.a_2("downloadSpeedPic", "TEXT", true, 0, null, 1));
                hashMap.put("uploadSpeed", new m1.d_2.a_2("uploadSpeed", "TEXT", true, 0, null, 1));
                hashMap.put("uploadSpeedPic", new m1.d_2.a_2("uploadSpeedPic", "TEXT", true, 0, null, 1));
                hashMap.put("pingValue", new m1.d_2.a_2("pingValue", "TEXT", true, 0, null, 1));
                hashMap.put("networkName", new m1.d_2.a_2("networkName", "TEXT", true, 0, null, 1));
                hashMap.put("hostName", new m1.d_2.a_2("hostName", "TEXT", true, 0, null, 1));
                hashMap.put("city", new m1.d_2.a_2("city", "TEXT", true, 0, null, 1));
                hashMap.put("country", new m1.d_2.a_2("country", "TEXT", true, 0, null, 1));
                hashMap.put("ip", new m1.d_2.a_2("ip", "TEXT", true, 0, null, 1));
                hashMap.put("latitude", new m1.d_2.a_2("latitude", "TEXT", true, 0, null, 1));
                hashMap.put("longitude", new m1.d_2.a_2("longitude", "TEXT", true, 0, null, 1));
                hashMap.put("id", new m1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                HashSet<m1.d_2.b_2> foreignKeys = new HashSet<>(0);
                HashSet<m1.d_2.d_3> indices = new HashSet<>(0);
                m1.d_2 tabel = new m1.d_2("TestRecord", hashMap, foreignKeys, indices);
                m1.d_2 existing = m1.d_2.a(supportDatabase, "TestRecord");
                // A mismatch is returned as false with the expected and found descriptions;
                // nothing is thrown here.
                if (!tabel.equals(existing)) {
                    return new u_2.b_2(false, "TestRecord(com.talvovan.Speed.data.db.SpeedTestRecord).\n Expected:\n" + tabel + "\n Found:\n" + existing);
                }
                return new u_2.b_2(true, null);
            }
        }, "63df75a348e8a160445619bae9bf4885", "b68488ebb8eb38a6968fc28740783cb3");
        Context context = config.b;
        String name = config.c;
        if (context != null) {
            // The null-context check runs only after the open helper has been built.
            return config.a.a(new o1.c_2.b_2(context, name, openHelper, false));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> h() {
        HashMap hashMap = new HashMap();
        hashMap.put(SpeedTestRecordDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final m_2 d() {
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        return new m_2(this, hashMap, hashMap2, "TestRecord");
    }

    @Override
    public final List f() {
        return Arrays.asList(new l1.b_2[0]);
    }

    @Override
    public final Set<Class<? extends l1.a_2>> g() {
        return new HashSet<>();
    }

    @Override
    public final SpeedTestRecordDao speedTestRecordDao() {
        SpeedTestRecordDaoImpl speedTestRecordDaoImpl;
        // Double-checked creation. Because dao is volatile, the unlocked read sees a fully built
        // object, and at most one SpeedTestRecordDaoImpl exists per database.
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
