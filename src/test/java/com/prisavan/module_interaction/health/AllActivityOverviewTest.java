/*
 * Checks the all-activity overview against step records in Room and drives it by taps. The test
 * stores two records for today, 1000 and 1234 steps, which sum to 2234. It opens the page in STEP
 * mode and waits for that total. On the current week page it taps the first day tab and checks
 * that the selected date is a Sunday. It then taps the distance chart's row and checks that a
 * distance detail starts, and it checks that back finishes the page.
 */
package com.prisavan.module_interaction.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.activity.ActivityDetailActivity;
import com.prisavan.module_interaction.ui.page.device_setting.WatchScreens;

import com.prisavan.module_interaction.ui.page.activity.ActivityALLDetailActivity;
import com.prisavan.module_interaction.ui.page.activity.ActivityDetailMode;
import com.prisavan.module_service.bean.DeviceSport;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.device_manager.DeviceBindManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

/** All-activity overview: today's step records in Room add up on the week page; its week row, charts' rows and back are reached by finger. */
@RunWith(RobolectricTestRunner.class)
public class AllActivityOverviewTest {

    @After
    public void tearDown() {
        // Runs after each test to stop the support that boundWatch started.
        HealthPages.stop();
    }

    @Test
    public void todaysStepsAddUpOnTheWeekPage() {
        HealthPages.boundWatch();
        String deviceId = DeviceBindManager.getBindDevice().deviceId;
        long now = System.currentTimeMillis();
        List<DeviceSport> sports = new ArrayList<>();
        // i = 0 gives 1000 steps at now, i = 1 gives 1234 steps a minute earlier; the index in the
        // id keeps the two rows apart.
        for (int i = 0; i < 2; i++) {
            DeviceSport s = new DeviceSport();
            s.id = deviceId + "_h5_" + i;
            s.userId = SecurityContextHolder.getUser().id;
            s.deviceId = deviceId;
            s.time = now - i * 60_000L;
            s.step = 1000L + i * 234;
            // Calories, distance and duration are filled but not asserted; the test reads only the
            // step total.
            s.calorie = 50_000L;
            s.distance = 800L;
            s.duration = 10L;
            sports.add(s);
        }
        DatabaseManager.database().sportLocal().insert(sports).subscribeOn(Schedulers.io()).blockingAwait();

        // As the Health tab's "all activity" row opens it.
        Intent intent = ActivityALLDetailActivity.newIntent(RuntimeEnvironment.getApplication(), ActivityDetailMode.STEP, null, null);
        Activity activity = Robolectric.buildActivity(ActivityALLDetailActivity.class, intent).setup().visible().get();
        android.view.View root = activity.getWindow().getDecorView();
        // Waits up to 20 s, in 100 ms idles, for the summed steps to appear.
        HealthPages.idleUntil(root, "2234", 20);
        assertTrue(HealthPages.texts(root).toString(), HealthPages.texts(root).contains("2234"));
        // Under the app bar, a finger on the week row's Sunday selects that day.
        ViewPager2 weeks = root.findViewById(R.id.viewPager2);
        // ViewPager2's first child is its inner RecyclerView; the holder at the current item is
        // the week page on screen.
        View week = ((RecyclerView) weeks.getChildAt(0)).findViewHolderForAdapterPosition(weeks.getCurrentItem()).itemView;
        WatchScreens.tap(week.findViewById(R.id.ll_activity_tab_01));
        Calendar day = Calendar.getInstance();
        // The view model's selectedDate holds the day the tab chose.
        day.setTime(((ActivityALLDetailActivity) activity).getAc().getViewModel().selectedDate.get());
        assertEquals(Calendar.SUNDAY, day.get(Calendar.DAY_OF_WEEK));
        // The distance chart's row, scrolled to, opens the distance detail.
        WatchScreens.tap(root, activity.getString(R.string.device_ui_module_goals_distance));
        // started returns the intent that opened the next ActivityDetailActivity; its mode extra
        // must be DISTANCE.
        assertEquals(ActivityDetailMode.DISTANCE, WatchScreens.started(activity, ActivityDetailActivity.class).getSerializableExtra("mode"));
        WatchScreens.tap(root.findViewById(R.id.back));
        // isFinishing is true once back has called finish.
        assertTrue(activity.isFinishing());
    }
}
