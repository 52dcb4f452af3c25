/*
 * Holds the state of the heart-rate detail page: a fixed day-hour x axis, the same 40/100/160/220
 * y axis as the main chart, and the line data and index-to-ItemDate map that
 * HeartRateDetailActivity fills in. It also holds the selected reading shown above the chart.
 * Selecting a chart point looks up the map by that index, and finishActivity tells the activity
 * through state to close.
 */
package com.prisavan.module_interaction.ui.widget.main_activity;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.core.ActivityChartBuilder;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.ui.chart.BaseChart;
import com.prisavan.module_interaction.ui.chart.ChartData;
import com.prisavan.module_interaction.ui.chart.XAxis;
import com.prisavan.module_interaction.ui.chart.YAxis;
import com.prisavan.module_interaction.ui.chart.line_chart.LineChartData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HeartRateDetailViewModel extends MyBaseViewModel {
    //选择的数据
    public final ObservableField<String> selectedBpm = new ObservableField<>("--");
    public final ObservableField<String> selectedDate = new ObservableField<>();

    //数据集合
    public Map<Integer,HeartRateChartViewModel.ItemDate> bpmMap = new HashMap<>();

    //x轴
    public final ObservableField<XAxis> xAxisObservableField = new ObservableField<>(ActivityChartBuilder.buildDayHourXAxis());
    //y轴
    public final ObservableField<YAxis> yAxisObservableField = new ObservableField<>(ActivityChartBuilder.buildYAxis(new String[]{"40", "100", "160", "220"}));

    //折线图的数据
    public final ObservableField<List<ChartData<LineChartData>>> chartLineDataObservableField = new ObservableField<>(ActivityChartBuilder.buildLineChartData(new float[]{0.0F, 0.0F, 0.0F}, new float[]{0.0F, 0.0F, 0.0F}, new int[]{0, 0, 0}));

    //图表的选中事件监听
    public BaseChart.OnDataSelectedListener onDataSelectedListener = index -> {
        // Only a present entry with a positive average updates the text; otherwise the previous
        // selection stays, and selectedDate stays null until the first valid pick.
        if(bpmMap.size() >= 1){
            HeartRateChartViewModel.ItemDate data = bpmMap.get(index);
            if(data != null && data.bpm > 0){
                selectedDate.set(data.date);
                selectedBpm.set("" + data.bpm);
            }
        }
    };

    /**
     * Observed by HeartRateDetailActivity, which closes the page on finish.
     */
    public final MutableLiveData<ViewModelState> state = new MutableLiveData<>();

    public enum ViewModelState {
        finish,
    }

    public HeartRateDetailViewModel(Application application) {
        super(application);
    }

    /**
     * setValue must run on the main thread, as LiveData requires.
     */
    public void finishActivity() {
        state.setValue(ViewModelState.finish);
    }

}
