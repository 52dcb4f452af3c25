/*
 * Checks the step notification built by StepNotificationScheduler. The test sets user 7 with
 * device dev1 as the session and stores two step records for today (700 and 500) and one for
 * yesterday (1000). It runs the scheduler and polls the main notification until its text shows the
 * difference, then cancels the scheduler. It checks that the title holds today's total and that
 * tapping opens SplashActivity: 700 + 500 = 1200 today, and 1200 − 1000 = 200 more than yesterday.
 */
package com.prisavan.module_interaction.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;

import androidx.core.app.NotificationCompat;

import com.prisavan.module_interaction.schedule.StepNotificationScheduler;
import com.prisavan.module_interaction.ui.page.boot.SplashActivity;
import com.prisavan.module_service.bean.DeviceSport;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;

import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Calendar;

/** The step notification shows today's steps against yesterday's and opens the launcher. */
@RunWith(RobolectricTestRunner.class)
public class StepNotificationTest {

    /**
     * Every record gets user 7 and dev1, the same ids as the session set at the start of the test,
     * so the scheduler counts them as the current user's.
     */
    private static DeviceSport sport(String id, long time, long step) {
        DeviceSport s = new DeviceSport();
        s.id = id;
        s.userId = 7L;
        s.deviceId = "dev1";
        s.time = time;
        s.step = step;
        return s;
    }

    @Test
    public void comparesTodayWithYesterdayAndOpensSplash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        User user = new User();
        user.id = 7L;
        user.userInfoId = "7";
        SecurityContextHolder.setUser(user);
        DeviceBindManager.setBindDevice(new BindDevice(7L, "dev1", "W1", "P1", "AA:BB:CC:DD:EE:FF", System.currentTimeMillis(), "1.0.3 B12", null));
        Calendar c = Calendar.getInstance();
        // 00:30 today: +60,000 ms is 00:31, still today, and −86,400,000 ms is 00:30 yesterday, so
        // each record falls clearly inside its day.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 30);
        long today = c.getTimeInMillis();
        DatabaseManager.database().sportLocal().insert(Arrays.asList(
                sport("a", today, 700), sport("b", today + 60_000, 500), sport("c", today - 86_400_000L, 1000))).subscribeOn(Schedulers.io()).blockingAwait();

        StepNotificationScheduler.instance().schedule();
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        Notification n = null;
        // At most 200 polls at 20 ms, about 4 s; a notification with this id can show before the
        // totals are ready, so the loop waits for the text with 200.
        for (int i = 0; i < 200; i++) {
            n = shadowOf(nm).getNotification(MainNotificationComponent.NOTIFICATION_ID);
            if (n != null && String.valueOf(n.extras.getCharSequence(NotificationCompat.EXTRA_TEXT)).contains("200")) break;
            Thread.sleep(20);
        }
        // Cancelled before the asserts so the schedule is stopped even when an assert fails.
        StepNotificationScheduler.instance().cancel();
        assertTrue(String.valueOf(n.extras.getCharSequence(NotificationCompat.EXTRA_TITLE)).contains("1200"));
        assertTrue(String.valueOf(n.extras.getCharSequence(NotificationCompat.EXTRA_TEXT)).contains("200"));
        // The content intent's saved Intent names the activity it starts.
        assertEquals(SplashActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
