/* Stand-in for Android-SpinKit's CircleSprite (not served): a filled circle in its draw bounds. */
package com.github.ybq.android.spinkit.sprite;

import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class CircleSprite extends Sprite {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    protected void drawSelf(Canvas canvas) {
        paint.setColor(getColor());
        paint.setAlpha(getAlpha());
        canvas.drawCircle(drawBounds.centerX(), drawBounds.centerY(), Math.min(drawBounds.width(), drawBounds.height()) / 2f, paint);
    }
}
