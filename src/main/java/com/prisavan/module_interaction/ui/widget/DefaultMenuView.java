/*
 * Builds a menu row from an inflated layout. It has an optional icon, a name shown in one of two
 * TextViews (name or nameAuto), an optional value with a unit, a badge and a centered text. XML
 * attributes set the initial state once, and the public setters change the same views afterwards.
 * A non-null center text hides both name views, but a later setAutoSize call makes one of them
 * visible again beside it.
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
import com.prisavan.module_interaction.databinding.ViewDefaultMenuBinding;

public class DefaultMenuView extends FrameLayout {

    private ViewDefaultMenuBinding binding;

    public DefaultMenuView(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public DefaultMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(@NonNull Context context, @Nullable AttributeSet attrs) {
        binding = ViewDefaultMenuBinding.inflate(LayoutInflater.from(context), this, Boolean.TRUE);

        if (attrs != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DefaultMenuView, 0, 0);
            try {
                // getDrawable is called twice, once to test and once to set. Without the
                // attribute, the icon keeps the visibility it has in the layout.
                if (typedArray.getDrawable(R.styleable.DefaultMenuView_icon) != null) {
                    binding.icon.setImageDrawable(typedArray.getDrawable(R.styleable.DefaultMenuView_icon));
                    binding.icon.setVisibility(VISIBLE);
                }
                // Both name views get the same text, so switching with autoSize never needs to
                // copy it.
                binding.name.setText(typedArray.getString(R.styleable.DefaultMenuView_name));
                binding.nameAuto.setText(typedArray.getString(R.styleable.DefaultMenuView_name));
                String value = typedArray.getString(R.styleable.DefaultMenuView_value);
                String valueUnit = typedArray.getString(R.styleable.DefaultMenuView_valueUnit);
                // 0 is the unset marker for both values, so an explicit size of 0 or a fully
                // transparent color of 0x00000000 is ignored.
                Integer valueSize = typedArray.getInteger(R.styleable.DefaultMenuView_valueSize, 0);
                Integer valueColor = typedArray.getInteger(R.styleable.DefaultMenuView_valueColor, 0);

                if (value != null) {
                    binding.value.setText(value);
                    binding.value.setVisibility(VISIBLE);
                }

                if (valueUnit != null) {
                    binding.nameUnit.setText(valueUnit);
                    binding.nameUnit.setVisibility(VISIBLE);
                }

                // When true, nameAuto is shown in place of name. The default false shows name.
                boolean disableWrap = typedArray.getBoolean(R.styleable.DefaultMenuView_autoSize, false);
                if (disableWrap) {
                    binding.nameAuto.setVisibility(VISIBLE);
                    binding.name.setVisibility(GONE);
                } else {
                    binding.nameAuto.setVisibility(GONE);
                    binding.name.setVisibility(VISIBLE);
                }

                if (valueSize != 0) {
                    // A plain number passed to setTextSize is read as sp, e.g. valueSize 20 gives
                    // 20sp.
                    binding.value.setTextSize(valueSize);
                }

                if (valueColor != 0) {
                    binding.value.setTextColor(valueColor);
                }

                // Applied last, so a non-null center text hides whichever name view was chosen
                // just above. A missing attribute gives null, which only hides nameCenter.
                this.setCenterText(typedArray.getString(R.styleable.DefaultMenuView_centerText));

            } finally {
                typedArray.recycle();
            }
        }
    }

    /**
     * Like setValue and setValueUnit, this only ever shows its view and never hides it, e.g.
     * setValue(null) still leaves value visible with empty text.
     */
    public void setIconRes(int res) {
        binding.icon.setImageResource(res);
        binding.icon.setVisibility(VISIBLE);
    }

    public void setName(String name) {
        binding.name.setText(name);
        binding.nameAuto.setText(name);
    }

    public void setValue(String value) {
        binding.value.setText(value);
        binding.value.setVisibility(VISIBLE);
    }

    public void setValueUnit(String unit) {
        binding.nameUnit.setText(unit);
        binding.nameUnit.setVisibility(VISIBLE);
    }

    /**
     * The only setter here that can hide its view.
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

    /**
     * Null hides only nameCenter and does not bring back name or nameAuto. Call setAutoSize
     * afterwards to show one of them again.
     */
    public void setCenterText(String text) {
        if (text != null) {
            binding.nameCenter.setVisibility(VISIBLE);
            binding.nameCenter.setText(text);
            binding.name.setVisibility(GONE);
            binding.nameAuto.setVisibility(GONE);
        } else {
            binding.nameCenter.setVisibility(GONE);
        }
    }
}
