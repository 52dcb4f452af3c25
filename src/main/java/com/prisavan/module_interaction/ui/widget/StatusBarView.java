/*
 * A View whose height tracks the status bar, used as a spacer. It starts from the system
 * status_bar_height dimension and is then updated from the top window inset whenever insets are
 * applied. onMeasure sets the height itself from that value plus vertical padding, and the inset
 * callbacks also write it into the layout params.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

public class StatusBarView extends View implements View.OnApplyWindowInsetsListener {

    /**
     * Status bar height in pixels; read by onMeasure and written by the inset callbacks.
     */
    private int mStatusHeight = 0;

    public StatusBarView(Context context) {
        super(context);
        init();
    }

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StatusBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public StatusBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        mStatusHeight = getStatusBarHeight();
        // Because this view is its own listener, the framework calls the two-argument
        // onApplyWindowInsets rather than the one-argument override.
        setOnApplyWindowInsetsListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is ignored. A status height of 72 with padding of 8 top and 0 bottom
        // measures 80 high, while the width follows the normal default rules.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                (mStatusHeight + getPaddingTop() + getPaddingBottom()));
    }

    private int getStatusBarHeight() {
        int statusHeight = 0;
        // getIdentifier returns 0 when the system dimension is not found, leaving the height 0
        // until insets arrive.
        int resourcesId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourcesId > 0) {
            statusHeight = getResources().getDimensionPixelSize(resourcesId);
        }
        return statusHeight;
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        if (insets != null) {
            // Still calls super, so the default inset handling of View runs after the height
            // update.
            mStatusHeight = insets.getSystemWindowInsetTop();
            setStatusHeight();
        }
        return super.onApplyWindowInsets(insets);
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        mStatusHeight = insets.getSystemWindowInsetTop();
        setStatusHeight();
        // Returns the insets unchanged, so they are not consumed for other views.
        return insets;
    }

    private void setStatusHeight() {
        // setLayoutParams triggers a new layout so the changed height takes effect. The params
        // hold the height without padding, unlike onMeasure.
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = mStatusHeight;
        setLayoutParams(lp);
    }
}
