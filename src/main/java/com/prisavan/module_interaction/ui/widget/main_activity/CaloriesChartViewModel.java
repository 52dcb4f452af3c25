/*
 * Turns activity records into a calorie bar chart for a day, week or month, and shows the value
 * under the selected bar. formatData, called by the constructor, picks the x-axis and bucket count
 * and sums each record's calorie into caloriesMap by hour, weekday or day of month. It then scales
 * the totals into bar heights against a rounded maximum and rebuilds the y-axis labels. Last, it
 * calls onDataSelectedListener, the handler the chart also uses for taps, to fill selectedDate and
 * selectedCalories from caloriesMap.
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

public class CaloriesChartViewModel extends ChartViewModel {

    /**
     * The raw List is handed to formatData as List<DeviceSport>, so every element must be a
     * DeviceSport, or the loop throws ClassCastException.
     */
    public CaloriesChartViewModel(TimeRange timeRange, Date date, List sources) {
        super(timeRange, date, sources);
        formatData(timeRange, date, sources);
    }

    public ObservableField<String> selectedDate = new ObservableField<>("--");
    public ObservableField<String> selectedCalories = new ObservableField<>("--");


    private Map<Integer, ItemDate> caloriesMap = new HashMap<>();
    /**
     * Shows an axis for the current month until formatData sets the real one.
     */
    public final ObservableField<XAxis> xAxisObservableField = new ObservableField<>(ActivityChartBuilder.buildMonthXAxis(new Date()));
    public final ObservableField<YAxis> yAxisObservableField = new ObservableField<>(ActivityChartBuilder.buildYAxis(new String[]{"1", "2", "3", "4"}));
    public final ObservableField<List<ChartData<BarChartData>>> chartDataObservableField = new ObservableField<>(ActivityChartBuilder.buildBarChartData(-409824, new float[]{0, 0, 0}));

    public void formatData(TimeRange timeRange, Date date, List<DeviceSport> sources) {
        int timeCount = 0;

        XAxis xAxis = null;

        // Uses the same bucket counts: 24, 7, or the last day of the month; any other range leaves
        // the count at 0 and the axis null.
        if (timeRange == TimeRange.DAY) {
            xAxis = ActivityChartBuilder.buildDayHourXAxis();
            timeCount = 24;
        } else if (timeRange == TimeRange.WEEK) {
            xAxis = ActivityChartBuilder.buildWeekXAxis();
            timeCount = 7;
        } else if (timeRange == TimeRange.MONTH) {
            xAxis = ActivityChartBuilder.buildMonthXAxis(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.getLastDayOfMonth(date)));
            timeCount = calendar.get(Calendar.DAY_OF_MONTH);
        }

        xAxisObservableField.set(xAxis);


        // With no records only the x-axis changes; the bars, the y-axis and the selection keep
        // their defaults.
        if (sources.size() < 1) return;

        // Zero-fills buckets 0 to count minus one, so every key that a record maps to has an entry
        // and can index the height array.
        for (int i = 0; i < timeCount; i++) {
            caloriesMap.put(i, new ItemDate(0L, ""));
        }

        int index = 0;
        String date1 = "";
        for (DeviceSport sport : sources) {
            if (timeRange == TimeRange.DAY) {
                // DAY labels span the record's hour; WEEK and MONTH indexes are lowered by one to
                // give zero-based keys.
                index = DateUtils.getHour(new Date(sport.time));
                Date time = new Date(sport.time);
                Calendar lastCalendar = Calendar.getInstance();
                lastCalendar.setTime(time);
                lastCalendar.set(Calendar.MINUTE, 0);
                String end = DateUtils.formatDateHHmm(lastCalendar.getTime());
                lastCalendar.add(Calendar.HOUR_OF_DAY, 1);
                if (isRTL) {
                    date1 = DateUtils.formatDateHHmm(lastCalendar.getTime()) + "-" + end;
                } else {
                    date1 = end + "-" + DateUtils.formatDateHHmm(lastCalendar.getTime());
                }
            } else if (timeRange == TimeRange.WEEK) {
                Date time = new Date(sport.time);
                index = DateUtils.getWeek(time) - 1;
                date1 = DateUtils.formatDateMonth(time) +
                        ResourceUtils.getString(R.string.app_main_workouts_month) +
                        DateUtils.formatDateDay(time) +
                        ResourceUtils.getString(R.string.app_main_workouts_day);
            } else if (timeRange == TimeRange.MONTH) {
                Date time = new Date(sport.time);
                index = DateUtils.getDay(time) - 1;
                date1 = DateUtils.formatDateMonth(time) +
                        ResourceUtils.getString(R.string.app_main_workouts_month) +
                        DateUtils.formatDateDay(time) +
                        ResourceUtils.getString(R.string.app_main_workouts_day);
            }

            // Raw record values are summed per bucket; the total is divided by 1000 afterwards.
            if (caloriesMap.get(index).calorie > 0) {
                // Every range, DAY included, sums its records, and the stored label comes from the
                // last record in the bucket: 1500 and 2700 in one hour give 4200.
                long calorie = caloriesMap.get(index).calorie + sport.calorie;
                caloriesMap.put(index, new ItemDate(calorie,date1));
            } else {
                caloriesMap.put(index, new ItemDate(sport.calorie,date1));
            }
        }

        // Integer division truncates, so 4200 becomes 4, and a bucket under 1000 becomes 0 and
        // later shows --. maxCalories ends as the largest scaled bucket.
        long maxCalories = 0;
        for (Map.Entry<Integer, ItemDate> entry : caloriesMap.entrySet()) {
            entry.getValue().calorie /= 1000;
            if (entry.getValue().calorie > maxCalories) {
                maxCalories = entry.getValue().calorie;
            }
        }

        // Each height is the bucket divided by flomax, the value getMostFitNum returns for the
        // maximum, and getFourFrameValue builds the y-axis labels from the same flomax, so the
        // bars and labels share one scale.
        float flomax = (float) ChartUtils.getMostFitNum(maxCalories);
        float[] cal = new float[caloriesMap.size()];
        for (Map.Entry<Integer, ItemDate> entry : caloriesMap.entrySet()) {
            cal[entry.getKey()] = entry.getValue().calorie / flomax;
        }
        YAxis yAxis = ActivityChartBuilder.buildYAxis(ChartUtils.getFourFrameValue(flomax));
        List<ChartData<BarChartData>> distanceBar = ActivityChartBuilder.buildBarChartData(-409824, cal);

        // When every bucket is 0, the default y-axis labels stay in place.
        if (maxCalories > 0) {
            yAxisObservableField.set(yAxis);
        }
        chartDataObservableField.set(distanceBar);
        // Sets the initial selection through the tap handler, at the index findLastDataIndex gives
        // for the new bars.
        onDataSelectedListener.onSelected(findLastDataIndex(distanceBar));
    }

    /**
     * Mirrors the index under isRTL, so with 7 buckets index 0 reads bucket 6. It shows the scaled
     * total, for example 4 for 4200, with its label; a zero bucket shows -- in both fields.
     */
    public BaseChart.OnDataSelectedListener onDataSelectedListener = index -> {
        if (caloriesMap.size() >= 1) {
            if (isRTL) {
                index = caloriesMap.size() - index - 1;
            }
            ItemDate itemDate = caloriesMap.get(index);
            if (itemDate != null) {
                if (itemDate.calorie > 0) {
                    selectedCalories.set(itemDate.calorie + "");
                    selectedDate.set(itemDate.date);
                } else {
                    selectedCalories.set("--");
                    selectedDate.set("--");
                }
            }
        }
    };

    /**
     * Holds one bucket's calorie sum (divided by 1000 after collecting) and the label of its last
     * record.
     */
    class ItemDate {
        public long calorie;
        public String date;

        public ItemDate(Long calorie,String date) {
            this.calorie = calorie;
            this.date = date;
        }
    }

}
