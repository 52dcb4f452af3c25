/*
 * Builds a settings row of icon, name, optional info text, optional bottom-end text and a switch
 * from an inflated binding layout, and fills it from XML attributes or from setters. Name and info
 * each have two text views, and the autoSize flag picks which one of each pair is shown. setName
 * and setInfo read that flag, so it must be set before they run. Every change of the switch,
 * whether from a user or from setValue, goes first to the plain listener and then to the
 * data-binding inverse listener. setMarginText and setCenterText share one text view and hide both
 * name views when given text.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ViewDefaultSwitchBinding;

/**
 * 默认开关控件
 */
public class DefaultSwitchView extends FrameLayout {

    private ViewDefaultSwitchBinding binding;

    /**
     * Defaults to true, so the setter calls made before the attributes are read show the
     * auto-sized views; only the autoSize attribute changes it.
     */
    private boolean autoSize = true;

    /**
     * Optional listener called on each switch change, before valueAttrChanged.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    /**
     * Set by data binding; its onChange tells binding that the checked state changed, so the bound
     * value can be read again through getValue.
     */
    private InverseBindingListener valueAttrChanged;

    public DefaultSwitchView(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public DefaultSwitchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, @Nullable AttributeSet attrs) {
        // Attaches the inflated layout to this view, so every binding field used below is non-null
        // after this line.
        binding = ViewDefaultSwitchBinding.inflate(LayoutInflater.from(context), this, true);
        binding.valueSwitcher.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (onCheckedChangeListener != null) {
                onCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
            }
            if (valueAttrChanged != null) {
                valueAttrChanged.onChange();
            }
        });

        // Resets every part to its empty state first, so a view built in code without attributes
        // shows only an unchecked switch with no icon or text.
        this.setRootClickable(true);
        this.setIcon(null);
        this.setIconTint(null);
        this.setName(null);
        this.setInfo(null);
        this.setBottomEndText(null);
        this.setValue(false);
        if (attrs != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DefaultSwitchView, 0, 0);
            try {
                // Read before the text setters below, because setName and setInfo choose between
                // the fixed and the auto-sized views from this flag.
                autoSize = typedArray.getBoolean(R.styleable.DefaultSwitchView_autoSize, true);
                if (autoSize) {
                    binding.nameView.setVisibility(GONE);
                    binding.infoView.setVisibility(GONE);
                    // The bottom-end view's final visibility is decided by setBottomEndText below,
                    // which shows it again when the attribute has text.
                    binding.tvBottomEnd.setVisibility(GONE);
                    binding.nameViewAuto.setVisibility(VISIBLE);
                    binding.infoViewAuto.setVisibility(VISIBLE);
                } else {
                    binding.nameView.setVisibility(VISIBLE);
                    binding.infoView.setVisibility(VISIBLE);
                    binding.tvBottomEnd.setVisibility(VISIBLE);
                    binding.nameViewAuto.setVisibility(GONE);
                    binding.infoViewAuto.setVisibility(GONE);
                }
                this.setIcon(typedArray.getDrawable(R.styleable.DefaultSwitchView_icon));
                this.setName(typedArray.getString(R.styleable.DefaultSwitchView_name));
                this.setInfo(typedArray.getString(R.styleable.DefaultSwitchView_info));
                this.setBottomEndText(typedArray.getString(R.styleable.DefaultSwitchView_bottomEndText));
                // If this changes the checked state, the switch listener runs, but both forwarded
                // listeners are still null during construction, so nothing is notified.
                this.setValue(typedArray.getBoolean(R.styleable.DefaultSwitchView_value, false));
                // Both of these write to nameMargin. They run after setName, so a non-null value
                // hides both name views. The centerText call comes last and runs only when that
                // attribute is set, so its text wins over the margin text.
                this.setMarginText(typedArray.getString(R.styleable.DefaultSwitchView_nameMargin));
                String centerText = typedArray.getString(R.styleable.DefaultSwitchView_centerText);
                if (centerText != null) {
                    this.setCenterText(centerText);
                }
            } finally {
                // Recycled in finally so the TypedArray is returned even if one of the getters
                // throws.
                typedArray.recycle();
            }
        }
    }

    /**
     * Text given here takes the name's place in the row because both name views are hidden. Null
     * only hides this text and does not bring a name view back; a later setName does that.
     */
    public void setMarginText(String marginText) {
        if(marginText!= null){
            binding.nameMargin.setVisibility(VISIBLE);
            binding.nameMargin.setText(marginText);
            binding.nameView.setVisibility(GONE);
            binding.nameViewAuto.setVisibility(GONE);
        }else {
            binding.nameMargin.setVisibility(GONE);
        }
    }

    public void setRootClickable(boolean clickable) {
        binding.getRoot().setClickable(clickable);
    }

    /**
     * A null drawable sets the icon view to GONE, so it takes no space instead of leaving an empty
     * gap.
     */
    public void setIcon(Drawable drawable) {
        binding.iconView.setImageDrawable(drawable);
        binding.iconView.setVisibility(drawable != null ? VISIBLE : GONE);
    }

    public void setIconTint(ColorStateList tint) {
        // A null tint clears the tint.
        binding.iconView.setImageTintList(tint);
    }

    /**
     * Writes the text to both name views, then shows the one autoSize selects. This also undoes
     * any hiding done by setMarginText or setCenterText, while the margin text stays visible.
     */
    public void setName(String name) {
        binding.nameView.setText(name);
        binding.nameViewAuto.setText(name);
        if (autoSize) {
            binding.nameViewAuto.setVisibility(VISIBLE);
            binding.nameView.setVisibility(GONE);
        } else {
            binding.nameView.setVisibility(VISIBLE);
            binding.nameViewAuto.setVisibility(GONE);
        }
    }

    public void setBottomEndText(String bottomEndText) {
        // Null and "" both hide the view; the old text is left in place but is not shown.
        if (TextUtils.isEmpty(bottomEndText)) {
            binding.tvBottomEnd.setVisibility(GONE);
        } else {
            binding.tvBottomEnd.setVisibility(VISIBLE);
            binding.tvBottomEnd.setText(bottomEndText);
        }
    }
    /**
     * Works exactly like setMarginText on the shared nameMargin view, so whichever of the two runs
     * last decides the shown text.
     */
    public void setCenterText(String centerText) {
        if(centerText!= null){
            binding.nameMargin.setVisibility(VISIBLE);
            binding.nameMargin.setText(centerText);
            binding.nameView.setVisibility(GONE);
            binding.nameViewAuto.setVisibility(GONE);
        }else {
            binding.nameMargin.setVisibility(GONE);
        }
    }


    /**
     * Null info hides both info views and sets the name text to 16 scaled pixels. Any non-null
     * text, even an empty one, shows the info view chosen by autoSize and enlarges the name to 20.
     */
    public void setInfo(String info) {
        binding.infoViewAuto.setText(info);
        binding.infoView.setText(info);
        if (info == null) {
            binding.infoView.setVisibility(GONE);
            binding.infoViewAuto.setVisibility(GONE);
            binding.nameView.setTextSize(16);
            binding.nameViewAuto.setTextSize(16);
        } else {
            if (autoSize) {
                binding.infoViewAuto.setVisibility(VISIBLE);
                binding.infoView.setVisibility(GONE);
            } else {
                binding.infoView.setVisibility(VISIBLE);
                binding.infoViewAuto.setVisibility(GONE);
            }
            binding.nameView.setTextSize(20);
            binding.nameViewAuto.setTextSize(20);
        }

    }

    /**
     * Returns a boxed Boolean taken from the switch, which is never null.
     */
    public Boolean getValue() {
        return binding.valueSwitcher.isChecked();
    }

    public void setValue(Boolean value) {
        // Null is treated as false, so a null bound value unchecks the switch instead of throwing
        // on unboxing.
        binding.valueSwitcher.setChecked(value == null ? false : value);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public void setValueAttrChanged(InverseBindingListener valueAttrChanged) {
        this.valueAttrChanged = valueAttrChanged;
    }
}
