package com.prisavan.module_interaction.ui.page.workouts.datahandler;

import android.graphics.Color;

import com.prisavan.module_interaction.core.WorkoutLineChartBuilder;
import com.prisavan.module_interaction.ui.chart.XAxis;
import com.prisavan.module_interaction.ui.chart.YAxis;

import java.util.ArrayList;
import java.util.List;

/**
 * Realtime pace line-chart data, laid out like the heart-rate chart result: line points, the
 * colour of each band of points, both axes and average, max and min pace (seconds per unit).
 */
public class RealtimePaceResult {
    private int avgPace;
    private int maxPace;
    private int minPace;
    //配速曲线分段颜色
    private int[] bgColorArr = new int[]{
            Color.rgb(255, 230, 7),
            Color.rgb(255, 230, 7),
            Color.rgb(255, 230, 7),
            Color.rgb(255, 230, 7)
    };
    private XAxis xAxis;
    private YAxis yAxis;
    private List<WorkoutLineChartBuilder.LineData> lineDataList = new ArrayList<>();

    public int getAvgPace() { return avgPace; }

    public void setAvgPace(int avgPace) { this.avgPace = avgPace; }

    public int getMaxPace() { return maxPace; }

    public void setMaxPace(int maxPace) { this.maxPace = maxPace; }

    public int getMinPace() { return minPace; }

    public void setMinPace(int minPace) { this.minPace = minPace; }

    public int[] getBgColorArr() { return bgColorArr; }

    public XAxis getxAxis() { return xAxis; }

    public void setxAxis(XAxis xAxis) { this.xAxis = xAxis; }

    public YAxis getyAxis() { return yAxis; }

    public void setyAxis(YAxis yAxis) { this.yAxis = yAxis; }

    public List<WorkoutLineChartBuilder.LineData> getLineDataList() { return lineDataList; }
}
