package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring of four arcs drawn inside the view bounds with a 50-pixel stroke.
 */
public class CustomCircularProgress extends View {

    private Paint paint;
    private float[] percentages = {0.25f, 0.25f, 0.25f, 0.25f}; // 设定四等份
    private int[] colors = {Color.RED, Color.YELLOW, Color.CYAN, Color.MAGENTA}; // 设置四等份的颜色

    public CustomCircularProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(50); // 调整环的粗细
    }

    /**
     * The array reference is stored as given. Its length must not exceed four, since each entry
     * indexes colors.
     */
    public void setPercentages(float[] percentages) {
        this.percentages = percentages;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        int radius = Math.min(width, height) / 2;
        float strokeWidth = paint.getStrokeWidth();
        float startAngle = 0;

        for (int i = 0; i < percentages.length; i++) {
            paint.setColor(colors[i]);
            // Each arc starts where the previous one ended.
            // Each sweep is the entry's share of the full circle, so 0.25 gives 90 degrees.
            float sweepAngle = 360 * percentages[i];
            float inset = radius - strokeWidth / 2;
            RectF rect = new RectF(width / 2f - inset, height / 2f - inset, width / 2f + inset, height / 2f + inset);
            canvas.drawArc(rect, startAngle, sweepAngle, false, paint);
            startAngle += sweepAngle;
        }
    }
}
