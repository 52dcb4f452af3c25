/*
 * Line chart on BaseChart that maps each LineChartData point into the body rectangle in
 * prepareDraw. It then draws smooth cubic or straight segments between neighbouring points,
 * optional filled dots, and a focus line at the selected point. prepareDraw fills chartDataRects,
 * which onDrawBody and onDrawFocusLine read, so it must run before them. Each segment is drawn as
 * its own path so it can take the colour of its end point.
 */
package com.prisavan.module_interaction.ui.chart.charts;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.chart.BaseChart;
import com.prisavan.module_interaction.ui.chart.line_chart.LineChartData;
import com.prisavan.module_service.util.DimensionUtils;

public class HRLineChart extends BaseChart<LineChartData> {
    /**
     * Segment stroke width, fixed at 1dp in initView.
     */
    protected float lineWidth;
    protected boolean enableBezier;
    protected boolean enableDrawDot;
    protected float dotSize;
    public HRLineChart(Context context) {
        super(context);
    }

    public HRLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reads the Bezier and dot switches from the LineChart styleable attributes; both stay false
     * by default or when no attributes are given. The typed array is recycled even if reading
     * fails. Line width and dot size are fixed at 1dp.
     */
    @Override
    protected void initView(Context context, AttributeSet attrs) {
        super.initView(context, attrs);
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LineChart, 0, 0);
            try {
                enableBezier = a.getBoolean(R.styleable.LineChart_enableBezier, false);
                enableDrawDot = a.getBoolean(R.styleable.LineChart_enableDrawDot, false);
            } finally {
                a.recycle();
            }
        }
        lineWidth = DimensionUtils.applyDimension(1, DimensionUtils.Unit.DIP);
        dotSize = DimensionUtils.applyDimension(1, DimensionUtils.Unit.DIP);
    }

    @Override
    protected void prepareDraw() {
        super.prepareDraw();
        // 定位每个点的位置
        if (chartDatas != null && chartDatas.length > 0) {
            float bodyWidth = bodyRect.right - bodyRect.left;
            float bodyHeight = bodyRect.bottom - bodyRect.top;
            // Values are fractions of the body: 0 maps to the left or bottom edge and 1 to the
            // right or top, and each point gets a dotSize square around that spot. Example: a body
            // 400 wide with bottom 300 and height 300, horizontalValue 0.25 and verticalValue 0.5
            // centre the point at (100, 150).
            int count = chartDatas.length;
            for (int i = 0; i < count; i++) {
                chartDataRects[i].set(
                         bodyRect.left + bodyWidth * chartDatas[i].data.horizontalValue - dotSize / 2,
                        bodyRect.bottom - bodyHeight * chartDatas[i].data.verticalValue - dotSize / 2,
                         bodyRect.left + bodyWidth * chartDatas[i].data.horizontalValue + dotSize / 2,
                         bodyRect.bottom - bodyHeight * chartDatas[i].data.verticalValue + dotSize / 2
                );
            }
        }
    }

    @Override
    protected void onDrawBody(Canvas canvas) {
        if (chartDatas != null && chartDatas.length > 0) {
            float bodyWidth = bodyRect.right - bodyRect.left;
            // The largest horizontal gap the straight mode will join is one forty-first of the
            // body width; for example, a 410px body gives 10px.
            float maxWidth = bodyWidth / 41;
            resetPaint();
            if (enableBezier) {
                Path path = new Path();
                paint.setStrokeWidth(lineWidth);
                paint.setStyle(Paint.Style.STROKE);
                int count = chartDatas.length;
                // 将一条折线拆分成N条曲线，N=点数-1
                for (int i = 1; i < count; i++) {
                    float lastDataPointX = chartDataRects[i - 1].centerX();
                    float lastDataPointY = chartDataRects[i - 1].centerY();
                    float curDataPointX = chartDataRects[i].centerX();
                    float curDataPointY = chartDataRects[i].centerY();
                    // Both control points sit at the horizontal midpoint, one at the start's
                    // height and one at the end's, so the curve leaves and reaches each point
                    // flat. For example, from (0, 100) to (20, 50) the control points are (10,
                    // 100) and (10, 50).
                    float mDataPointX = (curDataPointX - lastDataPointX) / 2 + lastDataPointX;
                    path.reset();
                    path.moveTo(lastDataPointX, lastDataPointY);
                    // 曲线控制点取两点的中点
                    path.cubicTo(mDataPointX, lastDataPointY, mDataPointX, curDataPointY, curDataPointX, curDataPointY);
                    // Each segment takes the line colour of its later point; Bezier mode joins
                    // every pair regardless of the gap.
                    paint.setColor(chartDatas[i].data.lineColor);
                    canvas.drawPath(path, paint);
                }
            } else {
                Path path = new Path();
                paint.setStrokeWidth(lineWidth);
                paint.setStyle(Paint.Style.STROKE);
                int count = chartDatas.length;
                for (int i = 1; i < count; i++) {
                    float lastDataPointX = chartDataRects[i - 1].centerX();
                    float curDataPointX = chartDataRects[i].centerX();
                    // Wider gaps are skipped, leaving a break in the line; for example, with a
                    // 10px limit, points at x 100 and 115 are not joined.
                    if (curDataPointX - lastDataPointX > maxWidth) {
                        continue;
                    }
                    path.reset();
                    path.moveTo(chartDataRects[i - 1].centerX(), chartDataRects[i - 1].centerY());
                    path.lineTo(chartDataRects[i].centerX(), chartDataRects[i].centerY());
                    paint.setColor(chartDatas[i].data.lineColor);
                    canvas.drawPath(path, paint);
                }
            }
            resetPaint();
            // Dots are the dotSize point rectangles filled as ovals in each point's own colour,
            // drawn after the lines so they sit on top.
            if (enableDrawDot) {
                int count = chartDatas.length;
                for (int i = 0; i < count; i++) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(chartDatas[i].data.color);
                    canvas.drawOval(chartDataRects[i], paint);
                }
            }
        }
    }

    @Override
    protected void onDrawFocusLine(Canvas canvas) {
        // The focus line is white at both ends and peaks at the point's relative height. The peak
        // colour is taken from focusLine when it is set and is 0x99FF501C otherwise. A zero-size
        // point rectangle is skipped.
        if (enableFocusLine && selectedChartDataIndex >= 0) {
            RectF chartData = chartDataRects[selectedChartDataIndex];
            if (!chartData.isEmpty()) {
                // draw the focus line
                LinearGradient lg = new LinearGradient(bodyRect.centerX(), bodyRect.top,
                        bodyRect.centerX(), bodyRect.bottom, new int[]{0xFFFFFFFF, focusLine == null ? 0x99FF501C : focusLine.color, 0xFFFFFFFF},
                        new float[]{0, (chartData.centerY() - bodyRect.top) / bodyRect.height(), 1},
                        Shader.TileMode.CLAMP);
                paint.setShader(lg);
                paint.setStrokeWidth(DimensionUtils.applyDimension(1, DimensionUtils.Unit.DIP));
                canvas.drawLine(chartData.centerX(), bodyRect.top, chartData.centerX(), bodyRect.bottom, paint);
                // The shader is removed before the dot is drawn so the solid colour takes effect.
                paint.setShader(null);
                paint.setColor(0xFFFF501C);
                canvas.drawCircle(chartData.centerX(), chartData.centerY(), DimensionUtils.applyDimension(3, DimensionUtils.Unit.DIP), paint);
            }
        }
    }
}
