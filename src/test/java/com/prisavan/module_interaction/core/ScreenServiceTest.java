/*
 * Drives the GPS workout share page up to the screen capture and checks the recording service. The
 * test signs in with a bound watch, stores a finished outdoor run with a short track, opens the
 * share page, plays the track as a video and taps save. Save starts an activity for a result; the
 * test answers it with RESULT_OK as the user's consent. It then waits for ScreenService to exist
 * and checks its foreground notification id and its media-projection service type.
 */
package com.prisavan.module_interaction.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ServiceInfo;

import com.prisavan.hawofit.AppHost;
import com.prisavan.hawofit.AppTestSupport;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.health.HealthPages;
import com.prisavan.module_interaction.ui.page.device_setting.WatchScreens;
import com.prisavan.module_interaction.ui.page.share.ShareWorkoutsGpsActivity;
import com.prisavan.module_interaction.ui.page.share.ShareWorkoutsGpsViewModel;
import com.prisavan.module_service.bean.DeviceWorkout;
import com.prisavan.module_service.bean.DeviceWorkoutLocation;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

/** Saving a GPS workout's track video binds the screen-record service once the user allows the capture; it keeps the recording in the foreground. */
@RunWith(AppHost.class)
public class ScreenServiceTest {

    @After
    public void tearDown() {
        // Stops the support started by boundWatch after each test so the next test begins without
        // it.
        HealthPages.stop();
    }

    @Test
    public void allowedCaptureBindsTheServiceInTheForeground() {
        // Supplies the signed-in user and bound device whose ids the workout and its points below
        // reuse.
        HealthPages.boundWatch();
        AppTestSupport.grantAskedPermissions();
        DeviceWorkout workout = new DeviceWorkout();
        workout.deviceId = DeviceBindManager.getBindDevice().deviceId;
        workout.id = workout.deviceId + "_run";
        workout.userId = SecurityContextHolder.getUser().id;
        // Started 600,000 ms (10 min) ago and lasted 300,000 ms, so it ended 5 minutes ago;
        // duration 300 matches in seconds, and speed 2.0 is distance 600 over those 300.
        workout.startTime = System.currentTimeMillis() - 600_000L;
        workout.endTime = workout.startTime + 300_000L;
        workout.duration = 300L;
        workout.type = WorkoutType.OutdoorRuning.getValue();
        workout.distance = 600L;
        workout.pace = 300L;
        workout.speed = 2.0;
        workout.calories = 42_000L;
        workout.step = 800L;
        workout.bpm = 128;
        List<DeviceWorkoutLocation> track = new ArrayList<>();
        // Three points 0.002 degrees of latitude apart on one longitude, at start, +100 s and +200
        // s, all inside the 300 s workout; each id gets its index so they stay distinct.
        for (int i = 0; i < 3; i++) {
            DeviceWorkoutLocation point = new DeviceWorkoutLocation();
            point.id = workout.id + "_" + i;
            point.userId = workout.userId;
            point.workoutId = workout.id;
            point.deviceId = workout.deviceId;
            point.latitude = 52.5 + i * 0.002;
            point.longitude = 13.4;
            point.time = workout.startTime + i * 100_000L;
            track.add(point);
        }
        // Only the track list is filled; the page under test draws the route from it.
        DatabaseManager.database().workoutLocal().saveDeviceWorkout(workout, Collections.emptyList(), Collections.emptyList(),
                Collections.emptyList(), track).subscribeOn(Schedulers.io()).blockingAwait();

        // The workout detail's share opens the page; play shows the track as a video, save records it.
        ShareWorkoutsGpsActivity page = Robolectric.buildActivity(ShareWorkoutsGpsActivity.class,
                ShareWorkoutsGpsActivity.newIntent(RuntimeEnvironment.getApplication(), workout.id, null)).setup().visible().get();
        // The page's view model holds the map controller and loaded workout the play tap needs.
        ShareWorkoutsGpsViewModel vm = page.getAc().getViewModel();
        // Waiting for both keeps the play tap from arriving before there is a map and a track to
        // animate.
        assertTrue(AppTestSupport.until(() -> vm.mapController != null && vm.workoutWithPoint.get() != null));
        WatchScreens.tap(page.findViewById(R.id.iv_play));
        // Play switches the page to video mode and starts playback; the field name playSate is
        // used as it stands.
        assertTrue(AppTestSupport.until(() -> vm.video.get() && vm.playSate));
        WatchScreens.tap(page.findViewById(R.id.action1));
        // peek leaves the started request in place so the next line can take it with its request
        // code.
        assertTrue(AppTestSupport.until(() -> shadowOf(page).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult capture = shadowOf(page).getNextStartedActivityForResult();

        // The user allows the capture.
        shadowOf(page).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        assertTrue(AppTestSupport.until(() -> AppHost.service(ScreenService.class) != null));
        // The service's last foreground notification must carry this fixed id.
        assertEquals(28256, shadowOf(AppHost.service(ScreenService.class)).getLastForegroundNotificationId());
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION, AppHost.service(ScreenService.class).getForegroundServiceType());
    }
}
