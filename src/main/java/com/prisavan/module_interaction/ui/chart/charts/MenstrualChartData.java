package com.prisavan.module_interaction.ui.chart.charts;

/**
 * The home card's cycle strip: one colour a day (MenstrualStyle), or null when no cycle is known.
 */
public class MenstrualChartData {

    public final int[] days;

    public MenstrualChartData(int[] days) {
        this.days = days;
    }
}
