/*
 * Holds the heart-rate chart output that the handlers fill: the average, maximum and minimum
 * rates, both axes, the line points, and the color table they index per stage when coloring
 * points.
 */
package com.prisavan.module_interaction.ui.page.workouts.datahandler;

import android.graphics.Color;

import com.prisavan.module_interaction.core.WorkoutLineChartBuilder;
import com.prisavan.module_interaction.ui.chart.XAxis;
import com.prisavan.module_interaction.ui.chart.YAxis;

import java.util.ArrayList;
import java.util.List;

public class HeartrateChartDataResult {
    private int avgBpm; //平均心率
    private int maxBpm; //最大心率
    private int minBpm; //最小心率
    //心率曲线分段颜色
    private int[] bpmColorArr = new int[]{
            Color.rgb(239, 78, 113),
            Color.rgb(239, 78, 113),
            Color.rgb(239, 78, 113),
            Color.rgb(239, 78, 113),
            Color.rgb(239, 78, 113),
            Color.rgb(239, 78, 113),
            Color.rgb(239, 78, 113),
            Color.rgb(239, 78, 113)
    };
    /**
     * Both axes stay null until a handler sets them.
     */
    private XAxis xAxis;
    private YAxis yAxis;
    /**
     * Starts empty, and the handlers replace it whole through setLineDataList.
     */
    private List<WorkoutLineChartBuilder.LineData> lineDataList = new ArrayList<>();

    public int getAvgBpm() {
        return avgBpm;
    }

    public void setAvgBpm(int avgBpm) {
        this.avgBpm = avgBpm;
    }

    public int getMaxBpm() {
        return maxBpm;
    }

    public void setMaxBpm(int maxBpm) {
        this.maxBpm = maxBpm;
    }

    public int getMinBpm() {
        return minBpm;
    }

    public void setMinBpm(int minBpm) {
        this.minBpm = minBpm;
    }

    /**
     * Handlers divide the point count by this array's length and pick a color by stage, so a
     * replacement array must not be empty. A zero length throws inside the handlers' try blocks
     * and makes them return null.
     */
    public int[] getBpmColorArr() {
        return bpmColorArr;
    }

    public void setBpmColorArr(int[] bpmColorArr) {
        this.bpmColorArr = bpmColorArr;
    }

    public XAxis getxAxis() {
        return xAxis;
    }

    public void setxAxis(XAxis xAxis) {
        this.xAxis = xAxis;
    }

    public YAxis getyAxis() {
        return yAxis;
    }

    public void setyAxis(YAxis yAxis) {
        this.yAxis = yAxis;
    }

    public List<WorkoutLineChartBuilder.LineData> getLineDataList() {
        return lineDataList;
    }

    public void setLineDataList(List<WorkoutLineChartBuilder.LineData> lineDataList) {
        this.lineDataList = lineDataList;
    }
}
