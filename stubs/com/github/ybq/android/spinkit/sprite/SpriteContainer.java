/* Stand-in for Android-SpinKit's SpriteContainer (not served): a sprite drawing and animating child sprites. */
package com.github.ybq.android.spinkit.sprite;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public abstract class SpriteContainer extends Sprite {
    private final Sprite[] sprites;

    public SpriteContainer() {
        sprites = onCreateChild();
        Drawable.Callback callback = new Drawable.Callback() {
            @Override public void invalidateDrawable(Drawable who) { invalidateSelf(); }
            @Override public void scheduleDrawable(Drawable who, Runnable what, long when) { }
            @Override public void unscheduleDrawable(Drawable who, Runnable what) { }
        };
        // A null array from onCreateChild makes this loop throw in this stub, unlike
        // Android-SpinKit, which skips the children when the array is null.
        for (Sprite sprite : sprites) sprite.setCallback(callback);
        onChildCreated(sprites);
    }

    public abstract Sprite[] onCreateChild();

    public void onChildCreated(Sprite... sprites) {
    }

    public int getChildCount() {
        return sprites == null ? 0 : sprites.length;
    }

    public Sprite getChildAt(int index) {
        return sprites[index];
    }

    @Override
    public void setColor(int color) {
        super.setColor(color);
        for (Sprite sprite : sprites) sprite.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        for (Sprite sprite : sprites) sprite.draw(canvas);
    }

    @Override
    protected void drawSelf(Canvas canvas) {
    }

    @Override
    public ValueAnimator onCreateAnimation() {
        return null;
    }

    @Override
    public void start() {
        super.start();
        for (Sprite sprite : sprites) sprite.start();
    }

    @Override
    public void stop() {
        super.stop();
        for (Sprite sprite : sprites) sprite.stop();
    }

    @Override
    public boolean isRunning() {
        for (Sprite sprite : sprites) if (sprite.isRunning()) return true;
        return super.isRunning();
    }
}
