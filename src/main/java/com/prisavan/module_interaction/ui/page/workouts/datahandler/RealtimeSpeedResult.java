/*
 * Holds the pieces a speed line chart needs; they are filled by setters and read by the chart
 * code, and the class computes nothing itself.
 */
package com.prisavan.module_interaction.ui.page.workouts.datahandler;

import android.graphics.Color;

import com.prisavan.module_interaction.core.WorkoutLineChartBuilder;
import com.prisavan.module_interaction.ui.chart.XAxis;
import com.prisavan.module_interaction.ui.chart.YAxis;

import java.util.ArrayList;
import java.util.List;

/**
 * Realtime speed line-chart data: line points, the colour of each band of points, both axes and
 * the max and min speed in display units (times 100).
 */
public class RealtimeSpeedResult {
    /**
     * Both stay 0.0 until they are set.
     */
    private double maxSpeed;
    private double minSpeed;
    //速度曲线分段颜色
    private int[] bgColorArr = new int[]{
            Color.rgb(0, 255, 226),
            Color.rgb(0, 255, 226),
            Color.rgb(0, 255, 226),
            Color.rgb(0, 255, 226)
    };
    private XAxis xAxis;
    private YAxis yAxis;
    /**
     * Starts as an empty list, so readers get a non-null list until setLineDataList replaces it.
     */
    private List<WorkoutLineChartBuilder.LineData> lineDataList = new ArrayList<>();

    public double getMaxSpeed() { return maxSpeed; }

    public void setMaxSpeed(double maxSpeed) { this.maxSpeed = maxSpeed; }

    public double getMinSpeed() { return minSpeed; }

    public void setMinSpeed(double minSpeed) { this.minSpeed = minSpeed; }

    /**
     * Returns the array itself, not a copy, so changing its entries changes the colours this
     * result reports; all four bands start with the same colour.
     */
    public int[] getBgColorArr() { return bgColorArr; }

    public XAxis getxAxis() { return xAxis; }

    public void setxAxis(XAxis xAxis) { this.xAxis = xAxis; }

    public YAxis getyAxis() { return yAxis; }

    public void setyAxis(YAxis yAxis) { this.yAxis = yAxis; }

    public List<WorkoutLineChartBuilder.LineData> getLineDataList() { return lineDataList; }

    public void setLineDataList(List<WorkoutLineChartBuilder.LineData> lineDataList) { this.lineDataList = lineDataList; }
}
