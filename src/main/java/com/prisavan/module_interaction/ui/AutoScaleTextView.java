/*
 * Shrinks the font so the current text fits on one line within the view's padded width, starting
 * each time from the size the view had when it was constructed. The size is recalculated whenever
 * the text or the view size changes, stepping down 1sp at a time on a private paint copy.
 */
package com.prisavan.module_interaction.ui;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public class AutoScaleTextView extends AppCompatTextView {

    private TextPaint mPaint;
    private float mDefaultTextSize;

    public AutoScaleTextView(Context context) {
        super(context);
        init();
    }

    public AutoScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoScaleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Trial sizes are measured on a copy so they never touch the paint used for drawing. The
        // default size is captured once because resizeText itself calls setTextSize.
        mPaint = new TextPaint(getPaint());
        mDefaultTextSize = getTextSize();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        resizeText();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resizeText();
    }

    private void resizeText() {
        String text = getText().toString();
        // A zero width also covers text set while the superclass constructor runs, before init has
        // created mPaint.
        if (text.isEmpty() || getWidth() == 0) {
            return;
        }

        int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        if (availableWidth <= 0) {
            return;
        }

        float minTextSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                1,
                getResources().getDisplayMetrics()
        );

        float currentSize = mDefaultTextSize;
        mPaint.setTextSize(currentSize);

        // Stops once the text fits, or when another step would go below one step: with a 3px step,
        // 6px can drop to 3px, but 3px cannot drop further.
        while (mPaint.measureText(text) > availableWidth && currentSize - minTextSize >= minTextSize) {
            currentSize -= minTextSize;
            mPaint.setTextSize(currentSize);
        }

        setTextSize(TypedValue.COMPLEX_UNIT_PX, currentSize);
    }
}
