/*
 * Sets up a ShadowLayout as a white card with a 24 dp corner radius and a shadow color from
 * resources. The shadow is shown while those are applied and hidden at the end, so a new card
 * starts with no visible shadow.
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

public class DefaultCardHomeView extends ShadowLayout {


    public DefaultCardHomeView(@NonNull Context context) {
        super(context);
        initView(context,null);
    }
    public DefaultCardHomeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    private void initView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super.setShadowHidden(false);
        this.setBackgroundColor(Color.WHITE);
        this.setShadowColor(getResources().getColor(R.color.shadow_color));
//    默认圆角
        this.setCornerRadius((int) DimensionUtils.applyDimension(24f, DimensionUtils.Unit.DIP));
        super.setShadowHidden(true);
    }

    /**
     * The value is taken in dp and converted to pixels, truncated to int, before being passed to
     * setShadowLimit.
     */
    public void setMyShadowLimit(int value){
        super.setShadowLimit((int) DimensionUtils.applyDimension(value, DimensionUtils.Unit.DIP));
    }
}
