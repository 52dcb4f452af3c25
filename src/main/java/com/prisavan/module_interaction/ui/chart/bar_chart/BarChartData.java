/*
 * Holds one entry's stacked layers. The values and offsets are normalized through
 * NumberUtils.toPercentFloat and copied into new arrays together with the colors. totalValue is
 * the highest value + offset among the layers, and the charts multiply it by the body height to
 * size the bar.
 */
package com.prisavan.module_interaction.ui.chart.bar_chart;

import com.prisavan.module_interaction.ui.chart.ChartData;
import com.prisavan.module_service.util.NumberUtils;

public class BarChartData extends ChartData.Data {
    public final float[] values;
    public final int[] colors;
    public final float[] offsets;
    public final float totalValue;

    /**
     * 构造函数，用于初始化单个柱状的数据
     * @param value 柱状值代表的比例【范围0~1】
     * @param color 柱状的颜色
     */
    public BarChartData(float value, int color) {
        // An offset of 0 makes the single layer stand on the baseline.
        this(value, color, 0);
    }

    public BarChartData(float value, int color, float offsets) {
        this(new float[]{value}, new int[]{color}, new float[]{offsets});
    }

    public BarChartData(float[] values, int[] colors, float[] offsets) {
        super(hasValue(values));
        this.values = new float[values.length];
        // All three arrays take the length of values, so colors and offsets must be at least that
        // long.
        this.colors = new int[values.length];
        this.offsets = new float[values.length];
        int len = values.length;
        // The sum starts at Float.MIN_VALUE, the smallest positive float, and stays there if no
        // layer's sum is larger. BarChartNew tests for exactly that value. Example: values {0.2,
        // 0.3} with offsets {0, 0.4} give sums of 0.2 and 0.7, so curSum ends at 0.7 before
        // toPercentFloat.
        float curSum = Float.MIN_VALUE;
        for (int i = 0; i < len; i++) {
            this.values[i] = NumberUtils.toPercentFloat(values[i]);
            this.colors[i] = colors[i];
            this.offsets[i] = NumberUtils.toPercentFloat(offsets[i]);
            if (this.values[i] + this.offsets[i] > curSum) {
                curSum = this.values[i] + this.offsets[i];
            }
        }
        this.totalValue = NumberUtils.toPercentFloat(curSum);
    }

    private static boolean hasValue(float[] values) {
        if (values != null) {
            for (float value : values) {
                if (NumberUtils.toPercentFloat(value) > 0) {
                    return true;
                }
            }
        }
        return false;
    }
}
