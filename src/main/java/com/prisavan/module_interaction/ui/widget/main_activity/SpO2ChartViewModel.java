/*
 * Turns a list of DeviceHRV readings into SpO2 bar chart data for a day, week or month range, and
 * exposes the axes, bars and the selected bucket's text as ObservableFields for data binding. The
 * constructor runs formatData once. formatData sets the axes, creates one empty bucket per hour or
 * day, and folds each reading into its bucket's running sum, count, min and max. It then converts
 * the buckets into bar positions on a 90-100% scale. The selection listener reads the same bucket
 * map, and formatData ends by selecting an index through it, so the text fields are filled right
 * away.
 */
package com.prisavan.module_interaction.ui.widget.main_activity;

import androidx.databinding.ObservableField;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.ActivityChartBuilder;
import com.prisavan.module_interaction.ui.chart.BaseChart;
import com.prisavan.module_interaction.ui.chart.ChartData;
import com.prisavan.module_interaction.ui.chart.XAxis;
import com.prisavan.module_interaction.ui.chart.YAxis;
import com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData;
import com.prisavan.module_service.bean.DeviceHRV;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.helper.DateHelper;
import com.cydetro.android.scaffold.support.logger.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpO2ChartViewModel extends ChartViewModel<DeviceHRV> {

    /**
     * Text for the selected bucket. selectedSpo2 holds its date label, and selectedSpo2Min holds
     * the averaged value for a day or the minimum for a week or month. selectedSpo2Max holds the
     * "-max" suffix, which stays empty for a day.
     */
    public ObservableField<String> selectedSpo2 = new ObservableField<>("--");
    public ObservableField<String> selectedSpo2Min = new ObservableField<>("--");
    public ObservableField<String> selectedSpo2Max = new ObservableField<>();
    /**
     * Maps a bucket index (hour of day or zero-based day) to its aggregate; only formatData fills
     * it.
     */
    private Map<Integer, ItemDate> spo2Map = new HashMap<>();

    /**
     * Placeholder values shown until formatData replaces them: a month axis for the current date
     * and three zero-height bars.
     */
    public final ObservableField<XAxis> xAxisObservableField = new ObservableField<>(ActivityChartBuilder.buildMonthXAxis(new Date()));
    public final ObservableField<YAxis> yAxisObservableField = new ObservableField<>();
    public final ObservableField<List<ChartData<BarChartData>>> chartDataObservableField = new ObservableField<>(ActivityChartBuilder.buildBarChartData(0xFF052DCF, new float[]{0f, 0f, 0f}));

    public SpO2ChartViewModel(TimeRange timeRange, Date date, List<DeviceHRV> list) {
        super(timeRange, date, list);
        // Exceptions from formatting are logged and swallowed, so construction always completes
        // with whatever fields were already set.
        try {
            formatData(date, list);
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }
    }


    /**
     * Declared after the constructor, but as a field initializer it is assigned before the
     * constructor body runs, so formatData can call it. In RTL the chart index is mirrored: with
     * 24 buckets, index 0 reads bucket 23.
     */
    public BaseChart.OnDataSelectedListener onDataSelectedListener = e -> {
        if (spo2Map.size() < 1) {
            return;
        }
        if (isRTL) {
            e = spo2Map.size() - e - 1;
        }
        ItemDate itemDate = spo2Map.get(e);
        if (itemDate == null) {
            return;
        }
        // Buckets without a positive value show dashes; the negated comparison also catches NaN.
        if (!(itemDate.spo2 > 0)) {
            selectedSpo2.set("--");
            selectedSpo2Min.set("--");
            selectedSpo2Max.set("");
            return;
        }
        if (timeRange == TimeRange.DAY) {
            selectedSpo2.set(itemDate.date + "");
            // For a day, spo2 already holds the hourly average and is truncated here, so 96.0
            // shows as "96".
            selectedSpo2Min.set((int) itemDate.spo2 + "");
            selectedSpo2Max.set("");
        } else if (timeRange == TimeRange.WEEK || timeRange == TimeRange.MONTH) {
            selectedSpo2.set(itemDate.date + "");
            selectedSpo2Min.set(itemDate.min + "");
            // Example: a week bucket with min 94 and max 98 shows "94" and "-98".
            selectedSpo2Max.set("-" + itemDate.max);
        }


    };
    /**
     * Sets both axes before checking the list, so an empty list still updates the axes while the
     * bars keep their placeholder.
     */
    private void formatData(Date date, List<DeviceHRV> list) {
        XAxis xAxis = null;
        int xCount = 0;

        List<ChartData<BarChartData>> chartDataList = null;
        if (isRTL) {
            // RTL locales put the percent sign before the number.
            yAxisObservableField.set(ActivityChartBuilder.buildYAxis(new String[]{"%90", "%95", "%100"}));
        } else {
            yAxisObservableField.set(ActivityChartBuilder.buildYAxis(new String[]{"90%", "95%", "100%"}));
        }
        if (timeRange == TimeRange.DAY) {
            xAxis = ActivityChartBuilder.buildDayHourXAxis();
            xCount = 24;
        } else if (timeRange == TimeRange.WEEK) {
            xAxis = ActivityChartBuilder.buildWeekXAxis();
            xCount = 7;
        } else if (timeRange == TimeRange.MONTH) {
            xAxis = ActivityChartBuilder.buildMonthXAxis(date);
            Calendar calendar = Calendar.getInstance();
            // A month's bucket count is the day number of its last day, e.g. 30 for a 30-day
            // month.
            Date time = DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.getLastDayOfMonth(date));
            calendar.setTime(time);
            int day = calendar.get(Calendar.DATE);
            xCount = day;
        }
        xAxisObservableField.set(xAxis);

        // An empty list leaves spo2Map empty, which makes the selection listener return at once.
        if (list.size() < 1) {
            return;
        }

        // Pre-filling every index gives dense keys from 0 to xCount-1. The array filling below
        // relies on this when it uses each key as an array index.
        for (int i = 0; i < xCount; i++) {
            spo2Map.put(i, new ItemDate(0f, 0, 0, 0, ""));
        }

        List<Integer> spo2List = new ArrayList<>();

        for (DeviceHRV item : list) {
            int index = 0;
            String dateStr = "";
            if (timeRange == TimeRange.DAY) {
                int hour = DateUtils.getHour(new Date(item.time));
                Date date1 = new Date(item.time);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date1);
                calendar.set(Calendar.MINUTE, 0);
                // The label runs from the start of the reading's hour to one hour later, start
                // first, or end first in RTL.
                String startDateStr = DateUtils.formatDateHHmm(calendar.getTime());
                calendar.add(Calendar.HOUR_OF_DAY, 1);
                String endDateStr = DateUtils.formatDateHHmm(calendar.getTime());
                if (isRTL) {
                    dateStr = endDateStr + "-" + startDateStr;
                } else {
                    dateStr = startDateStr + "-" + endDateStr;
                }
                index = hour;
            } else if (timeRange == TimeRange.WEEK) {
                Date date1 = new Date(item.time);
                // getWeek and getDay results are shifted down by one to form zero-based bucket
                // indexes.
                int day = DateUtils.getWeek(date1) - 1;
                String month = DateUtils.formatDateMonth(date1);
                String day1 = DateUtils.formatDateDay(date1);
                dateStr = month + ResourceUtils.getString(R.string.app_main_workouts_month) + day1 + ResourceUtils.getString(R.string.app_main_workouts_day);
                index = day;
            } else if (timeRange == TimeRange.MONTH) {
                Date date1 = new Date(item.time);
                int day = DateUtils.getDay(date1) - 1;
                String month = DateUtils.formatDateMonth(date1);
                String day1 = DateUtils.formatDateDay(date1);
                dateStr = month + ResourceUtils.getString(R.string.app_main_workouts_month) + day1 + ResourceUtils.getString(R.string.app_main_workouts_day);
                index = day;
            }

            // Readings of zero or less are skipped. A bucket's spo2 is a running sum and number
            // counts readings, so 97 then 95 in the same hour give sum 192, count 2, max 97 and
            // min 95.
            if (item.spo2 > 0) {
                ItemDate spo2Date = spo2Map.get(index);
                if (spo2Date.spo2 > 0) {
                    float spo2Total = spo2Date.spo2 + item.spo2;
                    int number = spo2Date.number + 1;
                    int max = spo2Date.max > item.spo2 ? spo2Date.max : item.spo2;
                    int min = spo2Date.min < item.spo2 ? spo2Date.min : item.spo2;
                    spo2List.add(min);
                    spo2Map.put(index, new ItemDate(spo2Total, number, max, min, dateStr));
                } else {
                    spo2Map.put(index, new ItemDate(item.spo2, 1, item.spo2, item.spo2, dateStr));
                }

            }
        }

        // Only day buckets are averaged: 192 / 2 gives 96. Week and month buckets keep the sum,
        // which then only serves as a has-data check, since they display min and max.
        if (timeRange == TimeRange.DAY) {
            for (HashMap.Entry<Integer, ItemDate> entry : spo2Map.entrySet()) {
                ItemDate value = entry.getValue();
                if (value.spo2 > 1) {
                    value.spo2 = (int) (value.spo2 / ((float) value.number));
                    entry.setValue(value);
                }

            }
        }


        if (timeRange == TimeRange.DAY) {//天
            float[] floatarray = new float[spo2Map.size()];
            int[] intarray = new int[spo2Map.size()];
            for (HashMap.Entry<Integer, ItemDate> entry : spo2Map.entrySet()) {
                if (entry.getValue().spo2 > 0) {
                    // Maps 90% to 0.33 and 100% to 1.0 of the chart height; e.g. 96 gives 0.6 *
                    // 0.67 + 0.33 ≈ 0.73. Values of 90 or more are green and lower ones orange.
                    // Empty hours keep height 0 and colour 0.
                    floatarray[entry.getKey()] = ((entry.getValue().spo2 - 90) / 10) * (0.67f) + 0.33f;
                    if (entry.getValue().spo2 >= 90) {
                        intarray[entry.getKey()] = 0xFF00C506;
                    } else {
                        intarray[entry.getKey()] = 0xFFFF8C21;
                    }

                }


            }
            chartDataList = ActivityChartBuilder.buildBarChartData(intarray, floatarray);
        } else if (timeRange == TimeRange.WEEK || timeRange == TimeRange.MONTH) {
            int size = spo2Map.size();
            float[] farray_max = new float[size];
            float[] farray_min = new float[size];
            int[] iarray = new int[size];
            for (HashMap.Entry<Integer, ItemDate> entry : spo2Map.entrySet()) {
                iarray[entry.getKey()] = 0xFF00C506;
                if (entry.getValue().spo2 > 0) {
                    // When min is not below max, as with a single reading, min is placed one point
                    // lower so the bar keeps a visible length. For 97, max sits at 0.799 and min
                    // at 0.732.
                    if (entry.getValue().min >= entry.getValue().max) {
                        farray_max[entry.getKey()] = ((entry.getValue().max - 90) / 10f) * (0.67f) + 0.33f;
                        farray_min[entry.getKey()] = ((entry.getValue().min - 91) / 10f) * (0.67f) + 0.33f;
                        continue;
                    }

                    farray_max[entry.getKey()] = ((entry.getValue().max - 90) / 10f) * (0.67f) + 0.33f;
                    farray_min[entry.getKey()] = ((entry.getValue().min - 90) / 10f) * (0.67f) + 0.33f;
                }
            }
            // Turns each top position into a length above its min, e.g. 0.799 - 0.732 = 0.067. The
            // lengths are then passed together with the min positions, and empty buckets stay at 0
            // and 0.
            for (int i = 0; i < size; i++) {
                farray_max[i] = farray_max[i] - farray_min[i];
            }
            chartDataList = ActivityChartBuilder.buildBarChartData(iarray, farray_max, farray_min);
        }

        chartDataObservableField.set(chartDataList);

        // Preselects the index that findLastDataIndex returns for the new data. The listener
        // applies the RTL mirroring to that index as well.
        onDataSelectedListener.onSelected(findLastDataIndex(chartDataList));
    }

    /**
     * Mutable aggregate for one bucket. spo2 is a sum, or for a day after averaging the mean, and
     * date is the label shown when the bucket is selected.
     */
    class ItemDate {

        public float spo2;
        public int number;
        public int max;
        public int min;
        public String date;

        public ItemDate(float spo2, int number, int max, int min, String date) {
            this.spo2 = spo2;
            this.number = number;
            this.max = max;
            this.min = min;
            this.date = date;
        }

    }
}
