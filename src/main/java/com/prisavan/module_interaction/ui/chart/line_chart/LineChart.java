/*
 * Draws the body of a line chart over state inherited from BaseChart. prepareDraw maps each data
 * point into bodyRect and stores a dot-sized rectangle per point in chartDataRects. onDrawBody and
 * onDrawFocusLine then read only those rectangles' centres, so prepareDraw must run on the current
 * data before either of them draws. Consecutive points are joined by straight or cubic segments,
 * dots can be filled on top, and a selected point gets a faded vertical line and a marker circle.
 */
package com.prisavan.module_interaction.ui.chart.line_chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.chart.BaseChart;
import com.prisavan.module_service.util.DimensionUtils;

public class LineChart extends BaseChart<LineChartData> {

    /**
     * When true, segments are drawn as cubic curves instead of straight lines; it stays false when
     * no attributes are given.
     */
    protected boolean enableBezier;
    /**
     * When true, a filled oval is drawn in each point's rectangle after the lines, so the dots sit
     * over them.
     */
    protected boolean enableDrawDot;
    protected float lineWidth;
    /**
     * Side of the square placed around each point; its centre is the point itself, so the lines do
     * not depend on it.
     */
    protected float dotSize;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView(Context context, AttributeSet attrs) {
        super.initView(context, attrs);

        // Without attributes both flags keep their default of false.
        if (attrs != null) {
            final TypedArray a = context.getTheme()
                    .obtainStyledAttributes(attrs, R.styleable.LineChart, 0, 0);
            try {
                enableBezier = a.getBoolean(R.styleable.LineChart_enableBezier, false);
                enableDrawDot = a.getBoolean(R.styleable.LineChart_enableDrawDot, false);
            } finally {
                // Recycling in finally releases the TypedArray even if a read throws.
                a.recycle();
            }
        }

        // These sizes are set whether or not attributes were given: a 1dp stroke and a 4dp dot.
        lineWidth = DimensionUtils.applyDimension(1, DimensionUtils.Unit.DIP);
        dotSize = DimensionUtils.applyDimension(4, DimensionUtils.Unit.DIP);
    }

    @Override
    protected void prepareDraw() {
        super.prepareDraw();

        if (chartDatas != null && chartDatas.length > 0) {
            // Values act as fractions of the body: horizontal 0 is bodyRect.left and 1 is right;
            // vertical 0 is bottom and 1 is top, since screen y grows downward. With left 10,
            // right 110 and horizontalValue 0.25, the centre x is 35 and the rectangle spans 35 ±
            // dotSize/2.
            final float scaleX = bodyRect.right - bodyRect.left;
            final float scaleY = bodyRect.bottom - bodyRect.top;
            final int len = chartDatas.length;

            // chartDataRects must hold at least as many entries as chartDatas, since it is indexed
            // by the same i.
            for (int i = 0; i < len; i++) {
                chartDataRects[i].set(
                        bodyRect.left + scaleX * chartDatas[i].data.horizontalValue - dotSize / 2,
                        bodyRect.bottom - scaleY * chartDatas[i].data.verticalValue - dotSize / 2,
                        bodyRect.left + scaleX * chartDatas[i].data.horizontalValue + dotSize / 2,
                        bodyRect.bottom - scaleY * chartDatas[i].data.verticalValue + dotSize / 2
                );
            }
        }
    }

    @Override
    protected void onDrawBody(Canvas canvas) {
        if (chartDatas != null && chartDatas.length > 0) {
            resetPaint();

            if (enableBezier) {
                Path path = new Path();
                paint.setStrokeWidth(lineWidth);
                paint.setStyle(Paint.Style.STROKE);

                final int len = chartDatas.length;

                // Starting at 1 pairs each point with its predecessor; with a single point no
                // segment is drawn.
                for (int i = 1; i < len; i++) {
                    float x0 = chartDataRects[i - 1].centerX();
                    float y0 = chartDataRects[i - 1].centerY();

                    float x1 = chartDataRects[i].centerX();
                    float y1 = chartDataRects[i].centerY();

                    // Both control points share the horizontal midpoint, the first at the start
                    // height and the second at the end height, so the curve leaves and enters
                    // flat. From (0, 100) to (100, 20), bx is 50 and the controls are (50, 100)
                    // and (50, 20).
                    float bx = (x1 - x0) / 2 + x0;
                    // The path is reset for each segment so every segment is drawn alone in its
                    // own colour.
                    path.reset();
                    path.moveTo(x0, y0);
                    path.cubicTo(bx, y0, bx, y1, x1, y1);

                    // A segment takes the colour of the point it ends at, so the first point's
                    // lineColor is never used.
                    paint.setColor(chartDatas[i].data.lineColor);
                    canvas.drawPath(path, paint);
                }
            } else {
                Path path = new Path();
                paint.setStrokeWidth(lineWidth);
                paint.setStyle(Paint.Style.STROKE);

                final int len = chartDatas.length;

                for (int i = 1; i < len; i++) {
                    path.reset();
                    path.moveTo(chartDataRects[i - 1].centerX(), chartDataRects[i - 1].centerY());
                    path.lineTo(chartDataRects[i].centerX(), chartDataRects[i].centerY());
                    paint.setColor(chartDatas[i].data.lineColor);
                    canvas.drawPath(path, paint);
                }
            }

            // Lines are drawn before dots so the dots cover the segment ends.
            resetPaint();

            if (enableDrawDot) {
                final int len = chartDatas.length;

                for (int i = 0; i < len; i++) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(chartDatas[i].data.color);
                    canvas.drawOval(chartDataRects[i], paint);
                }
            }
        }
    }

    @Override
    protected void onDrawFocusLine(Canvas canvas) {
        // A negative index means no selection, and nothing is drawn.
        if (enableFocusLine && selectedChartDataIndex >= 0) {
            RectF rect = chartDataRects[selectedChartDataIndex];

            if (!rect.isEmpty()) {
                // White at the top and bottom, fading to the focus colour at the dot's height. The
                // middle stop is centerY less bodyRect.top over the body height, so 150 of 300 gives 0.5.
                LinearGradient gradient = new LinearGradient(
                        bodyRect.centerX(), bodyRect.top,
                        bodyRect.centerX(), bodyRect.bottom,
                        new int[] {Color.WHITE, (focusLine == null ? 0x99FF501C : focusLine.color),
                                Color.WHITE}, new float[] {0, (rect.centerY() - bodyRect.top) / (bodyRect.bottom - bodyRect.top), 1},
                        Shader.TileMode.CLAMP);

                paint.setShader(gradient);
                paint.setStrokeWidth(DimensionUtils.applyDimension(1, DimensionUtils.Unit.DIP));
                canvas.drawLine(
                        rect.centerX(), bodyRect.top, rect.centerX(), bodyRect.bottom,
                        paint);

                // The shader must be cleared before the circle, otherwise the marker would take
                // the gradient instead of its fixed solid colour.
                paint.setShader(null);
                paint.setColor(0xFFFF501C);
                // The marker is a 3dp circle centred on the selected point.
                canvas.drawCircle(
                        rect.centerX(), rect.centerY(),
                        DimensionUtils.applyDimension(3, DimensionUtils.Unit.DIP),
                        paint);
            }
        }
    }
}
