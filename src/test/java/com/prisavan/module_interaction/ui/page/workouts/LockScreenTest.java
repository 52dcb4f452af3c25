package com.prisavan.module_interaction.ui.page.workouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.prisavan.module_interaction.health.HealthPages;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** B13 workout location service: screen off brings up the lock-screen workout view (W6), which back does not leave. */
@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

    @After
    public void tearDown() {
        HealthPages.stop();
    }

    @Test
    public void screenOffOpensTheLockScreenView() {
        HealthPages.boundWatch();
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WorkoutsLockScreenActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // The view it opens shows over the keyguard; back does not leave it.
        WorkoutsLockScreenActivity lock = Robolectric.buildActivity(WorkoutsLockScreenActivity.class, started).setup().visible().get();
        lock.onBackPressed();
        assertFalse(lock.isFinishing());
    }
}
