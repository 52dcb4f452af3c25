/*
 * Draws three overlapping progress rings for calorie, duration and distance in a square view, each
 * a 200-degree arc swept counterclockwise over a lighter track, with an icon beside each ring.
 * setChartData stores a SportRecordChartData and invalidates, and onDraw rebuilds all geometry
 * from the current size on every pass. When no data is set, or its bound flag is null or false,
 * only the tracks and minimum stubs are drawn. Progress is the value-to-goal ratio clamped between
 * one tenth and one, so every ring always shows at least a 20-degree stub and never more than its
 * track.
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
import com.prisavan.module_service.util.NumberUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.UnitUtils;

public class SportRecordChart extends View {

    /**
     * Padded drawing area, reused across draws; only its center and width feed the ring bounds, so
     * the rings assume a square area.
     */
    private final RectF ringRect = new RectF();
    private Paint paint;
    /**
     * Decoded once in initView and scaled on each draw; bitmap1 goes with the left (calorie) ring,
     * bitmap2 with the middle (duration) ring, bitmap3 with the right (distance) ring.
     */
    private Bitmap bitmap1, bitmap2, bitmap3;
    /**
     * Base width of 9 dp; onDraw strokes the rings at four times this.
     */
    private float ringWidth;
    /**
     * Track colors for the left, middle and right rings at indices 0, 1 and 2; FourColors holds
     * the matching progress colors at the same indices.
     */
    private final int[] BackgroundFourColors = new int[] {0xfffde4c1, 0xffffc0b9, 0xff93cdfc};
    private final int[] FourColors = new int[] {0xfffec223, 0xffff784c, 0xff279af8};
    private Paint textPaint;

    public SportRecordChart(Context context) {
        super(context);
        initView(context, null);
    }

    public SportRecordChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        paint = new Paint();
        // reset clears every Paint setting, so this must run before the round cap and stroke style
        // below or they would be lost.
        resetPaint();
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        ringWidth = DimensionUtils.applyDimension(9f, DimensionUtils.Unit.DIP);

        textPaint = new Paint();
        textPaint.setTextSize(DimensionUtils.applyDimension(11f, DimensionUtils.Unit.DIP));
        textPaint.setAntiAlias(true);
        textPaint.setUnderlineText(false);

        bitmap1 = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.sport_chart_icon_2);
        bitmap2 = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.sport_chart_icon_3);
        bitmap3 = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.sport_chart_icon_1);
    }

    private void resetPaint() {
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * The height spec is ignored and height always equals the width, because the ring boxes use
     * the width on both axes.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = width;
        setMeasuredDimension(width, height);
    }
    
    private SportRecordChartData chartData;

    protected void onDraw(Canvas canvas) {
        // Each ring box is inset by half this stroke so the thick arcs stay inside the view.
        float mRingWidth = ringWidth * 4;
        paint.setStrokeWidth(mRingWidth);

        ringRect.set(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        // Negative sweeps run counterclockwise in canvas angles. For a 400 px view with no padding
        // and a 36 px stroke, the left ring box is (18, 118, 282, 382), the middle one (68, 18,
        // 332, 282) and the right one (118, 118, 382, 382): three equal 264 px squares shifted
        // down-left, up and down-right.
        float angleSweep = -200;

        //大环
        RectF rectFA = new RectF(ringRect.centerX() - ringRect.width() / 2 + mRingWidth / 2,
                ringRect.centerY() - ringRect.width() / 2 + mRingWidth / 2,
                ringRect.centerX() + ringRect.width() / 2 - mRingWidth / 2,
                ringRect.centerY() + ringRect.width() / 2 - mRingWidth / 2);

        //左小
        RectF rectFL = new RectF(ringRect.centerX() - ringRect.width() / 2 + mRingWidth / 2,
                ringRect.centerY() - ringRect.width() / 2 + mRingWidth / 2 + ringRect.centerY() / 2,
                ringRect.centerX() + ringRect.width() / 2 - mRingWidth / 2 - ringRect.centerX() / 2,
                ringRect.centerY() + ringRect.width() / 2 - mRingWidth / 2);

        //中小
        RectF rectFM = new RectF(ringRect.centerX() - ringRect.width() / 2 + mRingWidth / 2 + ringRect.centerX() / 4,
                ringRect.centerY() - ringRect.width() / 2 + mRingWidth / 2,
                ringRect.centerX() + ringRect.width() / 2 - mRingWidth / 2 - ringRect.centerX() / 4,
                ringRect.centerY() + ringRect.width() / 2 - mRingWidth / 2 - ringRect.centerY() / 2);

        //右小
        RectF rectFR = new RectF(ringRect.centerX() - ringRect.width() / 2 + mRingWidth / 2 + ringRect.centerX() / 2,
                ringRect.centerY() - ringRect.width() / 2 + mRingWidth / 2 + ringRect.centerY() / 2,
                ringRect.centerX() + ringRect.width() / 2 - mRingWidth / 2,
                ringRect.centerY() + ringRect.width() / 2 - mRingWidth / 2);

        // The boxed flag is null-checked before unboxing; null or false data falls to the
        // placeholder branch. Tracks are drawn first so the progress arcs paint over them.
        if (chartData != null && chartData.bound != null && chartData.bound) {
			Log.e("chart_dev", "chartData=========" + chartData.toString());
            // Full tracks. The rings start at -100, 20 and 150 degrees, measured clockwise from
            // three o'clock, and all sweep the same -200 degrees.
            paint.setColor(BackgroundFourColors[0]);
            canvas.drawArc(rectFL, -100f, -200, false, paint);

            paint.setColor(BackgroundFourColors[1]);
            canvas.drawArc(rectFM, 20f, -200, false, paint);

            paint.setColor(BackgroundFourColors[2]);
            canvas.drawArc(rectFR, 150f, -200, false, paint);
  
            if (chartData.calorie > 0) {
                paint.setColor(FourColors[0]);
                // The float cast makes this a float division, so a zero goal yields Infinity and a
                // full arc rather than an exception. For example, 300 of 600 gives 0.5 and a -100
                // degree sweep; 30 of 600 gives 0.05, which is raised to 0.1 for a -20 degree
                // sweep.
                float d0 = (float) chartData.calorie / chartData.goalCalorie;
                float dValue = 0;
                if (d0 > 1) {
                    dValue = 1;
                } else if (d0 < 0.1) {
                    dValue = 0.1f;
                } else {
                    dValue = d0;
                }
                // After the clamp dValue never exceeds 1, so both branches give dValue times -200.
                float angle0 = dValue < 1 ? dValue * angleSweep : angleSweep;
                canvas.drawArc(rectFL, -100f, angle0, false, paint); 
            } else {
                // A zero or negative value draws the same 20-degree stub as the 0.1 floor.
                paint.setColor(FourColors[0]);
                canvas.drawArc(rectFL, -100f, -20, false, paint);
            }


            if (chartData.duration > 0) {
                paint.setColor(FourColors[1]);
                // Same clamp as for calories: 45 of a goal of 30 gives 1.5, which is capped at 1
                // for the full 200-degree sweep.
                float d1 = (float) chartData.duration / chartData.goalDuration;
                float dValue1 = 0;
                if (d1 > 1) {
                    dValue1 = 1;
                } else if (d1 < 0.1) {
                    dValue1 = 0.1f;
                } else {
                    dValue1 = d1;
                }
                float angle1 = dValue1 < 1 ? dValue1 * angleSweep : angleSweep;
                canvas.drawArc(rectFM, 20f, angle1, false, paint);   
            } else {
                paint.setColor(FourColors[1]);
                canvas.drawArc(rectFM, 20f, -20, false, paint);
            }

            if (chartData.distance > 0) {
                // When UnitUtils reports a non-metric setting, ResourceUtils converts the distance
                // to miles first. The result then goes with 1000.0 and 2 through
                // NumberUtils.formatDivWithDecimal before the division, so goalDistance must be in
                // the unit of that result.
                paint.setColor(FourColors[2]);
                // 英制单位时换算为英里
                float d2 = (float) NumberUtils.formatDivWithDecimal(!UnitUtils.isMetric()
                        ? ResourceUtils.kilometersToMiles(chartData.distance) : chartData.distance, 1000.0, 2) / chartData.goalDistance;
                float dValue2 = 0;
                if (d2 > 1) {
                    dValue2 = 1;
                } else if (d2 < 0.1) {
                    dValue2 = 0.1f;
                } else {
                    dValue2 = d2;
                }
                // Same rule as the other two rings, with the comparison written the other way
                // round.
                float angle2 = dValue2 >= 1 ? angleSweep : dValue2 * angleSweep;
                canvas.drawArc(rectFR, 150f, angle2, false, paint);   
            } else {
                paint.setColor(FourColors[2]);
                canvas.drawArc(rectFR, 150f, -20, false, paint);
            }

            // Icons are scaled to squares of stroke width divided by 1.3 (27 px for a 36 px
            // stroke) and placed at fixed pixel offsets from each ring box: above the left ring's
            // top near its center, at the middle ring's right side, and at the right ring's left
            // side.
            float x0 = rectFL.centerX() - 45;
            float y0 = rectFL.top - 25;
            int pixel = (int) (mRingWidth / 1.3);
            canvas.drawBitmap(Bitmap.createScaledBitmap(bitmap1, pixel, pixel, true), x0, y0, null);

            float x1 = rectFM.right - 32;
            float y1 = rectFM.centerY() + 0;
            canvas.drawBitmap(Bitmap.createScaledBitmap(bitmap2, pixel, pixel, true), x1,y1, null);

            float x2 = rectFR.left - 13;
            float y2 = rectFR.centerY() + 15;
            canvas.drawBitmap(Bitmap.createScaledBitmap(bitmap3, pixel, pixel, true), x2,y2, null);    
        } else {
            // The placeholder draws the same tracks, stubs and icons that the bound branch shows
            // when all three values are zero.
            paint.setColor(BackgroundFourColors[0]);
            canvas.drawArc(rectFL, -100f, -200, false, paint);

            paint.setColor(BackgroundFourColors[1]);
            canvas.drawArc(rectFM, 20f, -200, false, paint);

            paint.setColor(BackgroundFourColors[2]);
            canvas.drawArc(rectFR, 150f, -200, false, paint);

            paint.setColor(FourColors[0]);
            canvas.drawArc(rectFL, -100f, -20, false, paint);

            paint.setColor(FourColors[1]);
            canvas.drawArc(rectFM, 20f, -20, false, paint);

            paint.setColor(FourColors[2]);
            canvas.drawArc(rectFR, 150f, -20, false, paint);

            float x0 = rectFL.centerX() - 45;
            float y0 = rectFL.top - 25;
            int pixel = (int) (mRingWidth / 1.3);
            canvas.drawBitmap(Bitmap.createScaledBitmap(bitmap1, pixel, pixel, true), x0, y0, null);

            float x1 = rectFM.right - 32;
            float y1 = rectFM.centerY() + 0;
            canvas.drawBitmap(Bitmap.createScaledBitmap(bitmap2, pixel, pixel, true), x1,y1, null);

            float x2 = rectFR.left - 13;
            float y2 = rectFR.centerY() + 15;
            canvas.drawBitmap(Bitmap.createScaledBitmap(bitmap3, pixel, pixel, true), x2,y2, null);
        }
    }

    /**
     * Accepts null, which draws the placeholder. The object is kept by reference, so its later
     * field changes appear on the next redraw.
     */
    public void setChartData(SportRecordChartData chartData) { 
        this.chartData = chartData;
        
        invalidate();
    }
}
