/*
 * Draws a heart-rate chart body as gradient-filled areas under the data points, with a vertical
 * focus line and dot at the selected point. It splits the fill into separate closed shapes
 * wherever two neighbouring points are far apart horizontally. Both drawing hooks read state
 * inherited from HRLineChart: chartDataRects, bodyRect, the shared paint, selectedChartDataIndex,
 * enableFocusLine and lineWidth.
 */
package com.prisavan.module_interaction.ui.chart.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.prisavan.module_service.util.DimensionUtils;

public class HeartRateLineChart extends HRLineChart {

    /**
     * Set in initView to 3 dp converted to pixels, and used for the dot drawn at the selected
     * point.
     */
    private float focusLineDotRadius;

    public HeartRateLineChart(Context context) {
        super(context);
    }

    public HeartRateLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView(Context context, AttributeSet attrs) {
        super.initView(context, attrs);
        focusLineDotRadius = DimensionUtils.applyDimension(3.0F, DimensionUtils.Unit.DIP);
    }

    @Override
    protected void onDrawBodyBackground(Canvas canvas) {
        if (chartDataRects == null || chartDataRects.length == 0) {
            return;
        }

        // A horizontal gap wider than this between two points starts a new filled segment
        float curveToleranceWidth = (bodyRect.right - bodyRect.left) / 41.0F;
        // Vertical gradient running from opaque pink at the body top to translucent white at the
        // bottom, clamped beyond those edges.
        LinearGradient lineLinearGradient = new LinearGradient(bodyRect.centerX(), bodyRect.top, bodyRect.centerX(), bodyRect.bottom, 0xFFF7406C, 0x30FFFFFF, Shader.TileMode.CLAMP);
        paint.setShader(lineLinearGradient);

        Path path = new Path();
        boolean isContinuable = false;
        // Each point either starts a new area, rising from the baseline to the point, or extends
        // the current area's top edge.
        for (int i = 0; i < chartDataRects.length; i++) {

            float cx = chartDataRects[i].centerX();
            float cy = chartDataRects[i].centerY();

            if (i > 0) {
                float lastCx = chartDataRects[i - 1].centerX();
                // With a body 410 px wide the tolerance is 10, so points at x 100 and x 115 split
                // the fill. The first area closes under x 100 and a new one starts at x 115.
                if (cx - lastCx > curveToleranceWidth) {
                    if (isContinuable) {
                        // Dropping to the baseline under the previous point before closing keeps
                        // the area's bottom edge flat.
                        path.lineTo(chartDataRects[i - 1].centerX(), bodyRect.bottom);
                        path.close();
                    }
                    isContinuable = false;
                }
            }

            if (!isContinuable) {
                isContinuable = true;
                path.moveTo(cx, bodyRect.bottom);
                path.lineTo(cx, cy);
            } else {
                path.lineTo(cx, cy);
            }
        }

        // Closes the last area, which the loop leaves open.
        if (isContinuable) {
            path.lineTo(chartDataRects[chartDataRects.length - 1].centerX(), bodyRect.bottom);
            path.close();
        }

        canvas.drawPath(path, paint);
    }

    @Override
    protected void onDrawFocusLine(Canvas canvas) {
        // A negative index means no point is selected.
        if (!enableFocusLine || selectedChartDataIndex < 0) {
            return;
        }
        RectF outsideRect = chartDataRects[selectedChartDataIndex];
        if (outsideRect.isEmpty()) {
            return;
        }
        // The pink stop sits at (centerY - top) / (bottom - top). For example, a centerY of 150 with
        // a top of 0 and a bottom of 300 gives 0.5.
        LinearGradient focusLineLinearGradient = new LinearGradient(bodyRect.centerX(), bodyRect.top, bodyRect.centerX(), bodyRect.bottom, new int[]{0xFFFFFFFF, 0x99F7406C, 0xFFFFFFFF}, new float[]{0.0F, (outsideRect.centerY() - bodyRect.top) / (bodyRect.bottom - bodyRect.top), 1.0F}, Shader.TileMode.CLAMP);
        paint.setShader(focusLineLinearGradient);
        paint.setStrokeWidth(lineWidth);
        canvas.drawLine(outsideRect.centerX(), bodyRect.top, outsideRect.centerX(), bodyRect.bottom, paint);

        // The gradient shader must be cleared, or it would override the solid colour set for the
        // dot.
        paint.setShader(null);
        paint.setColor(0xFFF7406C);
        canvas.drawCircle(outsideRect.centerX(), outsideRect.centerY(), focusLineDotRadius, paint);
    }
}
