/*
 * Checks the Room layer in one test: sport rows are written and read back by time range and by
 * upload flag, a sleep is stored with one point and read back joined to it, and the 15-to-16
 * migration hook is run twice on a table rebuilt without its speed column. Each DAO call is
 * subscribed on the io scheduler and blocked on, so every assertion sees a finished write.
 */
package com.prisavan.module_service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.prisavan.module_service.bean.DeviceSleep;
import com.prisavan.module_service.bean.DeviceSleepPoint;
import com.prisavan.module_service.bean.DeviceSleepWithPoint;
import com.prisavan.module_service.bean.DeviceSport;
import com.prisavan.module_service.core.db.AppDatabase;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.core.db.Migration15To16;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

/** The Room database opens at version 19, DAOs store and query, and Migration15To16 adds speed. */
@RunWith(RobolectricTestRunner.class)
public class LocalDatabaseTest {

    @After
    public void tearDown() {
        ServiceTestSupport.stop();
    }

    /**
     * Builds a sport for user 7 on device W1 with 100 steps; only id, time and the uploaded flag
     * differ, so the queries below tell rows apart by time and flag alone.
     */
    private static DeviceSport sport(String id, long time, boolean uploaded) {
        DeviceSport s = new DeviceSport();
        s.id = id;
        s.userId = 7L;
        s.deviceId = "W1";
        s.time = time;
        s.step = 100L;
        s.uploaded = uploaded;
        return s;
    }

    @Test
    public void storesQueriesAndMigrates() {
        ServiceTestSupport.start();
        AppDatabase db = DatabaseManager.database();
        // Times 1000, 2000 and 3000 fall below, inside and on the end of the 1500 to 3000 range
        // queried next, and a is the only row already marked uploaded.
        db.sportLocal().insert(Arrays.asList(sport("a", 1000, true), sport("b", 2000, false), sport("c", 3000, false)))
                .subscribeOn(Schedulers.io()).blockingAwait();
        // Half-open range by userId or userInfoId: 2000 is in, 3000 is not.
        List<DeviceSport> range = db.sportLocal().select(7L, "x", "W1", 1500, 3000).subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(1, range.size());
        assertEquals("b", range.get(0).id);
        // b and c are the two rows not yet uploaded; flagging b leaves only c, so the count falls
        // from 2 to 1.
        assertEquals(2, db.sportLocal().selectNotUploaded(7L, "x", "W1").subscribeOn(Schedulers.io()).blockingGet().size());
        db.sportLocal().updateUploaded("b", true).subscribeOn(Schedulers.io()).blockingAwait();
        assertEquals(1, db.sportLocal().selectNotUploaded(7L, "x", "W1").subscribeOn(Schedulers.io()).blockingGet().size());

        // A sleep comes back with its points (the given SleepLocal_Impl and relation fetch).
        DeviceSleep sleep = new DeviceSleep();
        sleep.id = "s1";
        sleep.userId = 7L;
        sleep.deviceId = "W1";
        sleep.startTime = 5000L;
        sleep.endTime = 9000L;
        DeviceSleepPoint point = new DeviceSleepPoint();
        point.id = "p1";
        // sleepId s1 ties the point to the sleep with that id, which is how it shows up in that
        // sleep's sleepPoints list below.
        point.sleepId = "s1";
        point.time = 6000L;
        point.state = 2;
        db.sleepLocal().insertOrUpdateDeviceSleep(Collections.singletonList(sleep)).subscribeOn(Schedulers.io()).blockingAwait();
        db.sleepLocal().insertOrUpdateDeviceSleepPoint(Collections.singletonList(point)).subscribeOn(Schedulers.io()).blockingAwait();
        // The range 0 to 10000 covers the sleep's span from 5000 to 9000.
        List<DeviceSleepWithPoint> sleeps = db.sleepLocal().select(7L, "x", "W1", 0, 10000).subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(1, sleeps.size());
        assertEquals("p1", sleeps.get(0).sleepPoints.get(0).id);

        // The 15 -> 16 hook adds DeviceWorkoutPoint.speed only when it is missing.
        SupportSQLiteDatabase raw = db.getOpenHelper().getWritableDatabase();
        // A table with only an id column takes the DeviceWorkoutPoint name while the real table is
        // kept aside as kept_point, so the hook faces a table that lacks speed.
        raw.execSQL("CREATE TABLE old_point (id TEXT)");
        raw.execSQL("ALTER TABLE DeviceWorkoutPoint RENAME TO kept_point");
        raw.execSQL("ALTER TABLE old_point RENAME TO DeviceWorkoutPoint");
        assertFalse(hasColumn(raw, "speed"));
        new Migration15To16().onPostMigrate(raw);
        assertTrue(hasColumn(raw, "speed"));
        // A second run on a table that already has speed must pass without error and leave the
        // column in place.
        new Migration15To16().onPostMigrate(raw);
        assertTrue(hasColumn(raw, "speed"));
    }

    private static boolean hasColumn(SupportSQLiteDatabase db, String column) {
        try (Cursor c = db.query("PRAGMA table_info(DeviceWorkoutPoint)")) {
            while (c.moveToNext()) {
                if (column.equals(c.getString(c.getColumnIndex("name")))) {
                    return true;
                }
            }
        }
        return false;
    }
}
