package com.prisavan.module_service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.prisavan.hawofit.AppTestSupport;
import com.prisavan.module_service.bean.DeviceSport;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceSportManager;
import com.prisavan.module_service.schedule.DeviceDataUploadScheduler;
import com.prisavan.module_service.standin.server.LocalAppServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;

/** Step records of the watch go to Room, the watch is told to drop them, the server gets them. */
@RunWith(RobolectricTestRunner.class)
public class HealthDataPipelineTest {

    @After
    public void tearDown() {
        ServiceTestSupport.stop();
    }

    @Test
    public void sportsAreStoredAndUploadedOnce() {
        LocalAppServer server = ConnectAndBindTest.boundWatch();
        long userId = SecurityContextHolder.getUser().id;
        String deviceId = DeviceBindManager.getBindDevice().deviceId;
        List<DeviceSport> sports = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            DeviceSport s = new DeviceSport();
            s.id = deviceId + "_" + i;
            s.userId = userId;
            s.deviceId = deviceId;
            s.time = 1_700_000_000_000L + i * 3_600_000L;
            s.step = 500L + i;
            s.uploaded = false;
            sports.add(s);
        }
        // an upload the app runs on its own (its periodic run) refuses others as busy until it ends; once one of
        // the test's goes through it is not tried again (until asks its condition once more before it returns)
        boolean[] uploadRan = {false};
        assertTrue(AppTestSupport.until(() -> uploadRan[0]
                || (uploadRan[0] = WatchRxFacadeTest.await(DeviceSportManager.upload().test()).errorCount() == 0)));
        WatchRxFacadeTest.await(DeviceSportManager.sync(sports).test()).assertComplete();

        List<Map<String, Object>> uploaded = server.records("sports");
        assertEquals(2, uploaded.size());
        assertEquals(deviceId, uploaded.get(0).get("deviceId"));
        assertTrue(DatabaseManager.database().sportLocal().selectNotUploaded(userId, SecurityContextHolder.getUser().userInfoId, deviceId)
                .subscribeOn(Schedulers.io()).blockingGet().isEmpty());
        // A second upload finds nothing new to send.
        WatchRxFacadeTest.await(DeviceSportManager.upload().test()).assertComplete();
        assertEquals(2, server.records("sports").size());
    }

    /** A day looked at while the phone was offline is fetched from the server once it is online again. */
    @Test
    public void aDayLookedAtOfflineIsFetchedOnceOnline() {
        LocalAppServer server = ConnectAndBindTest.boundWatch();
        long userId = SecurityContextHolder.getUser().id;
        String deviceId = DeviceBindManager.getBindDevice().deviceId;
        long day = 1_700_000_000_000L;
        // the server holds this day's steps, synced from the watch before
        server.records.put("sports", new ArrayList<>(Collections.singletonList(
                LocalAppServer.map("deviceId", deviceId, "userId", userId, "time", day + 3_600_000L, "step", 900L))));
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        List<List<DeviceSport>> shown = WatchRxFacadeTest.await(DeviceSportManager.load2(day, day + 86_400_000L, "daily").test())
                .assertComplete().values();
        assertTrue(shown.get(shown.size() - 1).isEmpty());
        shadowOf(cm).setActiveNetworkInfo(online);
        shown = WatchRxFacadeTest.await(DeviceSportManager.load2(day, day + 86_400_000L, "daily").test()).assertComplete().values();
        assertEquals(1, shown.get(shown.size() - 1).size());
        assertEquals(900L, (long) shown.get(shown.size() - 1).get(0).step);
    }

    @Test
    public void periodicUploadRunReachesTheServer() {
        LocalAppServer server = ConnectAndBindTest.boundWatch();
        DeviceSport s = new DeviceSport();
        s.userId = SecurityContextHolder.getUser().id;
        s.deviceId = DeviceBindManager.getBindDevice().deviceId;
        s.id = s.deviceId + "_0";
        s.time = 1_700_000_000_000L;
        s.step = 700L;
        s.uploaded = false;
        DatabaseManager.database().sportLocal().insert(Collections.singletonList(s)).subscribeOn(Schedulers.io()).blockingAwait();

        // the run MainService schedules: a connection test against the (http) server, then the uploads
        DeviceDataUploadScheduler.enqueueSync();
        assertTrue(AppTestSupport.until(() -> server.records("sports").size() == 1));
    }
}
