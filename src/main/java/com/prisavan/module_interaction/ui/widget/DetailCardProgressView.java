/*
 * Wraps an inflated percent layout and places a value label along a horizontal track by changing
 * the label's ConstraintLayout horizontal bias from an integer value.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.ObservableInt;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ViewDetailCardPercentBinding;

/**
 * 仪表盘样式详情卡片进度条
 */
public class DetailCardProgressView extends FrameLayout {

    private ViewDetailCardPercentBinding binding;

    private ObservableInt value;

    public DetailCardProgressView(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public DetailCardProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, @Nullable AttributeSet attrs) {
        binding = ViewDetailCardPercentBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setProgressValue(@NonNull ObservableInt value) {
        // Only the value at call time is used; later changes to the ObservableInt do not move the
        // label until this is called again.
        this.value = value;
        ConstraintSet set = new ConstraintSet();
        // Cloning copies the layout's current constraints, so applying the set changes only the
        // bias and keeps every other constraint.
        set.clone(binding.constraintLayoutO1);
        // The value is read as a percentage: 40 gives a bias of 0.4, which puts the label 40% of
        // the free space from the start side.
        set.setHorizontalBias(R.id.tv_pai_value_home, value.get() / 100F);//水平偏移
        set.applyTo(binding.constraintLayoutO1);
    }
}
