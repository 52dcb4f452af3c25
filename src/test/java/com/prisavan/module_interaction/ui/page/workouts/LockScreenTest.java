package com.prisavan.module_interaction.ui.page.workouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.prisavan.hawofit.AppHost;
import com.prisavan.hawofit.AppTestSupport;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.device.PhoneWorkoutManager;
import com.prisavan.module_interaction.health.HealthPages;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Workout location service: it runs while a phone workout runs, and screen off brings up the
 * lock-screen workout view, which back does not leave.
 */
@RunWith(AppHost.class)
public class LockScreenTest {

    @After
    public void tearDown() {
        PhoneWorkoutManager.INSTANCE.destroy();
        HealthPages.stop();
    }

    @Test
    public void screenOffDuringAPhoneWorkoutOpensTheLockScreenView() {
        HealthPages.boundWatch();
        Application app = RuntimeEnvironment.getApplication();
        // The GPS tab's GO creates the workout and opens the doing screen, whose countdown starts it.
        PhoneWorkoutManager.INSTANCE.create(SecurityContextHolder.getUser().id, DeviceBindManager.getBindDevice().deviceId, WorkoutType.OutdoorRuning);
        Robolectric.buildActivity(WorkoutsDoingGpsActivity.class, WorkoutsDoingGpsActivity.Companion.newIntent(app, WorkoutType.OutdoorRuning)).setup().visible();
        assertTrue(AppTestSupport.until(() -> AppHost.service(LocationService.class) != null));

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        while (started != null && !WorkoutsLockScreenActivity.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(WorkoutsLockScreenActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // The view it opens shows over the keyguard; back does not leave it.
        WorkoutsLockScreenActivity lock = Robolectric.buildActivity(WorkoutsLockScreenActivity.class, started).setup().visible().get();
        // It shows the run's figures and icon, as the running screen does.
        View root = lock.getWindow().getDecorView();
        HealthPages.idleUntil(root, lock.getString(R.string._app_main_activity_heart_rate), 5);
        assertTrue(HealthPages.texts(root).toString(), HealthPages.texts(root).contains(lock.getString(R.string._app_main_activity_calorie)));
        ImageView icon = (ImageView) ((ViewGroup) lock.findViewById(R.id.tv_exit).getParent()).getChildAt(1);
        // The outdoor-running drawable by its name (the icon tables pick by WorkoutType's order).
        assertEquals("device_workout_type_ha01_outdoorruning", lock.getResources().getResourceEntryName(shadowOf(icon.getDrawable()).getCreatedFromResId()));
        lock.onBackPressed();
        assertFalse(lock.isFinishing());
        // Its exit leads back to the running screen.
        com.prisavan.module_interaction.ui.page.device_setting.WatchScreens.tap(lock.findViewById(R.id.tv_exit));
        assertEquals(WorkoutsDoingGpsActivity.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
        assertTrue(lock.isFinishing());
    }
}
