/*
 * A card variant of the menu row, with an icon, a name in two alternate TextViews, a value and a
 * badge. It reads the same DefaultMenuView styleable from XML but does not read valueUnit or
 * centerText. Attributes set the initial state once, and the setters then change the same views.
 * The icon and the value are only ever made visible, never hidden again.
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
import com.prisavan.module_interaction.databinding.ViewDefaultMenuCardBinding;

public class DefaultMenuViewCard extends FrameLayout {
   /**
    * Assigned in initView from both constructors. Every setter depends on it.
    */
   private ViewDefaultMenuCardBinding binding;

    public DefaultMenuViewCard(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public DefaultMenuViewCard(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(@NonNull Context context, @Nullable AttributeSet attrs) {
        binding = ViewDefaultMenuCardBinding.inflate(LayoutInflater.from(context), this, Boolean.TRUE);

        if (attrs != null) {
            // Shares the DefaultMenuView styleable, so the same XML attributes configure both
            // classes.
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DefaultMenuView, 0, 0);
            try {
                // Called twice, once to test and once to set. The icon keeps its layout visibility
                // when the attribute is absent.
                if (typedArray.getDrawable(R.styleable.DefaultMenuView_icon) != null) {
                    binding.icon.setImageDrawable(typedArray.getDrawable(R.styleable.DefaultMenuView_icon));
                    binding.icon.setVisibility(VISIBLE);
                }
                binding.name.setText(typedArray.getString(R.styleable.DefaultMenuView_name));
                // Both name views get the same text, so setAutoSize can switch between them.
                binding.nameAuto.setText(typedArray.getString(R.styleable.DefaultMenuView_name));
                String value = typedArray.getString(R.styleable.DefaultMenuView_value);
                // 0 is the unset marker, so a size of 0 or a color of 0x00000000 is never applied.
                Integer valueSize = typedArray.getInteger(R.styleable.DefaultMenuView_valueSize, 0);
                Integer valueColor = typedArray.getInteger(R.styleable.DefaultMenuView_valueColor, 0);

                if (value != null) {
                    binding.value.setText(value);
                    binding.value.setVisibility(VISIBLE);
                }

                // When true, nameAuto is shown and name is hidden. The default false shows name.
                boolean disableWrap = typedArray.getBoolean(R.styleable.DefaultMenuView_autoSize, false);
                if (disableWrap) {
                    binding.nameAuto.setVisibility(VISIBLE);
                    binding.name.setVisibility(GONE);
                } else {
                    binding.nameAuto.setVisibility(GONE);
                    binding.name.setVisibility(VISIBLE);
                }

                if (valueSize != 0) {
                    // A plain number is passed to setTextSize and read as sp.
                    binding.value.setTextSize(valueSize);
                }

                if (valueColor != 0) {
                    binding.value.setTextColor(valueColor);
                }

            } finally {
                typedArray.recycle();
            }
        }
    }

    public void setIconRes(int res) {
        binding.icon.setImageResource(res);
        binding.icon.setVisibility(VISIBLE);
    }

    public void setName(String name) {
        binding.name.setText(name);
        binding.nameAuto.setText(name);
    }

    /**
     * Always shows value, even when the text is null or empty.
     */
    public void setValue(String value) {
        binding.value.setText(value);
        binding.value.setVisibility(VISIBLE);
    }

    /**
     * The only setter in this class that hides a view.
     */
    public void setBadgeVisible(boolean visible) {
        binding.badge.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setAutoSize(boolean autoSize) {
        if (autoSize) {
            binding.nameAuto.setVisibility(VISIBLE);
            binding.name.setVisibility(GONE);
        } else {
            binding.nameAuto.setVisibility(GONE);
            binding.name.setVisibility(VISIBLE);
        }
    }
}
