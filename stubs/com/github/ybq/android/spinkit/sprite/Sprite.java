/* Stand-in for Android-SpinKit's Sprite (not served): an animatable drawable scaled about the centre of its draw bounds. */
package com.github.ybq.android.spinkit.sprite;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * A drawable whose animator redraws it on each update. Only a scale about the centre of the draw
 * bounds is applied before the subclass draws, while the library's Sprite also applies translation
 * and rotation.
 */
public abstract class Sprite extends Drawable implements ValueAnimator.AnimatorUpdateListener, Animatable {
    private float scale = 1f;
    private int alpha = 255;
    private int color = 0xFFFFFFFF;
    private int animationDelay;
    private ValueAnimator animator;
    protected Rect drawBounds = new Rect();

    public abstract ValueAnimator onCreateAnimation();

    protected abstract void drawSelf(Canvas canvas);

    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; invalidateSelf(); }
    public float getScale() { return scale; }
    public void setScale(float scale) { this.scale = scale; invalidateSelf(); }
    public int getAnimationDelay() { return animationDelay; }

    public Sprite setAnimationDelay(int delay) {
        animationDelay = delay;
        return this;
    }

    public void setDrawBounds(Rect rect) {
        setDrawBounds(rect.left, rect.top, rect.right, rect.bottom);
    }

    public void setDrawBounds(int left, int top, int right, int bottom) {
        drawBounds = new Rect(left, top, right, bottom);
    }

    public Rect getDrawBounds() {
        return drawBounds;
    }

    /** The largest square centred in rect. */
    public Rect clipSquare(Rect rect) {
        int r = Math.min(rect.width(), rect.height()) / 2;
        return new Rect(rect.centerX() - r, rect.centerY() - r, rect.centerX() + r, rect.centerY() + r);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        setDrawBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        int save = canvas.save();
        canvas.scale(scale, scale, drawBounds.centerX(), drawBounds.centerY());
        drawSelf(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public void start() {
        if (animator == null) {
            animator = onCreateAnimation();
            if (animator == null) return;
            animator.addUpdateListener(this);
            animator.setStartDelay(animationDelay);
        }
        if (!animator.isStarted()) animator.start();
    }

    @Override
    public void stop() {
        if (animator != null) animator.end();
    }

    @Override
    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        invalidateSelf();
    }

    @Override public void setAlpha(int alpha) { this.alpha = alpha; }
    @Override public int getAlpha() { return alpha; }
    /**
     * The filter is ignored, so it has no effect on how the sprite is drawn.
     */
    @Override public void setColorFilter(ColorFilter colorFilter) { }
    @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }
}
