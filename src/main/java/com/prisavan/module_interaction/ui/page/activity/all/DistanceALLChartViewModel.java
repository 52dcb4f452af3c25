/*
 * Turns a list of DeviceSport records into a bar chart of distance per hour, weekday or day of
 * month, plus summary texts that compare today's total with yesterday's and with the goal. The
 * constructor sets placeholder axes and bars, installs the selection listener and fills the
 * summary fields. It then calls formatData, which buckets the records into distanceMap, converts
 * them to km values and publishes x axis, y axis and bars in that order, then selects the last
 * bar. The listener and formatData share distanceMap, so the listener shows nothing until
 * formatData has filled it.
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

public class DistanceALLChartViewModel extends ChartViewModel<DeviceSport> {
    public Date selectDate = new Date();


    public final ObservableField<XAxis> xAxisObservableField;
    public final ObservableField<YAxis> yAxisObservableField;
    public final ObservableField<List<ChartData<BarChartData>>> chartDataObservableField;

    public BaseChart.OnDataSelectedListener onDataSelectedListener;

    public ObservableField<String> selectedDate = new ObservableField<>("--");
    public ObservableField<String> selectedDistance = new ObservableField<>("--");
    /**
     * Maps a bar slot (0-based hour, weekday or day) to its summed distance and label. It holds
     * raw values until formatData divides them by 1000; after that the listener reads them.
     */
    private Map<Integer, ItemDate> distanceMap = new HashMap<>();

    public ObservableField<String> yesterdayTotal = new ObservableField<>("--");
    public ObservableField<String> todayTotal = new ObservableField<>("--");
    public ObservableField<String> differenceString = new ObservableField<>("--");
    public ObservableField<String> goalData = new ObservableField<>("--");
    public ObservableBoolean isMoreYesterday = new ObservableBoolean(true);

    public DistanceALLChartViewModel(TimeRange timeRange, Date date, List<DeviceSport> itemList, int todayTotal, int yesterdayTotal, int goalTarget) {
        super(timeRange, date, itemList);

        // Placeholder axes and a three-bar empty chart, so bound views have values before
        // formatData replaces them. The y axis keeps these placeholder labels when every slot is
        // zero.
        XAxis xAxisInit = ActivityChartBuilder.buildMonthXAxis(new Date());
        xAxisObservableField = new ObservableField<>(xAxisInit);
        YAxis yAxisInit = ActivityChartBuilder.buildYAxis(new String[]{"1", "2", "3", "4"});
        yAxisObservableField = new ObservableField<>(yAxisInit);
        List<ChartData<BarChartData>> chartDataInit = ActivityChartBuilder.buildBarChartData(0xFF2799F8, new float[]{0f, 0f, 0f});
        chartDataObservableField = new ObservableField<>(chartDataInit);

        // Receives a bar index, maps it back to a slot and shows that slot's distance and label,
        // or "--" when the slot is empty. With no data the map is empty and the call does nothing.
        onDataSelectedListener = index -> {
            if (distanceMap.size() < 1) {
                return;
            }

            int i = index;
            // Bars are mirrored in right-to-left layouts: with 24 slots, bar 0 reads slot 23.
            if (isRTL) {
                i = distanceMap.size() - i - 1;
            }

            ItemDate data = distanceMap.get(i);
            if (data != null) {

                if (data.distance > 0) {
                    // The value is already divided by 1000 in formatData, so dividing by 1.0 here
                    // only formats it to two decimals.
                    String s = NumberUtils.formatDivWithDecimalStrNew(data.distance, 1.0, 2);
                    selectedDistance.set(s);
                    selectedDate.set(data.date);
                } else {
                    selectedDistance.set("--");
                    selectedDate.set("--");
                }
            }
        };
        this.selectDate = date;

        if (todayTotal > 0) {
            // Shown divided by 1000 with two decimals, e.g. 2500 becomes 2.50. A zero or negative
            // total leaves "--".
            this.todayTotal.set(NumberUtils.formatDivWithDecimalStrNew(todayTotal, 1000.0, 2));
        }

        int yesterdayDiff = todayTotal - yesterdayTotal;
        // True when today is at least as high as yesterday, including when both are equal.
        isMoreYesterday.set(yesterdayDiff >= 0);

        // The percentage is taken against the larger of the two totals, or yesterday's when they
        // are equal. For example, today 1500 and yesterday 1000 gives 500/1500, about 0.33, and
        // the int cast yields 33. When that larger total is not positive the raw difference stays,
        // so two zero totals give "0%".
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
     * Fills distanceMap from itemList for the given range and publishes x axis, y axis and bar
     * data in that order, ending by selecting the last bar.
     */
    private void formatData(TimeRange timeRange, Date date, List<DeviceSport> itemList) {
        XAxis xAxis = null;
        int itemCount = 0;
        // Slot count per range is 24 hours, 7 weekdays, or the day number of the month's last day.
        // Any other range leaves a null axis and no slots.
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
        // The x axis is published even for an empty list, so the view matches the requested range.
        xAxisObservableField.set(xAxis); // first : set xAxis

        // With no records, the y axis and bars keep their previous values and the map stays empty.
        if (itemList.size() < 1) {
            return;
        }

        // format data
        // set default start value
        for (int i = 0; i < itemCount; i++) {
            // Every slot starts at zero with an empty label, so each index up to itemCount exists
            // before records are added.
            distanceMap.put(i, new ItemDate(0f, ""));
        }

        for (DeviceSport item : itemList) {
            int index = 0;
            String currentDateStr = "";
            if (timeRange == TimeRange.DAY) {
                // Hour of day is used directly as the slot; weekday and day of month are 1-based
                // and are shifted down by one.
                index = DateUtils.getHour(new Date(item.time));

                Date currentDate = new Date(item.time);
                Calendar currentCal = Calendar.getInstance();
                currentCal.setTime(currentDate);
                // The label covers the whole hour, e.g. a record at 14:37 gives the range from
                // 14:00 to 15:00. It is written end-first in right-to-left layouts.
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

            // A slot already holding distance is summed with this record, but the sum is stored
            // only when the record falls on the same day as date; otherwise the record is not
            // added. An empty slot simply takes the record's value.
            if (distanceMap.get(index).distance > 0) { // accumulate
                // longValue drops any fraction of the record's distance before summing.
                float dis = distanceMap.get(index).distance + item.getDistance().longValue();
                if (DateHelper.INSTANCE.isSameDay(date, new Date(item.time))) {
                    distanceMap.put(index, new ItemDate(dis, currentDateStr));
                }
            } else {
                distanceMap.put(index, new ItemDate(item.getDistance().longValue(), currentDateStr));
            }
        }

        // find the largest value (converted to km)
        float mostFitNum = 0;
        for (Map.Entry<Integer, ItemDate> entry : distanceMap.entrySet()) {
            if (entry.getValue().distance > 0) {
                // Each positive slot is divided by 1000, rounded to two decimals through the
                // formatted string and written back in place, e.g. 2500 becomes 2.5. The peak of
                // these values drives the scale.
                String distanceStr = NumberUtils.formatDivWithDecimalStr(entry.getValue().distance, 1000.0, 2);
                entry.getValue().distance = Float.parseFloat(distanceStr);

                if (entry.getValue().distance > mostFitNum) {
                    mostFitNum = entry.getValue().distance;
                }
            }
        }
        // ChartUtils turns the peak into the top y value, which is used for both bar heights and
        // labels.
        float mostFitNumber = (float) ChartUtils.getMostFitNum(mostFitNum);

        // make data
        float[] chartValues = new float[distanceMap.size()];
        // Keys run from 0 to itemCount - 1, so they index the array directly. Each bar is its
        // share of the top value, e.g. 2.5 against a top of 5 gives 0.5.
        for (Map.Entry<Integer, ItemDate> entry : distanceMap.entrySet()) {
            float actualValue = entry.getValue().distance;
            float mapValue = actualValue / mostFitNumber;
            Integer key = entry.getKey();
            chartValues[key] = mapValue;
        }

        String[] yAxis = ChartUtils.getFourFrameValue(mostFitNumber);

        YAxis buildYAxis = ActivityChartBuilder.buildYAxis(yAxis);
        List<ChartData<BarChartData>> chartData = ActivityChartBuilder.buildBarChartData(0xFF2799F8, chartValues);

        // When every slot is zero, the placeholder y axis is kept.
        if (mostFitNum > 0) {
            yAxisObservableField.set(buildYAxis); // second : set yAxis
        }
        chartDataObservableField.set(chartData); // third : set chart data

        // Fills the selected distance and date from the last bar found by findLastDataIndex.
        onDataSelectedListener.onSelected(findLastDataIndex(chartData));
    }


    //自定义对象
    class ItemDate {
        /**
         * Holds the raw summed distance while bucketing, then is replaced with the value divided
         * by 1000.
         */
        public float distance;
        public String date;

        public ItemDate(float distance, String date) {
            this.distance = distance;
            this.date = date;
        }
    }

}
