/*
 * Checks that records synced from the watch reach Health Connect: steps, a sleep night with
 * stages, a workout and a heart rate. Robolectric has no Health Connect service. A shadow of
 * HealthConnectManager therefore keeps every inserted record in a shared list and answers the
 * callback. Each test registers a HealthConnectManager as the system service before binding the
 * watch. Writes happen in the background after a sync completes, so tests poll the list or the
 * not-synced queries in 50 ms steps before asserting.
 */
package com.prisavan.module_service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.health.connect.HealthConnectException;
import android.health.connect.HealthConnectManager;
import android.health.connect.InsertRecordsResponse;
import android.health.connect.datatypes.ExerciseSessionRecord;
import android.health.connect.datatypes.ExerciseSessionType;
import android.health.connect.datatypes.HeartRateRecord;
import android.health.connect.datatypes.Record;
import android.health.connect.datatypes.SleepSessionRecord;
import android.health.connect.datatypes.StepsRecord;
import android.os.OutcomeReceiver;

import com.prisavan.module_service.bean.DeviceHeartRate;
import com.prisavan.module_service.bean.DeviceSleep;
import com.prisavan.module_service.bean.DeviceSleepPoint;
import com.prisavan.module_service.bean.DeviceSleepWithPoint;
import com.prisavan.module_service.bean.DeviceSport;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceHeartRateManager;
import com.prisavan.module_service.device_manager.DeviceSleepManager;
import com.prisavan.module_service.device_manager.DeviceSportManager;
import com.prisavan.module_service.device_manager.DeviceSyncManager;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SleepPointState;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;
import com.prisavan.sdk.standin.WatchStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import io.reactivex.schedulers.Schedulers;

