package com.prisavan.module_interaction.ui.page.workouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cydetro.android.scaffold.helper.DateHelper;
import com.prisavan.hawofit.AppTestSupport;
import com.prisavan.module_interaction.health.HealthPages;
import com.prisavan.module_interaction.ui.page.device_setting.WatchScreens;
import com.prisavan.module_interaction.ui.page.share.ShareWorkoutsGpsActivity;
import com.prisavan.module_service.bean.DeviceWorkout;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConfigManager;
import com.prisavan.module_service.standin.server.LocalAppServer;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import io.reactivex.schedulers.Schedulers;

/** W7 workout history: the month list shows a workout saved in Room and opens it; W8 workout detail: it opens with its duration; W9 its share card. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutDetailTest {

    private DeviceWorkout workout;
    private LocalAppServer server;

    @Before
    public void setUp() {
        server = HealthPages.boundWatch();
        workout = new DeviceWorkout();
        workout.deviceId = DeviceBindManager.getBindDevice().deviceId;
        workout.id = workout.deviceId + "_w1";
        workout.userId = SecurityContextHolder.getUser().id;
        // Today's first minute: inside the month the history list shows first.
        workout.startTime = DateHelper.INSTANCE.clearTime(new Date()).getTime() + 60_000L;
        workout.endTime = workout.startTime + 1_800_000L;
        workout.duration = 1_800L;
        workout.type = WorkoutType.OutdoorRuning.ordinal();
        workout.distance = 5_210L;
        workout.calories = 321_000L;
        workout.step = 4_321L;
        workout.bpm = 131;
        workout.pace = 346L;
        workout.speed = 1042d;
        DatabaseManager.database().workoutLocal().saveDeviceWorkout(workout, Collections.emptyList(), Collections.emptyList(),
                Collections.emptyList(), Collections.emptyList()).subscribeOn(Schedulers.io()).blockingAwait();
    }

    @After
    public void tearDown() {
        HealthPages.stop();
    }

    @Test
    public void historyListShowsTheWorkoutAndOpensIt() {
        // As the Health tab's last-workout card opens it.
        WorkoutsListGpsActivity activity = Robolectric.buildActivity(WorkoutsListGpsActivity.class).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        HealthPages.idleUntil(root, "00:30:00", 10);
        assertTrue(HealthPages.texts(root).toString(), HealthPages.texts(root).contains("00:30:00"));
        // the list sits in its pull-to-refresh, and the row names the workout type without a raw placeholder
        assertFalse(HealthPages.texts(root).toString(), HealthPages.texts(root).toString().contains("SmartRefreshLayout is empty"));
        assertFalse(HealthPages.texts(root).toString(), HealthPages.texts(root).toString().contains("%1$s"));
        RecyclerView list = activity.getAc().getBinding().rvList;
        ((ViewGroup) list.getChildAt(0)).getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WorkoutsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(workout.id, next.getStringExtra("workoutsDetailID"));
    }

    @Test
    public void detailShowsTheWorkout() {
        // As the history list and the end of a live workout open it.
        Activity activity = Robolectric.buildActivity(WorkoutsDetailActivity.class,
                WorkoutsDetailActivity.newIntent(RuntimeEnvironment.getApplication(), workout.id, true)).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        HealthPages.idleUntil(root, "00:30:00", 10);
        assertTrue(HealthPages.texts(root).toString(), HealthPages.texts(root).contains("00:30:00"));
    }

    /** W9 share card: the finished workout's detail opens it by its app bar's share (on a product that shows tracks); its card, the one saved and shared, holds the workout's labels and rows; its save shows (saving itself stops at ImageSaveUtil's MIME type, issue 24). */
    @Test
    public void shareCardShowsTheWorkout() {
        AppTestSupport.offer(server, AppTestSupport.standInProduct().setWorkoutTrack(true));
        server.appConfigUpdateTime = 1L;
        AppTestSupport.await(DeviceConfigManager.getServiceDeviceConfig());
        WorkoutsDetailActivity detail = Robolectric.buildActivity(WorkoutsDetailActivity.class,
                WorkoutsDetailActivity.newIntent(RuntimeEnvironment.getApplication(), workout.id, true)).setup().visible().get();
        View share = detail.getAc().getBinding().appBar.getAction1Icon();
        assertTrue(share.isShown());
        WatchScreens.tap(share);
        ShareWorkoutsGpsActivity activity = Robolectric.buildActivity(ShareWorkoutsGpsActivity.class, shadowOf(detail).getNextStartedActivity()).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        HealthPages.idleUntil(root, "131", 10);
        // the card that is saved and shared: the duration label, the average heart rate's and the calories' rows
        View card = activity.getAc().getBinding().shareThumbnail;
        assertTrue(HealthPages.texts(card).toString(), HealthPages.texts(card).containsAll(Arrays.asList("00:30:00", "131", "321")));
        assertTrue(activity.getAc().getBinding().appBar.getAction1Icon().isShown());
    }
}
