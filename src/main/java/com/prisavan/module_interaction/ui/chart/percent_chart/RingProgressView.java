/*
 * Renders a ring progress indicator whose attributes are read once in init into fields and paints,
 * with the optional icon bitmap decoded there as well. onDraw layers the background circle, the
 * progress arc, the rotated icon and the percentage text, each reading the current fields.
 * setCurrentProgress is the only runtime path that changes the value, and it requests a redraw
 * through invalidate.
 */
package com.prisavan.module_interaction.ui.chart.percent_chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.prisavan.module_interaction.R;
import com.prisavan.module_service.util.DimensionUtils;

import java.util.Locale;

/**
 * Ring showing a 0..1 progress as an arc with a centred percentage and an optional icon at the
 * bottom, turned about the centre by iconDegree.
 * Text colour comes from the textColor attribute, black by default; text size is fixed at 20dp.
 */
public class RingProgressView extends View {
    private Paint backgroundPaint;
    private Paint progressPaint;
    private Paint textPaint;
    private Paint iconPaint;

    private int backgroundColor;
    private int progressColor;
    private int textColor;

    private float progressWidth;
    private float circleWidth;
    /**
     * Ring radius in pixels, independent of the view size; it is 100 px when the attribute is
     * absent.
     */
    private float radius;
    /**
     * Fraction of the ring filled, expected in 0..1; each 0.01 adds 3.6 degrees of arc and one
     * percent of label.
     */
    private float currentProgress;
    private float textSize;

    private int iconSrcResId;
    private int iconDegree;

    private Bitmap iconBitmap;

    private String text;

    public RingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // 获取自定义属性
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.DialProgressView);
        backgroundColor = a.getColor(
                R.styleable.DialProgressView_backgroundColor, 0xFFFFFFFF);
        progressColor = a.getColor(
                R.styleable.DialProgressView_progressColor, 0xFFFF0000);
        textColor = a.getColor(
                R.styleable.DialProgressView_textColor, 0xFF000000);
        progressWidth = a.getDimension(
                R.styleable.DialProgressView_progressWidth, 10);
        circleWidth = a.getDimension(
                R.styleable.DialProgressView_circleWidth, 12);
        radius = a.getDimension(R.styleable.DialProgressView_radius,
                100);
        currentProgress = a.getFloat(
                R.styleable.DialProgressView_currentProgress, 0);
        iconSrcResId = a.getResourceId(R.styleable.DialProgressView_iconSrc, 0);
        iconDegree = a.getInt(R.styleable.DialProgressView_iconDegree, 0);
        textSize = DimensionUtils.applyDimension(20, DimensionUtils.Unit.DIP);
        // Every value is copied into a field before recycle, since the TypedArray cannot be read
        // afterwards.
        a.recycle();

        // 初始化画笔
        backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(circleWidth);

        progressPaint = new Paint();
        progressPaint.setColor(progressColor);
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(progressWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        iconPaint = new Paint();
        iconPaint.setAntiAlias(true);
        iconPaint.setFilterBitmap(true);

        // 初始化图标Bitmap
        if (iconSrcResId != 0) {
            // Decoded only when iconSrc is set; otherwise the id is 0, iconBitmap stays null and
            // onDraw skips the icon.
            iconBitmap = BitmapFactory.decodeResource(context.getResources(), iconSrcResId);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;

        // 绘制背景圆
        canvas.drawCircle(centerX, centerY, radius, backgroundPaint);

        // 绘制进度扇形
        float sweepAngle = currentProgress * 360;
        // Starting at -90 puts the arc's start at 12 o'clock, and positive sweeps run clockwise;
        // progress 0.25 gives 90 degrees, ending at 3 o'clock. The round cap rounds both ends of
        // the arc.
        canvas.drawArc(new RectF(centerX - radius, centerY - radius,
                        centerX + radius, centerY + radius), -90,
                sweepAngle, false, progressPaint);

        // 绘制图标
        if (iconBitmap != null) {
            float iconLeft = centerX - iconBitmap.getWidth() / 2f;
            // Before rotation the icon's vertical centre sits on the view's bottom edge; a height
            // of 300 and a 40 px icon give a top of 280.
            float iconTop = getHeight() - iconBitmap.getHeight() / 2f;

            // save/restore undoes the rotation and translation before the text is drawn.
            canvas.save();
            // Rotating about the ring centre before translating moves the bottom-placed icon
            // around the ring, and the icon turns with it: 90 degrees carries it clockwise from 6
            // o'clock to 9 o'clock.
            canvas.rotate(iconDegree, centerX, centerY);
            canvas.translate(iconLeft, iconTop);
            canvas.drawBitmap(iconBitmap, 0, 0, iconPaint);
            canvas.restore();
        }

        // 绘制文本
        text = String.format(Locale.ENGLISH, "%d%%", (int) (currentProgress * 100));

        // The label truncates toward zero, so 0.999 shows 99% and only exactly 1 shows 100%;
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale.
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Centres the text box vertically: ascent is negative, so with ascent -40 and descent 10
        // the baseline is centerY + 15 and the glyphs span centerY - 25 to centerY + 25.
        float baseline = centerY + (fontMetrics.descent - fontMetrics.ascent) / 2f - fontMetrics.descent;
        canvas.drawText(text, centerX, baseline, textPaint);
    }

    public void setCurrentProgress(float progress) {
        // NaN or values outside 0..1 are ignored, keeping the previous progress and skipping the
        // redraw.
        if (!Float.isNaN(progress) && progress >= 0 && progress <= 1) {
            this.currentProgress = progress;
            invalidate();
        }
    }
}
