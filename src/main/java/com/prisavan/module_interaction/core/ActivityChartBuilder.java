/*
 * Static helpers that turn raw arrays and dates into axis labels and per-point chart data for the
 * chart views, applying fixed sizes and ARGB colors. Every x-axis builder goes through buildXAxis,
 * so one change there restyles all of them. Each data builder wraps every point in a ChartData,
 * mostly with a one-dip FocusLine in the point's color.
 */
package com.prisavan.module_interaction.core;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.chart.ChartData;
import com.prisavan.module_interaction.ui.chart.FocusLine;
import com.prisavan.module_interaction.ui.chart.XAxis;
import com.prisavan.module_interaction.ui.chart.YAxis;
import com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData;
import com.prisavan.module_interaction.ui.chart.charts.SleepChartData;
import com.prisavan.module_interaction.ui.chart.charts.SleepRingChartData;
import com.prisavan.module_interaction.ui.chart.line_chart.LineChartData;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.DimensionUtils;
import com.prisavan.module_service.util.ResourceUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ActivityChartBuilder {

    /**
     * Five evenly spaced labels covering a day in six-hour steps.
     */
    public static XAxis buildDayXAxis() {
        return buildXAxis(new String[]{"0", "6", "12", "18", "24"});
    }

    /**
     * Same five positions as buildDayXAxis, written as clock times.
     */
    public static XAxis buildDayHourXAxis() {
        return buildXAxis(new String[]{"00:00", "06:00", "12:00", "18:00", "24:00"});
    }

    public static XAxis buildWeekXAxis() {
        return buildXAxis(weekArr());
    }

    /**
     * Uses the first seven strings from DateUtils in order, so that list must hold at least seven.
     * When the seventh equals the system's current date formatted as MM/dd, it is replaced by the
     * localized today string. The check uses the system date, not the today argument.
     */
    public static XAxis buildWeekXAxisDate(Date today) {
        List<String> result = DateUtils.getLast7DaysMMDDtoString(today);
        final String date = new SimpleDateFormat("MM/dd").format(new Date().getTime());
        if (date.equals(result.get(6))){
            return buildXAxis(new String[]{
                    result.get(0), result.get(1), result.get(2), result.get(3), result.get(4), result.get(5),
                    ResourceUtils.getString(R.string.app_main_workouts_date_today)});
        }{
            return buildXAxis(new String[]{
                    result.get(0), result.get(1), result.get(2), result.get(3), result.get(4), result.get(5),
                    result.get(6)});
        }
    }

    /**
     * One slot per day of the month, mostly blank, so only days 1, 8, 16, 24 and the last day are
     * labelled. Example for a 30-day month: 30 slots; index 0 is 1; indexes 7, 15 and 23 become 8,
     * 16 and 24; index 29 becomes 30.
     */
    public static XAxis buildMonthXAxis(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        String[] axis = new String[maxDay];
        axis[0] = "1";
        for (int i = 1; i < axis.length; i++) {
            if (i == 7 || i == 15 || i == 23) {
                axis[i] = "" + (i + 1);
            } else {
                axis[i] = "";
            }
        }
        // Set after the loop so the last slot always holds maxDay. Months have at least 28 days,
        // so this never overwrites index 23.
        axis[axis.length - 1] = "" + maxDay;
        return buildXAxis(axis);
    }

    /**
     * Shared style for every x axis: a 14 dip size and fixed ARGB colors, with the remaining
     * arguments passed to XAxis as constants.
     */
    public static XAxis buildXAxis(String[] values) {
        return new XAxis(values, DimensionUtils.applyDimension(14, DimensionUtils.Unit.DIP), 0xFF666666, true, 0xFFD6D6D6, false, 0);
    }

    /**
     * Y-axis counterpart, sized in sp rather than dip.
     */
    public static YAxis buildYAxis(String[] values) {
        return new YAxis(values, DimensionUtils.applyDimension(10, DimensionUtils.Unit.SP), 0xFF666666, true, 0xFFF4F4F4);
    }

    /**
     * One bar per value in the given order; every bar and its focus line share the single color.
     */
    public static List<ChartData<BarChartData>> buildBarChartData(
            int color, float[] values) {
        List<ChartData<BarChartData>> chartData = new ArrayList<>(values.length);
        for (float value : values) {
            BarChartData barChartData = new BarChartData(value, color);
            FocusLine focusLine = new FocusLine(color, DimensionUtils.applyDimension(1, DimensionUtils.Unit.DIP));

            chartData.add(new ChartData<>(barChartData, focusLine, null));
        }

        return chartData;
    }

    /**
     * color is indexed alongside values, so it needs at least values.length entries or an
     * ArrayIndexOutOfBoundsException ends the call.
     */
    public static List<ChartData<BarChartData>> buildBarChartData(
            int[] color, float[] values) {
        List<ChartData<BarChartData>> chartData = new ArrayList<>(values.length);
        for (int i = 0, len = values.length; i < len; i++) {
            BarChartData barChartData = new BarChartData(values[i], color[i]);
            FocusLine focusLine = new FocusLine(color[i], DimensionUtils.applyDimension(1, DimensionUtils.Unit.DIP));

            chartData.add(new ChartData<>(barChartData, focusLine, null));
        }

        return chartData;
    }

    /**
     * The length comes from values1, so color and values2 must be at least as long; each bar takes
     * both values.
     */
    public static List<ChartData<BarChartData>> buildBarChartData(
            int[] color, float[] values1, float[] values2) {
        List<ChartData<BarChartData>> chartData = new ArrayList<>(values1.length);
        for (int i = 0, len = values1.length; i < len; i++) {
            BarChartData barChartData = new BarChartData(values1[i], color[i], values2[i]);
            FocusLine focusLine = new FocusLine(color[i], DimensionUtils.applyDimension(1, DimensionUtils.Unit.DIP));

            chartData.add(new ChartData<>(barChartData, focusLine, null));
        }

        return chartData;
    }

    /**
     * Wraps bars the caller already built, adding a focus line in one fixed color rather than each
     * bar's own.
     */
    public static List<ChartData<BarChartData>> buildBarChartData(List<BarChartData> barChartDataList) {
        List<ChartData<BarChartData>> chartData = new ArrayList<>(barChartDataList.size());
        for (int i = 0; i < barChartDataList.size(); i++) {
            FocusLine focusLine = new FocusLine(0xFF7441F6, DimensionUtils.applyDimension(1, DimensionUtils.Unit.DIP));

            chartData.add(new ChartData<>(barChartDataList.get(i), focusLine, null));
        }
        return chartData;
    }

    /**
     * All points share one fixed line color, while focusColor sets each point's focus color and
     * focus line. y and focusColor need at least x.length entries.
     */
    public static List<ChartData<LineChartData>> buildLineChartData(float[] x, float[] y, int[] focusColor) {
        List<ChartData<LineChartData>> chartData = new ArrayList<>(x.length);
        for (int i = 0, len = x.length; i < len; i++) {
            LineChartData lineChartData = new LineChartData(x[i], y[i], 0xFF23F1C0, focusColor[i]);
            FocusLine focusLine = new FocusLine(focusColor[i], DimensionUtils.applyDimension(1, DimensionUtils.Unit.DIP));

            chartData.add(new ChartData<>(lineChartData, focusLine, null));
        }

        return chartData;
    }

    /**
     * Heart-rate points get one fixed color and no focus line, since null is passed in its place.
     */
    public static List<ChartData<LineChartData>> buildHeartRateLineChartData(float[] x, float[] y) {
        List<ChartData<LineChartData>> chartData = new ArrayList<>(x.length);
        for (int i = 0, len = x.length; i < len; i++) {
            LineChartData lineChartData = new LineChartData(x[i], y[i], 0xFFFF501C);

            chartData.add(new ChartData<>(lineChartData, null, null));
        }

        return chartData;
    }

    /**
     * Each focusColor value goes to SleepChartData unchanged and also picks the point color by
     * threshold. Example: 0 or below picks 0xFF8629DF, 1 picks 0xFFB967F0, 2 picks 0xFFF7798A, and
     * 3 or more picks 0xFFFCB90A.
     */
    public static List<ChartData<SleepChartData>> buildSleepChartData(float[] x, float[] y, int[] focusColor) {
        List<ChartData<SleepChartData>> chartData = new ArrayList<>(x.length);
        for (int i = 0, len = x.length; i < len; i++) {
            int pointColor;
            if (focusColor[i] <= 0) {
                pointColor = 0xFF8629DF;
            } else if (focusColor[i] <= 1) {
                pointColor = 0xFFB967F0;
            } else if (focusColor[i] <= 2) {
                pointColor = 0xFFF7798A;
            } else {
                pointColor = 0xFFFCB90A;
            }

            SleepChartData lineChartData = new SleepChartData(x[i], y[i], focusColor[i], pointColor);
            FocusLine focusLine = new FocusLine(pointColor, DimensionUtils.applyDimension(1, DimensionUtils.Unit.DIP));

            chartData.add(new ChartData<>(lineChartData, focusLine, null));
        }

        return chartData;
    }

    /**
     * Passes proportions, colors and both headings straight to SleepRingChartData.
     */
    public static SleepRingChartData buildSleepRingChartData(float[] proportions, int[] colors, String heading, String subheading) {
        return new SleepRingChartData(proportions, colors, heading, subheading);
    }

    /**
     * Calls getWeekAbbr with 1 to 7 in that order; ResourceUtils decides which weekday each number
     * maps to.
     */
    private static String[] weekArr() {
        return new String[]{ResourceUtils.getWeekAbbr(1), ResourceUtils.getWeekAbbr(2), ResourceUtils.getWeekAbbr(3),
                ResourceUtils.getWeekAbbr(4), ResourceUtils.getWeekAbbr(5), ResourceUtils.getWeekAbbr(6), ResourceUtils.getWeekAbbr(7)};
    }
}
