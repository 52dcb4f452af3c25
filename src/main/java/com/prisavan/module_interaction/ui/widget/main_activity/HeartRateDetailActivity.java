/*
 * Shows the heart-rate line chart on its own page. A caller builds the intent extras with
 * newBundle, which stores the chart data and the point-indexed ItemDate map under the two key
 * constants. onCreate reads them back under the same keys, hands them to HeartRateDetailViewModel,
 * and closes the page when the view model reports finish.
 */
package com.prisavan.module_interaction.ui.widget.main_activity;

import android.os.Bundle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityHeartRateDetailBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.chart.ChartData;
import com.prisavan.module_interaction.ui.chart.line_chart.LineChartData;
import com.cydetro.android.scaffold.framework.BMAC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 心率详情
 */
public class HeartRateDetailActivity extends MyBaseActivity<BMAC<ActivityHeartRateDetailBinding, HeartRateDetailViewModel>> {

    private static String BUNDLE_KEY_HEART_RATE = "BUNDLE_KEY_HEART_RATE";
    private static String BUNDLE_KEY_HEART_RATE_MAP = "BUNDLE_KEY_HEART_RATE_MAP";

    @Override
    protected BMAC<ActivityHeartRateDetailBinding, HeartRateDetailViewModel> newAC() {
        return new BMAC<>(this,
                R.layout.activity_heart_rate_detail,
                null,
                this,
                () -> new HeartRateDetailViewModel(getApplication()),
                BR.vm
        );
    }

    /**
     * Makes shallow copies into an ArrayList and a HashMap, both Serializable, so putSerializable
     * accepts them; the ItemDate values are Serializable too. Entries added to or removed from the
     * caller's map later do not reach the bundle.
     */
    public static Bundle newBundle(List<ChartData<LineChartData>> copy, Map<Integer, HeartRateChartViewModel.ItemDate> copy1) {
        Bundle b = new Bundle();
        b.putSerializable(BUNDLE_KEY_HEART_RATE, new ArrayList<>(copy));
        b.putSerializable(BUNDLE_KEY_HEART_RATE_MAP, new HashMap<>(copy1));
        return b;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HeartRateDetailViewModel vm = getAc().getViewModel();

        // Precondition: the intent carries both extras written by newBundle under these keys; a
        // missing map extra reaches putAll as null, which HashMap rejects with a
        // NullPointerException.
        List<ChartData<LineChartData>> listHeartRate = (List<ChartData<LineChartData>>) getIntent().getSerializableExtra(BUNDLE_KEY_HEART_RATE);
        Map<Integer, HeartRateChartViewModel.ItemDate> mapHeartRate = (Map<Integer, HeartRateChartViewModel.ItemDate>) getIntent().getSerializableExtra(BUNDLE_KEY_HEART_RATE_MAP);
        vm.chartLineDataObservableField.set(listHeartRate);
        // The map keys are chart point indices, which is what the view model's selection listener
        // looks up.
        vm.bpmMap.putAll(mapHeartRate);

        vm.state.observe(this, state -> {
            if (state != null) {
                switch (state) {
                    case finish:
                        //关闭界面
                        finish();
                        break;
                }
            }
        });
    }

}
