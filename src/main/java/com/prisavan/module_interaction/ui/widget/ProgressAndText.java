/*
 * A FrameLayout combining a progress bar with a title, a right title, left text with sub text, and
 * right text. initView inflates the layout and, when XML attributes are given, sets texts, colors,
 * max, progress and the width of the text row. Attributes come from two styleables:
 * ProgressAndText for most values and myprogressbar for the bar background. The public setters
 * repeat these steps at runtime and reuse the colors captured from XML. parseDimension turns width
 * strings such as "40dp" into pixels for both the XML path and setLeftTextWidth.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ViewProgressAndTextBinding;

public class ProgressAndText extends FrameLayout {

    private ViewProgressAndTextBinding binding;

    /**
     * Default ARGB colors, used when the matching attribute is absent.
     */
    private int progressBarBgColor = 0xfff6f6f6;

    private int progressColor = 0xff26d3fc;

    /**
     * The text colors are overwritten from XML in initView and reused later by setLeftText,
     * setLeftSubText and setRightText.
     */
    private int titleColor = 0xff999999;
    private int leftTextColor = 0xff999999;
    private int rightTextColor = 0xff999999;

    public ProgressAndText(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    /**
     * Both constructors inflate the layout, and every setter reads binding.
     */
    public ProgressAndText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        //初始化布局
        binding = ViewProgressAndTextBinding.inflate(LayoutInflater.from(context), this, true);

        if (attrs != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ProgressAndText, 0, 0);
            try {

                String titleText = typedArray.getString(R.styleable.ProgressAndText_titleText);
                String rightTitle = typedArray.getString(R.styleable.ProgressAndText_rightTitleText);
                String leftText = typedArray.getString(R.styleable.ProgressAndText_leftText);
                String leftSubText = typedArray.getString(R.styleable.ProgressAndText_leftSubText);
                String rightText = typedArray.getString(R.styleable.ProgressAndText_rightText);
                String leftTextWidth = typedArray.getString(R.styleable.ProgressAndText_leftTextWidth);
                // A value of false hides llText; when the attribute is absent the default true
                // leaves the row as inflated.
                boolean textGone =  typedArray.getBoolean(R.styleable.ProgressAndText_textGone,true);

                titleColor = typedArray.getColor(R.styleable.ProgressAndText_titleColor, titleColor);
                leftTextColor = typedArray.getColor(R.styleable.ProgressAndText_leftTextColor, leftTextColor);
                rightTextColor = typedArray.getColor(R.styleable.ProgressAndText_rightTextColor, rightTextColor);

                if (!textGone) {
                    binding.llText.setVisibility(GONE);
                }

                // Each text view is made visible only when its attribute is present; otherwise it
                // keeps the layout's own visibility.
                if (titleText != null) {
                    binding.viewProgressTitle.setVisibility(VISIBLE);
                    binding.viewProgressTitle.setText(titleText);
                    binding.viewProgressTitle.setTextColor(titleColor);
                }
                if (rightTitle != null) {
                    binding.viewProgressTitleRight.setVisibility(VISIBLE);
                    binding.viewProgressTitleRight.setText(rightTitle);
                }
                // The sub text is shown whenever leftText is set, even if leftSubText is null, in
                // which case it shows empty.
                if (leftText != null) {
                    binding.viewProgressLeftText.setVisibility(VISIBLE);
                    binding.viewProgressLeftText.setText(leftText);
                    binding.viewProgressLeftText.setTextColor(leftTextColor);
                    binding.viewProgressLeftSubText.setVisibility(VISIBLE);
                    binding.viewProgressLeftSubText.setText(leftSubText);
                    binding.viewProgressLeftSubText.setTextColor(leftTextColor);
                }
                if (rightText != null) {
                    binding.viewProgressRightText.setVisibility(VISIBLE);
                    binding.viewProgressRightText.setText(rightText);
                    binding.viewProgressRightText.setTextColor(rightTextColor);
                }

                // The width is taken from a string so values like "40dp", "120px" or a bare "40"
                // can be given; see parseDimension.
                if (leftTextWidth != null && !leftTextWidth.isEmpty()) {
                    //将leftTextWidth字符串转换成px
                    int textWidthDp = -1;
                    try {
                        textWidthDp = parseDimension(leftTextWidth);
                        // -1 is the failure result of parseDimension, so an unparsable width
                        // leaves the layout params untouched.
                        if (textWidthDp != -1) {
                            ViewGroup.LayoutParams params = binding.llText.getLayoutParams();
                            params.width = textWidthDp;
                            binding.llText.setLayoutParams(params);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                // Without attributes the bar gets a max of 100 and a progress of 10.
                binding.viewProgress.setMax(typedArray.getInteger(R.styleable.ProgressAndText_max, 100));
                binding.viewProgress.setProgress(typedArray.getInteger(R.styleable.ProgressAndText_progress, 10));
                binding.viewProgress.setProgressColor(typedArray.getColor(R.styleable.ProgressAndText_progressColor, progressColor));
                // A second TypedArray reads the same attribute set against myprogressbar, so
                // progressBarBgColor can be set on this tag. It is recycled in its own finally
                // before the outer array.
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
     * Both setters pass straight through to the bar, so progress is interpreted against whatever
     * max is currently set.
     */
    public void setProgress(float progress) {
        binding.viewProgress.setProgress(progress);
    }

    public void setMax(int max) {
        binding.viewProgress.setMax(max);
    }

    /**
     * Only the text changes here; the color stays as set at inflation.
     */
    public void setTitleText(String titleText) {
        if (titleText != null) {
            binding.viewProgressTitle.setVisibility(VISIBLE);
            binding.viewProgressTitle.setText(titleText);
        }
    }

    public void setLeftSubText(String leftSubText) {
        if (leftSubText != null) {
            binding.viewProgressLeftSubText.setVisibility(VISIBLE);
            binding.viewProgressLeftSubText.setText(leftSubText);
            binding.viewProgressLeftSubText.setTextColor(leftTextColor);
        }
    }

    public void setLeftText(String leftText) {
        if (leftText != null) {
            binding.viewProgressLeftText.setVisibility(VISIBLE);
            binding.viewProgressLeftText.setText(leftText);
            binding.viewProgressLeftText.setTextColor(leftTextColor);
        }
    }

    /**
     * Runtime version of the XML width handling: null, empty or unparsable input leaves the row
     * width unchanged.
     */
    public void setLeftTextWidth(String leftTextWidth) {
        if (leftTextWidth != null && !leftTextWidth.isEmpty()) {
            //将leftTextWidth转换成px
            int textWidthDp = -1;
            try {
                textWidthDp = parseDimension(leftTextWidth);
                if (textWidthDp != -1) {
                    ViewGroup.LayoutParams params = binding.llText.getLayoutParams();
                    params.width = textWidthDp;
                    binding.llText.setLayoutParams(params);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Nothing in this class makes the row visible again.
     */
    public void setTextGone() {
        binding.llText.setVisibility(GONE);
    }

    /**
     * No null check, so null shows the right title view with empty text.
     */
    public void setRightTitleText(String rightTitle) {
        binding.viewProgressTitleRight.setVisibility(VISIBLE);
        binding.viewProgressTitleRight.setText(rightTitle);
    }

    public void setRightText(String rightText) {
        if (rightText != null) {
            binding.viewProgressRightText.setVisibility(VISIBLE);
            binding.viewProgressRightText.setText(rightText);
            binding.viewProgressRightText.setTextColor(rightTextColor);
        }
    }

    public void setProgressColor(int progressColor) {
        binding.viewProgress.setProgressColor(progressColor);
    }

    /**
     * Returns pixels, or -1 when the string is null, empty or not a number. For example "40dp" at
     * density 2.75 gives 110, "30px" gives 30, "12sp" is scaled by scaledDensity, and a bare "40"
     * is treated as dp. Results are truncated by the int cast, so "10.5dp" at density 2 gives 21.
     * A result of exactly -1, as from "-1px", looks the same as a failure to callers.
     */
    private int parseDimension(String dimension) {
        if (dimension == null || dimension.isEmpty()) {
            return -1;
        }

        try {
            float dimensionValue;
            // replace removes every occurrence of the unit before parsing. An unknown suffix such
            // as "40pt" falls through to the plain branch, fails parseFloat and returns -1.
            if (dimension.endsWith("dp")) {
                dimensionValue = Float.parseFloat(dimension.replace("dp", ""));
                return (int) (dimensionValue * getResources().getDisplayMetrics().density);
            } else if (dimension.endsWith("px")) {
                dimensionValue = Float.parseFloat(dimension.replace("px", ""));
                return (int) dimensionValue;
            } else if (dimension.endsWith("sp")) {
                dimensionValue = Float.parseFloat(dimension.replace("sp", ""));
                return (int) (dimensionValue * getResources().getDisplayMetrics().scaledDensity);
            } else {
                dimensionValue = Float.parseFloat(dimension);
                return (int) (dimensionValue * getResources().getDisplayMetrics().density);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return -1;
        }
    }

}