/** The watch's step and sleep records are written to Health Connect and marked as synced. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HealthConnectTest.HealthConnectStandIn.class)
public class HealthConnectTest {

    /** Stand-in for the platform Health Connect service, which Robolectric lacks: it keeps what is inserted. */
    @Implements(value = HealthConnectManager.class, isInAndroidSdk = false)
    public static class HealthConnectStandIn {
        /**
         * Static and synchronized because background threads add to it while the test thread reads
         * it; a static outlives each test, hence the clear in tearDown.
         */
        static final List<Record> written = Collections.synchronizedList(new ArrayList<>());

        /**
         * Replaces the platform insert. It keeps the records and reports success on the caller's
         * executor, with a response built from the same list, so the caller sees every record as
         * inserted.
         */
        @Implementation
        protected void insertRecords(List<Record> records, Executor executor,
                                     OutcomeReceiver<InsertRecordsResponse, HealthConnectException> callback) {
            written.addAll(records);
            executor.execute(() -> callback.onResult(new InsertRecordsResponse(records)));
        }
    }

    @After
    public void tearDown() {
        // Cleared first so the next test's size checks start from zero.
        HealthConnectStandIn.written.clear();
        ServiceTestSupport.stop();
    }

    /**
     * Sport rows for this user, the current user-info id and this device that are not yet marked
     * synced; read on the io scheduler and blocked on.
     */
    private static List<DeviceSport> notSynced(long userId, String deviceId) {
        return DatabaseManager.database().sportLocal().selectNotSyncGoogle(userId, SecurityContextHolder.getUser().userInfoId, deviceId)
                .subscribeOn(Schedulers.io()).blockingGet();
    }

    /** The platform's Health Connect service (the stand-in keeps what is inserted) and the bound watch stand-in. */
    private static void healthConnectAndBoundWatch() {
        // Registers a HealthConnectManager, built by reflection with a null service binder, as the
        // "healthconnect" system service on the base context. The shadowed insertRecords runs in
        // place of any binder call. This happens before binding, so the service is found once
        // synced data starts flowing.
        Application app = RuntimeEnvironment.getApplication();
        ((ShadowContextImpl) Shadow.extract(app.getBaseContext())).setSystemService("healthconnect",
                ReflectionHelpers.callConstructor(HealthConnectManager.class, ClassParameter.from(Context.class, app),
                        ClassParameter.from(android.health.connect.aidl.IHealthConnectService.class, null)));
        ConnectAndBindTest.boundWatch();
    }

    @Test
    public void stepsAreWrittenOnceAndMarkedSynced() {
        healthConnectAndBoundWatch();
        long userId = SecurityContextHolder.getUser().id;
        String deviceId = DeviceBindManager.getBindDevice().deviceId;
        DeviceSport s = new DeviceSport();
        // The id is the deviceId plus "_0"; has_sync_google false keeps the row in the notSynced
        // query until the background write marks it.
        s.id = deviceId + "_0";
        s.userId = userId;
        s.deviceId = deviceId;
        s.time = 1_700_000_000_000L;
        s.step = 812L;
        s.has_sync_google = false;
        // The sync stores the record and, in the background, writes it to Health Connect.
        WatchRxFacadeTest.await(DeviceSportManager.sync(Collections.singletonList(s)).test()).assertComplete();
        // Waits up to 600 × 50 ms, about 30 s, and ends early once the query comes back empty.
        for (int i = 0; i < 600 && !notSynced(userId, deviceId).isEmpty(); i++) {
            WatchRxFacadeTest.await(io.reactivex.Completable.timer(50, java.util.concurrent.TimeUnit.MILLISECONDS).test());
        }
        assertTrue(notSynced(userId, deviceId).isEmpty());
        // Exactly one record, a StepsRecord carrying the 812 steps set above.
        assertEquals(1, HealthConnectStandIn.written.size());
        assertEquals(812L, ((StepsRecord) HealthConnectStandIn.written.get(0)).getCount());
        // The periodic upload writes nothing a second time.
        WatchRxFacadeTest.await(DeviceSportManager.uploadToFitness().test()).assertComplete();
        assertEquals(1, HealthConnectStandIn.written.size());
    }

    /** A night from the watch (Enter, Light, Deep, Exit) is written with its stages; the Exit point, which ends it, makes none. */
    @Test
    public void aSyncedNightIsWrittenWithItsStagesAndMarkedSynced() {
        healthConnectAndBoundWatch();
        long userId = SecurityContextHolder.getUser().id;
        String deviceId = DeviceBindManager.getBindDevice().deviceId;
        // Times are in milliseconds; min is one minute, so the night spans 420 minutes, or 7 hours
        // from start.
        long start = 1_700_000_000_000L, min = 60_000L;
        DeviceSleepWithPoint night = new DeviceSleepWithPoint();
        night.sleep = new DeviceSleep();
        night.sleep.id = deviceId + "_" + userId + "_" + start;
        night.sleep.userId = userId;
        night.sleep.deviceId = deviceId;
        night.sleep.startTime = start;
        night.sleep.endTime = start + 420 * min;
        night.sleep.has_sync_google = false;
        night.sleepPoints = new ArrayList<>();
        // Points at minutes 0, 10, 200 and 420 with states Enter, Light, Deep and Exit; index runs
        // from 1, and each id extends the night id with its position.
        long[] at = {0, 10, 200, 420};
        SleepPointState[] state = {SleepPointState.Enter, SleepPointState.Light, SleepPointState.Deep, SleepPointState.Exit};
        for (int i = 0; i < at.length; i++) {
            DeviceSleepPoint p = new DeviceSleepPoint();
            p.id = night.sleep.id + "_" + i;
            p.userId = userId;
            p.sleepId = night.sleep.id;
            p.deviceId = deviceId;
            p.time = start + at[i] * min;
            p.index = i + 1;
            // Stored as the state's numeric value from getValue, not as the enum.
            p.state = state[i].getValue();
            night.sleepPoints.add(p);
        }
        WatchRxFacadeTest.await(DeviceSleepManager.sync(Collections.singletonList(night)).test()).assertComplete();
        // Polls the written list rather than the sync flag, since the record itself is checked
        // before the marking.
        for (int i = 0; i < 600 && HealthConnectStandIn.written.isEmpty(); i++) {
            WatchRxFacadeTest.await(io.reactivex.Completable.timer(50, java.util.concurrent.TimeUnit.MILLISECONDS).test());
        }
        assertEquals(1, HealthConnectStandIn.written.size());
        SleepSessionRecord written = (SleepSessionRecord) HealthConnectStandIn.written.get(0);
        assertEquals(start, written.getStartTime().toEpochMilli());
        assertEquals(start + 420 * min, written.getEndTime().toEpochMilli());
        // Index 2 is the stage begun by the third point, the Deep one at minute 200.
        assertEquals(3, written.getStages().size());
        assertEquals(SleepSessionRecord.StageType.STAGE_TYPE_SLEEPING_DEEP, written.getStages().get(2).getType());
        // The marking can land after the insert, so a second poll waits for the night to leave the
        // not-synced query.
        for (int i = 0; i < 600 && !sleepsNotSynced(userId, deviceId).isEmpty(); i++) {
            WatchRxFacadeTest.await(io.reactivex.Completable.timer(50, java.util.concurrent.TimeUnit.MILLISECONDS).test());
        }
        assertTrue(sleepsNotSynced(userId, deviceId).isEmpty());
    }

    /** A roller-skating workout the wearer recorded on the watch is written to Health Connect as skating. */
    @Test
    public void aWorkoutFromTheWatchIsWrittenWithItsType() {
        healthConnectAndBoundWatch();
        // The workout starts two hours before the current time; only its type is checked
        // afterwards.
        Calendar start = Calendar.getInstance();
        start.add(Calendar.HOUR_OF_DAY, -2);
        WatchStandIn.recordWorkout(WorkoutType.Rollerskating, start, 1_200, 4_000);
        // Pulls the recorded workout from the watch; the Health Connect write follows in the
        // background, hence the poll.
        WatchRxFacadeTest.await(DeviceSyncManager.syncWorkoutData().test()).assertComplete();
        for (int i = 0; i < 600 && HealthConnectStandIn.written.isEmpty(); i++) {
            WatchRxFacadeTest.await(io.reactivex.Completable.timer(50, java.util.concurrent.TimeUnit.MILLISECONDS).test());
        }
        assertEquals(1, HealthConnectStandIn.written.size());
        assertEquals(ExerciseSessionType.EXERCISE_SESSION_TYPE_SKATING,
                ((ExerciseSessionRecord) HealthConnectStandIn.written.get(0)).getExerciseType());
    }

    /** A heart rate the watch measured is written as heart rate, not as resting heart rate. */
    @Test
    public void aHeartRateFromTheWatchIsWrittenAsHeartRate() {
        healthConnectAndBoundWatch();
        DeviceHeartRate hr = new DeviceHeartRate();
        hr.deviceId = DeviceBindManager.getBindDevice().deviceId;
        hr.userId = SecurityContextHolder.getUser().id;
        hr.time = 1_700_000_000_000L;
        // The id follows the deviceId_userId_time pattern of the sleep row; index 1 and both
        // upload flags false make it a fresh, unsent sample.
        hr.id = hr.deviceId + "_" + hr.userId + "_" + hr.time;
        hr.index = 1;
        hr.bpm = 112;
        hr.uploaded = false;
        hr.has_sync_google = false;
        WatchRxFacadeTest.await(DeviceHeartRateManager.sync(Collections.singletonList(hr)).test()).assertComplete();
        for (int i = 0; i < 600 && HealthConnectStandIn.written.isEmpty(); i++) {
            WatchRxFacadeTest.await(io.reactivex.Completable.timer(50, java.util.concurrent.TimeUnit.MILLISECONDS).test());
        }
        assertEquals(1, HealthConnectStandIn.written.size());
        // The cast fails unless the record is a HeartRateRecord; its first sample must carry the
        // 112 bpm set above.
        assertEquals(112, ((HeartRateRecord) HealthConnectStandIn.written.get(0)).getSamples().get(0).getBeatsPerMinute());
    }

    /**
     * Same query shape as notSynced, for sleep nights together with their points.
     */
    private static List<DeviceSleepWithPoint> sleepsNotSynced(long userId, String deviceId) {
        return DatabaseManager.database().sleepLocal().selectNotSyncGoogle(userId, SecurityContextHolder.getUser().userInfoId, deviceId)
                .subscribeOn(Schedulers.io()).blockingGet();
    }
}
