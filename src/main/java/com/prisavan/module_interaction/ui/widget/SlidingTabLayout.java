/*
 * setViewPager rebuilds one text tab per title and wires each tab's click to the pager. It also
 * listens for page changes, so the current page's title is black and the rest are grey. Tab widths
 * follow tabSpaceEqual, which can be set before or after the tabs exist because both paths call
 * applyTabSpace.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/**
 * A row of tab titles over a ViewPager2: tapping a title shows its page, and the title of the
 * page shown is highlighted. With equal spacing the tabs share the width.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private ViewPager2 viewPager;
    private boolean tabSpaceEqual;
    /**
     * A single callback instance is kept so it can be unregistered from the previous pager when
     * another one is attached.
     */
    private final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            updateTabSelection(position);
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the tab row to at least the view's width, which lets equal
        // weights split the full width.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows one tab per title for the pager; the pager's adapter is set by the caller.
     */
    public void setViewPager(ViewPager2 viewPager, String[] titles, FragmentActivity activity, List<Fragment> fragments) {
        // Without this, the old pager would keep recolouring these tabs whenever its page changes.
        if (this.viewPager != null) {
            this.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        this.viewPager = viewPager;
        tabsContainer.removeAllViews();
        // 12 dp of side padding, converted to pixels.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, 0, pad, 0);
            // Goes to the page; the highlight follows through the page callback, not here.
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            tabsContainer.addView(tab);
        }
        applyTabSpace();
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
        // Highlights the page already shown, since the callback fires only on later changes.
        updateTabSelection(viewPager.getCurrentItem());
    }

    public void setTabSpaceEqual(boolean tabSpaceEqual) {
        this.tabSpaceEqual = tabSpaceEqual;
        applyTabSpace();
    }

    private void applyTabSpace() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            // Equal mode gives every tab width 0 and weight 1, so the tabs split the row evenly;
            // otherwise each tab is as wide as its text plus padding.
            tabsContainer.getChildAt(i).setLayoutParams(tabSpaceEqual
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == position ? Color.BLACK : Color.GRAY);
        }
    }
}
