/*
 * Turns a list of DeviceSport records into a bar chart of steps per hour, weekday or day of month,
 * plus summary texts comparing today's step total with yesterday's and with the goal. The
 * constructor sets placeholder axes and bars, installs the selection listener, fills the summary
 * fields and calls formatData. formatData sums steps into stepMap, publishes x axis, y axis and
 * bars in that order, then selects the last bar. Step counts above 99999 are clipped to 99999 on
 * the bars and in the selected-value text, while stepMap keeps the unclipped sums.
 */
package com.prisavan.module_interaction.ui.page.activity.all;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.ActivityChartBuilder;
import com.prisavan.module_interaction.ui.chart.BaseChart;
import com.prisavan.module_interaction.ui.chart.ChartData;
import com.prisavan.module_interaction.ui.chart.ChartUtils;
import com.prisavan.module_interaction.ui.chart.XAxis;
import com.prisavan.module_interaction.ui.chart.YAxis;
import com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData;
import com.prisavan.module_interaction.ui.widget.main_activity.ChartViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.TimeRange;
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

public class StepALLChartViewModel extends ChartViewModel<DeviceSport> {
    public Date selectDate = new Date();

    public final ObservableField<XAxis> xAxisObservableField;
    public final ObservableField<YAxis> yAxisObservableField;
    public final ObservableField<List<ChartData<BarChartData>>> chartDataObservableField;

    public BaseChart.OnDataSelectedListener onDataSelectedListener;

    public ObservableField<String> selectedDate = new ObservableField<>("--");
    public ObservableField<String> selectedStep = new ObservableField<>("--");
    /**
     * Maps a slot index (0-based hour, weekday or day) to summed steps and a label. formatData
     * fills it and the listener reads it.
     */
    private Map<Integer, ItemDate> stepMap = new HashMap<>();

    public ObservableField<String> yesterdayTotal = new ObservableField<>("--");
    public ObservableField<String> todayTotal = new ObservableField<>("--");
    public ObservableField<String> differenceString = new ObservableField<>("--");
    public ObservableField<String> goalData = new ObservableField<>("--");
    public ObservableBoolean isMoreYesterday = new ObservableBoolean(true);


    public StepALLChartViewModel(TimeRange timeRange, Date date, List<DeviceSport> itemList, int todayTotal, int yesterdayTotal, int goalTarget) {
        super(timeRange, date, itemList);

        // Placeholder axes and a three-bar empty chart in the step colour, kept until formatData
        // replaces them.
        XAxis xAxisInit = ActivityChartBuilder.buildMonthXAxis(new Date());
        xAxisObservableField = new ObservableField<>(xAxisInit);
        YAxis yAxisInit = ActivityChartBuilder.buildYAxis(new String[]{"1", "2", "3", "4"});
        yAxisObservableField = new ObservableField<>(yAxisInit);
        List<ChartData<BarChartData>> chartDataInit = ActivityChartBuilder.buildBarChartData(0xFF43CF7C, new float[]{0f, 0f, 0f});
        chartDataObservableField = new ObservableField<>(chartDataInit);

        // Maps a bar index to a slot, mirrored for right-to-left layouts (with 7 slots, bar 0
        // reads slot 6), and shows that slot's steps and label. An empty map does nothing.
        onDataSelectedListener = index -> {
            if (stepMap.size() < 1) {
                return;
            }

            int i = index;
            if (isRTL) {
                i = stepMap.size() - i - 1;
            }
            ItemDate data = stepMap.get(i);
            if (data != null) {
                // There are three cases: no steps shows "--", up to 99999 shows the count, and
                // larger counts show 99999. For example, 123456 is displayed as 99999 with its
                // date.
                if (data.step <= 0) {
                    selectedStep.set("--");
                    selectedDate.set("--");
                } else if (data.step <= 99999) {
                    selectedStep.set(data.step + "");
                    selectedDate.set(data.date);
                } else {
                    selectedStep.set(99999 + "");
                    selectedDate.set(data.date);
                }
            }
        };
        this.selectDate = date;

        if (todayTotal > 0) {
            // The step total is shown as a plain integer; zero or below leaves "--".
            this.todayTotal.set(todayTotal + "");
        }

        int yesterdayDiff = todayTotal - yesterdayTotal;
        // True when today's steps are at least yesterday's.
        isMoreYesterday.set(yesterdayDiff >= 0);

        // The percentage is taken against the larger total, or yesterday's when equal. For
        // example, today 8000 and yesterday 10000 gives 2000/10000 = 0.2, shown as "20%" with
        // isMoreYesterday false. If the larger total is not positive, the raw difference is kept.
        int df = yesterdayDiff;
        if (todayTotal > yesterdayTotal) {
            if (todayTotal > 0) {
                double divValue = NumberUtils.formatDivWithDecimal(Math.abs(yesterdayDiff), todayTotal, 2);
                df = (int) (divValue * 100);
            }
        } else {
            if (yesterdayTotal > 0) {
                double divValue = NumberUtils.formatDivWithDecimal(Math.abs(yesterdayDiff), yesterdayTotal, 2);
                df = (int) (divValue * 100);
            }
        }
        differenceString.set(df + "%");

        goalData.set("/" + goalTarget);

        formatData(timeRange, date, itemList);
    }

