/*
 * Covers the metric detail page for steps, sleep, calories, heart rate and stress, each opened as
 * the Health tab opens it. Each test that opens a page first binds a watch and stores records for
 * fixed hours of today, then waits for the summed or averaged values on screen or in the chart's
 * view model. A try/finally around each such test stops the support started by boundWatch even
 * when an assert fails. The remaining tests check view models on their own: the title per mode,
 * single selection of a sleep period, and the explainer's finish state.
 */
package com.prisavan.module_interaction.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.helper.DateHelper;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ViewChartCaloriesBinding;
import com.prisavan.module_interaction.databinding.ViewChartSleepBinding;
import com.prisavan.module_interaction.databinding.ViewChartStepBinding;
import com.prisavan.module_interaction.ui.chart.ChartData;
import com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData;
import com.prisavan.module_interaction.ui.page.activity.ActivityDetailActivity;
import com.prisavan.module_interaction.ui.page.activity.ActivityDetailMode;
import com.prisavan.module_interaction.ui.page.activity.ActivityDetailViewModel;
import com.prisavan.module_interaction.ui.page.device_setting.WatchScreens;
import com.prisavan.module_interaction.ui.widget.main_activity.BloodPressureExplainViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.ChartView;
import com.prisavan.module_interaction.ui.widget.main_activity.DaySleepTimeItem;
import com.prisavan.module_interaction.ui.widget.main_activity.StressExplainActivity;
import com.prisavan.module_service.bean.DeviceHeartRate;
import com.prisavan.module_service.bean.DeviceSport;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.device_manager.DeviceBindManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

/** Metric detail (a day's steps from Room, the sleep chart, title per metric, sleep period selection) and explainers (opened from the bar, back closes). */
@RunWith(RobolectricTestRunner.class)
public class HealthDetailTest {

