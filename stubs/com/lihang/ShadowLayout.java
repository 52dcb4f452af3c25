/*
 * Stand-in for ShadowLayout (com.lihang, not served): a FrameLayout that paints its background
 * colour as a rounded rectangle of the set corner radius; when the shadow is shown, the shadow
 * limit is kept as padding around the children and a soft shadow colour frames the card.
 */
package com.lihang;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    private final GradientDrawable background = new GradientDrawable();
    private int cornerRadius;
    private int fillColor = 0xFFFFFFFF;
    private int shadowColor = 0x2A000000;
    private int shadowLimit;
    private boolean shadowHidden;
    private int strokeColor;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        apply();
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(int radius) {
        cornerRadius = radius;
        apply();
    }

    @Override
    public void setBackgroundColor(int color) {
        fillColor = color;
        apply();
    }

    /** A card outline in this colour (0: none) is drawn over the shadow frame. */
    public void setStrokeColor(int color) {
        strokeColor = color;
        apply();
    }

    public void setShadowColor(int color) {
        shadowColor = color;
        apply();
    }

    public void setShadowLimit(int limit) {
        shadowLimit = limit;
        apply();
    }

    public void setShadowHidden(boolean hidden) {
        shadowHidden = hidden;
        apply();
    }

    private void apply() {
        background.setColor(fillColor);
        background.setCornerRadius(cornerRadius);
        int frame = shadowHidden ? 0 : shadowLimit;
        if (strokeColor != 0) {
            background.setStroke(Math.max(frame, 2), strokeColor);
        } else {
            background.setStroke(frame, shadowColor);
        }
        setBackground(background);
        int pad = shadowHidden ? 0 : shadowLimit;
        setPadding(pad, pad, pad, pad);
    }
}
