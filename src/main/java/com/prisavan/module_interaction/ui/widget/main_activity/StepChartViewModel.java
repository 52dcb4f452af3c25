/*
 * Turns DeviceSport records into a bar chart of step counts per hour, weekday or day of month, and
 * tracks the text shown for a selected bar. The constructor calls formatData, which picks the x
 * axis for the range and sums steps into labelled buckets. formatData then scales the buckets
 * against a rounded maximum from ChartUtils and publishes axis and bar data through observable
 * fields that the chart binds to. Finally it selects the index from findLastDataIndex, which fills
 * selectedStep and selectedDate through onDataSelectedListener. Step values above 99999 are capped
 * at 99999 both in the bars and in the selected text.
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

public class StepChartViewModel extends ChartViewModel<DeviceSport> {
    public ObservableField<String> selectedDate = new ObservableField<>("--");
    public ObservableField<String> selectedStep = new ObservableField<>("--");

    public StepChartViewModel(TimeRange timeRange, Date date, List<DeviceSport> list) {
        super(timeRange, date, list);
        formatData(timeRange, date, list);
    }

    /**
     * One bucket per bar, keys 0 to size-1. It stays empty when the input list is empty, which
     * makes the selection listener return early.
     */
    private Map<Integer, ItemDate> stepMap = new HashMap<>();

    /**
     * step is the bucket's total, and date is the label shown when its bar is selected.
     */
    class ItemDate {
        public long step;
        public String date;

        public ItemDate(Long step, String date) {
            this.step = step;
            this.date = date;
        }
    }

    /**
     * Defaults used before formatData runs. The x axis is replaced on every formatData call; the y
     * axis only when some bucket has steps.
     */
    public final ObservableField<XAxis> xAxisObservableField = new ObservableField<>(ActivityChartBuilder.buildMonthXAxis(new Date()));

    public final ObservableField<YAxis> yAxisObservableField = new ObservableField<>(ActivityChartBuilder.buildYAxis(new String[]{"1", "2", "3", "4"}));

    public final ObservableField<List<ChartData<BarChartData>>> chartDataObservableField = new ObservableField<>(ActivityChartBuilder.buildBarChartData(0xff43cf7c, new float[3]));

    public BaseChart.OnDataSelectedListener onDataSelectedListener = index -> {
        if (stepMap.size() < 1) {
            return;
        }
        // With isRTL the incoming index is mirrored before lookup: with 24 buckets, index 0 maps
        // to key 23.
        if(isRTL){index=stepMap.size()-index-1;}
        ItemDate itemDate = stepMap.get(index);
        if (itemDate != null) {
            // An empty bucket shows '--' in both fields; a total over 99999 shows 99999 with its
            // date.
            if (itemDate.step <= 0) {
                selectedStep.set("--");
                selectedDate.set("--");
                return;
            }
            if (itemDate.step <= 99999) {
                selectedStep.set(itemDate.step + "");
                selectedDate.set(itemDate.date);
                return;
            }
            selectedStep.set("99999");
            selectedDate.set(itemDate.date);
        }
    };


    private void formatData(TimeRange timeRange, Date date, List<DeviceSport> list) {
        int size = 0;
        XAxis xAxis = null;
        if (timeRange == TimeRange.DAY) {
            size = 24;
            xAxis = ActivityChartBuilder.buildDayHourXAxis();
        } else if (timeRange == TimeRange.WEEK) {
            xAxis = ActivityChartBuilder.buildWeekXAxis();
            size = 7;
        } else if (timeRange == TimeRange.MONTH) {
            xAxis = ActivityChartBuilder.buildMonthXAxis(date);
            Calendar calendar = Calendar.getInstance();
            Date lastDate = DateHelper.INSTANCE.getLastDayOfMonth(date);
            calendar.setTime(DateHelper.INSTANCE.clearTime(lastDate));
            size = calendar.get(Calendar.DAY_OF_MONTH);
        }
        xAxisObservableField.set(xAxis);
        // xAxis is set before this early return, so an empty list still gets the axis for its
        // range but no bars.
        if (list.size() < 1) {
            return;
        }

        // Every slot starts at 0 steps so each bar index exists and chartDates can be indexed
        // directly by key.
        for (int i = 0; i < size; i++) {
            stepMap.put(i, new ItemDate(0L, ""));
        }
        for (DeviceSport deviceSport : list) {
            String dateStr = "";
            int index = 0;
            if (timeRange == TimeRange.DAY) {
                // The DAY label spans the record's hour: minutes are zeroed for the start and one
                // hour is added for the end, e.g. 09:00-10:00. Under isRTL it is written end
                // first, as 10:00-09:00.
                index = DateUtils.getHour(new Date(deviceSport.time));
                Date weekDate = new Date(deviceSport.time);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(weekDate);
                calendar.set(Calendar.MINUTE, 0);
                String startTimeStr = DateUtils.formatDateHHmm(calendar.getTime());
                calendar.add(Calendar.HOUR_OF_DAY, 1);
                if (isRTL) {
                    String stopTimeStr = DateUtils.formatDateHHmm(calendar.getTime());
                    dateStr = stopTimeStr + "-" +startTimeStr ;
                } else {
                    String stopTimeStr = DateUtils.formatDateHHmm(calendar.getTime());
                    dateStr = startTimeStr + "-" + stopTimeStr ;
                }

            } else if (timeRange == TimeRange.WEEK) {
                Date weekDate = new Date(deviceSport.time);
                index = DateUtils.getWeek(weekDate) - 1;
                dateStr = DateUtils.formatDateMonth(weekDate) + ResourceUtils.getString(R.string.app_main_workouts_month) + DateUtils.formatDateDay(weekDate) + ResourceUtils.getString(R.string.app_main_workouts_day);
            } else if (timeRange == TimeRange.MONTH) {
                Date monthDate = new Date(deviceSport.time);
                index = DateUtils.getDay(monthDate) - 1;
                dateStr = DateUtils.formatDateMonth(monthDate) + ResourceUtils.getString(R.string.app_main_workouts_month) + DateUtils.formatDateDay(monthDate) + ResourceUtils.getString(R.string.app_main_workouts_day);
            }

            // Adds to an existing total; the label is replaced by the current record's, which
            // falls in the same bucket.
            if (stepMap.get(index).step > 0) {
                long step = stepMap.get(index).step + deviceSport.step;
                stepMap.put(index, new ItemDate(step, dateStr));
            } else {
                stepMap.put(index, new ItemDate(deviceSport.step, dateStr));
            }
        }
        long stepMax = 0;
        for (Map.Entry<Integer, ItemDate> entry : stepMap.entrySet()) {
            // The maximum uses capped values, so a bucket above 99999 does not stretch the scale
            // past the cap.
            long step = entry.getValue().step > 99999L ? 99999 : entry.getValue().step;
            if (step > stepMax) {
                stepMax = step;
            }
        }
        // ChartUtils picks the axis top from the largest capped total. Each bar becomes its capped
        // total divided by that number, and getFourFrameValue derives the y-axis labels from the
        // same number.
        float mostFitNum = (float) ChartUtils.getMostFitNum(stepMax);


        float[] chartDates = new float[stepMap.size()];
        for (Map.Entry<Integer, ItemDate> entry : stepMap.entrySet()) {
            chartDates[entry.getKey()] = (float) (entry.getValue().step > 99999L ? 99999 : entry.getValue().step) / mostFitNum;
        }
        YAxis yAxis = ActivityChartBuilder.buildYAxis(ChartUtils.getFourFrameValue(mostFitNum));
        List<ChartData<BarChartData>> chartDatas = ActivityChartBuilder.buildBarChartData(0xff43cf7c, chartDates);
        // When every bucket is 0, the default y axis stays in place while the zero bars are still
        // published.
        if (stepMax > 0) {
            yAxisObservableField.set(yAxis);
        }

        chartDataObservableField.set(chartDatas);
        // Selects the bar given by findLastDataIndex so the text fields show a value without user
        // input.
        onDataSelectedListener.onSelected(findLastDataIndex(chartDatas));

    }

}
