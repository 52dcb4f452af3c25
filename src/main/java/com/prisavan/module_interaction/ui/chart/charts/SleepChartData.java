package com.prisavan.module_interaction.ui.chart.charts;

import com.prisavan.module_interaction.ui.chart.ChartData;

/**
 * One block of the sleep chart: from leftValue to rightValue across (0~1), from bottomValue up to
 * topValue (0~1).
 */
public class SleepChartData extends ChartData.Data {

    /**
     * The chart has one band per sleep stage (0~3), stage 0 at the bottom.
     */
    private static final int STAGES = 4;

    public final float leftValue;
    public final float rightValue;
    public final float topValue;
    public final float bottomValue;
    public final int color;

    /**
     * A block of one stage: it fills that stage's band.
     */
    public SleepChartData(float leftValue, float rightValue, int stage, int color) {
        this(leftValue, rightValue, (Math.min(Math.max(stage, 0), STAGES - 1) + 1) / (float) STAGES,
                Math.min(Math.max(stage, 0), STAGES - 1) / (float) STAGES, color);
    }

    public SleepChartData(float leftValue, float rightValue, float topValue, float bottomValue, int color) {
        super(rightValue != leftValue);
        this.leftValue = leftValue;
        this.rightValue = rightValue;
        this.topValue = topValue;
        this.bottomValue = bottomValue;
        this.color = color;
    }
}
