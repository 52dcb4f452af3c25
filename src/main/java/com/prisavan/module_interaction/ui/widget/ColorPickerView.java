/*
 * The thumb position is kept as a fraction from 0 to 1 of the bar's width; touches set it, and
 * getColor turns it into a colour by blending the two neighbouring stops. onDraw lays out the bar
 * from the view's size on every draw, and touches are ignored until that first draw gives the bar
 * a width.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal colour bar (a rainbow unless setColors gives other stops) with a round thumb; a
 * touch picks the colour under the finger.
 */
public class ColorPickerView extends View {

    public interface OnColorPickerChangeListener {
        void onColorChanged(ColorPickerView picker, int color);

        void onStartTrackingTouch(ColorPickerView picker);

        void onStopTrackingTouch(ColorPickerView picker);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    /**
     * Needs at least one colour; the stops are spread evenly along the bar.
     */
    private int[] colors = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};
    private float fraction;
    private OnColorPickerChangeListener listener;

    public ColorPickerView(Context context) {
        super(context);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int... colors) {
        this.colors = colors;
        invalidate();
    }

    public void setOnColorPickerChangeListener(OnColorPickerChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The colour at the thumb.
     */
    public int getColor() {
        if (colors.length == 1) {
            return colors[0];
        }
        // With the seven default stops, fraction 0.25 gives pos 1.5, i 1 and t 0.5, halfway
        // between yellow and green; fraction 1 gives pos 6, which i caps at 5 with t 1, so the
        // last stop is returned.
        float pos = fraction * (colors.length - 1);
        int i = Math.min((int) pos, colors.length - 2);
        float t = pos - i;
        int a = colors[i], b = colors[i + 1];
        return Color.argb(Math.round(Color.alpha(a) + (Color.alpha(b) - Color.alpha(a)) * t),
                Math.round(Color.red(a) + (Color.red(b) - Color.red(a)) * t),
                Math.round(Color.green(a) + (Color.green(b) - Color.green(a)) * t),
                Math.round(Color.blue(a) + (Color.blue(b) - Color.blue(a)) * t));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bar is inset by half the height on each side so the thumb, of radius 0.9 of that,
        // fits at both ends; the bar takes the middle half of the height.
        float r = getHeight() / 2f;
        bar.set(r, r / 2, getWidth() - r, getHeight() - r / 2);
        // LinearGradient requires at least two colours, so a single colour is doubled; null
        // positions space the stops evenly, which matches getColor.
        int[] stops = colors.length == 1 ? new int[]{colors[0], colors[0]} : colors;
        paint.setShader(new LinearGradient(bar.left, 0, bar.right, 0, stops, null, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(bar, r / 2, r / 2, paint);
        paint.setShader(null);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(bar.left + bar.width() * fraction, r, r * 0.9f, paint);
        paint.setColor(getColor());
        canvas.drawCircle(bar.left + bar.width() * fraction, r, r * 0.7f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // bar stays empty until the first onDraw, so earlier touches are not consumed.
        if (bar.width() <= 0) {
            return false;
        }
        fraction = Math.max(0f, Math.min(1f, (event.getX() - bar.left) / bar.width()));
        invalidate();
        if (listener != null) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                listener.onStartTrackingTouch(this);
            }
            listener.onColorChanged(this, getColor());
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                listener.onStopTrackingTouch(this);
            }
        }
        return true;
    }
}
