/*
 * A ModalDialog base class that keeps dialog content above the bottom system bar. At construction,
 * on API 35 and above, it reads the bottom system-bar inset from the activity's decor view. On
 * each attach it sets the content's bottom padding to its first-seen padding plus that inset.
 * Below API 35, or if reading the insets fails, the inset stays 0 and padding is left alone.
 */
package com.prisavan.module_interaction.ui.widget;

import android.app.Activity;
import android.graphics.Insets;
import android.os.Build;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.github.gzuliyujiang.dialog.ModalDialog;

public abstract class SafeAreaModalDialog extends ModalDialog {

    /**
     * Bottom inset in pixels. 0 means either no inset or none read, and turns the padding step
     * off.
     */
    private int mBottomEdge = 0;

    /**
     * -1 marks that the base padding has not been captured yet.
     */
    private int mBasePaddingBottom = -1;

    public SafeAreaModalDialog(Activity activity) {
        super(activity);
        handleSystemBarEdge(activity);
    }

    public SafeAreaModalDialog(Activity activity, int style) {
        super(activity, style);
        handleSystemBarEdge(activity);
    }

    /**
     * 处理系统状态栏和导航栏
     */
    private void handleSystemBarEdge(Activity activity) {
        // getRootWindowInsets returns null while the decor view is not attached, so the exception
        // handler also covers that case.
        try {
            //safe area
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                Insets systemBars = activity.getWindow()
                        .getDecorView()
                        .getRootWindowInsets()
                        .getInsets(WindowInsetsCompat.Type.systemBars());
                // Only the bottom inset is used, e.g. a 48 px navigation bar gives 48 px.
                mBottomEdge = systemBars.bottom;
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        View contentView = this.getContentView();
        // The edge is added to the bottom padding the content view had at first attach.
        if (mBottomEdge != 0 && contentView != null) {
            // Captured once, so repeated attaches do not stack the inset: a base of 16 plus an
            // edge of 48 gives 64 every time.
            if (mBasePaddingBottom < 0) mBasePaddingBottom = contentView.getPaddingBottom();
            contentView.setPadding(contentView.getPaddingLeft(),
                    contentView.getPaddingTop(),
                    contentView.getPaddingRight(),
                    mBasePaddingBottom + mBottomEdge);
        }
    }
}
