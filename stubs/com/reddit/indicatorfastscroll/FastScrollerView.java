/*
 * Stand-in for indicator-fast-scroll's FastScrollerView (not served): a vertical column of the
 * distinct indicators of a RecyclerView's items; touching one scrolls the list to its first item.
 */
package com.reddit.indicatorfastscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public class FastScrollerView extends LinearLayout {
    private RecyclerView recyclerView;
    private Function1<Integer, FastScrollItemIndicator> getItemIndicator;
    private Function3<FastScrollItemIndicator, Integer, Integer, Boolean> showIndicator;
    private boolean useDefaultScroller;
    private final Map<FastScrollItemIndicator, Integer> indicators = new LinkedHashMap<>();
    final List<ItemIndicatorSelectedCallback> itemIndicatorSelectedCallbacks = new ArrayList<>();

    public FastScrollerView(Context context) {
        this(context, null);
    }

    /**
     * Only LinearLayout reads attrs here, so the library's own styling attributes have no effect
     * in this stub.
     */
    public FastScrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    public void setupWithRecyclerView(RecyclerView recyclerView, Function1<Integer, FastScrollItemIndicator> getItemIndicator,
            Function3<FastScrollItemIndicator, Integer, Integer, Boolean> showIndicator, boolean useDefaultScroller) {
        this.recyclerView = recyclerView;
        this.getItemIndicator = getItemIndicator;
        this.showIndicator = showIndicator;
        this.useDefaultScroller = useDefaultScroller;
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    bindItemIndicators();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    bindItemIndicators();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    bindItemIndicators();
                }
            });
        }
        bindItemIndicators();
    }

    public void setupWithRecyclerView(RecyclerView recyclerView, Function1<Integer, FastScrollItemIndicator> getItemIndicator) {
        setupWithRecyclerView(recyclerView, getItemIndicator, null, true);
    }

    private void bindItemIndicators() {
        indicators.clear();
        removeAllViews();
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            FastScrollItemIndicator indicator = getItemIndicator.invoke(i);
            if (indicator != null && !indicators.containsKey(indicator)) indicators.put(indicator, i);
        }
        int index = 0;
        for (FastScrollItemIndicator indicator : indicators.keySet()) {
            if (showIndicator != null && !showIndicator.invoke(indicator, index, indicators.size())) continue;
            TextView label = new TextView(getContext());
            label.setGravity(Gravity.CENTER);
            // This stub draws an Icon indicator as a bullet character, while the library shows the
            // icon's drawable in the column.
            label.setText(indicator instanceof FastScrollItemIndicator.Text ? ((FastScrollItemIndicator.Text) indicator).getText() : "•");
            label.setTag(indicator);
            addView(label);
            index++;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView child = (TextView) getChildAt(i);
            if (event.getY() >= child.getTop() && event.getY() < child.getBottom()) {
                select((FastScrollItemIndicator) child.getTag(), child.getTop() + child.getHeight() / 2);
                break;
            }
        }
        return true;
    }

    private void select(FastScrollItemIndicator indicator, int centerY) {
        Integer position = indicators.get(indicator);
        if (position == null) return;
        if (useDefaultScroller) {
            RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
            if (lm instanceof LinearLayoutManager) ((LinearLayoutManager) lm).scrollToPositionWithOffset(position, 0);
            else recyclerView.scrollToPosition(position);
        }
        for (ItemIndicatorSelectedCallback callback : itemIndicatorSelectedCallbacks) {
            callback.onItemIndicatorSelected(indicator, centerY, position);
        }
    }

    public List<ItemIndicatorSelectedCallback> getItemIndicatorSelectedCallbacks() {
        return itemIndicatorSelectedCallbacks;
    }

    public interface ItemIndicatorSelectedCallback {
        void onItemIndicatorSelected(FastScrollItemIndicator indicator, int indicatorCenterY, int itemPosition);
    }
}
