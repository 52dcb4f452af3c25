/*
 * Builds a full-size RecyclerView with a vertical letter bar pinned to the right edge and, once
 * setOverlayStyle_Center is called, a centred overlay square. setAdapter wraps the
 * IndexableAdapter in a RecyclerView.Adapter that reads its rows on every call, and registers an
 * observer so each setDatas refreshes both the list and the letter bar. onIndexTouched maps the
 * finger's height on the bar to a letter and scrolls to that letter's title row. compareMode is
 * held here and copied into the adapter.
 */
package com.prisavan.module_interaction.ui.widget.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A RecyclerView of the adapter's title and item rows with a letter bar on the right; touching a
 * letter scrolls to its title and, with the centre overlay on, shows the letter large in the middle.
 * A tap on an item row goes to the adapter's item click listener, unless the binder set its own.
 */
public class IndexableLayout extends FrameLayout {
    public static final int MODE_FAST = 0;
    public static final int MODE_ALL_LETTERS = 1;

    private final RecyclerView recyclerView;
    private final LinearLayout indexBar;
    private TextView centerOverlay;
    private IndexableAdapter<?> adapter;
    private int compareMode = MODE_FAST;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indexBar = new LinearLayout(context) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                onIndexTouched(event);
                // Returning true keeps the bar receiving the whole gesture, so moving the finger
                // keeps updating the letter.
                return true;
            }
        };
        indexBar.setOrientation(LinearLayout.VERTICAL);
        indexBar.setGravity(Gravity.CENTER);
        addView(indexBar, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setCompareMode(int mode) {
        compareMode = mode;
        // The mode is read when rows are sorted, so a change affects only the next setDatas.
        if (adapter != null) adapter.compareMode = mode;
    }

    public void setOverlayStyle_Center() {
        // A second call does nothing, so at most one overlay is added.
        if (centerOverlay != null) return;
        centerOverlay = new TextView(getContext());
        centerOverlay.setTextSize(40);
        centerOverlay.setTextColor(Color.WHITE);
        centerOverlay.setBackgroundColor(0x99000000);
        centerOverlay.setGravity(Gravity.CENTER);
        centerOverlay.setVisibility(INVISIBLE);
        // 70 dp turned into pixels with the screen density, e.g. 140 px at density 2.
        int size = (int) (70 * getResources().getDisplayMetrics().density);
        addView(centerOverlay, new LayoutParams(size, size, Gravity.CENTER));
    }

    public <T extends IndexableEntity> void setAdapter(final IndexableAdapter<T> adapter) {
        this.adapter = adapter;
        // A mode set before the adapter arrived is handed over here.
        adapter.compareMode = compareMode;
        // A layout manager set earlier is kept; otherwise a vertical list is used.
        if (recyclerView.getLayoutManager() == null) recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        final RecyclerView.Adapter<RecyclerView.ViewHolder> real = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                // The wrapper's TYPE_TITLE or TYPE_CONTENT serves as the view type, so
                // onCreateViewHolder can pick the kind of holder.
                return adapter.getItems().get(position).getItemType();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return viewType == EntityWrapper.TYPE_TITLE ? adapter.onCreateTitleViewHolder(parent) : adapter.onCreateContentViewHolder(parent);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                EntityWrapper<T> wrapper = adapter.getItems().get(position);
                if (wrapper.isTitle()) adapter.onBindTitleViewHolder(holder, wrapper.getIndexTitle());
                else {
                    // set before the binder, so a click listener the binder puts on the row wins
                    holder.itemView.setOnClickListener(v -> {
                        // The position is read at click time because the row may have moved since
                        // binding; -1, as while a row is being removed, is ignored.
                        int current = holder.getAdapterPosition();
                        IndexableAdapter.OnItemContentClickListener<T> listener = adapter.getOnItemContentClickListener();
                        if (listener != null && current >= 0) {
                            listener.onItemClick(v, adapter.getItems().get(current).getOriginalPosition(), current, adapter.getItems().get(current).getData());
                        }
                    });
                    adapter.onBindContentViewHolder(holder, wrapper.getData());
                }
            }

            @Override
            public int getItemCount() {
                return adapter.getItems().size();
            }
        };
        recyclerView.setAdapter(real);
        adapter.registerObserver(() -> {
            real.notifyDataSetChanged();
            // The letter bar is rebuilt on each change because the set of letters follows the
            // data.
            rebuildIndexBar();
        });
        rebuildIndexBar();
    }

    private void rebuildIndexBar() {
        indexBar.removeAllViews();
        // One TextView per title row, in list order, so the bar shows only letters that have
        // items.
        for (EntityWrapper<?> wrapper : adapter.getItems()) {
            if (!wrapper.isTitle()) continue;
            TextView letter = new TextView(getContext());
            letter.setText(wrapper.getIndexTitle());
            letter.setGravity(Gravity.CENTER);
            indexBar.addView(letter);
        }
    }

    private void onIndexTouched(MotionEvent event) {
        // Lifting or cancelling the touch only hides the overlay.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (centerOverlay != null) centerOverlay.setVisibility(INVISIBLE);
            return;
        }
        for (int i = 0; i < indexBar.getChildCount(); i++) {
            TextView child = (TextView) indexBar.getChildAt(i);
            // The child whose vertical span contains the touch gives the letter; a touch between
            // or outside children matches none and changes nothing.
            if (event.getY() < child.getTop() || event.getY() >= child.getBottom()) continue;
            String letter = child.getText().toString();
            List<? extends EntityWrapper<?>> items = adapter.getItems();
            // Finds the first title row with that letter; scrollToPositionWithOffset puts it at
            // the top, while scrollToPosition may only bring it into view.
            for (int p = 0; p < items.size(); p++) {
                if (items.get(p).isTitle() && letter.equals(items.get(p).getIndexTitle())) {
                    RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                    if (lm instanceof LinearLayoutManager) ((LinearLayoutManager) lm).scrollToPositionWithOffset(p, 0);
                    else recyclerView.scrollToPosition(p);
                    break;
                }
            }
            if (centerOverlay != null) {
                centerOverlay.setText(letter);
                centerOverlay.setVisibility(VISIBLE);
            }
            break;
        }
    }
}
