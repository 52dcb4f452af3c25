/*
 * A FrameLayout with a progress bar and title, right title, left and right texts, built on the
 * Stress layout. It reads the same ProgressAndText styleable as ProgressAndText, but only the four
 * texts, three colors, max, progress and progress color. The bar background comes from the
 * myprogressbar styleable. It has no sub text, text-row width or row hiding. The setters change
 * the inflated views at runtime and reuse the text colors captured from XML.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ViewProgressAndTextStressBinding;

public class ProgressAndTextStress extends FrameLayout {

    private ViewProgressAndTextStressBinding binding;

    /**
     * Default ARGB colors, applied when the matching XML attribute is missing.
     */
    private int progressBarBgColor=0xfff6f6f6;

    private int progressColor=0xff26d3fc;

    /**
     * Overwritten from XML in initView; setLeftText and setRightText reapply the left and right
     * colors at runtime.
     */
    private int  titleColor=0xff999999;
    private int  leftTextColor=0xff999999;
    private int  rightTextColor=0xff999999;

    public ProgressAndTextStress(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    /**
     * Both constructors inflate the layout, and the setters read binding.
     */
    public ProgressAndTextStress(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        //初始化布局
        binding = ViewProgressAndTextStressBinding.inflate(LayoutInflater.from(context), this, true);

        if (attrs != null) {
            // Shares the ProgressAndText styleable, so the same attribute names work on both
            // widgets. Attributes this class does not read are ignored.
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ProgressAndText, 0, 0);
            try {
                String titleText = typedArray.getString(R.styleable.ProgressAndText_titleText);
                String rightTitle = typedArray.getString(R.styleable.ProgressAndText_rightTitleText);
                String leftText = typedArray.getString(R.styleable.ProgressAndText_leftText);
                String rightText = typedArray.getString(R.styleable.ProgressAndText_rightText);

                titleColor = typedArray.getColor(R.styleable.ProgressAndText_titleColor, titleColor);
                leftTextColor = typedArray.getColor(R.styleable.ProgressAndText_leftTextColor, leftTextColor);
                rightTextColor = typedArray.getColor(R.styleable.ProgressAndText_rightTextColor, rightTextColor);
                // A text view becomes visible only when its attribute is present; otherwise it
                // keeps the visibility from the layout.
                if (titleText != null) {
                    binding.viewProgressTitle.setVisibility(VISIBLE);
                    binding.viewProgressTitle.setText(titleText);
                    binding.viewProgressTitle.setTextColor(titleColor);
                }
                if (rightTitle != null) {
                    binding.viewProgressTitleRight.setVisibility(VISIBLE);
                    binding.viewProgressTitleRight.setText(rightTitle);
                }
                if (leftText != null) {
                    binding.viewProgressLeftText.setVisibility(VISIBLE);
                    binding.viewProgressLeftText.setText(leftText);
                    binding.viewProgressLeftText.setTextColor(leftTextColor);
                }
                if (rightText != null) {
                    binding.viewProgressRightText.setVisibility(VISIBLE);
                    binding.viewProgressRightText.setText(rightText);
                    binding.viewProgressRightText.setTextColor(rightTextColor);
                }

                // Without attributes the bar gets a max of 100 and a progress of 10.
                binding.viewProgress.setMax(typedArray.getInteger(R.styleable.ProgressAndText_max, 100));
                binding.viewProgress.setProgress(typedArray.getInteger(R.styleable.ProgressAndText_progress, 10));
                binding.viewProgress.setProgressColor(typedArray.getColor(R.styleable.ProgressAndText_progressColor, progressColor));
                // A second TypedArray reads myprogressbar from the same attribute set for the bar
                // background. It is recycled in its own finally before the outer array.
                TypedArray bgArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.myprogressbar, 0, 0);
                try {
                    binding.viewProgress.setProgressBarBgColor(bgArray.getColor(R.styleable.myprogressbar_progressBarBgColor, progressBarBgColor));
                } finally {
                    bgArray.recycle();
                }

            } finally {
                typedArray.recycle();
            }
        }
    }

    /**
     * Passed straight to the bar, so the value is measured against the current max.
     */
    public void setProgress(float progress) {
        binding.viewProgress.setProgress(progress);
    }

    public void setMax(int max) {
        binding.viewProgress.setMax(max);
    }

    /**
     * Only visibility and text change; the title color stays as set from XML.
     */
    public void setTitleText(String titleText){
        if (titleText!=null) {
            binding.viewProgressTitle.setVisibility(VISIBLE);
            binding.viewProgressTitle.setText(titleText);
        }
    }

    public void setLeftText(String leftText){
        if (leftText!=null) {
            binding.viewProgressLeftText.setVisibility(VISIBLE);
            binding.viewProgressLeftText.setText(leftText);
            binding.viewProgressLeftText.setTextColor(leftTextColor);
        }
    }

    /**
     * No null check here, so null shows the view with empty text.
     */
    public void setRightTitleText(String rightTitle) {
        binding.viewProgressTitleRight.setVisibility(VISIBLE);
        binding.viewProgressTitleRight.setText(rightTitle);
    }

    public void setRightText(String rightText){
        if (rightText!=null) {
            binding.viewProgressRightText.setVisibility(VISIBLE);
            binding.viewProgressRightText.setText(rightText);
            binding.viewProgressRightText.setTextColor(rightTextColor);
        }
    }

    public void setProgressColor(int progressColor) {
        binding.viewProgress.setProgressColor(progressColor);
    }

}
