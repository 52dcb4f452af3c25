/*
 * Draws seven arcs in a row across the view, one for each entry of the progress array, each
 * starting at the top and sweeping clockwise by that entry's fraction of a full circle.
 * setProgress changes a single entry and requests a redraw, so onDraw always reads the current
 * array.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CustomActivityView extends View {

    private Paint paint;
    private RectF rectF;
    private int[] colors = {Color.RED, Color.GREEN, Color.BLUE};

    // 各段的活跃度数据
    private float[] progress = {0.5f, 0.3f, 0.2f, 0.0f, 0.0f, 0.0f, 0.0f};

    public CustomActivityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint();
        rectF = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Integer division sets both the cell width and the circle size: a width of 705 gives 100
        // px cells and a 50 px radius, and the 5 px left over stay empty.
        int segmentWidth = getWidth() / 7; // 分成7等份
        int segmentHeight = getHeight();
        int radius = segmentWidth / 2; // 半径

        // Colors repeat every three cells, so index 3 is red again and index 6 is red.
        for (int i = 0; i < progress.length; i++) {
            // 设置画笔颜色
            paint.setColor(colors[i % colors.length]);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(20); // 设置画笔宽度
            paint.setAntiAlias(true);

            // 绘制圆弧
            rectF.set(segmentWidth * i, segmentHeight / 2 - radius, segmentWidth * (i + 1), segmentHeight / 2 + radius);
            // -90 degrees is twelve o'clock, so 0.5 sweeps 180 degrees down the right side, and
            // entries of 0 draw nothing.
            canvas.drawArc(rectF, -90, 360 * progress[i], false, paint); // 绘制每个活跃度的圆弧
        }
    }

    /**
     * The index must be 0 to 6 or the array access throws, and the value is stored without
     * clamping.
     */
    public void setProgress(int index, float newProgress) {
        progress[index] = newProgress;
        invalidate(); // 重新绘制视图
    }
}