    /**
     * The application, shared by each test for strings and view model construction.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Initializes the Scaffold library before each test, ahead of the pages and view models
        // that use it.
        Scaffold.init(app);
    }

    @Test
    public void stepDetailShowsTheDayStoredInRoom() {
        HealthPages.boundWatch();
        try {
            // Today at midnight, with the records placed at 8:00 and 9:00: 1234 + 2345 = 3579, the
            // total the page must show.
            long midnight = DateHelper.INSTANCE.clearTime(new Date()).getTime();
            DatabaseManager.database().sportLocal().insert(Arrays.asList(sport(midnight + 8 * 3_600_000L, 1234L),
                    sport(midnight + 9 * 3_600_000L, 2345L))).subscribeOn(Schedulers.io()).blockingAwait();
            // As the Health tab's step card opens it.
            Activity activity = Robolectric.buildActivity(ActivityDetailActivity.class,
                    ActivityDetailActivity.newIntent(app, ActivityDetailMode.STEP, null, null)).setup().visible().get();
            View root = activity.getWindow().getDecorView();
            // Up to 10 s of 100 ms idles, stopping as soon as the total is on screen.
            HealthPages.idleUntil(root, "3579", 10);
            // The day's statistics: the steps of both hours added up.
            assertTrue(HealthPages.texts(root).toString(), HealthPages.texts(root).contains("3579"));
            // The day chart on the page shown: bars at 8:00 and 9:00 only.
            ViewPager2 pager = root.findViewById(R.id.chart_view_pager);
            // The current item of the chart pager's inner RecyclerView is the day shown; its item
            // view is the ChartView.
            ChartView chart = (ChartView) ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView;
            List<Integer> hours = new ArrayList<>();
            // The chart's first child carries the step binding; the list holds one entry per hour
            // of the day.
            List<ChartData<BarChartData>> bars = DataBindingUtil.<ViewChartStepBinding>getBinding(chart.getChildAt(0)).getVm().chartDataObservableField.get();
            // Collects the hour indices whose bar has a value; only the two stored hours should
            // have one.
            for (int h = 0; h < bars.size(); h++) if (bars.get(h).data.hasValue) hours.add(h);
            assertEquals(Arrays.asList(8, 9), hours);
            // The date row's back arrow shows the day before; the summary's distance row opens that metric.
            int day = pager.getCurrentItem();
            WatchScreens.tap(root.findViewById(R.id.prev_date_click));
            assertTrue(WatchScreens.until(() -> pager.getCurrentItem() == day - 1));
            WatchScreens.tap(root, app.getString(R.string.device_ui_module_summary_total_distance));
            assertEquals(ActivityDetailMode.DISTANCE, WatchScreens.started(activity, ActivityDetailActivity.class).getSerializableExtra("mode"));
        } finally {
            HealthPages.stop();
        }
    }

    @Test
    public void sleepDetailOpensOnTheSleepChart() {
        HealthPages.boundWatch();
        try {
            // As the Health tab's sleep card opens it.
            Activity activity = Robolectric.buildActivity(ActivityDetailActivity.class,
                    ActivityDetailActivity.newIntent(app, ActivityDetailMode.SLEEP, null, null)).setup().visible().get();
            ViewPager2 pager = activity.findViewById(R.id.chart_view_pager);
            // The text never appears, so this always idles the full 2 s, 20 rounds of 100 ms,
            // which gives the first page time to load.
            HealthPages.idleUntil(pager, "no such text", 2); // lets the first page load
            ChartView chart = (ChartView) ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView;
            // The sleep mode must show the sleep chart layout on its first page.
            assertTrue(DataBindingUtil.getBinding(chart.getChildAt(0)) instanceof ViewChartSleepBinding);
            // the summary's reference rows: their names and ranges (no data yet: no value, no "null")
            List<String> texts = HealthPages.texts(activity.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith(app.getString(R.string.sleep_deep))));
            // The reference name and its range sit in a single text view, so the whole string is
            // matched.
            assertTrue(texts.toString(), texts.contains(app.getString(R.string.device_ui_module_summary_sleep_night_sleep_ref) + "20-60%"));
            assertFalse(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("null")));
        } finally {
            HealthPages.stop();
        }
    }

    @Test
    public void calorieDetailAddsUpTheHoursRecords() {
        HealthPages.boundWatch();
        try {
            // 8:00 today; both records fall in this hour.
            long eight = DateHelper.INSTANCE.clearTime(new Date()).getTime() + 8 * 3_600_000L;
            // Two records of the 8:00 hour, 600 and 700 cal: under one kcal each, 1 kcal together.
            DeviceSport first = sport(eight, 100L), second = sport(eight + 60_000L, 100L);
            first.calorie = 600L;
            second.calorie = 700L;
            DatabaseManager.database().sportLocal().insert(Arrays.asList(first, second)).subscribeOn(Schedulers.io()).blockingAwait();
            // As the Health tab's calorie card opens it.
            Activity activity = Robolectric.buildActivity(ActivityDetailActivity.class,
                    ActivityDetailActivity.newIntent(app, ActivityDetailMode.CALORIE, null, null)).setup().visible().get();
            ViewPager2 pager = activity.findViewById(R.id.chart_view_pager);
            // The day chart: a bar at 8:00, selected, with the hour's 1 kcal.
            assertTrue(WatchScreens.until(() -> {
                RecyclerView.ViewHolder holder = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(pager.getCurrentItem());
                ViewChartCaloriesBinding binding = holder == null ? null : DataBindingUtil.getBinding(((ChartView) holder.itemView).getChildAt(0));
                return binding != null && binding.getVm() != null && "1".equals(binding.getVm().selectedCalories.get())
                        && binding.getVm().chartDataObservableField.get().get(8).data.hasValue;
            }));
        } finally {
            HealthPages.stop();
        }
    }

    @Test
    public void heartRateDetailAveragesTheReadingsTaken() {
        HealthPages.boundWatch();
        try {
            long eight = DateHelper.INSTANCE.clearTime(new Date()).getTime() + 8 * 3_600_000L;
            // Three minutes of the 8:00 hour, the second one with no reading (0): the average is that of 60 and 90.
            List<DeviceHeartRate> readings = new ArrayList<>();
            // Each reading's minute is the list size before it is added, giving 8:00, 8:01 and
            // 8:02; its id joins device and time.
            for (int bpm : new int[]{60, 0, 90}) {
                DeviceHeartRate hr = new DeviceHeartRate();
                hr.deviceId = DeviceBindManager.getBindDevice().deviceId;
                hr.userId = SecurityContextHolder.getUser().id;
                hr.time = eight + readings.size() * 60_000L;
                hr.id = hr.deviceId + "_" + hr.time;
                hr.bpm = bpm;
                readings.add(hr);
            }
            DatabaseManager.database().heartRateLocal().insert(readings).subscribeOn(Schedulers.io()).blockingAwait();
            // As the Health tab's heart-rate card opens it.
            Activity activity = Robolectric.buildActivity(ActivityDetailActivity.class,
                    ActivityDetailActivity.newIntent(app, ActivityDetailMode.HEART_RATE, null, null)).setup().visible().get();
            View root = activity.getWindow().getDecorView();
            HealthPages.idleUntil(root, "60-90", 10);
            // "60-90" is the range of the nonzero readings and 75 = (60 + 90) / 2; the 0 reading
            // counts in neither.
            assertTrue(HealthPages.texts(root).toString(), HealthPages.texts(root).containsAll(Arrays.asList("60-90", "75")));
        } finally {
            HealthPages.stop();
        }
    }

    /**
     * Calories, static calories, distance and duration are zero so that only the given steps
     * count; the id joins device id and time.
     */
    private static DeviceSport sport(long time, long step) {
        DeviceSport s = new DeviceSport();
        s.deviceId = DeviceBindManager.getBindDevice().deviceId;
        s.id = s.deviceId + "_" + time;
        s.userId = SecurityContextHolder.getUser().id;
        s.time = time;
        s.step = step;
        s.calorie = 0L;
        s.staticCalorie = 0L;
        s.distance = 0L;
        s.duration = 0L;
        return s;
    }

