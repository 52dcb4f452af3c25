/*
 * Turns DeviceSport records into a distance bar chart with one bar per hour (DAY), weekday (WEEK)
 * or day of the month (MONTH). It also keeps the date label and value shown for the selected bar.
 * formatData builds the x axis, creates a zero bucket per slot in distanceMap, sums each record
 * into its slot, converts the sums by dividing by 1000, scales the bars against a rounded maximum
 * and publishes the axes and bars. It then selects the last data bar through
 * onDataSelectedListener, which reads the same distanceMap. The RTL flag is read from the parent
 * class.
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
import com.prisavan.module_service.util.NumberUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.helper.DateHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 距离
 */
public class DistanceChartViewModel extends ChartViewModel<DeviceSport> {

    public ObservableField<String> selectedDate = new ObservableField<>("--");
    public ObservableField<String> selectedDistance = new ObservableField<>("--");
    /**
     * Keys are zero-based slot indexes, matching bar positions; values start as raw sums and are
     * replaced by the divided, two-decimal values.
     */
    private Map<Integer, ItemDate> distanceMap = new HashMap<>();

    public final ObservableField<XAxis> xAxisObservableField = new ObservableField<>(ActivityChartBuilder.buildMonthXAxis(new Date()));
    /**
     * These start values are placeholders shown until formatData publishes real axes and bars.
     */
    public final ObservableField<YAxis> yAxisObservableField = new ObservableField<>(ActivityChartBuilder.buildYAxis(new String[]{"1", "2", "3", "4"}));
    public final ObservableField<List<ChartData<BarChartData>>> chartDataObservableField = new ObservableField<>(ActivityChartBuilder.buildBarChartData(0xFF2799F8, new float[]{0, 0, 0}));

    public BaseChart.OnDataSelectedListener onDataSelectedListener = new BaseChart.OnDataSelectedListener() {
        @Override
        public void onSelected(int index) {
            // Does nothing before any data is bucketed. Under RTL the bars are drawn mirrored, so
            // the index is flipped: with 7 slots, tapped index 0 maps to slot 6.
            if (distanceMap.size() < 1) return;
            if (isRTL) {
                index = distanceMap.size() - index - 1;
            }
            ItemDate itemDate = distanceMap.get(index);
            if (itemDate != null) {
                if (itemDate.distance > 0) {
                    // The stored distance is already divided by 1000 in formatData, so dividing by
                    // 1.00 here only formats it to two decimals.
                    String distanceStr = NumberUtils.formatDivWithDecimalStrNew(itemDate.distance, 1.00, 2);
                    selectedDistance.set("" + distanceStr);
                    selectedDate.set(itemDate.date);
                } else {
                    selectedDistance.set("--");
                    selectedDate.set("--");
                }
            }
        }
    };

    public DistanceChartViewModel(TimeRange timeRange, Date selectedDate, List<DeviceSport> result) {
        super(timeRange, selectedDate, result);
        formatData(timeRange, selectedDate, result);
    }

    private void formatData(TimeRange timeRange, Date selectedDate, List<DeviceSport> result) {

        XAxis xAxis = null;
        // For any other range the x axis is published as null and no slots are created.
        int chartSize = 0;
        if (timeRange == TimeRange.DAY) {
            xAxis = ActivityChartBuilder.buildDayHourXAxis();
            chartSize = 24;
        } else if (timeRange == TimeRange.WEEK) {
            xAxis = ActivityChartBuilder.buildWeekXAxis();
            chartSize = 7;
        } else if (timeRange == TimeRange.MONTH) {
            xAxis = ActivityChartBuilder.buildMonthXAxis(selectedDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.getLastDayOfMonth(selectedDate)));
            // The day number of the month's last day gives the slot count, for example 30 for
            // April.
            chartSize = calendar.get(Calendar.DAY_OF_MONTH);
        }
        xAxisObservableField.set(xAxis);
        // With no records, distanceMap stays empty, so the default y axis and bars remain and the
        // listener call is never reached.
        if (result.size() < 1) return;

