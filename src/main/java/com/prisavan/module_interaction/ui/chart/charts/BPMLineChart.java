/*
 * Line chart that fills the area under its points with a vertical red-to-white gradient and marks
 * the selected point with a gradient focus line and a solid dot. The point rectangles, body
 * rectangle, shared paint and selection state are inherited from LineChart. This class overrides
 * initView to set the dot radius and replaces the background and focus-line drawing.
 */
package com.prisavan.module_interaction.ui.chart.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.prisavan.module_interaction.ui.chart.line_chart.LineChart;
import com.prisavan.module_service.util.DimensionUtils;

public class BPMLineChart extends LineChart {
    /**
     * Radius of the focus dot, set to 3dp in initView.
     */
    private float focusLineDotRadius;

    public BPMLineChart(Context context) {
        super(context);
    }

    public BPMLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView(Context context, AttributeSet attrs) {
        super.initView(context, attrs);
        focusLineDotRadius = DimensionUtils.applyDimension(3, DimensionUtils.Unit.DIP);
    }

    /**
     * Fills a polygon that starts on the bottom edge under the first point, runs through each
     * point's centre in order, drops to the bottom under the last point and closes. The gradient
     * runs from opaque 0xFFFF5570 at bodyRect.top to translucent white at the bottom. With no
     * points, nothing is drawn.
     */
    @Override
    protected void onDrawBodyBackground(Canvas canvas) {
        int colorLow = 0xFFFF5570;
        int colorHigh = 0x30FFFFFF;
        LinearGradient lg = new LinearGradient(bodyRect.centerX(),
                bodyRect.top, bodyRect.centerX(), bodyRect.bottom,
                colorLow, colorHigh, Shader.TileMode.CLAMP);
        paint.setShader(lg);
        Path path = new Path();

        if (chartDataRects.length > 0) {
            path.moveTo(chartDataRects[0].centerX(), bodyRect.bottom);
            for (RectF chartData : chartDataRects) {
                path.lineTo(chartData.centerX(), chartData.centerY());
            }
            path.lineTo(chartDataRects[chartDataRects.length - 1].centerX(), bodyRect.bottom);
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    @Override
    protected void onDrawFocusLine(Canvas canvas) {
        // The gradient stop is the point's centreY offset from bodyRect.top divided by the body
        // height. For example, centreY 150 in a body from 0 to 300 puts the red peak halfway,
        // fading to white at both ends.
        if (enableFocusLine && selectedChartDataIndex >= 0) {
            RectF chartData = chartDataRects[selectedChartDataIndex];
            if (!chartData.isEmpty()) {
                // draw the focus line
                LinearGradient lg = new LinearGradient(bodyRect.centerX(), bodyRect.top,
                        bodyRect.centerX(), bodyRect.bottom, new int[]{0xFFFFFFFF, 0xFFFF5570, 0xFFFFFFFF},
                        new float[]{0, (chartData.centerY() - bodyRect.top) / bodyRect.height(), 1},
                        Shader.TileMode.CLAMP);
                paint.setShader(lg);
                paint.setStrokeWidth(lineWidth);
                canvas.drawLine(chartData.centerX(), bodyRect.top, chartData.centerX(), bodyRect.bottom, paint);
                // The shader is cleared before the dot is drawn, because a shader on the paint
                // would override the plain colour set next.
                paint.setShader(null);
                paint.setColor(0xFFFF5570);
                canvas.drawCircle(chartData.centerX(), chartData.centerY(), focusLineDotRadius, paint);
            }
        }
    }
}
