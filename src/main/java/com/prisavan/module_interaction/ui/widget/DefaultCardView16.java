/*
 * Builds the same white 16-dip-radius ShadowLayout card as DefaultCardView, except that the shadow
 * is shown and its limit starts at 16 dip. setMyShadowLimit replaces that limit later. Click
 * listeners are wrapped in ThrottledClickListener.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.R;
import com.prisavan.module_service.util.DimensionUtils;
import com.lihang.ShadowLayout;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

/**
 * 自定义标准白色卡片
 */
public class DefaultCardView16 extends ShadowLayout {
    public DefaultCardView16(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public DefaultCardView16(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Unlike DefaultCardView, the shadow is visible here, so the shadow color and limit set
        // below are in use.
        this.setShadowHidden(false);
        this.setBackgroundColor(Color.WHITE);
        this.setShadowColor(getResources().getColor(R.color.shadow_color));
        this.setCornerRadius((int) DimensionUtils.applyDimension(16, DimensionUtils.Unit.DIP));
        // This is the default limit. A later setMyShadowLimit call replaces it, e.g.
        // setMyShadowLimit(4) sets 4 dip converted to whole pixels.
        this.setShadowLimit((int) DimensionUtils.applyDimension(16, DimensionUtils.Unit.DIP));
    }

    public void setMyShadowLimit(int shadowLimitPadding) {
        // The argument is in dip and is truncated to whole pixels after conversion.
        this.setShadowLimit((int) DimensionUtils.applyDimension(shadowLimitPadding, DimensionUtils.Unit.DIP));
    }

    /**
     * Null clears the click listener. Otherwise the listener is wrapped, so each click passes
     * through ThrottledClickListener.
     */
    public void setThrottleClickListener(OnClickListener listener) {
        if (listener == null) {
            this.setOnClickListener(null);
        } else {
            this.setOnClickListener(new ThrottledClickListener(listener));
        }
    }
}