        // Pre-filling every slot keeps distanceMap.get(index) non-null for in-range indexes and
        // gives the data array one entry per slot.
        for (int i = 0; i < chartSize; i++) {
            distanceMap.put(i, new ItemDate(0, ""));
        }
        for (DeviceSport deviceSport : result) {
            int index = 0;
            String
                    date = "";
            // The DAY label spans the record's hour to the next hour, for example "08:00-09:00",
            // and is written reversed under RTL.
            if (timeRange == TimeRange.DAY) {
                index = DateUtils.getHour(new Date(deviceSport.time));
                Date tDate = new Date(deviceSport.time);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(tDate);
                calendar.set(Calendar.MINUTE, 0);
                String startDate = DateUtils.formatDateHHmm(calendar.getTime());
                calendar.add(Calendar.HOUR_OF_DAY, 1);
                if (isRTL) {
                    date = DateUtils.formatDateHHmm(calendar.getTime()) + "-" + startDate;
                } else {
                    date = startDate + "-" + DateUtils.formatDateHHmm(calendar.getTime());
                }
            } else if (timeRange == TimeRange.WEEK) {
                Date tDate = new Date(deviceSport.time);
                // getWeek and getDay are one-based, so subtracting 1 yields the slot index.
                index = DateUtils.getWeek(tDate) - 1;
                date = DateUtils.formatDateMonth(tDate) + ResourceUtils.getString(R.string.app_main_workouts_month) + DateUtils.formatDateDay(tDate) + ResourceUtils.getString(R.string.app_main_workouts_day);
            } else if (timeRange == TimeRange.MONTH) {
                Date tDate = new Date(deviceSport.time);
                index = DateUtils.getDay(tDate) - 1;
                date = DateUtils.formatDateMonth(tDate) + ResourceUtils.getString(R.string.app_main_workouts_month) + DateUtils.formatDateDay(tDate) + ResourceUtils.getString(R.string.app_main_workouts_day);
            }
            // Records falling in the same slot are summed, for example 1200 and 800 in the same
            // hour give 2000. The label is taken from the latest record.
            if (distanceMap.get(index).distance > 0) {
                float newDistance = distanceMap.get(index).distance + deviceSport.getDistance();
                distanceMap.put(index, new ItemDate(newDistance, date));
            } else {
                distanceMap.put(index, new ItemDate(deviceSport.getDistance(), date));
            }
        }

        float maxDistance = 0;
        for (Map.Entry<Integer, ItemDate> entry : distanceMap.entrySet()) {
            if (entry.getValue().distance > 0) {
                // The sum is divided by 1000, formatted to two decimals and parsed back, so 2000
                // becomes 2.0; maxDistance tracks the largest converted value.
                String distanceStr = NumberUtils.formatDivWithDecimalStr(entry.getValue().distance,1000.0,2);
                entry.getValue().distance = Float.parseFloat(distanceStr);
                if (entry.getValue().distance > maxDistance) {
                    maxDistance = entry.getValue().distance;
                }
            }
        }

        // getMostFitNum rounds the peak up to an axis top, and each bar is a fraction of it. For
        // example, with a top of 4, a bucket of 2.0 draws at 0.5. Slot keys run from 0 to size-1,
        // so they index datas directly.
        float fitMaxValue = (float) ChartUtils.getMostFitNum(maxDistance);
        float[] datas = new float[distanceMap.size()];
        for (Map.Entry<Integer, ItemDate> entry : distanceMap.entrySet()) {
            datas[entry.getKey()] = entry.getValue().distance / fitMaxValue;
        }
        YAxis yAxis = ActivityChartBuilder.buildYAxis(ChartUtils.getFourFrameValue(fitMaxValue));
        List<ChartData<BarChartData>> chartDataSet = ActivityChartBuilder.buildBarChartData(0xFF2799F8, datas);

        // The y axis labels change only when some distance is positive, while the bars (possibly
        // all zero) are always replaced.
        if (maxDistance > 0) {
            yAxisObservableField.set(yAxis);
        }
        chartDataObservableField.set(chartDataSet);
        // Preselects the bar at the index returned by findLastDataIndex, so the labels show that
        // bar's value without a tap.
        onDataSelectedListener.onSelected(findLastDataIndex(chartDataSet));
    }

    /**
     * Mutable so formatData can overwrite the raw sum with the converted value in place.
     */
    class ItemDate {
        public float distance;
        public String date;

        public ItemDate(float distance, String date) {
            this.distance = distance;
            this.date = date;
        }
    }

}
