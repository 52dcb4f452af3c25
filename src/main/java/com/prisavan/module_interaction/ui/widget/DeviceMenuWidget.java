/*
 * Shows one menu row built from an inflated binding layout, with an icon, a name set from a string
 * resource or from text, and an optional value text. The value view is hidden whenever its text is
 * null or empty, so rows without a value take no space for it.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.prisavan.module_interaction.databinding.WidgetDeviceMenuBinding;

public class DeviceMenuWidget extends FrameLayout {

    private WidgetDeviceMenuBinding binding;

    public DeviceMenuWidget(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public DeviceMenuWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, @Nullable AttributeSet attrs) {
        binding = WidgetDeviceMenuBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * Takes a string resource ID, while setName takes the text directly; whichever of the two runs
     * last decides the shown name.
     */
    public void setNameResource(@StringRes int nameResId) {
        binding.name.setText(nameResId);
    }

    public void setIconResource(int iconResId) {
        binding.icon.setImageResource(iconResId);
    }

    public void setName(CharSequence name) {
        binding.name.setText(name);
    }

    public void setValue(CharSequence value) {
        binding.value.setText(value);
        // The text is set before the check, so a value cleared to "" leaves the view empty as well
        // as hidden.
        if (TextUtils.isEmpty(value)) {
            binding.value.setVisibility(GONE);
        } else {
            binding.value.setVisibility(VISIBLE);
        }
    }

}
