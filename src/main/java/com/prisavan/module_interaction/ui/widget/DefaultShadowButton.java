/*
 * Builds a button from an inflated data-binding layout with a normal container and a selected
 * container, both given the same corner radius. Text, selected state and click listener are handed
 * to the layout as binding variables, and the layout decides how each one is shown.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.databinding.ViewDefaultShadowButtonBinding;
import com.prisavan.module_service.util.DimensionUtils;

public class DefaultShadowButton extends FrameLayout {
    private ViewDefaultShadowButtonBinding binding;

    public DefaultShadowButton(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public DefaultShadowButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(@NonNull Context context, @Nullable AttributeSet attrs) {
        binding = ViewDefaultShadowButtonBinding.inflate(LayoutInflater.from(context), this, Boolean.TRUE);
        // 10 dip is converted to pixels, truncated, and applied to both containers so they share
        // one radius.
        int rd = (int) DimensionUtils.applyDimension(10, DimensionUtils.Unit.DIP);
        binding.llNormal.setCornerRadius(rd);
        binding.llSelected.setCornerRadius(rd);
    }

    public void setMyValue(String value) {
        binding.setValue(value);
    }

    /**
     * rd is in dip, e.g. 12 becomes 12 dip in whole pixels. Both containers are updated together.
     */
    public void setAutoCornerRadius(int rd) {
        int r= (int) DimensionUtils.applyDimension(rd, DimensionUtils.Unit.DIP);
        binding.llNormal.setCornerRadius(r);
        binding.llSelected.setCornerRadius(r);
    }

    /**
     * The boxed Boolean goes straight to the binding variable. A null is not converted here.
     */
    public void setMySelected(Boolean value) {
        binding.setSelected(value);
    }

    /**
     * The listener goes to a binding variable, not to this view's own setOnClickListener, so the
     * layout decides which child receives clicks.
     */
    public void setMyOnClickListener(OnClickListener listener) {
        binding.setOnClickListener(listener);
    }
}
