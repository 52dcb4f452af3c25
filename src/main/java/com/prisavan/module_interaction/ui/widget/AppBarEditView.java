/*
 * Provides an edit-mode app bar with a title, a cancel button and a done button, all from an
 * inflated view binding. Layout attributes are read from the AppBarView styleable, so this bar
 * shares the background colour, background image and title attributes of the regular app bar.
 * Click listeners for cancel and done are wrapped in ThrottledClickListener. Passing null clears a
 * listener.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ViewAppBarEditBinding;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

public class AppBarEditView extends FrameLayout {
    /**
     * The binding is public so callers can reach any child view directly. It is assigned in both
     * constructors before initView runs.
     */
    public final ViewAppBarEditBinding binding;

    public AppBarEditView(@NonNull Context context) {
        super(context);
        // The layout is inflated and attached to this FrameLayout, so its root container becomes
        // this view's child.
        binding = ViewAppBarEditBinding.inflate(LayoutInflater.from(context), this, true);
        initView(context, null);
    }

    public AppBarEditView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = ViewAppBarEditBinding.inflate(LayoutInflater.from(context), this, true);
        initView(context, attrs);
    }

    private void initView(@NonNull Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            // The theme is used so that styles and theme attributes apply. attrs is null only when
            // the view is created from code, and then nothing is styled.
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AppBarView, 0, 0);
            try {
                if (a.hasValue(R.styleable.AppBarView_backgroundColor)) {
                    binding.container.setBackgroundColor(a.getColor(R.styleable.AppBarView_backgroundColor, ContextCompat.getColor(context, R.color.primary_color)));
                }
                if (a.hasValue(R.styleable.AppBarView_backgroundImage)) {
                    // A background image is applied after the colour, so when both attributes are
                    // present the image replaces the colour.
                    binding.container.setBackground(a.getDrawable(R.styleable.AppBarView_backgroundImage));
                }
                // The title is set even when the attribute is absent, in which case the text is
                // cleared.
                binding.editTitle.setText(a.getText(R.styleable.AppBarView_title));
            } finally {
                // Recycling in finally releases the TypedArray even if reading an attribute
                // throws.
                a.recycle();
            }
        }
    }

    public void setTitle(String title) {
        binding.editTitle.setText(title);
    }

    public TextView getTitle() {
        return binding.editTitle;
    }

    public void setOnCancelClickListener(OnClickListener l) {
        if (l == null) {
            binding.editCancel.setOnClickListener(null);
        } else {
            // Wrapping the listener throttles rapid repeated taps on cancel; null removes the
            // handler entirely.
            binding.editCancel.setOnClickListener(new ThrottledClickListener(l));
        }
    }

    public void setOnDoneClickListener(OnClickListener l) {
        if (l == null) {
            binding.editDone.setOnClickListener(null);
        } else {
            // The done button uses the same throttling and null rules as cancel.
            binding.editDone.setOnClickListener(new ThrottledClickListener(l));
        }
    }

    public void hideDoneTv() {
        // GONE also removes the button from layout, and no method here shows it again.
        binding.editDone.setVisibility(GONE);
    }
}
