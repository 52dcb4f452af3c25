/*
 * Draws three circles in a row that grow and shrink one after another, as a spinkit sprite
 * container.
 */
package com.prisavan.module_interaction.ui.page.bind;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import com.github.ybq.android.spinkit.animation.SpriteAnimatorBuilder;
import com.github.ybq.android.spinkit.sprite.CircleSprite;
import com.github.ybq.android.spinkit.sprite.Sprite;
import com.github.ybq.android.spinkit.sprite.SpriteContainer;

public class ThreeBounceNew extends SpriteContainer {
    @Override
    public Sprite[] onCreateChild() {
        return new Sprite[]{new Bounce(), new Bounce(), new Bounce()};
    }

    @Override
    public void onChildCreated(Sprite... sprites) {
        super.onChildCreated(sprites);
        // Staggers the circles: the first starts at once, the second after 160 ms, and the third
        // after 320 ms.
        sprites[1].setAnimationDelay(160);
        sprites[2].setAnimationDelay(320);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        Rect bounds1 = clipSquare(bounds);
        // Each circle is a quarter of the square's width across and starts at a third-step of it.
        // For a 240 px square, radius 30 gives 60 px circles at left 0, 80 and 160, with the last
        // ending at 220.
        int radius = bounds1.width() / 8;
        int top = bounds1.centerY() - radius;
        int bottom = bounds1.centerY() + radius;
        for (int i = 0; i < getChildCount(); i++) {
            int left = bounds1.width() * i / 3 + bounds1.left;
            Sprite child = getChildAt(i);
            child.setDrawBounds(left, top, left + radius * 2, bottom);
        }
    }

    private class Bounce extends CircleSprite {
        Bounce() {
            setScale(0);
        }

        @Override
        public ValueAnimator onCreateAnimation() {
            // Over 1400 ms the scale rises from 0 to 1 by 560 ms, falls back to 0 by 1120 ms, then
            // holds at 0.
            float fractions[] = new float[]{0f, 0.4f, 0.8f, 1.0f};
            return new SpriteAnimatorBuilder(this).
                    scale(fractions, 0f, 1.0f, 0f, 0f).
                    duration(1400).
                    easeInOut(fractions).
                    build();
        }
    }
}
