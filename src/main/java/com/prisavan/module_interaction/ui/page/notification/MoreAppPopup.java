/*
 * A centered XPopup dialog that inflates dialog_more_app and exposes its progress bar, so callers
 * can set or zero the progress while the dialog is showing.
 */
package com.prisavan.module_interaction.ui.page.notification;

import android.content.Context;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.MyProgressBar1;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;

class MoreAppPopup extends CenterPopupView {
    private MyProgressBar1 progressBar;

    public MoreAppPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_more_app;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The bar is looked up only after the popup's layout has been created, so progressBar
        // stays null until onCreate runs.
        progressBar = findViewById(R.id.body_doing_progress);

    }

    /**
     * Progress set before onCreate is dropped by the null check, not stored for later.
     */
    public void setProgress(int progress) {
        if (progressBar != null) progressBar.setProgress(progress);
    }

    public void resetProgress() {
        if (progressBar != null) progressBar.setProgress(0.0F);
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    /**
     * Max width, max height and the animator simply defer to CenterPopupView's defaults.
     */
    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }
}
