/*
 * Shows a MultiWheelLayout as the dialog body and passes the provider and defaults to it
 * unchanged, unlike LinkagePicker, which wraps a LinkageProvider. setData and setDefaultValue need
 * the body view, since wheelLayout is set only in createBodyView. onOk sends the three wheels'
 * current items to the listener if one is set; cancel does nothing here.
 */
package com.prisavan.module_interaction.ui.widget.android_picker;

import android.app.Activity;
import android.view.View;

import com.github.gzuliyujiang.wheelpicker.contract.OnLinkagePickedListener;
import com.prisavan.module_interaction.ui.widget.android_picker.rebuild.ModalDialogNew;

/**
 * Picker of up to three wheels from a WheelDataProvider, in the dialog look the caller sets up.
 * Ok hands the three current items to the listener.
 */
public class MultiWheelPicker extends ModalDialogNew {
    protected MultiWheelLayout wheelLayout;
    private OnLinkagePickedListener onLinkagePickedListener;

    public MultiWheelPicker(Activity activity) {
        super(activity);
    }

    @Override
    protected View createBodyView() {
        // Kept in a field because every setter and onOk work through it.
        wheelLayout = new MultiWheelLayout(activity);
        return wheelLayout;
    }

    public void setData(WheelDataProvider wheelDataProvider) {
        wheelLayout.setData(wheelDataProvider);
    }

    public void setDefaultValue(Object first, Object second, Object third) {
        wheelLayout.setDefaultValue(first, second, third);
    }

    public void setOnLinkagePickedListener(OnLinkagePickedListener onLinkagePickedListener) {
        this.onLinkagePickedListener = onLinkagePickedListener;
    }

    @Override
    protected void onCancel() {
    }

    @Override
    protected void onOk() {
        if (onLinkagePickedListener != null) {
            // The linked-picker listener type is reused here for wheels that are not linked.
            onLinkagePickedListener.onLinkagePicked(wheelLayout.getFirstWheelView().getCurrentItem(),
                    wheelLayout.getSecondWheelView().getCurrentItem(), wheelLayout.getThirdWheelView().getCurrentItem());
        }
    }

    public final MultiWheelLayout getWheelLayout() {
        return wheelLayout;
    }
}
