/*
 * Lays out sleep-stage blocks as rounded rectangles whose edges come from fractional positions in
 * each SleepChartData, then joins neighbouring blocks. setChartDatas sizes the per-item
 * corner-radius and connector arrays before handing the list to the base class. onDrawBody first
 * computes every rectangle, squaring the corners that face a neighbour and widening blocks to
 * close horizontal gaps, then paints the blocks and the gradient connectors between stages at
 * different heights. The axes are set once in initView with empty labels, and the public axis
 * setters throw, so callers cannot replace them.
 */
package com.prisavan.module_interaction.ui.chart.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.prisavan.module_interaction.ui.chart.BaseChart;
import com.prisavan.module_interaction.ui.chart.ChartData;
import com.prisavan.module_interaction.ui.chart.XAxis;
import com.prisavan.module_interaction.ui.chart.YAxis;
import com.prisavan.module_service.util.DimensionUtils;

import java.util.Arrays;
import java.util.List;

public class SleepChart extends BaseChart<SleepChartData>
{
    /**
     * Corner radius, 2 DIP, written into every entry of radiis by setChartDatas.
     */
    private float roundRadius;
    /**
     * How far two neighbouring blocks overlap when they do not meet vertically, and also the width
     * of the connector bar between them.
     */
    private float overlapWidth;
    /**
     * One array of eight values per item, in the order Path.addRoundRect expects: x and y radius
     * for top-left, top-right, bottom-right, then bottom-left.
     */
    private float[][] radiis;
    /**
     * Bar joining block i to block i-1; onDrawBody never sets entry 0.
     */
    private RectF[] connectLines;

    public SleepChart(Context context)
    {
        super(context);
    }

