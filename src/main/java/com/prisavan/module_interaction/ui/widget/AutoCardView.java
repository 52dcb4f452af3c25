/*
 * Makes a ShadowLayout card with a white background, the shadow colour from resources, the shadow
 * hidden, and a 16 dp corner radius. Its setters take dp values and convert them to pixels before
 * passing them on.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.prisavan.module_interaction.R;
import com.prisavan.module_service.util.DimensionUtils;
import com.lihang.ShadowLayout;

public class AutoCardView extends ShadowLayout {
    public AutoCardView(Context context) {
        super(context);
        initView(context, null);
    }

    public AutoCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // The shadow is hidden by default even though its colour is configured, so a caller has to
        // enable it separately.
        setShadowHidden(true);
        setBackgroundColor(Color.WHITE);
        setShadowColor(getResources().getColor(R.color.shadow_color));
        // 16 dp is converted to pixels and truncated to an int, so the radius scales with screen
        // density.
        setCornerRadius((int) DimensionUtils.applyDimension(16, DimensionUtils.Unit.DIP));
    }

    public void setAutoCornerRadius(int radius) {
        // The radius is given in dp. For example, 8 becomes 8 dp in pixels, truncated.
        setCornerRadius((int) DimensionUtils.applyDimension(radius, DimensionUtils.Unit.DIP));
    }

    public void setAutoShadowLimit(int shadow) {
        // The shadow limit is converted from dp in the same way as the radius.
        setShadowLimit((int) DimensionUtils.applyDimension(shadow, DimensionUtils.Unit.DIP));
    }
}
