/*
 * Builds three WheelViews, each followed by its label, plus a hidden ProgressBar, in one
 * horizontal row, and fills them from a WheelDataProvider. setData records the provider, hides the
 * wheels it marks invisible and loads all wheels with the stored defaults. Each later selection
 * goes through onWheelSelected, which reloads the other wheels through refresh from the current
 * items. Defaults set before setData are kept and applied when it runs.
 */
package com.prisavan.module_interaction.ui.widget.android_picker;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.List;

/**
 * Up to three wheels side by side, each with a label, filled from a WheelDataProvider. When a
 * wheel moves, the other wheels are asked for their data again and keep their item where it is
 * still offered.
 */
public class MultiWheelLayout extends LinearLayout {

    public interface ItemFormatter {
        String formatItem(Object item);
    }

    private final WheelView[] wheels = new WheelView[3];
    private final TextView[] labels = new TextView[3];
    private final ProgressBar loadingView;
    private final ItemFormatter[] formatters = new ItemFormatter[3];
    /**
     * Items given by setDefaultValue, kept so setData can select them when the provider arrives
     * later.
     */
    private final Object[] defaults = new Object[3];
    private Object[] secondDefaults;
    private WheelDataProvider provider;
    private boolean selectedTextBold;
    private boolean curtainEnabled;
    private int curtainColor;
    private float curtainRadius;

    public MultiWheelLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < 3; i++) {
            // Copied to a final local so each listener knows which wheel it belongs to.
            final int wheel = i;
            wheels[i] = new WheelView(context);
            labels[i] = new TextView(context);
            // Width 0 with weight 1 splits the row equally among the wheels that are not GONE;
            // labels take only their text width.
            addView(wheels[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            addView(labels[i], new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            wheels[i].setOnWheelChangedListener(new OnWheelChangedListener() {
                @Override
                public void onWheelScrolled(WheelView view, int offset) {
                }

                @Override
                public void onWheelSelected(WheelView view, int position) {
                    MultiWheelLayout.this.onWheelSelected(wheel);
                }

                @Override
                public void onWheelScrollStateChanged(WheelView view, int state) {
                }

                @Override
                public void onWheelLoopFinished(WheelView view) {
                }
            });
        }
        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setData(WheelDataProvider provider) {
        this.provider = provider;
        for (int i = 0; i < 3; i++) {
            wheels[i].setVisibility(provider.isVisible(i) ? VISIBLE : GONE);
        }
        // A skip of -1 reloads every wheel.
        refresh(-1, defaults[0], defaults[1], defaults[2]);
    }

    public void setDefaultValue(Object first, Object second, Object third) {
        defaults[0] = first;
        defaults[1] = second;
        defaults[2] = third;
        // Without a provider the values are only stored until setData.
        if (provider != null) {
            refresh(-1, first, second, third);
        }
    }

    /**
     * Second-wheel item to show for each first-wheel position (linked pickers).
     */
    public void setSecondDefaultValues(Object... values) {
        secondDefaults = values;
    }

    private void onWheelSelected(int wheel) {
        Object second = wheels[1].getCurrentItem();
        int firstPosition = wheels[0].getCurrentPosition();
        // When the first wheel moves, the second wheel goes to the default for the new first
        // position, e.g. position 2 picks secondDefaults[2]; a position past the end of the array
        // keeps the second wheel's current item.
        if (wheel == 0 && secondDefaults != null && firstPosition < secondDefaults.length) {
            second = secondDefaults[firstPosition];
        }
        // The moved wheel is skipped, so its own list and selection stay as the user left them.
        refresh(wheel, wheels[0].getCurrentItem(), second, wheels[2].getCurrentItem());
    }

    /**
     * Reloads the data of every wheel but the one that moved (skip), then selects the wanted
     * items; a wheel's data may depend on the wheels before and after it.
     */
    private void refresh(int skip, Object first, Object second, Object third) {
        // wanted starts as the requested items and is overwritten by what each wheel really shows
        // after loading, which the wheels loaded later then see.
        Object[] wanted = {first, second, third};
        // Two passes, so a wheel reloaded before a later wheel was clamped sees its final item.
        for (int n = 0; n < 6; n++) {
            // n from 0 to 5 visits wheels 0,1,2,0,1,2. With the birthday provider, moving the year
            // to the current one reloads the day wheel with the old month, then clamps the month
            // wheel, and the second pass reloads the days for the clamped month.
            int i = n % 3;
            if (i == skip || !provider.isVisible(i)) {
                continue;
            }
            List<?> data = provider.provideData(i, wanted[0], wanted[1], wanted[2]);
            wheels[i].setData(data);
            // A null item skips setDefaultValue, so the wheel keeps whatever setData left
            // selected.
            if (wanted[i] != null) {
                wheels[i].setDefaultValue(wanted[i]);
            }
            wanted[i] = wheels[i].getCurrentItem();
        }
    }

    public void setFormatter(ItemFormatter first, ItemFormatter second, ItemFormatter third) {
        formatters[0] = first;
        formatters[1] = second;
        formatters[2] = third;
    }

    public void setTextSize(float size) {
        // Text sizes and the visible count go to all three wheels, hidden or not.
        for (WheelView w : wheels) w.setTextSize(size);
    }

    public void setSelectedTextSize(float size) {
        for (WheelView w : wheels) w.setSelectedTextSize(size);
    }

    public void setSelectedTextBold(boolean bold) {
        selectedTextBold = bold;
    }

    public void setCurtainEnabled(boolean enabled) {
        curtainEnabled = enabled;
    }

    public void setCurtainColor(int color) {
        curtainColor = color;
    }

    public void setCurtainRadius(float radius) {
        curtainRadius = radius;
    }

    public void setVisibleItemCount(int count) {
        for (WheelView w : wheels) w.setVisibleItemCount(count);
    }

    /**
     * These getters return the views themselves, so callers can style them directly.
     */
    public final WheelView getFirstWheelView() {
        return wheels[0];
    }

    public final WheelView getSecondWheelView() {
        return wheels[1];
    }

    public final WheelView getThirdWheelView() {
        return wheels[2];
    }

    public final TextView getFirstLabelView() {
        return labels[0];
    }

    public final TextView getSecondLabelView() {
        return labels[1];
    }

    public final TextView getThirdLabelView() {
        return labels[2];
    }

    public final ProgressBar getLoadingView() {
        return loadingView;
    }
}