    public SleepChart(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override protected void initView(Context context, AttributeSet attrs)
    {
        super.initView(context, attrs);
        roundRadius =
                DimensionUtils.applyDimension(2, DimensionUtils.Unit.DIP);
        overlapWidth =
                DimensionUtils.applyDimension(2, DimensionUtils.Unit.DIP);
        XAxis xAxis = new XAxis(new String[]{"", ""},
                0,
                0,
                false,
                0,
                false,
                0);
        xAxis.setLabelPaddingTop(0);
        // The base class setter is called directly because this class's own setXAxis throws.
        super.setXAxis(xAxis);

        YAxis yAxis = new YAxis(new String[]{"", "", "", ""},
                0,
                0,
                false,
                0);
        yAxis.setLabelPaddingLeft(0);
        super.setYAxis(yAxis);
    }

    @Override protected void onDrawBody(Canvas canvas)
    {
        if(chartDatas == null || chartDatas.length <= 0)
        {
            return;
        }

        float bodyWidth = bodyRect.right - bodyRect.left;
        float bodyHeight = bodyRect.bottom - bodyRect.top;

        // Values are fractions of the body, with x measured from the left edge and y from the
        // bottom edge. For example, with left 0, bottom 200, width 300 and height 200, leftValue
        // 0.2 and topValue 0.75 give a left of 60 and a top of 50.
        for(int i = 0, size = chartDatas.length; i < size; i++)
        {
            chartDataRects[i].set(bodyRect.left +
                            chartDatas[i].data.leftValue * bodyWidth,
                    bodyRect.bottom -
                            chartDatas[i].data.topValue * bodyHeight,
                    bodyRect.left +
                            chartDatas[i].data.rightValue * bodyWidth,
                    bodyRect.bottom -
                            chartDatas[i].data.bottomValue * bodyHeight);

            if(i > 0)
            {
                // Half of the gap between this block and the previous one,
                // taken before either block is widened.
                float halfGap = (chartDataRects[i].left -
                        chartDataRects[i - 1].right) / 2;

                // This block sits higher than the previous one, so the previous block's top-right
                // corner and this block's bottom-left corner face each other and are squared off.
                if(chartDataRects[i].top < chartDataRects[i - 1].top)
                {
                    rightAngle(i - 1, Corner.TOP_RIGHT);
                    rightAngle(i, Corner.BOTTOM_LEFT);

                    // If this block's bottom is within a pixel of the previous top, the two
                    // already meet vertically. Each is then stretched by halfGap, so they join at
                    // the middle of the gap with no connector.
                    if(Math.abs(
                            chartDataRects[i].bottom - chartDataRects[i - 1].top) <
                            1)
                    {

                        chartDataRects[i - 1].set(chartDataRects[i - 1].left,
                                chartDataRects[i - 1].top,
                                chartDataRects[i - 1].right + halfGap,
                                chartDataRects[i - 1].bottom);
                        chartDataRects[i].set(chartDataRects[i].left - halfGap,
                                chartDataRects[i].top,
                                chartDataRects[i].right,
                                chartDataRects[i].bottom);
                    }
                    else
                    {
                        // Otherwise each block reaches overlapWidth / 2 past the gap's midpoint.
                        // For example, with previous right 100, this left 110 and overlapWidth 2,
                        // halfGap is 5, the previous block ends at 106, this one starts at 104,
                        // and the connector spans x 104 to 106.
                        chartDataRects[i - 1].set(chartDataRects[i - 1].left,
                                chartDataRects[i - 1].top,
                                chartDataRects[i - 1].right + halfGap +
                                        overlapWidth / 2,
                                chartDataRects[i - 1].bottom);
                        chartDataRects[i].set(chartDataRects[i].left - halfGap -
                                        overlapWidth / 2,
                                chartDataRects[i].top,
                                chartDataRects[i].right,
                                chartDataRects[i].bottom);
                        // The connector runs from this block's bottom down to the previous top. If
                        // the two blocks' vertical ranges overlap, its top lies below its bottom,
                        // isEmpty() is true, and the drawing loop skips it.
                        connectLines[i].set(chartDataRects[i].left,
                                chartDataRects[i].bottom,
                                chartDataRects[i].left + overlapWidth,
                                chartDataRects[i - 1].top);
                    }
                }
                else
                {
                    // This block is level with or lower than the previous one. The mirror corners
                    // are squared off instead (previous bottom-right, this top-left), and the
                    // connector runs from the previous bottom down to this top.
                    rightAngle(i - 1, Corner.BOTTOM_RIGHT);
                    rightAngle(i, Corner.TOP_LEFT);

                    if(Math.abs(
                            chartDataRects[i].top - chartDataRects[i - 1].bottom) <
                            1)
                    {

                        chartDataRects[i - 1].set(chartDataRects[i - 1].left,
                                chartDataRects[i - 1].top,
                                chartDataRects[i - 1].right + halfGap,
                                chartDataRects[i - 1].bottom);
                        chartDataRects[i].set(chartDataRects[i].left - halfGap,
                                chartDataRects[i].top,
                                chartDataRects[i].right,
                                chartDataRects[i].bottom);
                    }
                    else
                    {
                        chartDataRects[i - 1].set(chartDataRects[i - 1].left,
                                chartDataRects[i - 1].top,
                                chartDataRects[i - 1].right + halfGap +
                                        overlapWidth / 2,
                                chartDataRects[i - 1].bottom);
                        chartDataRects[i].set(chartDataRects[i].left - halfGap -
                                        overlapWidth / 2,
                                chartDataRects[i].top,
                                chartDataRects[i].right,
                                chartDataRects[i].bottom);
                        connectLines[i].set(chartDataRects[i].left,
                                chartDataRects[i - 1].bottom,
                                chartDataRects[i].left + overlapWidth,
                                chartDataRects[i].top);
                    }
                }
            }
        }

        Path path = new Path();

        for(int i = 0, size = chartDatas.length; i < size; i++)
        {
            resetPaint();
            path.reset();
            paint.setColor(chartDatas[i].data.color);
            // Each block is filled in its own color using the per-corner radii set in the layout
            // pass above.
            path.addRoundRect(chartDataRects[i],
                    radiis[i],
                    Path.Direction.CW);
            canvas.drawPath(path, paint);

            // The connector is drawn after block i, so it lies over the overlapping strip of both
            // blocks.
            if(i > 0 && connectLines[i] != null &&
                    !connectLines[i].isEmpty())
            {
                // The gradient starts at the connector's top in the color of the higher block, so
                // each end blends into the block it touches.
                if(chartDataRects[i].top > chartDataRects[i - 1].top)
                {
                    paint.setShader(new LinearGradient(connectLines[i].centerX(),
                            connectLines[i].top,
                            connectLines[i].centerX(),
                            connectLines[i].bottom,
                            chartDatas[i - 1].data.color,
                            chartDatas[i].data.color,
                            Shader.TileMode.CLAMP));
                }
                else
                {
                    paint.setShader(new LinearGradient(connectLines[i].centerX(),
                            connectLines[i].top,
                            connectLines[i].centerX(),
                            connectLines[i].bottom,
                            chartDatas[i].data.color,
                            chartDatas[i - 1].data.color,
                            Shader.TileMode.CLAMP));
                }
                canvas.drawRect(connectLines[i], paint);
            }
        }
    }

    @Override public void setXAxis(XAxis xAxis)
    {
        // The axes are fixed by initView, so replacing them is refused.
        throw new UnsupportedOperationException();
    }

    @Override public void setYAxis(YAxis yAxis)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setChartDatas(List<ChartData<SleepChartData>> chartDatas)
    {
        // Each new array gets one entry per item. Every entry starts with all eight radii at
        // roundRadius and an empty connector, and onDrawBody later zeroes the corners that face a
        // neighbour.
        float[][] newRadiis =
                new float[chartDatas.size()][8];
        RectF[] newConnectLines = new RectF[chartDatas.size()];
        int i = 0;

        if(isRTL)
        {
            for(i = chartDatas.size() - 1; i >= 0; i--)
            {
                Arrays.fill(newRadiis[i], roundRadius);
                newConnectLines[i] = new RectF();
            }
        }
        else
        {
            int size = chartDatas.size();
            for(i = 0; i < size; i++)
            {
                Arrays.fill(newRadiis[i], roundRadius);
                newConnectLines[i] = new RectF();
            }
        }
        // Both arrays are replaced before the base class takes the list, so their sizes already
        // match the new item count.
        radiis = newRadiis;
        connectLines = newConnectLines;
        super.setChartDatas(chartDatas);
    }

    /**
     * Zeroes the x and y radius of one corner of the given item, using the Path.addRoundRect radii
     * order.
     */
    private void rightAngle(int index, Corner corner)
    {
        switch(corner)
        {
            case TOP_LEFT:
                radiis[index][0] = 0;
                radiis[index][1] = 0;
                break;

            case TOP_RIGHT:
                radiis[index][2] = 0;
                radiis[index][3] = 0;
                break;

            case BOTTOM_LEFT:
                radiis[index][6] = 0;
                radiis[index][7] = 0;
                break;

            case BOTTOM_RIGHT:
                radiis[index][4] = 0;
                radiis[index][5] = 0;
                break;
        }
    }

    private enum Corner
    {
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_RIGHT
    }
}
