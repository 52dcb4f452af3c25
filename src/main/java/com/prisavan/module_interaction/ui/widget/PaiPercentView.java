/*
 * Inflates its layout into itself and slides the score label tv_pai_value_home horizontally inside
 * constraintLayoutO1. It does this by turning a score from 0 to 100 into a constraint bias.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.ObservableInt;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ViewPaiPercentBinding;

/**
 * Description: 按百分比显示评分位置的View
 */
public class PaiPercentView extends FrameLayout {

    /**
     * Set by initView from both constructors; setPaiValue reads it.
     */
    private ViewPaiPercentBinding binding;
    // 评估的分数
    private ObservableInt pai;

    public PaiPercentView(Context context) {
        super(context);
        initView(context,null);
    }

    public PaiPercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }




    private void initView(Context context, AttributeSet attrs) {
        binding = ViewPaiPercentBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * 设置评估的分数
     *
     */
    public void setPaiValue(ObservableInt pai) {
        // Only the value read during this call is applied; later changes to the ObservableInt are
        // not picked up by this method.
        this.pai = pai;
        // Cloning the layout's current constraints keeps all other constraints and changes only
        // the label's bias; a score of 75 gives a bias of 0.75.
        ConstraintSet set = new ConstraintSet();
        set.clone(binding.constraintLayoutO1);
        set.setHorizontalBias(R.id.tv_pai_value_home,pai.get()/100f);
        set.applyTo(binding.constraintLayoutO1);
    }

}
