/*
 * Fills a horizontal band of mBottomHeight pixels along the bottom of its bounds with one colour,
 * white by default, and leaves the rest unpainted. Both setters trigger a redraw through
 * invalidateSelf.
 */
package com.prisavan.module_interaction.ui.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * 底部边缘Drawable
 */
public class BottomEdgeDrawable extends Drawable {

    private int mBottomHeight;
    private int mEdgeColor;

    private final Paint mPaint;

    public BottomEdgeDrawable(int bottomHeight) {
        this(bottomHeight, 0xFFFFFFFF);
    }

    public BottomEdgeDrawable(int bottomHeight, int edgeColor) {
        mEdgeColor = edgeColor;
        mBottomHeight = bottomHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect rect = getBounds();
        int width = rect.width();
        int height = rect.height();
        mPaint.setColor(mEdgeColor);
        // Coordinates start at 0 and use only the size of the bounds. With a height of 100 and a
        // band of 4, the rect spans y 96 to 100 across the full width.
        canvas.drawRect(0, height - mBottomHeight, width, height, mPaint);
    }

    @Override
    public void setAlpha(int i) {
        mPaint.setAlpha(i);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because everything above the band stays unpainted.
        return PixelFormat.TRANSLUCENT;
    }

    public void setBottomHeight(int mBottomHeight) {
        this.mBottomHeight = mBottomHeight;
        invalidateSelf();
    }

    public void setEdgeColor(int edgeColor) {
        mEdgeColor = edgeColor;
        invalidateSelf();
    }

}
