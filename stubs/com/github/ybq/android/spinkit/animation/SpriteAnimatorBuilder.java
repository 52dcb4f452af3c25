/* Stand-in for Android-SpinKit's SpriteAnimatorBuilder (not served): a repeating key-framed scale animation of a sprite. */
package com.github.ybq.android.spinkit.animation;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.util.FloatProperty;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.github.ybq.android.spinkit.sprite.Sprite;

/**
 * Builds an endlessly repeating, key-framed scale animation that starts after the sprite's delay;
 * only scale can be animated here.
 */
public class SpriteAnimatorBuilder {
    private static final FloatProperty<Sprite> SCALE = new FloatProperty<Sprite>("scale") {
        @Override public void setValue(Sprite sprite, float value) { sprite.setScale(value); }
        @Override public Float get(Sprite sprite) { return sprite.getScale(); }
    };

    private final Sprite sprite;
    private float[] fractions;
    private float[] scales;
    private boolean easeInOut;
    private long duration = 2000;

    public SpriteAnimatorBuilder(Sprite sprite) {
        this.sprite = sprite;
    }

    public SpriteAnimatorBuilder scale(float[] fractions, Float... scale) {
        this.fractions = fractions;
        this.scales = new float[scale.length];
        for (int i = 0; i < scale.length; i++) scales[i] = scale[i];
        return this;
    }

    public SpriteAnimatorBuilder duration(long duration) {
        this.duration = duration;
        return this;
    }

    /**
     * The fractions passed here are ignored: the stub puts an accelerate-decelerate interpolator
     * on every keyframe instead of only on the given ones, as the library does.
     */
    public SpriteAnimatorBuilder easeInOut(float... fractions) {
        easeInOut = true;
        return this;
    }

    public ValueAnimator build() {
        Keyframe[] frames = new Keyframe[fractions.length];
        for (int i = 0; i < fractions.length; i++) {
            frames[i] = Keyframe.ofFloat(fractions[i], scales[i]);
            if (easeInOut) frames[i].setInterpolator(new AccelerateDecelerateInterpolator());
        }
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(sprite, PropertyValuesHolder.ofKeyframe(SCALE, frames));
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setStartDelay(sprite.getAnimationDelay());
        return animator;
    }
}
