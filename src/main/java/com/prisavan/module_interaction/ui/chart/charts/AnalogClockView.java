/*
 * Draws a square single-ring view whose arc grows clockwise from twelve o'clock with the total set
 * through setTotalDuration, plus a clock icon at the top of the ring. The total is divided by
 * 43200000, and the sweep is capped at a full turn. When the total is zero or negative, only the
 * pale track and a smaller icon are drawn. initView prepares the drawing setup once, and the only
 * state onDraw reads besides it is totalDuration.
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

public class AnalogClockView extends View {

    public AnalogClockView(Context context) {
        super(context);
        initView(context, null);
    }

    public AnalogClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private Paint textPaint;
    private Paint paint;
    private Bitmap clockIcon;
    /**
     * Base stroke unit of 9dp; the ring is stroked at three times this.
     */
    private float ringWidth;
    private final RectF ringRect = new RectF();
    private long totalDuration = 0;

    private final int[] BackgroundFourColors = new int[]{0xFFE4E4EF, 0xFFFEF7DB, 0xFFBFEEE9,};

    private final int[] FourColors = new int[]{0xFF657AFF, 0xFFFECB40, 0xFF29C6B5};


    private void initView(Context context, AttributeSet attrs) {
        paint = new Paint();
        resetPaint();
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        ringWidth = DimensionUtils.applyDimension(9, DimensionUtils.Unit.DIP);
        textPaint = new Paint();
        textPaint.setTextSize(DimensionUtils.applyDimension(11, DimensionUtils.Unit.DIP));
        textPaint.setAntiAlias(true);
        textPaint.setUnderlineText(false);
        clockIcon = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.activity_sleep_clock_icon_1);
    }


    private void resetPaint() {
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Height is forced to equal the width because the ring circle is sized from the width alone.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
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
        // The ring is inset half a stroke so its outer edge meets ringRect; for example, width
        // 300, no padding, base 9 gives ringRect 4.5..295.5, a 27px stroke and a circle spanning
        // 18..282.
        p1 = new RectF(ringRect.centerX() - ringRect.width() / 2 + curRingWidth / 2,
                ringRect.centerY() - ringRect.width() / 2 + curRingWidth / 2,
                ringRect.centerX() + ringRect.width() / 2 - curRingWidth / 2,
                ringRect.centerY() + ringRect.width() / 2 - curRingWidth / 2);
        if (totalDuration > 0) {
            paint.setColor(BackgroundFourColors[0]);
            canvas.drawArc(p1, -90, 360, false, paint);
            if (totalDuration > 0) {
                Log.e("caixin","chartData========="+((float) totalDuration / 43200000f * 360));
                paint.setColor(FourColors[0]);
                // The sweep is totalDuration/43200000×360, capped at 360; for example, 21600000
                // gives 180 degrees, and anything at or above 43200000 gives a full circle.
                canvas.drawArc(p1, -90, ((float) totalDuration / 43200000f >= 1 ? 360 : ((float) totalDuration / 43200000f * 360)), false, paint);
            }
            int start1 = 0;
            // Angle 0 anchors the icon at the top of the ring; here the icon is 1.2 strokes wide
            // and lifted by stroke/1.5.
            float x1 = (float) (p1.centerX() + Math.sin(Math.toRadians(start1)) * p1.width() / 2) - curRingWidth / 2;
            float y1 = (float) (p1.centerY() - Math.cos(Math.toRadians(start1)) * p1.width() / 2) - curRingWidth / 1.5f;
            canvas.drawBitmap(Bitmap.createScaledBitmap(clockIcon, (int) (curRingWidth * 1.2), (int) (curRingWidth * 1.2), true), x1, y1, null);

        } else {
            paint.setColor(BackgroundFourColors[0]);
            canvas.drawArc(p1, -90, 360, false, paint);
            int start1 = 0;
            float x1 = (float) (p1.centerX() + Math.sin(Math.toRadians(start1)) * p1.width() / 2) - curRingWidth / 2;
            // The empty state uses a 1-stroke icon lifted by stroke/1.8, so it sits smaller and
            // lower than in the filled state.
            float y1 = (float) (p1.centerY() - Math.cos(Math.toRadians(start1)) * p1.width() / 2) - curRingWidth / 1.8f;
            canvas.drawBitmap(Bitmap.createScaledBitmap(clockIcon, (int) (curRingWidth * 1f), (int) (curRingWidth * 1f), true), x1, y1, null);
         }

    }

    /**
     * Stores the total and invalidates so the ring is redrawn; values of zero or less show the
     * empty state.
     */
    public void setTotalDuration(long totalDuration) {
        this.totalDuration = totalDuration;
        invalidate();
    }

}
