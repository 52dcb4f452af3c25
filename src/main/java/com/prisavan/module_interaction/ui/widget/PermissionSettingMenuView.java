/*
 * A FrameLayout showing a title, an explanation and a switch, with the switch state exposed as a
 * bindable value. Every switch change goes first to an optional plain listener and then to a
 * data-binding inverse listener, which reads the new state back through getValue. setValue passes
 * the value into the generated binding rather than to the switch, so the layout decides how it
 * reaches the switch. Title and explanation come from XML attributes.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ViewPermissionSettingMenuViewBinding;

public class PermissionSettingMenuView extends FrameLayout {

    private ViewPermissionSettingMenuViewBinding binding;

    /**
     * Optional listener notified before the inverse-binding listener on every switch change.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    /**
     * Set by data binding through setValueAttrChanged; calling onChange makes it pull getValue.
     */
    private InverseBindingListener valueAttrChanged;

    public PermissionSettingMenuView(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public PermissionSettingMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        //初始化布局
        binding = ViewPermissionSettingMenuViewBinding.inflate(LayoutInflater.from(context), this, true);

        // Fires for programmatic changes too, so a value pushed in through setValue also triggers
        // both listeners.
        binding.valueSwitcher.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (onCheckedChangeListener != null) {
                onCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
            }
            if (valueAttrChanged != null) {
                valueAttrChanged.onChange();
            }
        });

        //初始化自定义属性（一般可以通过xml传入数据和视图business一一绑定）
        if (attrs != null) {
            // Recycled in the finally block so the TypedArray is returned even if a setText call
            // throws.
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PermissionSettingMenuView, 0, 0);
            try {
                // A missing attribute yields null, which leaves the text view empty.
                binding.psTitle.setText(typedArray.getString(R.styleable.PermissionSettingMenuView_titles));
                binding.psExplain.setText(typedArray.getString(R.styleable.PermissionSettingMenuView_explain));


            } finally {
                typedArray.recycle();
            }
        }
    }

    public Boolean getValue() {
        // Read straight from the switch, so two-way binding receives the checked state as it is
        // shown.
        return binding.valueSwitcher.isChecked();
    }

    public void setValue(Boolean value) {
        binding.setValue(value);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    /**
     * 自定义双向绑定
     *
     * @param valueAttrChanged listener
     */
    public void setValueAttrChanged(InverseBindingListener valueAttrChanged) {
        this.valueAttrChanged = valueAttrChanged;
    }
}