    /**
     * Buckets itemList into stepMap for the range, then publishes x axis, y axis and bars in that
     * order, and selects the last bar.
     */
    private void formatData(TimeRange timeRange, Date date, List<DeviceSport> itemList) {
        XAxis xAxis = null;
        int itemCount = 0;
        // Gives 24 hour slots, 7 weekday slots, or as many slots as the month of date has days.
        // Any other range gives a null axis and no slots.
        if (timeRange == TimeRange.DAY) {
            // 日
            xAxis = ActivityChartBuilder.buildDayHourXAxis();
            itemCount = 24;
        } else if (timeRange == TimeRange.WEEK) {
            // 周
            xAxis = ActivityChartBuilder.buildWeekXAxis();
            itemCount = 7;
        } else if (timeRange == TimeRange.MONTH) {
            // 月
            xAxis = ActivityChartBuilder.buildMonthXAxis(date);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.getLastDayOfMonth(date)));
            itemCount = calendar.get(Calendar.DAY_OF_MONTH);
        }
        xAxisObservableField.set(xAxis); // first : set xAxis

        // An empty list stops after the x axis, leaving the placeholder y axis and bars and an
        // empty stepMap.
        if (itemList.size() < 1) {
            return;
        }

        // format data

        // set default start value
        for (int i = 0; i < itemCount; i++) {
            // Zero-filled slots make each index up to itemCount present for the lookups and the
            // array below.
            stepMap.put(i, new ItemDate(0L, ""));
        }

        for (DeviceSport item : itemList) {
            int index = 0;
            String currentDateStr = "";
            if (timeRange == TimeRange.DAY) {
                // The slot is the hour for a day view; weekday and day of month are 1-based, so
                // one is subtracted below.
                index = DateUtils.getHour(new Date(item.time));

                Date currentDate = new Date(item.time);
                Calendar currentCal = Calendar.getInstance();
                currentCal.setTime(currentDate);
                // The label spans the full hour around the record and is written end-first in
                // right-to-left layouts.
                currentCal.set(Calendar.MINUTE, 0);
                String startData = DateUtils.formatDateHHmm(currentCal.getTime());
                currentCal.add(Calendar.HOUR_OF_DAY, 1);
                String endData = DateUtils.formatDateHHmm(currentCal.getTime());
                if (isRTL) {
                    currentDateStr = endData + "-" + startData;
                } else {
                    currentDateStr = startData + "-" + endData;
                }
            } else if (timeRange == TimeRange.WEEK) {
                Date currentDate = new Date(item.time);
                index = DateUtils.getWeek(currentDate) - 1;

                currentDateStr = DateUtils.formatDateMonth(currentDate) + ResourceUtils.getString(R.string.app_main_workouts_month)
                        + DateUtils.formatDateDay(currentDate) + ResourceUtils.getString(R.string.app_main_workouts_day);
            } else if (timeRange == TimeRange.MONTH) {
                Date currentDate = new Date(item.time);
                index = DateUtils.getDay(currentDate) - 1;

                currentDateStr = DateUtils.formatDateMonth(currentDate) + ResourceUtils.getString(R.string.app_main_workouts_month)
                        + DateUtils.formatDateDay(currentDate) + ResourceUtils.getString(R.string.app_main_workouts_day);
            }

            // A slot that already has steps gets this record added only when the record is on the
            // same day as date; otherwise the record is skipped. An empty slot takes the record's
            // steps.
            if (stepMap.get(index).step > 0) { // accumulate
                long dis = stepMap.get(index).step + item.step;
                if (DateHelper.INSTANCE.isSameDay(date, new Date(item.time))) {
                    stepMap.put(index, new ItemDate(dis, currentDateStr));
                }
            } else {
                stepMap.put(index, new ItemDate(item.step, currentDateStr));
            }
        }

        // find the largest value (capped at 99999)
        long mostFitNum = 0;
        // The peak is taken over all slots with each value clipped to 99999, so one very large
        // slot cannot stretch the scale past that.
        for (Map.Entry<Integer, ItemDate> entry : stepMap.entrySet()) {
            long value = 0;
            if (entry.getValue().step > 99999) {
                value = 99999;
            } else {
                value = entry.getValue().step;
            }
            if (value > mostFitNum) {
                mostFitNum = value;
            }
        }
        // ChartUtils turns the peak into the top y value, which both bars and axis labels use.
        float mostFitNumber = (float) ChartUtils.getMostFitNum(mostFitNum);

        // make data
        float[] chartValues = new float[stepMap.size()];
        // Keys 0 to itemCount - 1 index the array directly. Each clipped count is divided by the
        // top value, e.g. 3000 against 6000 gives a bar of 0.5.
        for (Map.Entry<Integer, ItemDate> entry : stepMap.entrySet()) {
            long actualValue = 0;
            if (entry.getValue().step > 99999) {
                actualValue = 99999;
            } else {
                actualValue = entry.getValue().step;
            }
            float mapValue = actualValue / mostFitNumber;
            Integer key = entry.getKey();
            chartValues[key] = mapValue;
        }

        String[] yAxis = ChartUtils.getFourFrameValue(mostFitNumber);

        YAxis buildYAxis = ActivityChartBuilder.buildYAxis(yAxis);
        List<ChartData<BarChartData>> chartData = ActivityChartBuilder.buildBarChartData(0xFF43CF7C, chartValues);

        // All-zero data keeps the placeholder y axis.
        if (mostFitNum > 0) {
            yAxisObservableField.set(buildYAxis); // second : set yAxis
        }
        chartDataObservableField.set(chartData); // third : set chart data

        // Shows the last bar's steps and date once the chart data is in place.
        onDataSelectedListener.onSelected(findLastDataIndex(chartData));
    }


    //自定义对象
    class ItemDate {
        public long step;
        public String date;

        /**
         * Takes a boxed Long, which is unboxed into the step field; callers here pass 0L or the
         * record's step count.
         */
        public ItemDate(Long step, String date) {
            this.step = step;
            this.date = date;
        }
    }

}
