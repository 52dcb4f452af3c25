package com.prisavan.module_interaction.ui.chart.charts;

/**
 * What SleepRingChart draws: the arcs (shares of the ring, 0~1, with their colours) and the two
 * labels in the middle.
 */
public class SleepRingChartData {

    public final float[] values;
    public final int[] colors;
    public final String label1;
    public final String label2;

    public SleepRingChartData(float[] values, int[] colors, String label1, String label2) {
        this.values = values;
        this.colors = colors;
        this.label1 = label1 == null ? "" : label1;
        this.label2 = label2 == null ? "" : label2;
    }
}
