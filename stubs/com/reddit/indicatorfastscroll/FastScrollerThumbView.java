/* Stand-in for indicator-fast-scroll's FastScrollerThumbView (not served): shows the indicator last chosen in the scroller. */
package com.reddit.indicatorfastscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class FastScrollerThumbView extends FrameLayout implements FastScrollerView.ItemIndicatorSelectedCallback {
    private final TextView thumb;

    public FastScrollerThumbView(Context context) {
        this(context, null);
    }

    public FastScrollerThumbView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumb = new TextView(context);
        thumb.setGravity(Gravity.CENTER);
        thumb.setVisibility(INVISIBLE);
        addView(thumb, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setupWithFastScroller(FastScrollerView fastScrollerView) {
        fastScrollerView.getItemIndicatorSelectedCallbacks().add(this);
    }

    @Override
    public void onItemIndicatorSelected(FastScrollItemIndicator indicator, int indicatorCenterY, int itemPosition) {
        // An Icon indicator leaves the thumb text blank in this stub, whereas the library's thumb
        // shows that icon's drawable.
        thumb.setText(indicator instanceof FastScrollItemIndicator.Text ? ((FastScrollItemIndicator.Text) indicator).getText() : "");
        thumb.setY(indicatorCenterY - thumb.getHeight() / 2f);
        thumb.setVisibility(VISIBLE);
    }
}
