/*
 * Stand-in for AndroidPicker's WheelView (not served): a vertical list of items drawn around a
 * centred selection; a drag moves the selection by whole items and tells the listener.
 */
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical list of items drawn around a centred selection. Unlike the library's wheel, there is
 * no scroll animation, fling or looping, and the listener gets only onWheelSelected, never
 * onWheelScrolled or scroll-state calls.
 */
public class WheelView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<?> data = new ArrayList<>();
    private int currentPosition;
    private int visibleItemCount = 5;
    private float textSize, selectedTextSize;
    private int textColor = Color.GRAY, selectedTextColor = Color.BLACK;
    private float downY;
    private OnWheelChangedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = 15 * getResources().getDisplayMetrics().scaledDensity;
        selectedTextSize = textSize;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<?> data) {
        this.data = data == null ? new ArrayList<>() : data;
        currentPosition = 0;
        invalidate();
    }

    public void setData(List<?> data, int defaultPosition) {
        setData(data);
        setDefaultPosition(defaultPosition);
    }

    public List<?> getData() {
        return data;
    }

    public void setDefaultValue(Object value) {
        int index = data.indexOf(value);
        if (index < 0 && value != null) {
            for (int i = 0; i < data.size(); i++) {
                if (String.valueOf(data.get(i)).equals(value.toString())) index = i;
            }
        }
        if (index >= 0) setDefaultPosition(index);
    }

    public void setDefaultPosition(int position) {
        if (position < 0 || position >= data.size()) return;
        currentPosition = position;
        invalidate();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @SuppressWarnings("unchecked")
    public <T> T getCurrentItem() {
        return data.isEmpty() ? null : (T) data.get(currentPosition);
    }

    public int getItemCount() {
        return data.size();
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }

    public void setVisibleItemCount(int count) { visibleItemCount = count; requestLayout(); }
    public void setTextSize(float size) { textSize = size; invalidate(); }
    public void setSelectedTextSize(float size) { selectedTextSize = size; invalidate(); }
    public void setTextColor(int color) { textColor = color; invalidate(); }
    public void setSelectedTextColor(int color) { selectedTextColor = color; invalidate(); }

    private int itemHeight() {
        return (int) (Math.max(textSize, selectedTextSize) * 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = resolveSize(itemHeight() * visibleItemCount, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        for (int offset = -visibleItemCount / 2; offset <= visibleItemCount / 2; offset++) {
            int i = currentPosition + offset;
            if (i < 0 || i >= data.size()) continue;
            boolean selected = offset == 0;
            paint.setTextSize(selected ? selectedTextSize : textSize);
            paint.setColor(selected ? selectedTextColor : textColor);
            float y = centerY + offset * itemHeight - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(String.valueOf(data.get(i)), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && !data.isEmpty()) {
            // The selection jumps on release by the drag distance rounded to whole items. For
            // example, a 70px upward drag with 60px items moves it down by one item, clamped to
            // the list's range.
            int moved = Math.round((downY - event.getY()) / itemHeight());
            int position = Math.max(0, Math.min(data.size() - 1, currentPosition + moved));
            if (position != currentPosition) {
                currentPosition = position;
                invalidate();
                if (listener != null) listener.onWheelSelected(this, position);
            }
        }
        return true;
    }
}
