/*
 * Draws a square activity chart of three concentric rings: the outer ring for duration, the middle
 * for calories and the inner for steps. Each ring fills clockwise from twelve o'clock by value
 * over goal when its value is positive. Callers hand in a SportRecordChartData through
 * setChartData, which stores it and invalidates so onDraw repaints from it. When there is no data,
 * or its bound flag is not true, onDraw draws only the pale track rings and their icons. initView
 * prepares the paint, icons and ring width once, and every onDraw reuses them.
 */
package com.prisavan.module_interaction.ui.chart.charts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.prisavan.module_interaction.R;
import com.prisavan.module_service.util.DimensionUtils;

public class ActivityRecordChart extends View {

    public ActivityRecordChart(Context context) {
        super(context);
        initView(context, null);
    }

    public ActivityRecordChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private Paint textPaint;
    private Paint paint;
    /**
     * Base stroke unit of 5dp; onDraw strokes the rings at three times this and insets the outer
     * bounds by half of it.
     */
    private float ringWidth;
    private final RectF ringRect = new RectF();
    private SportRecordChartData chartData;
    private Bitmap durationIcon;
    private Bitmap calorieIcon;
    private Bitmap stepIcon;
    private Bitmap extraIcon;

    /**
     * Track colours drawn as full circles under the progress arcs; index 0 is the outer ring, 1
     * the middle and 2 the inner, matching FourColors.
     */
    private final int[] BackgroundFourColors = new int[]{0xFFFAE2D2, 0xFFFEF7DB, 0xFFBFEEE9,};

    /**
     * Progress arc colours, indexed per ring the same way as BackgroundFourColors.
     */
    private final int[] FourColors = new int[]{0xFFF55444, 0xFFFECB40, 0xFF29C6B5};


