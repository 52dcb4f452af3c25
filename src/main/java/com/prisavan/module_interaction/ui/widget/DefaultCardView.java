/*
 * Builds a white ShadowLayout card with a 16-dip corner radius and its shadow hidden. Both
 * constructors run the same setup. Callers can later change the shadow limit in dip, or attach a
 * click listener that is wrapped in ThrottledClickListener.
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
public class DefaultCardView extends ShadowLayout {
    public DefaultCardView(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public DefaultCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * attrs is accepted but not read. This runs after super, so these fixed values replace
     * whatever the superclass constructor set for the same properties.
     */
    private void initView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this.setShadowHidden(true);
        this.setBackgroundColor(Color.WHITE);
        this.setShadowColor(getResources().getColor(R.color.shadow_color));
        // The dip value is converted and then cast, so any fractional pixel result is truncated
        // toward zero.
        this.setCornerRadius((int) DimensionUtils.applyDimension(16, DimensionUtils.Unit.DIP));
    }

    /**
     * The argument is in dip, e.g. 8 is converted from 8 dip to pixels and truncated before it
     * reaches setShadowLimit.
     */
    public void setMyShadowLimit(int shadowLimitPadding) {
        this.setShadowLimit((int) DimensionUtils.applyDimension(shadowLimitPadding, DimensionUtils.Unit.DIP));
    }

    /**
     * Null clears the listener instead of being wrapped. Any non-null listener is wrapped, so each
     * click goes through ThrottledClickListener first.
     */
    public void setThrottleClickListener(OnClickListener listener) {
        if (listener == null) {
            this.setOnClickListener(null);
        } else {
            this.setOnClickListener(new ThrottledClickListener(listener));
        }
    }
}
