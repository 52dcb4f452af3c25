/*
 * Wraps an inflated layout that has a read layer and a write layer. While the field is focused,
 * the write layer and the clean button are active. When focus leaves and the field holds text, the
 * read layer covers it. The text lives in an ObservableField that is supplied through setTextValue
 * and bound into the layout, and the clean button clears that field. XML attributes set size,
 * color and hint, plus input filters for length, byte size and emoji and an optional whitespace
 * watcher. Every change is forwarded to the optional ValueChangedListener.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ViewDefaultEditTextBinding;
import com.prisavan.module_service.util.ByteSizeInputFilter;
import com.prisavan.module_service.util.DeleteWhitespaceTextWatcher;
import com.prisavan.module_service.util.EmojiInputFilter;

import java.util.ArrayList;
import java.util.List;

public class DefaultEditText extends FrameLayout {

    /**
     * Receives the whole current text on each change, not only the changed part.
     */
    public interface ValueChangedListener {
        void onTextChanged(String text);
    }

    private ViewDefaultEditTextBinding binding;

    /**
     * Shared with the caller and the layout binding. It is null until setTextValue is called, and
     * while it is null the blur logic and the clean button leave it alone.
     */
    private ObservableField<String> textValue;

    private ValueChangedListener valueChangedListener;

    public DefaultEditText(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public DefaultEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Inflates and attaches to this frame, so the binding's views become children of this
        // view.
        binding = ViewDefaultEditTextBinding.inflate(LayoutInflater.from(context), this, Boolean.TRUE);

        if (attrs != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DefaultEditText, 0, 0);
            try {
                // getInt makes this a plain number, default 14. setTextSize reads it as sp, and
                // the same value goes to both textView and editText.
                binding.textView.setTextSize(typedArray.getInt(R.styleable.DefaultEditText_textSize, 14));
                binding.textView.setTextColor(typedArray.getColor(R.styleable.DefaultEditText_textColor, 0xFF000000));

                binding.editText.setTextSize(typedArray.getInt(R.styleable.DefaultEditText_textSize, 14));
                binding.editText.setTextColor(typedArray.getColor(R.styleable.DefaultEditText_textColor, 0xFF000000));
                binding.editText.setHint(typedArray.getString(R.styleable.DefaultEditText_hintText));
                binding.editText.setHintTextColor(typedArray.getColor(R.styleable.DefaultEditText_hintTextColor, 0xFF888888));

                // The -1 defaults mean unset. Only positive values add a filter, so 0 also means
                // no limit.
                int maxLength = typedArray.getInt(R.styleable.DefaultEditText_maxTextLength, -1);
                int maxByteSize = typedArray.getInt(R.styleable.DefaultEditText_maxTextByteSize, -1);
                boolean disableEmoticon = typedArray.getBoolean(R.styleable.DefaultEditText_disableEmoticon, false);

                List<InputFilter> filterList = new ArrayList<>(2);
                if (maxLength > 0) {
                    filterList.add(new InputFilter.LengthFilter(maxLength));
                }
                if (maxByteSize > 0) {
                    filterList.add(new ByteSizeInputFilter(maxByteSize));
                }
                if (disableEmoticon) {
                    filterList.add(new EmojiInputFilter());
                }
                // setFilters replaces the editText's existing filters, so it is called only when
                // at least one filter was requested, e.g. maxTextLength=10 with
                // disableEmoticon=true gives a two-element array.
                if (!filterList.isEmpty()) {
                    InputFilter[] filters = filterList.toArray(new InputFilter[filterList.size()]);
                    binding.editText.setFilters(filters);
                }

                boolean disableWhitespace = typedArray.getBoolean(R.styleable.DefaultEditText_disableWhitespace, false);
                if (disableWhitespace) {
                    // Registered before the forwarding watcher below.
                    binding.editText.addTextChangedListener(new DeleteWhitespaceTextWatcher());
                }
            } finally {
                // Recycled in finally, so the TypedArray is returned even if a lookup throws.
                typedArray.recycle();
            }
        }

        // The listener field is read on each change, so a listener set later still receives the
        // changes that follow.
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (valueChangedListener != null) {
                    valueChangedListener.onTextChanged(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus hides the read layer, makes the write layer opaque, moves the
                // cursor to the end and shows the clean button.
                if (hasFocus) {
                    binding.readLayer.setVisibility(INVISIBLE);
                    binding.writeLayer.setAlpha(1f);

                    binding.editText.setSelection(binding.editText.getText().length());

                    binding.cleanButton.setVisibility(VISIBLE);
                    // The clean button's listener is attached only on focus and is removed on blur
                    // when text is present.
                    binding.setCleanButtonClickListener(cleanButtonClickListener);
                } else {
                    // On blur with non-empty text, the read layer is shown over a fully
                    // transparent write layer. With empty or unset text, only the clean button is
                    // hidden and the write layer stays as it was.
                    if (textValue != null && !TextUtils.isEmpty(textValue.get())) {
                        binding.readLayer.setVisibility(VISIBLE);
                        binding.writeLayer.setAlpha(0f);
                        binding.setCleanButtonClickListener(null);
                    } else {
                        binding.cleanButton.setVisibility(GONE);
                    }
                }
            }
        });
    }

    /**
     * Clears the text by setting the shared field to null, instead of editing editText here.
     */
    private final OnClickListener cleanButtonClickListener = v -> {
        if (textValue != null) {
            textValue.set(null);
        }
    };

    public void setValueChangedListener(ValueChangedListener valueChangedListener) {
        this.valueChangedListener = valueChangedListener;
    }

    /**
     * Must be called for the read layer and the clean button to work. If the field already holds
     * text and editText is not focused, the read layer is shown at once, matching the blurred
     * state. Passing null leaves the current layer state unchanged.
     */
    public void setTextValue(ObservableField<String> textValue) {
        this.textValue = textValue;
        binding.setTextValue(textValue);
        if (textValue != null && !TextUtils.isEmpty(textValue.get()) &&
                !binding.editText.hasFocus()) {
            binding.readLayer.setVisibility(VISIBLE);
            binding.writeLayer.setAlpha(0f);
            binding.setCleanButtonClickListener(null);
        }
    }

    public void setInputType(int type) {
        binding.editText.setInputType(type);
    }
}
