/*
 * Draws a line chart variant that fills the area under the data points with a vertical gradient
 * and marks the selected point with a full-height gradient line and a solid dot. Both overrides
 * take point positions from the centers of chartDataRects inside bodyRect and draw with the one
 * shared paint, so each sets its own shader before drawing.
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

public class PaceLineChart extends LineChart
{
    /**
     * Radius of the solid dot at the selected point, set from 3 DIP in initView.
     */
    private float focusLineDotRadius;

    public PaceLineChart(Context context)
    {
        super(context);
    }

    public PaceLineChart(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override protected void initView(Context context, AttributeSet attrs)
    {
        super.initView(context, attrs);
        focusLineDotRadius =
                DimensionUtils.applyDimension(3, DimensionUtils.Unit.DIP);
    }

    @Override protected void onDrawBodyBackground(Canvas canvas)
    {
        // Opaque blue at the body's top fading to mostly transparent white at its bottom; CLAMP
        // keeps the end colors past those edges.
        LinearGradient gradient = new LinearGradient(bodyRect.centerX(),
                bodyRect.top,
                bodyRect.centerX(),
                bodyRect.bottom,
                0xFF339CFF, 0x30FFFFFF,
                Shader.TileMode.CLAMP);
        paint.setShader(gradient);

        Path path = new Path();
        if (chartDataRects.length > 0)
        {
            // The outline starts on the bottom edge under the first point, runs through each
            // point's center and drops back under the last point, so close() seals the area
            // beneath the line.
            path.moveTo(chartDataRects[0].centerX(), bodyRect.bottom);

            for (RectF chartDataRect : chartDataRects)
            {
                path.lineTo(chartDataRect.centerX(), chartDataRect.centerY());
            }

            path.lineTo(chartDataRects[chartDataRects.length - 1].centerX(),
                    bodyRect.bottom);
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    @Override protected void onDrawFocusLine(Canvas canvas)
    {
        // A negative index means no point is selected, so there is nothing to mark.
        if (!enableFocusLine || selectedChartDataIndex < 0)
        {
            return;
        }

        RectF rect = chartDataRects[selectedChartDataIndex];
        if (rect.isEmpty())
        {
            return;
        }

        // The middle stop is centerY's offset from bodyRect.top divided by the body height. For
        // example, a point at y 150 in a body from 0 to 300 puts the blue stop at 0.5, with white
        // at both ends.
        LinearGradient gradient = new LinearGradient(bodyRect.centerX(),
                bodyRect.top,
                bodyRect.centerX(),
                bodyRect.bottom,
                new int[]{0xFFFFFFFF, 0xFF339CFF, 0xFFFFFFFF},
                new float[]{0, (rect.centerY() - bodyRect.top) / bodyRect.height(),
                        1},
                Shader.TileMode.CLAMP);
        paint.setShader(gradient);
        paint.setStrokeWidth(lineWidth);
        canvas.drawLine(rect.centerX(),
                bodyRect.top,
                rect.centerX(),
                bodyRect.bottom,
                paint);

        // The shader is cleared so the dot is painted plain blue instead of with the line's
        // gradient.
        paint.setShader(null);
        paint.setColor(0xFF339CFF);
        canvas.drawCircle(rect.centerX(),
                rect.centerY(),
                focusLineDotRadius,
                paint);
    }
}
