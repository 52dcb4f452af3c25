/*
 * Builds a heart-rate summary view model from four readings, binds it into the summary card layout
 * under Robolectric, and reads the card's text children to check range, minimum, maximum and
 * average. It then changes the view model's maximum field and flushes the binding again, which
 * checks that the card follows later changes to the model and was not filled only once.
 */
package com.prisavan.module_interaction.health;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ViewSummaryHeartRateBinding;
import com.prisavan.module_interaction.databinding.ViewSummaryHeartRateBindingImpl;
import com.prisavan.module_interaction.ui.widget.main_activity.HeartRateSummaryViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.TimeRange;
import com.prisavan.module_service.bean.DeviceHeartRate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Heart rate: the summary card shows range, min, max and average of the records put in. */
@RunWith(RobolectricTestRunner.class)
public class HeartRateSummaryTest {

    /**
     * Only bpm is set, so the summary can depend on nothing but these values.
     */
    private static DeviceHeartRate record(int bpm) {
        DeviceHeartRate hr = new DeviceHeartRate();
        hr.bpm = bpm;
        return hr;
    }

    @Test
    public void summaryCardShowsTheRecordsAndFollowsChanges() {
        List<DeviceHeartRate> records = new ArrayList<>();
        records.add(record(60));
        records.add(record(90));
        // The asserts show that this zero counts toward neither the minimum nor the range, so the
        // range is 60-90 and not 0-90.
        records.add(record(0));
        records.add(record(70));
        HeartRateSummaryViewModel vm = new HeartRateSummaryViewModel(TimeRange.DAY, new Date(), records);

        // Built straight from the layout: the module's DataBinderMapperImpl is not in the build yet.
        ViewSummaryHeartRateBinding binding = new ViewSummaryHeartRateBindingImpl(null, LayoutInflater.from(
                RuntimeEnvironment.getApplication()).inflate(R.layout.view_summary_heart_rate, null));
        // Data binding defers view updates, so without executePendingBindings the TextViews would
        // still hold the layout's own text when read.
        binding.setVm(vm);
        binding.executePendingBindings();
        // The children are read by position: 0 is the range, 1 the minimum, 2 the maximum and 3
        // the average, so reordering the layout breaks these asserts.
        ViewGroup root = (ViewGroup) binding.getRoot();
        assertEquals("60-90", ((TextView) root.getChildAt(0)).getText().toString());
        assertEquals("60", ((TextView) root.getChildAt(1)).getText().toString());
        assertEquals("90", ((TextView) root.getChildAt(2)).getText().toString());
        // The zero reading is left out of the sum and of the divisor: 220 / 3.
        assertEquals("73", ((TextView) root.getChildAt(3)).getText().toString());

        // maxHr is an observable field, so setting it only schedules a rebind, and the next line
        // has to flush it before the view shows 120.
        vm.maxHr.set("120");
        binding.executePendingBindings();
        assertEquals("120", ((TextView) root.getChildAt(2)).getText().toString());
    }
}
