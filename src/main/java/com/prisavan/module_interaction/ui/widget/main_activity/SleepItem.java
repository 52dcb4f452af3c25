/*
 * A compound row view that inflates its layout and, once at construction, reads a label, unit,
 * normal range and an optional sleep-time mode from XML attributes. Each call to setSleepItem then
 * paints one sleep metric. In range mode (no sleepDate attribute) it builds a reference text from
 * minScope and maxScope and colours the value green, purple or red for normal, low or high. In
 * time mode the sleepDate value "00:00" or "06:00" picks a bedtime or wake-up rule over a seconds
 * value. These fields are only filled by initView from XML attributes, so they must be set there.
 */
package com.prisavan.module_interaction.ui.widget.main_activity;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.text.TextUtilsCompat;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ViewSummarySleepItemBinding;

import java.util.Calendar;
import java.util.Locale;

public class SleepItem extends FrameLayout {

    private Context context;

    private String date;

    private ViewSummarySleepItemBinding binding;

    private String name;
    private String unit;
    /**
     * Bounds of the normal range in the metric's own units. minScope defaults to -1 when the
     * attribute is absent, which switches the reference text to the "<max" form.
     */
    private int maxScope;
    private int minScope;

    private boolean isRTL = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == LAYOUT_DIRECTION_RTL;

    public SleepItem(Context context) {
        super(context);
        this.context = context;
        initView(context, null);
    }

    public SleepItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // attachToRoot is true, so the inflated views become children of this FrameLayout itself.
        binding = ViewSummarySleepItemBinding.inflate(LayoutInflater.from(context), this, true);
        if (attrs != null) {
            //获取自定义属性和默认值
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.sleepItem, 0, 0);
            // The recycle in finally releases the TypedArray even if reading an attribute throws.
            try {
                name = a.getString(R.styleable.sleepItem_name);
                unit = a.getString(R.styleable.sleepItem_unit);
                date = a.getString(R.styleable.sleepItem_sleepDate);
                maxScope = a.getInteger(R.styleable.sleepItem_maxScope, 0);
                minScope = a.getInteger(R.styleable.sleepItem_minScope, -1);
                // A missing unit becomes empty so the reference text never ends in "null".
                if (unit == null) {
                    unit = "";
                }
            } finally {
                a.recycle();
            }
        }

    }


    /**
     * item.number is the raw value tested by the rules below, and item.showNumber is the
     * preformatted text shown. A negative number hides the status and blanks the value, but the
     * colouring below still runs.
     */
    public void setSleepItem(SleepSummaryViewModel.Item item) {
        float time = item.number;
        String acg = "";
        if (item.showAcg) {
            acg = context.getString(R.string.device_ui_module_summary_sleep_avg_unit);

        }
        // The average suffix is appended only when the item asks for it.
        binding.viewSummarySleepItemTitle.setText(name + acg);
        if (time < 0) {
            binding.viewSummarySleepItemStatus.setVisibility(View.INVISIBLE);
            binding.viewSummarySleepItemName.setText("");
        } else {
            binding.viewSummarySleepItemName.setText(item.showNumber);
            binding.viewSummarySleepItemStatus.setVisibility(View.VISIBLE);
        }
        if (date == null) {
            String ref;
            // Example: minScope 7, maxScope 9 and unit "h" give "7-9h". A minScope left at its
            // default -1 gives "<9h".
            if (minScope >= 0) {
                ref = minScope + "-" + maxScope + unit;
            } else {
                ref = "<" + maxScope + unit;
            }
            binding.viewSummarySleepItemReferences.setText(context.getString(R.string.device_ui_module_summary_sleep_night_sleep_ref) + ref);
            // Both bounds are inclusive. With the default minScope of -1, any value from -1 up to
            // maxScope counts as normal.
            if (time >= minScope && time <= maxScope) {
                //正常
                binding.viewSummarySleepItemStatus.setText(context.getString(R.string.device_ui_module_summary_sleep_normal));
                binding.viewSummarySleepItemStatus.setTextColor(Color.parseColor("#02AD47"));
                binding.viewSummarySleepItemName.setTextColor(Color.parseColor("#02AD47"));
            } else if (time < minScope) {
                //低
                binding.viewSummarySleepItemStatus.setText(context.getString(R.string.device_ui_module_summary_sleep_low));
                binding.viewSummarySleepItemStatus.setTextColor(Color.parseColor("#7345E4"));
                binding.viewSummarySleepItemName.setTextColor(Color.parseColor("#7345E4"));
            } else if (time > maxScope) {
                //高
                binding.viewSummarySleepItemStatus.setText(context.getString(R.string.device_ui_module_summary_sleep_high));
                binding.viewSummarySleepItemStatus.setTextColor(Color.parseColor("#E00000"));
                binding.viewSummarySleepItemName.setTextColor(Color.parseColor("#E00000"));
            }

        } else {
            // Time mode treats item.number as seconds and lets the sleepDate value itself choose
            // the rule. Any other sleepDate value leaves the reference and status untouched.
            if (date.equals("00:00")) {
                //入睡时间
                binding.viewSummarySleepItemReferences.setText(context.getString(R.string.device_ui_module_summary_sleep_night_sleep_ref) + "<00:00");
                Calendar calendar = Calendar.getInstance();
                // Truncates to whole hours. The default lenient Calendar rolls 24 or more into the
                // next day, so 90000 s (25 h) reads back as hour 1. Example: 82800 s gives hour
                // 23, which is at or after 18 and so normal, while 7200 s gives hour 2 and shows
                // as late.
                calendar.set(Calendar.HOUR_OF_DAY, (int) ((item.number/3600f)));
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                if (hour >= 18) {
                    //正常
                    binding.viewSummarySleepItemStatus.setText(context.getString(R.string.device_ui_module_summary_sleep_normal));
                    binding.viewSummarySleepItemStatus.setTextColor(Color.parseColor("#02AD47"));
                    binding.viewSummarySleepItemName.setTextColor(Color.parseColor("#02AD47"));
                } else {
                    //晚
                    binding.viewSummarySleepItemStatus.setText(context.getString(R.string.device_ui_module_summary_sleep_late));
                    binding.viewSummarySleepItemStatus.setTextColor(Color.parseColor("#E00000"));
                    binding.viewSummarySleepItemName.setTextColor(Color.parseColor("#E00000"));
                }
            } else if (date.equals("06:00")) {
                //醒来时间
                binding.viewSummarySleepItemReferences.setText(context.getString(R.string.device_ui_module_summary_sleep_night_sleep_ref) + "> 06:00");
                // Only values strictly after 21600 s (06:00) are normal. Exactly 06:00 or earlier
                // shows the low text and colour.
                if (item.number > 6 * 3600f) {
                    //正常
                    binding.viewSummarySleepItemStatus.setText(context.getString(R.string.device_ui_module_summary_sleep_normal));
                    binding.viewSummarySleepItemStatus.setTextColor(Color.parseColor("#02AD47"));
                    binding.viewSummarySleepItemName.setTextColor(Color.parseColor("#02AD47"));
                } else {
                    //很早
                    binding.viewSummarySleepItemStatus.setText(context.getString(R.string.device_ui_module_summary_sleep_low));
                    binding.viewSummarySleepItemStatus.setTextColor(Color.parseColor("#7345E4"));
                    binding.viewSummarySleepItemName.setTextColor(Color.parseColor("#7345E4"));
                }

            }
        }

    }


}
