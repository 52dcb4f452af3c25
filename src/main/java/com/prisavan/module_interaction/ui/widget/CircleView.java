/*
 * Draws a filled, anti-aliased circle in a square view. Its colour comes from the circleColor
 * attribute, or black if that is unset, and setCircleColor changes it and repaints.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.prisavan.module_interaction.R;

public class CircleView extends View {

    private int circleColor;
    private Paint paint;
    private int defaultSize = 10;

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleView);
        // getColor 直接返回颜色值，未设置时默认为黑色
        circleColor = typedArray.getColor(R.styleable.CircleView_circleColor, Color.BLACK);
        typedArray.recycle();
        //抗锯齿
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(circleColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize：未指定固定宽/高时以默认 size 作为宽/高，指定了固定值则不受影响
        int actualWidth = resolveSize(defaultSize, widthMeasureSpec);
        int actualHeight = resolveSize(defaultSize, heightMeasureSpec);
        // With wrap_content each side defaults to 10px unless the parent allows less. With exact
        // sizes such as 80 by 120, the smaller value, 80, becomes the side of the square.
        int actualSize = Math.min(actualWidth, actualHeight);
        // 取较小的宽/高作为正方形边长
        setMeasuredDimension(actualSize, actualSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The circle is drawn from the top-left corner with a radius of half the width and ignores
        // padding. At its measured square size it touches all four edges.
        super.onDraw(canvas);
        // 先得到此View的半径
        int mRadius = getWidth() / 2;
        // 画圆
        canvas.drawCircle(mRadius, mRadius, mRadius, paint);
    }

    // 对外公开方法
    public void setCircleColor(int color) {
        this.circleColor = color;
        paint.setColor(color);
        // 重新绘制
        invalidate();
    }

}
