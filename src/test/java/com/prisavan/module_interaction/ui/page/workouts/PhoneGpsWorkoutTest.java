package com.prisavan.module_interaction.ui.page.workouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.hawofit.AppTestSupport;
import com.prisavan.hawofit.R;
import com.prisavan.hawofit.ui.page.main.MainActivity;
import com.prisavan.module_interaction.device.PhoneWorkoutManager;
import com.prisavan.module_interaction.health.HealthPages;
import com.prisavan.module_interaction.device.PhoneWorkoutState;
import com.prisavan.module_interaction.ui.page.device_setting.WatchScreens;
import com.prisavan.module_service.bean.DeviceWorkoutWithPoint;
import com.prisavan.module_service.core.AuthenticationManager;
import com.prisavan.module_service.device_manager.DeviceComplexWorkflow;
import com.prisavan.module_service.device_manager.DeviceConfigManager;
import com.prisavan.module_service.device_manager.DeviceWorkoutManager;
import com.prisavan.module_service.standin.server.LocalAppServer;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Workout;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutRealtimeData;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutState;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;
import com.prisavan.sdk.standin.WatchStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import io.reactivex.schedulers.Schedulers;

/**
 * W2/W5: a run started with the GPS tab's GO shows the watch's live data, is tracked by the phone's GPS, paused and
 * stopped, and is saved with its track and shown.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneGpsWorkoutTest {

    @After
    public void tearDown() {
        LocalAppServer.stop();
    }

    @Test
    public void trackedRunIsSavedAndShown() {
        AppTestSupport.grantAskedPermissions();
        LocalAppServer server = AppTestSupport.server();
        AppTestSupport.standInWatch(server);
        // A product that shows workout tracks (the GPS tab) and has no GPS chip: the phone records the track.
        AppTestSupport.offer(server, AppTestSupport.standInProduct().setWorkoutTrack(true));
        AppTestSupport.await(AuthenticationManager.register("ann@example.org", "abc123"));
        AppTestSupport.await(DeviceComplexWorkflow.connect(WatchStandIn.MAC, "ann", false));
        AppTestSupport.await(DeviceConfigManager.getServiceDeviceConfig());
        AppTestSupport.await(DeviceComplexWorkflow.bind());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        // The GPS tab's GO, then "not now" on the keep-alive advice and going on.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)).setup().visible().get();
        ViewGroup items = (ViewGroup) ((ViewGroup) main.findViewById(R.id.bottom_navigation_bar)).getChildAt(0);
        items.getChildAt(1).performClick();
        assertTrue(AppTestSupport.until(() -> main.findViewById(R.id.go_btn) != null && main.findViewById(R.id.go_btn).isShown()));
        main.findViewById(R.id.go_btn).performClick();
        assertTrue(AppTestSupport.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_no_todo) != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_no_todo).performClick();
        AppTestSupport.until(() -> main.getWindow().getDecorView().findViewById(R.id.tv_cancel) != null);
        main.getWindow().getDecorView().findViewById(R.id.tv_cancel).performClick();
        Intent doing = startedOf(main, WorkoutsDoingGpsActivity.class);
        assertNotNull(doing);

        // The countdown, then the run on the phone's GPS: about 300 m northwards, a fix every 3 s.
        WorkoutsDoingGpsActivity activity = Robolectric.buildActivity(WorkoutsDoingGpsActivity.class, doing).setup().visible().get();
        assertTrue(AppTestSupport.until(() -> PhoneWorkoutManager.INSTANCE.getState() == PhoneWorkoutState.STARTED));
        long t = System.currentTimeMillis();
        for (int i = 0; i < 20; i++) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(52.5 + i * 0.000135);
            fix.setLongitude(13.4);
            fix.setAccuracy(5f);
            fix.setTime(t + i * 3000L);
            fix.setElapsedRealtimeNanos((SystemClock.elapsedRealtime() + i * 3000L) * 1_000_000L);
            shadowOf(lm).simulateLocation(fix);
            idle(300);
        }
        assertTrue(AppTestSupport.until(() -> PhoneWorkoutManager.INSTANCE.canSave()));
        // The running screen shows what the watch reports each second: heart rate, calories, steps and its pace (a row
        // a screen).
        View heartRate = WatchScreens.withText(activity.getWindow().getDecorView(), activity.getString(R.string._app_main_activity_heart_rate));
        RecyclerView rows = (RecyclerView) heartRate.getParent().getParent();
        Map<String, String> shown = new HashMap<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            ViewGroup row = (ViewGroup) rows.findViewHolderForAdapterPosition(i).itemView;
            shown.put(String.valueOf(((TextView) row.getChildAt(0)).getText()), String.valueOf(((TextView) row.getChildAt(1)).getText()));
        }
        for (int label : new int[]{R.string._app_main_activity_heart_rate, R.string._app_main_activity_calorie,
                R.string.device_ui_module_workouts_detail_steps, R.string.app_workouts_doing_pace_label}) {
            String value = shown.get(activity.getString(label));
            assertTrue(shown.toString(), value != null && value.matches("[1-9]\\d*|\\d+'\\d\\d\""));
        }

        // The watch has kept the run; it is read back when the run is saved.
        Workout run = new Workout();
        run.setType(WorkoutType.OutdoorRuning);
        run.setStartTime(t - 60_000L);
        run.setEndTime(t + 120_000L);
        run.setDuration(180L);
        run.setDistance(300L);
        WatchStandIn.put(0x5E, OpCodec.encode(1));
        WatchStandIn.put(0x2D, ValueUnit.dataFrom(Collections.singletonList(new ValueUnit(1, setFields(run)))));

        // Pause: the watch is told and reports itself suspended.
        activity.findViewById(com.prisavan.module_interaction.R.id.pause_or_resume_btn).performClick();
        assertTrue(AppTestSupport.until(() -> watchAction() == 1));
        assertTrue(AppTestSupport.until(() -> PhoneWorkoutManager.INSTANCE.getState() == PhoneWorkoutState.PAUSED));

        // Stop (a long press): asked first, the watch tells it is suspended (the stand-in would echo what the
        // phone last set under 0x60); then it ends the run and reports it stopped.
        WorkoutRealtimeData now = new WorkoutRealtimeData();
        now.setState(WorkoutState.SUSPENDED);
        WatchStandIn.put(0x60, OpCodec.encode(now));
        View stop = activity.findViewById(com.prisavan.module_interaction.R.id.stop_btn);
        stop.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertTrue(AppTestSupport.until(() -> watchAction() == 3));

        Intent detail = null;
        for (int i = 0; i < 3 && detail == null; i++) detail = startedOf(activity, WorkoutsDetailActivity.class);
        assertNotNull(detail);
        DeviceWorkoutWithPoint saved = DeviceWorkoutManager.findMyLastWorkout().subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(WorkoutType.OutdoorRuning.getValue(), (int) saved.workout.type);
        assertTrue(String.valueOf(saved.workoutLocations.size()), saved.workoutLocations.size() >= 10);
    }

    /** The run as the watch sends it: only the fields it set (all of them overflow a value unit's 255 bytes). */
    private static byte[] setFields(Workout run) {
        List<ValueUnit> set = new ArrayList<>();
        for (ValueUnit u : ValueUnit.valueUnitsWith(OpCodec.bytes(run))) {
            if (BytesUtils.bytesToLong(u.getData()) != 0) set.add(u);
        }
        return ValueUnit.dataFrom(set);
    }

    /** The action of the workout command (0x6E) the watch last received. */
    private static int watchAction() {
        byte[] body = WatchStandIn.get(0x6E);
        if (body == null) return -1;
        for (ValueUnit u : ValueUnit.valueUnitsWith(body)) {
            if (u.getType() == 1) return u.getData()[0];
        }
        return -1;
    }

    private static void idle(long ms) {
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            HealthPages.sleep(50);
        }
    }

    private static Intent startedOf(android.app.Activity activity, Class<?> cls) {
        Intent[] found = new Intent[1];
        BooleanSupplier seen = () -> {
            for (Intent i = shadowOf(activity).getNextStartedActivity(); i != null; i = shadowOf(activity).getNextStartedActivity()) {
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        };
        AppTestSupport.until(seen);
        return found[0];
    }
}
