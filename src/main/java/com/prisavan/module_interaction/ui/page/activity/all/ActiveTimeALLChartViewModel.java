/*
 * Builds the bar-chart state for the active-time card from a list of sport records. The
 * constructor publishes a placeholder Y axis, a zero bar series and "--" texts, derives the
 * today/yesterday comparison and goal texts from the given totals, then calls formatData.
 * formatData buckets record durations by hour, weekday or day of month, scales them against a
 * fitted Y maximum and publishes axes and bars. When records exist it ends by calling
 * onDataSelectedListener, the same handler used for bar taps, which fills the selected date and
 * time texts.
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

public class ActiveTimeALLChartViewModel extends ChartViewModel<DeviceSport> {
    /**
     * Replaced in the constructor by the chosen date; ChartView passes it to the detail page when
     * the card is clicked.
     */
    public Date selectDate = new Date();

    public ObservableField<String> selectedDate = new ObservableField<>("--");

    public ObservableField<String> selectedActiveTime = new ObservableField<>("--");

    /**
     * Maps bucket index to summed duration and label; after formatData with records its keys run
     * from 0 to the bucket count minus one, and it stays empty when there are no records.
     */
    private Map<Integer, ItemDate> activeTimeMap = new HashMap<>();

    public final ObservableField<XAxis> xAxisObservableField = new ObservableField<>();
    public final ObservableField<YAxis> yAxisObservableField;
    public final ObservableField<List<ChartData<BarChartData>>> chartDataObservableField;
    public BaseChart.OnDataSelectedListener onDataSelectedListener;

    public ObservableField<String> yesterdayTotal;                  // 昨日的总活动时长

    public ObservableField<String> todayTotal;                      // 今日的总活动时长

    public ObservableField<String> differenceString;                // 同比差异

    public ObservableField<String> goalData;                      // 目标

    public ObservableBoolean isMoreYesterday;

    public ActiveTimeALLChartViewModel(TimeRange timeRange, Date selectDate, List<DeviceSport> sports, int todayTotal, int ytdTotal, int goalTotal) {
        super(timeRange, selectDate, sports);

        YAxis yAxis = ActivityChartBuilder.buildYAxis(new String[]{"1", "2", "3", "4"});
        yAxisObservableField = new ObservableField<>(yAxis);

        // 默认图数据
        List<ChartData<BarChartData>> data = ActivityChartBuilder.buildBarChartData(0xFFF55444, new float[]{0, 0, 0});
        chartDataObservableField = new ObservableField<>(data);

        // With isRTL set the tapped index is mirrored before lookup: with 7 buckets, index 0
        // becomes 6 and index 6 becomes 0.
        onDataSelectedListener = index -> {
            if (activeTimeMap.size() < 1) {
                return;
            }
            if (isRTL) {
                index = activeTimeMap.size() - index - 1;
            }
            ItemDate itemDate = activeTimeMap.get(index);
            // Indexes with no bucket are ignored, leaving the previous texts in place.
            if (itemDate == null) {
                return;
            }
            // A bucket with zero duration resets both texts to "--" rather than showing 0.
            if (itemDate.activeTime > 0) {
                selectedActiveTime.set("" + itemDate.activeTime);
                selectedDate.set(itemDate.date);
            } else {
                selectedActiveTime.set("--");
                selectedDate.set("--");
            }
        };


        this.yesterdayTotal = new ObservableField<>("--");
        this.todayTotal = new ObservableField<>("--");
        this.differenceString = new ObservableField<>("--");
        this.goalData = new ObservableField<>("--");
        this.isMoreYesterday = new ObservableBoolean(true);

        this.selectDate = selectDate;
        // A zero or negative total keeps the "--" placeholder.
        if (todayTotal > 0) {
            this.todayTotal.set("" + todayTotal);
        }
        int difference = todayTotal - ytdTotal;
        // Equal totals count as "more", so the flag is true when today matches yesterday.
        isMoreYesterday.set(difference >= 0);
        // 差异百分比以较大的一方为基数
        if (todayTotal > ytdTotal) {
            if (todayTotal > 0) {
                difference = (int) (NumberUtils.formatDivWithDecimal(Math.abs(difference), todayTotal, 2) * 100);
            }
        } else if (ytdTotal > 0) {
            difference = (int) (NumberUtils.formatDivWithDecimal(Math.abs(difference), ytdTotal, 2) * 100);
        }
        this.differenceString.set(difference + "%");

        // Always set, so a goal of 0 shows as "/0".
        this.goalData.set("/"+goalTotal);

        // Must stay after the listener assignment, because formatData calls onDataSelectedListener
        // at its end.
        formatData(timeRange, selectDate, sports);
    }

    /**
     * Bucket count is 24 for DAY, 7 for WEEK and the length of the selected date's month for
     * MONTH, e.g. 30 for April. Any other range leaves the count 0 and the X axis null.
     */
    private void formatData(TimeRange timeRange, Date selectDate, List<DeviceSport> sports) {
        int num = 0;
        XAxis xAxis = null;
        if (timeRange == TimeRange.DAY) {
            num = 24;
            xAxis = ActivityChartBuilder.buildDayHourXAxis();
        } else if (timeRange == TimeRange.WEEK) {
            num = 7;
            xAxis = ActivityChartBuilder.buildWeekXAxis();
        } else if (timeRange == TimeRange.MONTH) {
            xAxis = ActivityChartBuilder.buildMonthXAxis(selectDate);
            // 获取当月天数
            Calendar calendar = Calendar.getInstance();
            // The day-of-month of the month's last day is the month length.
            calendar.setTime(DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.getLastDayOfMonth(selectDate)));
            num = calendar.get(Calendar.DAY_OF_MONTH);
        }

        // Published before the empty check, so an empty list still gets the right X axis while the
        // default zero bars remain.
        xAxisObservableField.set(xAxis);

        if (sports.size() < 1) {
            return;
        }

        // 初始化关联数组
        for (int i = 0; i < num; i++) {
            activeTimeMap.put(i, new ItemDate(Long.valueOf(0), ""));
        }

        int index = 0;
        String mDate = "";
        // 将数据变换成时间数组
        for (DeviceSport deviceSport : sports) {
            // A record starting at 14:37 goes to bucket 14, labelled from 14:00 and 15:00; with
            // isRTL the two times are joined in reverse order.
            if (timeRange == TimeRange.DAY) {
                index = DateUtils.getHour(new Date(deviceSport.time));
                Date date = new Date(deviceSport.time);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.set(Calendar.MINUTE, 0);
                String startTime = DateUtils.formatDateHHmm(calendar.getTime());
                calendar.add(Calendar.HOUR_OF_DAY, 1);
                String endTime = DateUtils.formatDateHHmm(calendar.getTime());
                if (isRTL) {
                    mDate = endTime + "-" + startTime;
                } else {
                    mDate = startTime + "-" + endTime;
                }
            } else if (timeRange == TimeRange.WEEK) {
                Date date = new Date(deviceSport.time);
                // Week and month values are shifted down by one, so day 1 of the month lands on
                // bucket 0.
                index = DateUtils.getWeek(date) - 1;
                String month = DateUtils.formatDateMonth(date);
                String day = DateUtils.formatDateDay(date);
                mDate = month + ResourceUtils.getString(R.string.app_main_workouts_month) + day + ResourceUtils.getString(R.string.app_main_workouts_day);
            } else if (timeRange == TimeRange.MONTH) {
                Date date = new Date(deviceSport.time);
                index = DateUtils.getDay(date) - 1;
                String month = DateUtils.formatDateMonth(date);
                String day = DateUtils.formatDateDay(date);
                mDate = month + ResourceUtils.getString(R.string.app_main_workouts_month) + day + ResourceUtils.getString(R.string.app_main_workouts_day);
            }

            // The first record in an empty bucket is always stored. In the day view later records
            // are added only if they start on the selected day; otherwise the bucket keeps its
            // earlier value. In week and month views later records are always added.
            if (activeTimeMap.get(index).activeTime > 0) {
                long newStep = activeTimeMap.get(index).activeTime + deviceSport.duration;

                Date curDate = new Date(deviceSport.time);   //获取开始时间
                // Compares the record's start with the selected date; the result only matters in
                // the DAY range.
                boolean same = DateHelper.INSTANCE.isSameDay(selectDate, curDate); //判断开始时间是否是选择日期
                if (same || timeRange != TimeRange.DAY) {
                    activeTimeMap.put(index, new ItemDate(newStep, mDate));
                }
            } else {
                activeTimeMap.put(index, new ItemDate(deviceSport.duration, mDate));
            }
        }

        // Stays 0 when every bucket has zero duration.
        long maxActiveTime = 0;
        // 找出最大活动时长
        for (Map.Entry<Integer, ItemDate> entry : activeTimeMap.entrySet()) {
            if (entry.getValue().activeTime > maxActiveTime) {
                maxActiveTime = entry.getValue().activeTime;
            }
        }

        // Y轴最大坐标
        float mCurMaxY = (float) ChartUtils.getMostFitNum(maxActiveTime);
        // BarChart 数据
        float[] floats = new float[activeTimeMap.size()];
        for (Map.Entry<Integer, ItemDate> entry : activeTimeMap.entrySet()) {
            floats[entry.getKey()] = (float) entry.getValue().activeTime / mCurMaxY;
        }

        // The fitted maximum is split into the four Y-axis labels.
        YAxis yAxis = ActivityChartBuilder.buildYAxis(ChartUtils.getFourFrameValue(mCurMaxY));
        List<ChartData<BarChartData>> barDataList = ActivityChartBuilder.buildBarChartData(0xFFF55444, floats);
        // With all durations 0 the placeholder 1-4 Y axis is kept, while the zero bars still
        // replace the default series.
        if (maxActiveTime > 0) {
            yAxisObservableField.set(yAxis);
        }
        chartDataObservableField.set(barDataList);
        // Reuses the tap handler, including its RTL mirroring, so the header texts show the bucket
        // at the index findLastDataIndex returns without any user input.
        onDataSelectedListener.onSelected(findLastDataIndex(barDataList));
    }

    /**
     * 内部类
     * 时间
     */
    class ItemDate {
        /**
         * Summed duration in DeviceSport.duration units; the date label is empty until a record
         * lands in the bucket.
         */
        public long activeTime;
        public String date;

        /**
         * The boxed argument is unboxed on assignment, so passing null throws a
         * NullPointerException.
         */
        public ItemDate(Long activeTime, String date) {
            this.activeTime = activeTime;
            this.date = date;
        }
    }
}