    @Test
    public void detailTitleFollowsTheMetricAsked() {
        // Built in STEP mode, yet the titles below follow the mode passed to getTitle.
        ActivityDetailViewModel vm = new ActivityDetailViewModel(app, ActivityDetailMode.STEP);
        // The argument decides, not the mode the screen was opened with.
        assertEquals(app.getString(R.string.app_main_activity_bp), vm.getTitle(ActivityDetailMode.BP));
        assertEquals(app.getString(R.string.device_ui_module_heart_rate_title), vm.getTitle(ActivityDetailMode.HEART_RATE));
        // No mode gives no title.
        assertNull(vm.getTitle(null));
    }

    @Test
    public void sleepPeriodIsSelectedOnceAndReported() {
        List<Long> starts = new ArrayList<>();
        // The callback records each period's start time it is given, so the list counts the
        // reports.
        DaySleepTimeItem item = new DaySleepTimeItem("nap", 1000L, 2000L, (id, start, end) -> starts.add(start));
        // Two clicks on the same item test that a repeated click is ignored.
        item.onClickCommand.execute();
        item.onClickCommand.execute();
        assertTrue(item.isSelected.get());
        // A second click on the selected period neither deselects it nor reports it again.
        assertEquals(1, starts.size());
        assertEquals(Long.valueOf(1000L), starts.get(0));
    }

    @Test
    public void stressBarOpensItsExplainer() {
        HealthPages.boundWatch();
        try {
            // As the Health tab's stress card opens the detail (sleep and SpO2 take the same branch).
            Activity activity = Robolectric.buildActivity(ActivityDetailActivity.class,
                    ActivityDetailActivity.newIntent(app, ActivityDetailMode.STRESS, null, null)).setup().visible().get();
            // action2 is the bar's explainer button on this page.
            WatchScreens.tap(activity.findViewById(R.id.action2));
            // The next started activity must be the stress explainer.
            assertEquals(StressExplainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            HealthPages.stop();
        }
    }

    @Test
    public void explainerBackPostsFinish() {
        BloodPressureExplainViewModel vm = new BloodPressureExplainViewModel(app);
        // A new view model must not begin in the finish state, or the check below would prove
        // nothing.
        assertFalse(vm.state.getValue() == BloodPressureExplainViewModel.ViewModelState.finish);
        vm.finishActivity();
        // finishActivity posts finish to the state, which the page observes to close.
        assertEquals(BloodPressureExplainViewModel.ViewModelState.finish, vm.state.getValue());
    }
}
