/*
 * Customizes the base linkage picker dialog. Once the base view is built, it shows seven wheel
 * rows under a primary-color header with white text and a white body. When DialogConfig reports
 * dialog style 2, it switches to five rows, a white header and a dark title. Cancelling is passed
 * to an optional listener in place of any base handling.
 */
package com.prisavan.module_interaction.ui.widget.linkage_picker;

import android.app.Activity;
import android.graphics.Color;

import androidx.annotation.CallSuper;
import androidx.annotation.StyleRes;

import com.github.gzuliyujiang.dialog.DialogConfig;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.android_picker.LinkagePicker;

public class DefaultLinkagePicker extends LinkagePicker {

    public DefaultLinkagePicker(Activity activity) {
        super(activity);
    }

    public DefaultLinkagePicker(Activity activity, @StyleRes int themeResId) {
        super(activity, themeResId);
    }

    /**
     * 初始化视图
     */
    @CallSuper
    @Override
    protected void initView() {
        // Runs before the styling below, so these values are the last ones applied.
        super.initView();
        wheelLayout.setVisibleItemCount(7);
        setBackgroundColor(1, 8, getContext().getResources().getColor(R.color.primary_color));
        bodyView.setBackgroundColor(Color.WHITE);
        cancelView.setTextColor(Color.WHITE);
        titleView.setTextColor(Color.WHITE);
        okView.setTextColor(Color.WHITE);
        // Style 2 overrides the defaults set just above; every other style keeps them.
        if (DialogConfig.getDialogStyle() == 2) {
            wheelLayout.setVisibleItemCount(5);
            setBackgroundColor(1, 16, getContext().getResources().getColor(R.color.white));
            bodyView.setBackgroundColor(Color.WHITE);
            cancelView.setTextColor(Color.WHITE);
            titleView.setTextColor(getContext().getResources().getColor(R.color.color_333333));
            okView.setTextColor(Color.WHITE);
        }
    }

    /**
     * Stays null until a caller registers one.
     */
    private OnLinkageCancelListener onLinkageCancelListener;

    public void setOnLinkageCancelListener(OnLinkageCancelListener onLinkageCancelListener) {
        this.onLinkageCancelListener = onLinkageCancelListener;
    }

    /**
     * 取消
     */
    @Override
    protected void onCancel() {
        // With no listener registered, cancelling does nothing here.
        if (onLinkageCancelListener != null) {
            onLinkageCancelListener.onLinkageCancel();
        }
    }

    public interface OnLinkageCancelListener {
        void onLinkageCancel();
    }
}
