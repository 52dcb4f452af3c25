/*
 * Draws a ring of colored arcs whose sizes are fractions of a full turn, with two centered text
 * labels inside. Nothing is drawn until setChartData supplies data. Each draw lays the arcs end to
 * end from startAngle and marks the start of each segment with a thin white tick.
 */
package com.prisavan.module_interaction.ui.chart.charts;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.prisavan.module_interaction.R;
import com.prisavan.module_service.util.DimensionUtils;

public class SleepRingChart extends View
{
    private final RectF ringRect = new RectF();
    /**
     * Angle in degrees where the first segment starts, measured clockwise from 3 o'clock. The
     * attribute default of -90 is 12 o'clock; without attrs the value stays 0.
     */
    private float startAngle;
    private float ringWidth;
    private float label1TextSize;
    private int label1TextColor;
    private float label2TextSize;
    private int label2TextColor;
    private float labelMargin;
    private Paint paint;
    private SleepRingChartData chartData;

    public SleepRingChart(Context context)
    {
        super(context);
        initView(context, null);
    }

    public SleepRingChart(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs)
    {
        if (attrs != null)
        {
            final TypedArray a = context.getTheme()
                    .obtainStyledAttributes(attrs, R.styleable.RingChart, 0, 0);
            try
            {
                startAngle =
                        a.getFloat(R.styleable.RingChart_startAngle, -90);
            } finally
            {
                a.recycle();
            }
        }

        ringWidth = DimensionUtils.applyDimension(8, DimensionUtils.Unit.DIP);
        label1TextSize =
                DimensionUtils.applyDimension(11, DimensionUtils.Unit.SP);
        label1TextColor = 0xFF666666;
        label2TextSize =
                DimensionUtils.applyDimension(11, DimensionUtils.Unit.SP);
        label2TextColor = 0xFF666666;
        labelMargin = DimensionUtils.applyDimension(5, DimensionUtils.Unit.DIP);

        paint = new Paint();
        resetPaint();

        // Makes sure onDraw is called for this view.
        setWillNotDraw(false);
    }

    private void resetPaint()
    {
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    }

    @Override protected void onMeasure(int widthMeasureSpec,
                                       int heightMeasureSpec)
    {
        // Sizes the view as a square from the width spec and ignores the height spec.
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override protected void onDraw(Canvas canvas)
    {
        if (chartData == null)
        {
            return;
        }

        resetPaint();
        // Inset by half the ring width because the stroke is centered on the arc path; this keeps
        // the whole ring inside the padding.
        ringRect.set(getPaddingLeft() + ringWidth / 2,
                getPaddingTop() + ringWidth / 2,
                getWidth() - getPaddingRight() - ringWidth / 2,
                getHeight() - getPaddingBottom() - ringWidth / 2);

        float currentAngle = startAngle;
        paint.setStrokeWidth(ringWidth);
        paint.setStyle(Paint.Style.STROKE);

        // Each value is a fraction of a full circle, and colors is read with the same index, so it
        // needs at least as many entries. For example, startAngle -90 with values {0.25, 0.75}
        // draws arcs from -90 to 0 and from 0 to 270.
        for (int i = 0, size = chartData.values.length; i < size; i++)
        {
            paint.setColor(chartData.colors[i]);
            canvas.drawArc(ringRect,
                    currentAngle,
                    chartData.values[i] * 360,
                    false,
                    paint);
            // Thin white separator at the start of each segment.
            paint.setColor(0xFFFFFFFF);
            canvas.drawArc(ringRect, currentAngle, 1, false, paint);

            currentAngle += chartData.values[i] * 360;
        }

        resetPaint();
        paint.setColor(label1TextColor);
        paint.setTextSize(label1TextSize);
        paint.setTextAlign(Paint.Align.CENTER);
        // label1's baseline sits labelMargin / 2 above the center and label2's sits labelMargin
        // plus its text size below it. With a center of 100, margin 5 and size 11, the baselines
        // fall at 97.5 and 116.
        canvas.drawText(chartData.label1,
                ringRect.centerX(),
                ringRect.centerY() - labelMargin / 2,
                paint);
        paint.setColor(label2TextColor);
        paint.setTextSize(label2TextSize);
        canvas.drawText(chartData.label2,
                ringRect.centerX(),
                ringRect.centerY() + labelMargin + label2TextSize,
                paint);
    }

    public void setChartData(SleepRingChartData chartData)
    {
        // The data is stored by reference and invalidate() schedules a redraw; passing null leaves
        // the view blank on the next draw.
        this.chartData = chartData;
        invalidate();
    }
}
