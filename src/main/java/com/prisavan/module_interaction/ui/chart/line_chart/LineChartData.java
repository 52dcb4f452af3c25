package com.prisavan.module_interaction.ui.chart.line_chart;

import com.prisavan.module_interaction.ui.chart.ChartData;

/**
 * One point of a line chart, both values as a share of the body (0~1); a point above zero has a
 * value. lineColor paints the segment that ends at this point, color the dot.
 */
public class LineChartData extends ChartData.Data {

    public final float horizontalValue;
    public final float verticalValue;
    public final int lineColor;
    public final int color;

    public LineChartData(float horizontalValue, float verticalValue, int color) {
        this(horizontalValue, verticalValue, color, color);
    }

    public LineChartData(float horizontalValue, float verticalValue, int lineColor, int color) {
        super(verticalValue > 0);
        this.horizontalValue = horizontalValue;
        this.verticalValue = verticalValue;
        this.lineColor = lineColor;
        this.color = color;
    }
}
