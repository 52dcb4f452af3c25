/*
 * Holds chart data for a cadence line, which callers read and write through plain accessors: the
 * point list, the x and y axes, and the average, maximum and minimum cadence.
 */
package com.prisavan.module_interaction.ui.page.workouts.datahandler;

import com.prisavan.module_interaction.core.WorkoutLineChartBuilder;
import com.prisavan.module_interaction.ui.chart.XAxis;
import com.prisavan.module_interaction.ui.chart.YAxis;

import java.util.ArrayList;
import java.util.List;

public class RealtimeCadenceResult
{
  /**
   * Starts as an empty list, so points can be appended through getLineDataList without a setter
   * call, while setLineDataList replaces the list object.
   */
  private List<WorkoutLineChartBuilder.LineData> lineDataList=new ArrayList<>();
  private XAxis xAxis;
  private YAxis yAxis;
  /**
   * The summary values are stored as given, and nothing here derives them from lineDataList.
   */
  private int avgCadence;
  private int maxCadence;
  private int minCadence;

  public XAxis getxAxis()
  {
    return xAxis;
  }

  public void setxAxis(XAxis xAxis)
  {
    this.xAxis = xAxis;
  }

  public YAxis getyAxis()
  {
    return yAxis;
  }

  public void setyAxis(YAxis yAxis)
  {
    this.yAxis = yAxis;
  }

  public List<WorkoutLineChartBuilder.LineData> getLineDataList()
  {
    return lineDataList;
  }

  public void setLineDataList(List<WorkoutLineChartBuilder.LineData> lineDataList)
  {
    this.lineDataList = lineDataList;
  }

  public int getAvgCadence()
  {
    return avgCadence;
  }

  public void setAvgCadence(int avgCadence)
  {
    this.avgCadence = avgCadence;
  }

  public int getMaxCadence()
  {
    return maxCadence;
  }

  public void setMaxCadence(int maxCadence)
  {
    this.maxCadence = maxCadence;
  }

  public int getMinCadence()
  {
    return minCadence;
  }

  public void setMinCadence(int minCadence)
  {
    this.minCadence = minCadence;
  }
}
