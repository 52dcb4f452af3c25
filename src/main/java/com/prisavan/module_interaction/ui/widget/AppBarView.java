/*
 * Provides a reusable app bar: a title, a back button, one text action (action0) and up to three
 * icon actions (action1 to action3), all through an inflated view binding. Layout attributes can
 * set the background colour or image, the title, the action0 text and the action icons. An action
 * becomes visible only when its text or icon is present. Setters show or hide an action depending
 * on whether the value is empty or null. Almost every click setter wraps the listener in
 * ThrottledClickListener and clears it on null.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ViewAppBarBinding;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

public class AppBarView extends FrameLayout {
    /**
     * This binding is public so callers can reach child views directly, and it is set in both
     * constructors before initView reads attributes.
     */
    public final ViewAppBarBinding binding;

    public AppBarView(@NonNull Context context) {
        super(context);
        binding = ViewAppBarBinding.inflate(LayoutInflater.from(context), this, true);
        initView(context, null);
    }

    public AppBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = ViewAppBarBinding.inflate(LayoutInflater.from(context), this, true);
        initView(context, attrs);
    }

    private void initView(@NonNull Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            // Attributes are read only when the view comes from XML. A bar built in code keeps the
            // layout defaults until the setters are called.
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AppBarView, 0, 0);
            try {
                if (a.hasValue(R.styleable.AppBarView_backgroundColor)) {
                    binding.container.setBackgroundColor(a.getColor(R.styleable.AppBarView_backgroundColor, ContextCompat.getColor(context, R.color.primary_color)));
                }
                if (a.hasValue(R.styleable.AppBarView_backgroundImage)) {
                    // A background image set after the colour replaces it, so the image wins when
                    // both attributes are given.
                    binding.container.setBackground(a.getDrawable(R.styleable.AppBarView_backgroundImage));
                }
                // A missing title attribute clears the title instead of leaving placeholder text.
                binding.title.setText(a.getText(R.styleable.AppBarView_title));
                final CharSequence action0Text = a.getText(R.styleable.AppBarView_action0Text);
                if (!TextUtils.isEmpty(action0Text)) {
                    binding.action0.setText(action0Text);
                    // action0 is made visible only when text is present. Otherwise it keeps
                    // whatever visibility the layout gives it.
                    binding.action0.setVisibility(VISIBLE);
                }
                final Drawable action1Icon = a.getDrawable(R.styleable.AppBarView_action1Icon);
                if (action1Icon != null) {
                    binding.action1.setImageDrawable(action1Icon);
                    // Each icon action follows the same rule: a non-null drawable both sets the
                    // image and shows the view.
                    binding.action1.setVisibility(VISIBLE);
                }
                final Drawable action2Icon = a.getDrawable(R.styleable.AppBarView_action2Icon);
                if (action2Icon != null) {
                    binding.action2.setImageDrawable(action2Icon);
                    binding.action2.setVisibility(VISIBLE);
                }
                final Drawable action3Icon = a.getDrawable(R.styleable.AppBarView_action3Icon);
                if (action3Icon != null) {
                    binding.action3.setImageDrawable(action3Icon);
                    binding.action3.setVisibility(VISIBLE);
                }
            } finally {
                // Recycling in finally returns the TypedArray even when reading an attribute
                // fails.
                a.recycle();
            }
        }
    }

    public void setTitle(String title) {
        binding.title.setText(title);
    }

    public void setTitleBold() {
        // This replaces the whole typeface with the default bold one, so any custom font on the
        // title is lost.
        binding.title.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public TextView getTitle() {
        return binding.title;
    }

    public void setAction0Text(String text) {
        if (!TextUtils.isEmpty(text)) {
            // Null or empty text hides the action instead of showing an empty button.
            binding.action0.setText(text);
            binding.action0.setVisibility(VISIBLE);
        } else {
            binding.action0.setVisibility(GONE);
        }
    }

    public void setAction1Icon(Drawable imageDrawable) {
        if (imageDrawable != null) {
            binding.action1.setImageDrawable(imageDrawable);
            // A null drawable hides action1 and leaves its last image in place.
            binding.action1.setVisibility(VISIBLE);
        } else {
            binding.action1.setVisibility(GONE);
        }
    }

    public void setAction2Icon(Drawable imageDrawable) {
        if (imageDrawable != null) {
            binding.action2.setImageDrawable(imageDrawable);
            binding.action2.setVisibility(VISIBLE);
        } else {
            binding.action2.setVisibility(GONE);
        }
    }

    /**
     * These getters expose the views directly, so callers can change them beyond what the setters
     * allow.
     */
    public ImageView getAction2Icon() {
        return binding.action2;
    }

    public ImageView getAction1Icon() {
        return binding.action1;
    }

    public TextView getAction0Text() {
        return binding.action0;
    }

    public void setAction3Icon(Drawable imageDrawable) {
        if (imageDrawable != null) {
            binding.action3.setImageDrawable(imageDrawable);
            // action3 follows the same null-hides rule as the other icon actions.
            binding.action3.setVisibility(VISIBLE);
        } else {
            binding.action3.setVisibility(GONE);
        }
    }

    public void setOnBackClickListener(OnClickListener l) {
        // The back button is visible only while it has a listener. Passing null both hides it and
        // removes its handler.
        binding.back.setVisibility(l != null ? VISIBLE : GONE);
        if (l == null) {
            binding.back.setOnClickListener(null);
        } else {
            // The listener is wrapped so that repeated fast taps on back are throttled.
            binding.back.setOnClickListener(new ThrottledClickListener(l));
        }
    }

    public void setOnAction0ClickListener(OnClickListener l) {
        if (l == null) {
            binding.action0.setOnClickListener(null);
        } else {
            // The action click setters all follow one rule: null clears the handler, and anything
            // else is wrapped in a throttle.
            binding.action0.setOnClickListener(new ThrottledClickListener(l));
        }
    }

    public void setOnAction1ClickListener(OnClickListener l) {
        if (l == null) {
            binding.action1.setOnClickListener(null);
        } else {
            binding.action1.setOnClickListener(new ThrottledClickListener(l));
        }
    }

    public void setOnAction1ClickListeners(OnClickListener l) {
        // Unlike setOnAction1ClickListener, this sets the listener as given, with no throttling,
        // and null is passed straight through.
        binding.action1.setOnClickListener(l);
    }

    public void setOnAction2ClickListener(OnClickListener l) {
        if (l == null) {
            binding.action2.setOnClickListener(null);
        } else {
            binding.action2.setOnClickListener(new ThrottledClickListener(l));
        }
    }

    public void setOnAction3ClickListener(OnClickListener l) {
        if (l == null) {
            binding.action3.setOnClickListener(null);
        } else {
            binding.action3.setOnClickListener(new ThrottledClickListener(l));
        }
    }

    public void setOnBackGroundColor(int color) {
        // The colour is set on the inner container, and it replaces any background image set from
        // attributes.
        binding.container.setBackgroundColor(color);
    }
}
