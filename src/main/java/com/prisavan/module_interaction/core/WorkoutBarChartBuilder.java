/*
 * Builds the inputs for a seven-day workout bar chart. It produces an x axis labelled with weekday
 * abbreviations from ResourceUtils, a y axis with labels the caller passes in, and one ChartData
 * per value, each pairing a bar with a popup. Text and padding sizes go through DimensionUtils, in
 * SP or DIP units.
 */
package com.prisavan.module_interaction.core;

import com.prisavan.module_interaction.ui.chart.ChartData;
import com.prisavan.module_interaction.ui.chart.PopupWindow;
import com.prisavan.module_interaction.ui.chart.XAxis;
import com.prisavan.module_interaction.ui.chart.YAxis;
import com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData;
import com.prisavan.module_service.util.DimensionUtils;
import com.prisavan.module_service.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *数据构建类
 */
public class WorkoutBarChartBuilder {

    /**
     * A new array is built on every call from getWeekAbbr(1) through getWeekAbbr(7), so the day
     * numbers 1 to 7 set the order of both the labels and the bars.
     */
    private static String[] weekArr(){
        return new String[]{ResourceUtils.getWeekAbbr(1),ResourceUtils.getWeekAbbr(2),ResourceUtils.getWeekAbbr(3),
                ResourceUtils.getWeekAbbr(4),ResourceUtils.getWeekAbbr(5),ResourceUtils.getWeekAbbr(6),ResourceUtils.getWeekAbbr(7)};
    }

    public static XAxis buildXAxis() {
        return new XAxis(weekArr(), DimensionUtils.applyDimension(14, DimensionUtils.Unit.SP),
                0xFF666666, false, 0xFF666666, false, 0xFF666666);
    }

    public static YAxis buildYAxis(String... yLabels) {
        return new YAxis(yLabels, DimensionUtils.applyDimension(12, DimensionUtils.Unit.SP),
                0xFFFFFFFF, false, 0xFFFFFFFF);
    }

    /**
     * values sets the count, so tips and time must have at least as many entries. values can hold
     * at most seven, because index i is also read from the seven-entry weekday array; a longer
     * array throws ArrayIndexOutOfBoundsException. Each double is cast to float for its bar.
     */
    public static List<ChartData<BarChartData>> buildDatas(int color, double[] values, String tips[], String time[]) {
        int size = values.length;
        List<ChartData<BarChartData>> chartDataArr = new ArrayList<>(size);
        String _weekArr[] = weekArr();
        for (int i = 0; i < size; i++) {
            BarChartData bData = new BarChartData((float) values[i], color);
            PopupWindow popData = new PopupWindow(tips[i], _weekArr[i], time[i],
                    color, 0xffffffff, DimensionUtils.applyDimension(6, DimensionUtils.Unit.SP), DimensionUtils.applyDimension(6, DimensionUtils.Unit.SP),
                    DimensionUtils.applyDimension(8, DimensionUtils.Unit.SP), DimensionUtils.applyDimension(5, DimensionUtils.Unit.DIP), DimensionUtils.applyDimension(2, DimensionUtils.Unit.DIP));
            ChartData<BarChartData> cData = new ChartData<>(bData, null, popData);
            chartDataArr.add(cData);
        }
        return chartDataArr;
    }
}
