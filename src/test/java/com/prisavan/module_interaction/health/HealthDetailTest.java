package com.prisavan.module_interaction.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.cydetro.android.scaffold.app.Scaffold;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.activity.ActivityDetailMode;
import com.prisavan.module_interaction.ui.page.activity.ActivityDetailViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.BloodPressureExplainViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.DaySleepTimeItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** H4 metric detail (title per metric, sleep period selection) and H7 explainers (back closes). */
@RunWith(RobolectricTestRunner.class)
public class HealthDetailTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Scaffold.init(app);
    }

    @Test
    public void detailTitleFollowsTheMetricAsked() {
        ActivityDetailViewModel vm = new ActivityDetailViewModel(app, ActivityDetailMode.STEP);
        // The argument decides, not the mode the screen was opened with.
        assertEquals(app.getString(R.string.app_main_activity_bp), vm.getTitle(ActivityDetailMode.BP));
        assertEquals(app.getString(R.string.device_ui_module_heart_rate_title), vm.getTitle(ActivityDetailMode.HEART_RATE));
        assertNull(vm.getTitle(null));
    }

    @Test
    public void sleepPeriodIsSelectedOnceAndReported() {
        List<Long> starts = new ArrayList<>();
        DaySleepTimeItem item = new DaySleepTimeItem("nap", 1000L, 2000L, (id, start, end) -> starts.add(start));
        item.onClickCommand.execute();
        item.onClickCommand.execute();
        assertTrue(item.isSelected.get());
        // A second click on the selected period neither deselects it nor reports it again.
        assertEquals(1, starts.size());
        assertEquals(Long.valueOf(1000L), starts.get(0));
    }

    @Test
    public void explainerBackPostsFinish() {
        BloodPressureExplainViewModel vm = new BloodPressureExplainViewModel(app);
        assertFalse(vm.state.getValue() == BloodPressureExplainViewModel.ViewModelState.finish);
        vm.finishActivity();
        assertEquals(BloodPressureExplainViewModel.ViewModelState.finish, vm.state.getValue());
    }
}
