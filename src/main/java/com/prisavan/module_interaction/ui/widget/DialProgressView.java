/*
 * Draws a circular gauge: a full background ring, a progress arc over it, and an optional bitmap
 * icon rotated about the centre. Colors, stroke widths, radius, starting progress, icon and icon
 * angle are read from XML attributes once, in init. The paints built there are reused on every
 * draw. After that, setCurrentProgress is the only way to change the gauge; it takes a fraction
 * from 0 to 1 and redraws.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.prisavan.module_interaction.R;

public class DialProgressView extends View {

    private Paint backgroundPaint;
    private Paint progressPaint;
    private Paint iconPaint;

    private int backgroundColor;    // 背景颜色
    private int progressColor;      // 进度条颜色
    private float progressWidth;    // 进度条宽度
    private float circleWidth;      // 底色圆圈宽度
    private float radius;           // 半径
    /**
     * Fraction of the full circle that the arc covers; 0.25 draws a quarter circle.
     */
    private float currentProgress;  // 当前进度（0-1）
    private int iconSrcResId;       // 图标 Drawable 资源ID
    /**
     * Degrees by which the icon is rotated clockwise about the view centre.
     */
    private int iconDegree;         // 图标偏移角度

    private Bitmap iconBitmap;

    public DialProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The defaults below apply when an attribute is absent; the dimension defaults are raw
        // pixel values, not dp.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DialProgressView);

        backgroundColor = typedArray.getColor(R.styleable.DialProgressView_backgroundColor,
                Color.WHITE);
        progressColor = typedArray.getColor(R.styleable.DialProgressView_progressColor,
                Color.RED);
        progressWidth = typedArray.getDimension(R.styleable.DialProgressView_progressWidth,
                10);
        circleWidth = typedArray.getDimension(R.styleable.DialProgressView_circleWidth,
                12);
        radius = typedArray.getDimension(R.styleable.DialProgressView_radius,
                100);
        currentProgress = typedArray.getFloat(R.styleable.DialProgressView_currentProgress,
                0);
        // 0 means no icon and is checked below before decoding.
        iconSrcResId = typedArray.getResourceId(R.styleable.DialProgressView_iconSrc, 0);
        iconDegree = typedArray.getInt(R.styleable.DialProgressView_iconDegree, 0);

        typedArray.recycle();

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
        // Round caps give the arc rounded ends.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        iconPaint = new Paint();
        iconPaint.setAntiAlias(true); // 开启抗锯齿
        iconPaint.setFilterBitmap(true); // 允许滤波；禁用时，如有旋转则会出现锯齿

        // 加载图标资源
        if (iconSrcResId != 0) {
            // Decoded once here and kept for every draw.
            iconBitmap = BitmapFactory.decodeResource(context.getResources(), iconSrcResId);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Both the ring and the arc are centred here, and their radius does not depend on the
        // view's size.
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;

        canvas.drawCircle(centerX, centerY, radius, backgroundPaint);
        // For example, progress 0.5 gives a 180 degree sweep.
        float sweepAngle = currentProgress * 360;
        RectF rectF = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // Canvas angle 90 points straight down and positive sweeps go clockwise, so the arc starts
        // at the bottom and grows through the left side; at 0.5 it ends at the top.
        canvas.drawArc(rectF, 90, sweepAngle, false, progressPaint);

        if (iconBitmap != null) {
            float x = centerX - (iconBitmap.getWidth() / 2f);
            // Before rotation, the icon is centred horizontally with its top edge half its height
            // above the view's bottom edge.
            float y = getHeight() - (iconBitmap.getHeight() / 2f);
            // save/restore keeps the rotate and translate from affecting later drawing on this canvas.
            canvas.save();
            // Rotating about the centre swings the icon around the ring by iconDegree, so 180
            // moves it from the bottom to the top.
            canvas.rotate(iconDegree, centerX, centerY);
            canvas.translate(x, y);
            canvas.drawBitmap(iconBitmap, 0, 0, iconPaint);
            canvas.restore();
        }
    }

    public void setCurrentProgress(float currentProgress) {
        // Out-of-range or NaN values are ignored, and the previous progress stays drawn.
        if (Float.isNaN(currentProgress) || currentProgress < 0 || currentProgress > 1) {
            return;
        }
        this.currentProgress = currentProgress;
        invalidate();
    }

}
