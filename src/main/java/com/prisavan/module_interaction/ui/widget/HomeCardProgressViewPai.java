/*
 * Inflates the home-card percent layout and places its value label along the track by setting the
 * label's horizontal bias from an integer on a scale of 0 to 150.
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
import com.prisavan.module_interaction.databinding.ViewHomeCardPercentBinding;

/**
 * 主页面卡片进度条PAI
 */
public class HomeCardProgressViewPai extends FrameLayout {

    private ViewHomeCardPercentBinding binding;

    private ObservableInt value;

    public HomeCardProgressViewPai(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public HomeCardProgressViewPai(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, @Nullable AttributeSet attrs) {
        binding = ViewHomeCardPercentBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setProgressValue(@NonNull ObservableInt value) {
        // Only the value read now is used; later changes to the ObservableInt need another call.
        this.value = value;
        ConstraintSet set = new ConstraintSet();
        // Cloning first keeps every current constraint, so applying the set changes the bias
        // alone.
        set.clone(binding.constraintLayoutO1);
        // Divides by 150, not 100: 75 gives a bias of 0.5, and 150 gives 1.0, the end of the
        // track.
        set.setHorizontalBias(R.id.tv_pai_value_home, value.get() / 150F);//水平偏移
        set.applyTo(binding.constraintLayoutO1);
    }

}
