/*
 * Builds the bar-chart state for the calorie card, following the same steps as the active-time
 * chart but summing DeviceSport.calorie and scaling bucket totals down by 1000 before charting.
 * The constructor publishes an X axis for the current month, a placeholder Y axis, zero bars and
 * "--" texts, derives the comparison and goal texts, then calls formatData. The class extends
 * ChartViewModel without a type argument and takes a raw List, which formatData receives as a list
 * of DeviceSport. onDataSelectedListener turns a bar index into the selected calorie and date
 * texts and is also called at the end of formatData.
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

public class CaloriesALLChartViewModel extends ChartViewModel {
    public Date selectDate = new Date();

    public ObservableField<String> selectedDate = new ObservableField<>("--");

    public ObservableField<String> selectedCalories = new ObservableField<>("--");

    /**
     * Maps bucket index to calorie total and label; after formatData with records the totals are
     * already divided by 1000.
     */
    private Map<Integer, ItemDate> caloriesMap = new HashMap<>();

    public final ObservableField<XAxis> xAxisObservableField;
    public final ObservableField<YAxis> yAxisObservableField;
    public final ObservableField<List<ChartData<BarChartData>>> chartDataObservableField;
    public BaseChart.OnDataSelectedListener onDataSelectedListener;

    public ObservableField<String> yesterdayTotal;                  // 昨日的总数据

    public ObservableField<String> todayTotal;                      // 今日的总数据

    public ObservableField<String> differenceString;                // 同比差异

    public ObservableField<String> goalData;                      // 目标数据

    public ObservableBoolean isMoreYesterday;

    public CaloriesALLChartViewModel(TimeRange timeRange, Date selectDate, List sports, int todayTotal, int ytdTotal, int goalTotal) {
        super(timeRange, selectDate, sports);
        // Initial X axis for the current month; formatData replaces it with the axis for the
        // requested range.
        XAxis xAxis = ActivityChartBuilder.buildMonthXAxis(new Date());
        xAxisObservableField = new ObservableField<>(xAxis);
        YAxis yAxis = ActivityChartBuilder.buildYAxis(new String[]{"1", "2", "3", "4"});
        yAxisObservableField = new ObservableField<>(yAxis);
        // 默认图数据
        List<ChartData<BarChartData>> data = ActivityChartBuilder.buildBarChartData(0xFFF9BF20, new float[]{0, 0, 0});
        chartDataObservableField = new ObservableField<>(data);
        // With isRTL set the index is mirrored, e.g. index 0 of 24 hour buckets becomes 23; a zero
        // bucket shows "--".
        onDataSelectedListener = index -> {
            if (caloriesMap.size() < 1) {
                return;
            }
            if (isRTL) {
                index = caloriesMap.size() - index - 1;
            }
            ItemDate itemDate = caloriesMap.get(index);
            if (itemDate == null) {
                return;
            }
            if (itemDate.calorie > 0) {
                selectedCalories.set("" + itemDate.calorie);
                selectedDate.set(itemDate.date);
            } else {
                selectedCalories.set("--");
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

        // The listener is assigned above because formatData calls it at its end.
        formatData(timeRange, selectDate, sports);
    }

    /**
     * Bucket count is 24 for DAY, 7 for WEEK and the selected month's length for MONTH; other
     * ranges give 0 buckets and a null X axis.
     */
    public void formatData(TimeRange timeRange, Date selectDate, List<DeviceSport> sports) {
        XAxis xAxis = null;
        int num = 0;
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
            calendar.setTime(DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.getLastDayOfMonth(selectDate)));
            num = calendar.get(Calendar.DAY_OF_MONTH);
        }
        // Published before the empty check so the axis matches the range even without records.
        xAxisObservableField.set(xAxis);

        if (sports.size() < 1) {
            return;
        }

        // 初始化关联数组
        for (int i = 0; i < num; i++) {
            caloriesMap.put(i, new ItemDate(Long.valueOf(0), ""));
        }

        int index = 0;
        String mDate = "";
        // 将数据变换成时间数组
        for (DeviceSport deviceSport : sports) {
            if (timeRange == TimeRange.DAY) {
                // A record starting at 14:37 is counted in bucket 14 with a label built from 14:00
                // and 15:00, joined in reverse order when isRTL is set.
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
                // Shifted down by one so the first weekday or day 1 maps to bucket 0.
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

            // The first record in an empty bucket is always stored. In the day range, later ones
            // are added only if they start on the selected day.
            if (caloriesMap.get(index).calorie > 0) {
                // Raw record values are summed per bucket; the total is divided by 1000 afterwards.
                long newStep = caloriesMap.get(index).calorie + deviceSport.calorie;
                Date curDate = new Date(deviceSport.time);   //获取开始时间
                boolean same = DateHelper.INSTANCE.isSameDay(selectDate, curDate); //判断开始时间是否是选择日期
                // Outside the DAY range the sum is stored whatever the record's day.
                if (same || timeRange != TimeRange.DAY) {
                    caloriesMap.put(index, new ItemDate(newStep, mDate));
                }
            } else {
                caloriesMap.put(index, new ItemDate(deviceSport.calorie, mDate));
            }
        }

        // Boxed Long; comparisons with the long field unbox it.
        Long maxActiveTime = Long.valueOf(0);
        // 找出最大卡路里
        for (Map.Entry<Integer, ItemDate> entry : caloriesMap.entrySet()) {
            // Integer division truncates in place: a bucket summing 2500 + 1800 = 4300 becomes 4.
            // Because the map entries are changed, the tap listener also reads the scaled values.
            entry.getValue().calorie /= 1000;
            if (entry.getValue().calorie > maxActiveTime) {
                maxActiveTime = entry.getValue().calorie;
            }
        }

        // Y轴最大坐标
        float mCurMaxY = (float) ChartUtils.getMostFitNum(maxActiveTime);
        // BarChart 数据
        float[] floats = new float[caloriesMap.size()];
        for (Map.Entry<Integer, ItemDate> entry : caloriesMap.entrySet()) {
            // The long total is divided by a float, giving each bar's fraction of the fitted Y
            // maximum.
            floats[entry.getKey()] = entry.getValue().calorie / mCurMaxY;
        }

        YAxis yAxis = ActivityChartBuilder.buildYAxis(ChartUtils.getFourFrameValue(mCurMaxY));
        List<ChartData<BarChartData>> barDataList = ActivityChartBuilder.buildBarChartData(0xFFF9BF20, floats);
        // An all-zero result keeps the placeholder 1-4 Y axis but still publishes zero bars.
        if (maxActiveTime > 0) {
            yAxisObservableField.set(yAxis);
        }
        chartDataObservableField.set(barDataList);
        // Runs the tap handler for the index from findLastDataIndex so the header texts are filled
        // right after loading.
        onDataSelectedListener.onSelected(findLastDataIndex(barDataList));
    }

    /**
     * 内部类
     * 时间
     */
    class ItemDate {
        /**
         * Holds the raw calorie sum while records are added and the value divided by 1000 after
         * formatData's scaling loop.
         */
        public long calorie;
        public String date;

        public ItemDate(Long calorie, String date) {
            this.calorie = calorie;
            this.date = date;
        }
    }
}
