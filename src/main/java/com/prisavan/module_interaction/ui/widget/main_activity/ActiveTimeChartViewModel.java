/*
 * Turns a list of sport records into an active-time bar chart for a day, week or month. formatData
 * picks the x axis and bucket count, then sums record durations into one bucket per hour, weekday
 * or day of month. It scales the bars against a rounded maximum and publishes axis and bar data
 * through observable fields. The selection listener reads the same bucket map to show the chosen
 * bucket's total and time label; formatData calls it once at the end so a bar is selected from the
 * start.
 */
package com.prisavan.module_interaction.ui.widget.main_activity;

import androidx.databinding.ObservableField;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.ActivityChartBuilder;
import com.prisavan.module_interaction.ui.chart.BaseChart;
import com.prisavan.module_interaction.ui.chart.ChartData;
import com.prisavan.module_interaction.ui.chart.ChartUtils;
import com.prisavan.module_interaction.ui.chart.XAxis;
import com.prisavan.module_interaction.ui.chart.YAxis;
import com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData;
import com.prisavan.module_service.bean.DeviceSport;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.helper.DateHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActiveTimeChartViewModel extends ChartViewModel<DeviceSport> {

    /**
     * Both read "--" until a bucket with active time is selected.
     */
    public ObservableField<String> selectedDate = new ObservableField<>("--");
    public ObservableField<String> selectedActiveTime = new ObservableField<>("--");

    /**
     * Keyed 0 to bucket count minus one; filled only by formatData and read by the selection
     * listener.
     */
    private Map<Integer, ItemDate> activeTimeMap = new HashMap<>();

    public final ObservableField<XAxis> xAxisObservableField = new ObservableField<>();
    public final ObservableField<YAxis> yAxisObservableField = new ObservableField<>(ActivityChartBuilder.buildYAxis(new String[]{"1", "2", "3", "4"}));
    public final ObservableField<List<ChartData<BarChartData>>> chartDataObservableField = new ObservableField<>(ActivityChartBuilder.buildBarChartData(0xFFF55444, new float[]{0f, 0f, 0f}));
    public BaseChart.OnDataSelectedListener onDataSelectedListener = index -> {
        // Taps before any data has been loaded are ignored.
        if (activeTimeMap.size() < 1) {
            return;
        }
        if (isRTL) {
            // Mirrors the tapped position for right-to-left layouts: with 24 hourly buckets,
            // position 0 maps to bucket 23.
            index = activeTimeMap.size() - index - 1;
        }
        ItemDate itemDate = activeTimeMap.get(index);
        if (itemDate == null) return;
        // Empty buckets reset both labels to "--".
        if (itemDate.activeTime > 0) {
            selectedActiveTime.set(itemDate.activeTime + "");
            selectedDate.set(itemDate.date);
        } else {
            selectedActiveTime.set("--");
            selectedDate.set("--");
        }
    };

    public ActiveTimeChartViewModel(TimeRange timeRange, Date selectedDate, List<DeviceSport> sportDataList) {
        super(timeRange, selectedDate, sportDataList);
        formatData(timeRange, selectedDate, sportDataList);
    }

    private void formatData(TimeRange timeRange, Date selectedDate, List<DeviceSport> sportDataList) {
        int axisSize = 0;
        XAxis xAxis = null;
        if (timeRange == TimeRange.DAY) {
            xAxis = ActivityChartBuilder.buildDayHourXAxis();
            axisSize = 24;
        } else if (timeRange == TimeRange.WEEK) {
            xAxis = ActivityChartBuilder.buildWeekXAxis();
            axisSize = 7;
        } else if (timeRange == TimeRange.MONTH) {
            xAxis = ActivityChartBuilder.buildMonthXAxis(selectedDate);
            Calendar calendar = Calendar.getInstance();
            // The day-of-month of the month's last day gives the month's length, such as 29 for
            // February in a leap year.
            calendar.setTime(DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.getLastDayOfMonth(selectedDate)));
            axisSize = calendar.get(Calendar.DAY_OF_MONTH);
        }
        xAxisObservableField.set(xAxis);
        // With no records, the x axis is still set, but the default y-axis labels and zero bars
        // stay.
        if (sportDataList.size() < 1) {
            return;
        }
        // Every bucket starts at zero, so the bar array below has one entry per axis position even
        // for periods without records.
        for (int i = 0; i < axisSize; i++) {
            activeTimeMap.put(i, new ItemDate(0l, ""));
        }
        for (DeviceSport sportData : sportDataList) {
            int index;
            String date = "";
            if (timeRange == TimeRange.DAY) {
                Date date1 = new Date(sportData.time);
                index = DateUtils.getHour(date1);
                Calendar cal = Calendar.getInstance();
                cal.setTime(new Date(sportData.time));
                // Rounding down to the hour and adding one gives the bucket's range. A record at
                // 9:40 is labelled with the 9:00 to 10:00 span, written end first in right-to-left
                // layouts.
                cal.set(Calendar.MINUTE, 0);
                String front = DateUtils.formatDateHHmm(cal.getTime());
                cal.add(Calendar.HOUR_OF_DAY, 1);
                String behind = DateUtils.formatDateHHmm(cal.getTime());
                if (isRTL) {
                    date = behind + "-" + front;
                } else {
                    date = front + "-" + behind;
                }
            } else if (timeRange == TimeRange.WEEK) {
                Date date1 = new Date(sportData.time);
                // getWeek and getDay are reduced by one, and the result must land inside the
                // bucket range filled above.
                index = DateUtils.getWeek(date1) - 1;
                date = DateUtils.formatDateMonth(date1) + ResourceUtils.getString(R.string.app_main_workouts_month) + DateUtils.formatDateDay(date1) + ResourceUtils.getString(R.string.app_main_workouts_day);
            } else if (timeRange == TimeRange.MONTH) {
                Date date1 = new Date(sportData.time);
                index = DateUtils.getDay(date1) - 1;
                date = DateUtils.formatDateMonth(date1) + ResourceUtils.getString(R.string.app_main_workouts_month) + DateUtils.formatDateDay(date1) + ResourceUtils.getString(R.string.app_main_workouts_day);
            } else {
                index = 0;
            }
            // Durations in one bucket add up: records at 9:10 and 9:40 lasting 20 and 15 give
            // bucket 9 a total of 35. The label is rewritten by each record.
            if (activeTimeMap.get(index).activeTime > 0) {
                long activeTime = activeTimeMap.get(index).activeTime + sportData.duration;
                activeTimeMap.put(index, new ItemDate(activeTime, date));
            } else {
                activeTimeMap.put(index, new ItemDate(sportData.duration, date));
            }
        }
        long maxValue = 0;
        for (Map.Entry<Integer, ItemDate> item : activeTimeMap.entrySet()) {
            if (item.getValue().activeTime > maxValue) {
                maxValue = item.getValue().activeTime;
            }
        }
        // Bars are fractions of this rounded scale; if it were 60, a bucket of 45 would draw at
        // 0.75.
        float frameStandard = (float) ChartUtils.getMostFitNum(maxValue);
        float[] data = new float[activeTimeMap.size()];
        for (Map.Entry<Integer, ItemDate> item : activeTimeMap.entrySet()) {
            // Map keys double as array positions, which works because the keys run from 0 to size
            // minus one.
            data[item.getKey()] = (float) item.getValue().activeTime / frameStandard;
        }
        YAxis yAxis = ActivityChartBuilder.buildYAxis(ChartUtils.getFourFrameValue(frameStandard));
        List<ChartData<BarChartData>> barChartData = ActivityChartBuilder.buildBarChartData(0xFFF55444, data);
        // When every bucket is zero, the previous y-axis labels are kept.
        if (maxValue > 0) {
            yAxisObservableField.set(yAxis);
        }
        chartDataObservableField.set(barChartData);
        // Selects the bar picked by findLastDataIndex so the labels are filled on load; the
        // listener's right-to-left mirroring applies here too.
        onDataSelectedListener.onSelected(findLastDataIndex(barChartData));
    }

    /**
     * One bucket: its summed duration and its display label, which stays empty for buckets without
     * records.
     */
    class ItemDate {
        public long activeTime;
        public String date;

        public ItemDate(Long activeTime, String date) {
            this.activeTime = activeTime;
            this.date = date;
        }
    }

}
