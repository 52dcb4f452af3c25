/*
 * Builds a row of single-digit numeric fields for entering a code and reports the joined digits to
 * a listener. init reads the defaults and XML attributes, then initViews creates one EditText per
 * digit, placed between weighted spacers, and stores them in inputFields in code order. Each field
 * has its own text watcher, delete-key listener and focus listener. Typing a digit moves focus
 * forward, delete clears the current or the previous field, and every text change calls
 * notifyCodeChanged, which joins all fields through getCode. Setters that change the count or size
 * rebuild every field and lose typed digits, while the colour setters only redraw backgrounds.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.prisavan.module_interaction.R;

import java.util.ArrayList;
import java.util.List;

public class VerificationCodeInput extends LinearLayout {
    /**
     * This value holds when the view is built from code. When it is built from XML with
     * attributes, init replaces it with the codeLength attribute, or with 4 if that attribute is
     * absent.
     */
    private int codeLength = 6; // 验证码位数
    private int fieldSize; // 输入框大小
    private int fieldMargin; // 输入框之间的间距
    private int cornerRadius; // 输入框圆角
    private int normalColor; // 未选中的背景色
    private int focusColor; // 聚焦时的背景色
    private int textColor; // 文字颜色

    /**
     * Holds the fields in digit order: index 0 is the first character of getCode, whether or not
     * the layout is right-to-left.
     */
    private List<EditText> inputFields = new ArrayList<>();
    private OnCodeCompleteListener completeListener;

    /**
     * onCodeChanged fires on every text change in any field, including clearing a field that is
     * already empty. onCodeComplete fires right after it whenever the joined code reaches
     * codeLength characters.
     */
    public interface OnCodeCompleteListener {
        void onCodeComplete(String code);
        void onCodeChanged(String code, boolean isComplete);
    }

    public VerificationCodeInput(Context context) {
        super(context);
        init(context, null);
    }

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public VerificationCodeInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private boolean isRtlLayout() {
        return getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        // 设置默认值
        fieldSize = dpToPx(48);
        fieldMargin = dpToPx(8);
        cornerRadius = dpToPx(16);
        normalColor = Color.parseColor("#FFE3F0FF");
        focusColor = Color.parseColor("#FFE3F0FF");
        textColor = Color.parseColor("#FF333333");

        // 读取自定义属性
        if (attrs != null) {
            // The TypedArray is recycled after reading. Each lookup falls back to the default set
            // just above, except codeLength, which falls back to 4.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeInput);
            codeLength = typedArray.getInt(R.styleable.VerificationCodeInput_codeLength, 4);
            fieldSize = typedArray.getDimensionPixelSize(R.styleable.VerificationCodeInput_fieldSize, fieldSize);
            fieldMargin = typedArray.getDimensionPixelSize(R.styleable.VerificationCodeInput_fieldMargin, fieldMargin);
            cornerRadius = typedArray.getDimensionPixelSize(R.styleable.VerificationCodeInput_cornerRadius, cornerRadius);
            normalColor = typedArray.getColor(R.styleable.VerificationCodeInput_normalColor, normalColor);
            focusColor = typedArray.getColor(R.styleable.VerificationCodeInput_focusColor, focusColor);
            textColor = typedArray.getColor(R.styleable.VerificationCodeInput_textColor, textColor);
            typedArray.recycle();
        }

        // Fields are built only after all sizes and colours are known, because createEditText and
        // createEditTextBackground read them directly.
        initViews();
    }

    private void initViews() {
        // Clears both the child views and the field list, so repeated calls from setCodeLength or
        // setFieldSize start from an empty row. The new fields are empty, so any earlier input is
        // discarded.
        removeAllViews();
        inputFields.clear();

        boolean isRtl = isRtlLayout();

        // 添加左侧空白View（flex: 1）
        View leftSpacer = createSpaceView(1.0f);
        addView(leftSpacer);

        // 创建输入框
        for (int i = 0; i < codeLength; i++) {
            EditText editText = createEditText(i);
            inputFields.add(editText);

            // Inserting each new field at index 1, just after the left spacer, reverses the visual
            // order. With three fields: [L,f0], then [L,s,f0], [L,f1,s,f0], [L,s,f1,s,f0],
            // [L,f2,s,f1,s,f0], and finally the right spacer. Field 0 ends up at the right edge.
            if (isRtl) {
                // RTL布局：从右向左添加
                addView(editText, 1); // 在中间位置添加
                if (i < codeLength - 1) {
                    addView(createSpaceView(1.0f), 1); // 在左侧添加空格
                }
            } else {
                // LTR布局：从左向右添加
                addView(editText);
                if (i < codeLength - 1) {
                    addView(createSpaceView(1.0f));
                }
            }

            // Consuming ACTION_DOWN stops the touched field from taking focus itself, so a tap
            // lands on the field chosen by focusFirstEmptyField. Returning false for other actions
            // lets them pass through.
            editText.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // 找到第一个空的输入框并聚焦
                        focusFirstEmptyField();
                        return true;
                    }
                    return false;
                }
            });
        }
        // 添加右侧空白View（flex: 1）
        View rightSpacer = createSpaceView(1.0f);
        addView(rightSpacer);
    }


    /**
     * 创建空白View（用于实现flex:1效果）
     */
    private View createSpaceView(float weight) {
        View spaceView = new View(getContext());
        // Zero width and height with weight 1 make the spacers share whatever width the fixed-size
        // fields leave over. For example, in a 1000 px row, six 132 px fields use 792 px, and the
        // remaining 208 px splits over seven spacers at about 29.7 px each.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 0, weight);
        spaceView.setLayoutParams(params);
        spaceView.setBackgroundColor(Color.TRANSPARENT);
        return spaceView;
    }

    private EditText createEditText(int index) {
        // Pins the caret after the text wherever the user taps or drags. Together with the
        // one-character length filter, this means typing into a filled field is rejected until its
        // digit is deleted.
        EditText editText = new AppCompatEditText(getContext()) {
            @Override
            protected void onSelectionChanged(int selStart, int selEnd) {
                super.onSelectionChanged(selStart, selEnd);
                if(getText()!=null){
                    setSelection(getText().length());
                }
            }
        };
        LayoutParams params = new LayoutParams(fieldSize, fieldSize);
        editText.setLayoutParams(params);
        editText.setBackground(createEditTextBackground(false));
        editText.setTextColor(textColor);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        editText.setTypeface(Typeface.DEFAULT_BOLD);
        editText.setGravity(Gravity.CENTER);
        // The numeric input type asks for a number keyboard. LengthFilter(1) caps each field at
        // one character, so the length of getCode equals the number of filled fields.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setCursorVisible(false);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});

        // 设置输入监听
        editText.addTextChangedListener(new CodeTextWatcher(index));
        editText.setOnKeyListener(new CodeKeyListener(index));
        editText.setOnFocusChangeListener(new CodeFocusListener());

        return editText;
    }

    /**
     * 聚焦到第一个空的输入框
     */
    private void focusFirstEmptyField() {
        // In right-to-left mode the scan runs from the highest index down; otherwise it runs from
        // index 0 up. The first empty field found gets focus, the caret at its end and the
        // keyboard.
        boolean isRtl = isRtlLayout();

        if (isRtl) {
            // RTL模式：从右向左找第一个空的输入框
            for (int i = inputFields.size() - 1; i >= 0; i--) {
                EditText field = inputFields.get(i);
                if (field.getText().length() == 0) {
                    field.requestFocus();
                    field.setSelection(field.getText().length());
                    showKeyboard();
                    return;
                }
            }

            // Reached only when every field is filled; field 0, the rightmost in this mode, gets
            // focus.
            if (!inputFields.isEmpty()) {
                EditText rightField = inputFields.get(0);
                rightField.requestFocus();
                rightField.setSelection(rightField.getText().length());
                showKeyboard();
            }
        } else {
            // LTR模式：从左向右找第一个空的输入框
            for (int i = 0; i < inputFields.size(); i++) {
                EditText field = inputFields.get(i);
                if (field.getText().length() == 0) {
                    field.requestFocus();
                    field.setSelection(field.getText().length());
                    showKeyboard();
                    return;
                }
            }

            // Every field is filled, so focus goes to the last field, where the delete key can
            // start clearing backwards.
            if (!inputFields.isEmpty()) {
                EditText lastField = inputFields.get(inputFields.size() - 1);
                lastField.requestFocus();
                lastField.setSelection(lastField.getText().length());
                showKeyboard();
            }
        }
    }

    private Drawable createEditTextBackground(boolean isFocused) {
        // A new drawable is built on every call, so fields never share one background object.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(cornerRadius);
        drawable.setColor(isFocused ? focusColor : normalColor);
        return drawable;
    }

    private class CodeTextWatcher implements TextWatcher {
        private int currentIndex;

        public CodeTextWatcher(int index) {
            this.currentIndex = index;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // s is the whole field text, so a length of 1 means the field now holds a digit. Focus
            // moves forward only from fields before the last, and clearing a field does not move
            // focus.
            if (s.length() == 1 && currentIndex < codeLength - 1) {
                // 自动跳到下一个输入框
                inputFields.get(currentIndex + 1).requestFocus();
                inputFields.get(currentIndex + 1).setSelection(0);
            }
            // Runs for every change, including setText("") from clear, setCode and the delete
            // listener, so one action can produce several listener calls.
            notifyCodeChanged();
        }

        @Override
        public void afterTextChanged(Editable s) {}
    }

    private class CodeKeyListener implements OnKeyListener {
        private int currentIndex;

        public CodeKeyListener(int index) {
            this.currentIndex = index;
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the key-down half of a delete press is handled; the key-up falls through and
            // returns false.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                EditText currentField = (EditText) v;
                // For example, with field 2 empty, focus moves to field 1 and its digit is
                // cleared, so one press erases the previous digit. On an empty field 0 the event
                // is not consumed.
                if (currentField.getText().length() == 0 && currentIndex > 0) {
                    // 如果当前框为空,删除上一个框的内容
                    inputFields.get(currentIndex - 1).requestFocus();
                    inputFields.get(currentIndex - 1).setText("");
                    return true;
                } else if (currentField.getText().length() > 0) {
                    // 清空当前框
                    currentField.setText("");
                    return true;
                }
            }
            return false;
        }
    }

    private class CodeFocusListener implements OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            EditText editText = (EditText) v;
            // Uses focusColor or normalColor as they stand when the focus changes.
            editText.setBackground(createEditTextBackground(hasFocus));
        }
    }

    private void notifyCodeChanged() {
        // Gaps close up in the joined string. With codeLength 6 and fields 1,2,_,4,5,6 the code is
        // "12456", whose length is 5, so it is not complete.
        String code = getCode();
        boolean isComplete = code.length() == codeLength;

        if (completeListener != null) {
            completeListener.onCodeChanged(code, isComplete);
            if (isComplete) {
                completeListener.onCodeComplete(code);
            }
        }
    }

    /**
     * 获取当前输入的验证码
     */
    public String getCode() {
        StringBuilder code = new StringBuilder();
        for (EditText field : inputFields) {
            code.append(field.getText().toString());
        }
        return code.toString();
    }

    /**
     * 清空输入
     */
    public void clear() {
        // Each setText triggers that field's watcher, so the listener gets one onCodeChanged per
        // field, all with isComplete false. Focus then returns to field 0.
        for (EditText field : inputFields) {
            field.setText("");
        }
        if (!inputFields.isEmpty()) {
            inputFields.get(0).requestFocus();
        }
    }

    /**
     * 设置验证码值
     */
    public void setCode(String code) {
        // Null counts as empty and clears every field. Characters beyond codeLength are dropped.
        // With codeLength 4, "12" fills fields 0 and 1, empties fields 2 and 3, then focuses field
        // 2; "123456" fills the fields as "1234".
        if (code == null) code = "";
        int length = Math.min(code.length(), codeLength);
        for (int i = 0; i < codeLength; i++) {
            if (i < length) {
                inputFields.get(i).setText(String.valueOf(code.charAt(i)));
            } else {
                inputFields.get(i).setText("");
            }
        }
        // When the code fills every field, length equals codeLength and no field has that index,
        // so the focus step is skipped.
        if (length < codeLength) {
            inputFields.get(length).requestFocus();
        }
    }

    /**
     * 设置监听器
     */
    public void setOnCodeCompleteListener(OnCodeCompleteListener listener) {
        this.completeListener = listener;
    }

    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        // Truncates instead of rounding: 8 dp at density 2.625 gives 21 px.
        return (int) (dp * density);
    }

    // Setter 方法

    public void setCodeLength(int codeLength) {
        // Zero, negative or unchanged lengths are ignored, so the rebuild, which drops all entered
        // digits, runs only on a real change.
        if (codeLength > 0 && codeLength != this.codeLength) {
            this.codeLength = codeLength;
            initViews();
        }
    }

    /**
     * Takes dp, unlike the fieldSize XML attribute, which is read as a pixel dimension.
     */
    public void setFieldSize(int fieldSizeDp) {
        this.fieldSize = dpToPx(fieldSizeDp);
        initViews();
    }

    public void setNormalColor(int color) {
        this.normalColor = color;
        refreshBackgrounds();
    }

    public void setFocusColor(int color) {
        this.focusColor = color;
        refreshBackgrounds();
    }

    /**
     * Keeps each field's current focus state, so only the colours change.
     */
    private void refreshBackgrounds() {
        for (int i = 0; i < inputFields.size(); i++) {
            EditText editText = inputFields.get(i);
            editText.setBackground(createEditTextBackground(editText.isFocused()));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 延迟自动聚焦，确保布局完成
        postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard();
            }
        }, 200);
    }

    /**
     * 显示键盘
     */
    public void showKeyboard() {
        // Picks the lowest-index empty field, or field 0 if all are filled, whatever the layout
        // direction. It moves focus there before asking the input method to show the keyboard with
        // SHOW_IMPLICIT.
        if (!inputFields.isEmpty()) {
            // 找到第一个空的输入框
            EditText targetField = inputFields.get(0);
            for (EditText field : inputFields) {
                if (field.getText().length() == 0) {
                    targetField = field;
                    break;
                }
            }
            targetField.requestFocus();
            targetField.setSelection(targetField.getText().length());

            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(targetField, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        if (!inputFields.isEmpty()) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Uses this view's window token, so it does not matter which field has focus.
                imm.hideSoftInputFromWindow(getWindowToken(), 0);
            }
        }
    }
}