    /**
     * Sets up the ring paint as a round-capped, anti-aliased stroke and decodes the three ring
     * icons once, so onDraw only has to scale them.
     */
    private void initView(Context context, AttributeSet attrs) {
        paint = new Paint();
        // resetPaint clears every paint setting, so it must run before the cap and style are set
        // here, not after.
        resetPaint();
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        ringWidth = DimensionUtils.applyDimension(5, DimensionUtils.Unit.DIP);
        textPaint = new Paint();
        textPaint.setTextSize(DimensionUtils.applyDimension(11, DimensionUtils.Unit.DIP));
        textPaint.setAntiAlias(true);
        textPaint.setUnderlineText(false);
        durationIcon = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.activity_ic_huan_duration);
        calorieIcon = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.activity_ic_huan_kcal);
        stepIcon = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.activity_ic_huan_step);
    }


    /**
     * Returns the paint to defaults and keeps only anti-aliasing; any stroke style set before a
     * call is lost.
     */
    private void resetPaint() {
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Ignores the height spec and makes the view as tall as it is wide, because onDraw sizes every
     * ring from the width alone.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rings are stroked at three base widths; with a 5px base the stroke is 15px.
        float curRingWidth = ringWidth * 3;
        paint.setStrokeWidth(curRingWidth);
        ringRect.set(
                getPaddingLeft() + ringWidth / 2,
                getPaddingTop() + ringWidth / 2,
                getWidth() - getPaddingRight() - ringWidth / 2,
                getHeight() - getPaddingBottom() - ringWidth / 2
        );

        // 首先绘制默认的底色
        RectF p1;
        RectF p2;
        RectF p3;
        // Each ring is a circle around the centre of ringRect, using its width on both axes. p1 is
        // inset by half a stroke so its outer edge meets ringRect; p2 and p3 sit 1.6 and 2.7
        // strokes in. Example: width 300, no padding, base 5 gives ringRect 2.5..297.5, p1
        // 10..290, p2 26.5..273.5 and p3 43..257, leaving 1.5px between neighbouring 15px strokes.
        p1 = new RectF(ringRect.centerX() - ringRect.width() / 2 + curRingWidth / 2,
                ringRect.centerY() - ringRect.width() / 2 + curRingWidth / 2,
                ringRect.centerX() + ringRect.width() / 2 - curRingWidth / 2,
                ringRect.centerY() + ringRect.width() / 2 - curRingWidth / 2);
        p2 = new RectF(ringRect.centerX() - ringRect.width() / 2 + curRingWidth * 1.6f,
                ringRect.centerY() - ringRect.width() / 2 + curRingWidth * 1.6f,
                ringRect.centerX() + ringRect.width() / 2 - curRingWidth * 1.6f,
                ringRect.centerY() + ringRect.width() / 2 - curRingWidth * 1.6f);

        p3 = new RectF(ringRect.centerX() - ringRect.width() / 2 + curRingWidth * 2.7f,
                ringRect.centerY() - ringRect.width() / 2 + curRingWidth * 2.7f,
                ringRect.centerX() + ringRect.width() / 2 - curRingWidth * 2.7f,
                ringRect.centerY() + ringRect.width() / 2 - curRingWidth * 2.7f);
        // bound is checked for null before it is unboxed, so a missing flag falls through to the
        // plain branch instead of throwing.
        if (chartData != null && chartData.bound != null && chartData.bound) {
            Log.e("caixin","chartData========="+chartData.toString());
            paint.setColor(BackgroundFourColors[0]);
            canvas.drawArc(p1, -90, 360, false, paint);
            paint.setColor(BackgroundFourColors[1]);
            canvas.drawArc(p2, -90, 360, false, paint);
            paint.setColor(BackgroundFourColors[2]);
            canvas.drawArc(p3, -90, 360, false, paint);
            // The sweep is value over goal times 360, capped at a full circle; for example, 30 of
            // 60 gives 180 degrees. A goal of zero makes the float ratio infinite, and the cap
            // turns that into a full ring. A value of zero or less draws no arc and leaves just
            // the track.
            if (chartData.duration > 0) {
                Log.e("caixin","chartData========="+((float) chartData.duration / chartData.goalDuration * 360));
                paint.setColor(FourColors[0]);
                canvas.drawArc(p1, -90, ((float) chartData.duration / chartData.goalDuration >= 1 ? 360 : ((float) chartData.duration / chartData.goalDuration * 360)), false, paint);
            }
            if (chartData.calorie > 0) {
                paint.setColor(FourColors[1]);
                canvas.drawArc(p2, -90, ((float) chartData.calorie / chartData.goalCalorie >= 1 ? 360 : ((float) chartData.calorie / chartData.goalCalorie * 360)), false, paint);
            }
            if (chartData.steps > 0) {
                paint.setColor(FourColors[2]);
                canvas.drawArc(p3, -90, ((float) chartData.steps / chartData.goalSteps >= 1 ? 360 : ((float) chartData.steps / chartData.goalSteps) * 360), false, paint);
            }
            // Angle 0 puts each icon anchor at the top of its circle: sin is 0 and cos is 1, so
            // the point is (centreX, top).
            int start1 = 0;
            int start2 = 0;
            int start3 = 0;
            float x1 = (float) (p1.centerX() + Math.sin(Math.toRadians(start1)) * p1.width() / 2) - curRingWidth / 2;
            float y1 = (float) (p1.centerY() - Math.cos(Math.toRadians(start1)) * p1.width() / 2);
            float x2 = (float) (p2.centerX() + Math.sin(Math.toRadians(start2)) * p2.width() / 2) - curRingWidth / 2;
            float y2 = (float) (p2.centerY() - Math.cos(Math.toRadians(start2)) * p2.width() / 2);
            float x3 = (float) (p3.centerX() + Math.sin(Math.toRadians(start3)) * p3.width() / 2) - curRingWidth / 2;
            float y3 = (float) (p3.centerY() - Math.cos(Math.toRadians(start3)) * p3.width() / 2);
            // Icons are rescaled to 1.2 strokes on every draw. Each has its left edge half a
            // stroke left of the anchor and its top stroke/1.5 above it; with a 15px stroke that
            // is an 18px icon at centreX−7.5, top−10.
            canvas.drawBitmap(Bitmap.createScaledBitmap(durationIcon, (int) (curRingWidth * 1.2), (int) (curRingWidth * 1.2), true), x1, y1 - curRingWidth / 1.5f, null);
            canvas.drawBitmap(Bitmap.createScaledBitmap(calorieIcon, (int) (curRingWidth * 1.2), (int) (curRingWidth * 1.2), true), x2, y2 - curRingWidth / 1.5f, null);
            canvas.drawBitmap(Bitmap.createScaledBitmap(stepIcon, (int) (curRingWidth * 1.2), (int) (curRingWidth * 1.2), true), x3, y3 - curRingWidth / 1.5f, null);

        } else {
            // With no usable data, the same tracks and icons are drawn without progress arcs.
            paint.setColor(BackgroundFourColors[0]);
            canvas.drawArc(p1, -90, 360, false, paint);
            paint.setColor(BackgroundFourColors[1]);
            canvas.drawArc(p2, -90, 360, false, paint);
            paint.setColor(BackgroundFourColors[2]);
            canvas.drawArc(p3, -90, 360, false, paint);
            int start1 = 0;
            int start2 = 0;
            int start3 = 0;
            float x1 = (float) (p1.centerX() + Math.sin(Math.toRadians(start1)) * p1.width() / 2) - curRingWidth / 2;
            float y1 = (float) (p1.centerY() - Math.cos(Math.toRadians(start1)) * p1.width() / 2);
            float x2 = (float) (p2.centerX() + Math.sin(Math.toRadians(start2)) * p2.width() / 2) - curRingWidth / 2;
            float y2 = (float) (p2.centerY() - Math.cos(Math.toRadians(start2)) * p2.width() / 2);
            float x3 = (float) (p3.centerX() + Math.sin(Math.toRadians(start3)) * p3.width() / 2) - curRingWidth / 2;
            float y3 = (float) (p3.centerY() - Math.cos(Math.toRadians(start3)) * p3.width() / 2);
            canvas.drawBitmap(Bitmap.createScaledBitmap(durationIcon, (int) (curRingWidth * 1.2), (int) (curRingWidth * 1.2), true), x1, y1 - curRingWidth / 1.5f, null);
            canvas.drawBitmap(Bitmap.createScaledBitmap(calorieIcon, (int) (curRingWidth * 1.2), (int) (curRingWidth * 1.2), true), x2, y2 - curRingWidth / 1.5f, null);
            canvas.drawBitmap(Bitmap.createScaledBitmap(stepIcon, (int) (curRingWidth * 1.2), (int) (curRingWidth * 1.2), true), x3, y3 - curRingWidth / 1.5f, null);
        }

    }

    /**
     * Stores the data by reference and invalidates so the next onDraw uses it; null shows the
     * empty rings.
     */
    public void setChartData(SportRecordChartData chartData) {
        this.chartData = chartData;
        invalidate();
    }

}
