/*
 * Draws one vertical bar per chart entry, spaced evenly from the left to the right edge of
 * bodyRect and growing up from its bottom. prepareDraw computes the shared layout fields startY,
 * maxBarHeight and interval and fills chartDataRects, which is indexed like chartDatas, so it has
 * to run before onDrawBody reuses those fields. Each entry's layers are drawn at the same x: a
 * layer with a positive offset is drawn as a floating segment, and any other layer is drawn as a
 * bar standing on the baseline. The focus line runs through the selected bar, with a gradient that
 * peaks at the bar's vertical center.
 */
package com.prisavan.module_interaction.ui.chart.bar_chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.prisavan.module_interaction.ui.chart.BaseChart;
import com.prisavan.module_service.util.DimensionUtils;

/**
 * 柱状图控件
 */
public class BarChart extends BaseChart<BarChartData> {
    /**
     * 柱形宽度
     */
    private float barWidth;

    /**
     * 柱形的圆角数据
     */
    private float[] barRadii;

    /**
     * 绘制坐标
     */
    float startX;
    float startY;
    float maxBarHeight;
    float interval;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView(Context context, AttributeSet attrs) {
        super.initView(context, attrs);
        barWidth = DimensionUtils.applyDimension(6, DimensionUtils.Unit.DIP);
        // Path.addRoundRect reads these as (x, y) radius pairs for the top-left, top-right,
        // bottom-right and bottom-left corners, so only the top two corners are rounded.
        barRadii = new float[]{barWidth / 2, barWidth / 2, barWidth / 2, barWidth / 2,
                0, 0, 0, 0};
    }

    @Override
    protected void prepareDraw() {
        super.prepareDraw();
        if (chartDatas != null && chartDatas.length > 0) {
            // The full body height is the height of a bar whose totalValue is 1.
            maxBarHeight = bodyRect.bottom - bodyRect.top;
            startX = bodyRect.left;
            startY = bodyRect.bottom;
            // The first bar sits on bodyRect.left and the last on bodyRect.right, so n bars need n
            // - 1 gaps.
            interval = bodyRect.width() / (chartDatas.length - 1);

            for (int i = 0; i < chartDatas.length; i++) {
                // Hit rectangle for touch lookup, barWidth wide and centered on the bar's x.
                // Example: a body 300 wide and 200 tall with 4 entries gives an interval of 100
                // and x positions 0, 100, 200 and 300; a totalValue of 0.5 puts the top at bottom
                // - 100.
                chartDataRects[i].set(startX - barWidth / 2, startY - (maxBarHeight * chartDatas[i].data.totalValue), startX + barWidth / 2, startY);
                startX += interval;
            }
        }
    }

    @Override
    protected void onDrawBody(Canvas canvas) {
        if (chartDatas != null && chartDatas.length > 0) {
            // startX is reset because prepareDraw left it past the last bar.
            startX = bodyRect.left;
            for (int i = 0; i < chartDatas.length; i++) {
                for (int j = 0; j < chartDatas[i].data.values.length; j++) {
                    // A layer with no positive offset starts at the baseline. Any other layer
                    // floats above it.
                    if (chartDatas[i].data.offsets[j] <= 0) {
                        onDrawBodyNormalData(canvas, maxBarHeight, startX, startY, i, j);
                    } else {
                        onDrawBodyRisenData(canvas, maxBarHeight, startX, startY, i, j);
                    }
                }
                startX += interval;
            }
        }
    }

    /**
     * 正常的数据的柱状图
     */
    private void onDrawBodyNormalData(Canvas canvas, float maxBarHeight, float startX, float startY, int i, int j) {
        paint.setColor(chartDatas[i].data.colors[j]);

        Path path = new Path();
        // The top comes from the entry's totalValue, not from values[j], so every normal layer of
        // an entry reaches the same height.
        path.addRoundRect(startX - barWidth / 2, startY - (maxBarHeight * chartDatas[i].data.totalValue)
                , startX + barWidth / 2, startY, barRadii, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }

    /**
     * 叠加的数据
     */
    private void onDrawBodyRisenData(Canvas canvas, float maxBarHeight, float startX,
                                     float startY, int i, int j) {
        paint.setColor(chartDatas[i].data.colors[j]);
        // The segment runs from totalValue down to this layer's offset, with all corners rounded.
        // Example: with maxBarHeight 200, a total of 0.8 and an offset of 0.3, it spans from
        // bottom - 160 to bottom - 60.
        canvas.drawRoundRect(startX - barWidth / 2, startY - (maxBarHeight * chartDatas[i].data.totalValue)
                , startX + barWidth / 2, startY - (maxBarHeight * chartDatas[i].data.offsets[j])
                , barWidth / 2, barWidth / 2, paint);
    }

    @Override
    protected void onDrawFocusLine(Canvas canvas) {
        if (enableFocusLine && selectedChartDataIndex >= 0) {
            RectF rectF = chartDataRects[selectedChartDataIndex];
            if (!rectF.isEmpty()) {
                // The vertical gradient is white at the top and bottom of the body and takes the
                // focus color (0x99FF501C when focusLine is null) at the fraction where the bar's
                // center lies. Example: a body top of 0, a height of 200 and a bar centerY of 150
                // give a middle stop at 0.75.
                LinearGradient gradient = new LinearGradient(
                        bodyRect.centerX(), bodyRect.top, bodyRect.centerX(),
                        bodyRect.bottom,
                        new int[]{Color.WHITE, focusLine == null ? 0x99FF501C : focusLine.color, Color.WHITE},
                        new float[]{0.0f, (rectF.centerY() - bodyRect.top) / bodyRect.height(), 1.0f},
                        Shader.TileMode.CLAMP);
                paint.setShader(gradient);
                paint.setStrokeWidth(DimensionUtils.applyDimension(1, DimensionUtils.Unit.DIP));
                canvas.drawLine(rectF.centerX(), bodyRect.top, rectF.centerX(), bodyRect.bottom,
                        paint);
                paint.setColor(0xFFFF501C);
            }
        }
    }

}
