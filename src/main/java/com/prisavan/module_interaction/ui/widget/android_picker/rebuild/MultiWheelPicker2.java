/*
 * Shows a three-wheel linked picker inside a modal dialog: createBodyView builds the wheel layout,
 * initView styles it and the dialog's header views, and onOk and onCancel pass the user's action
 * to whichever listeners were registered. The single-argument constructor sets the library's
 * static dialog style to 2, which initView later reads to choose a compact white look. setData,
 * setDefaultValue and the view getters all go through wheelLayout, so they depend on
 * createBodyView having run first.
 */
package com.prisavan.module_interaction.ui.widget.android_picker.rebuild;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.gzuliyujiang.dialog.DialogConfig;
import com.github.gzuliyujiang.wheelpicker.contract.OnLinkagePickedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.android_picker.MultiWheelLayout;
import com.prisavan.module_interaction.ui.widget.android_picker.OnPickerCancelListener;
import com.prisavan.module_interaction.ui.widget.android_picker.WheelDataProvider;

public class MultiWheelPicker2 extends ModalDialogNew {
    protected MultiWheelLayout wheelLayout;
    protected OnLinkagePickedListener onLinkagePickedListener;
    protected OnPickerCancelListener onPickerCancelListener;

    public MultiWheelPicker2(Activity activity) {
        super(activity);
        // The style is kept in static DialogConfig state, not on this instance, and initView
        // checks it to choose the style-2 look.
        DialogConfig.setDialogStyle(2);
    }

    /**
     * This constructor leaves the static dialog style unchanged, so initView's branch follows
     * whatever style was last set.
     */
    public MultiWheelPicker2(Activity activity, int themeResId) {
        super(activity, themeResId);
    }

    @Override
    protected View createBodyView() {
        wheelLayout = new MultiWheelLayout(activity);
        // Multiplying by scaledDensity turns 16sp into pixels, for example 48px at a scaledDensity
        // of 3. Selected items use 18sp, so they draw larger.
        wheelLayout.setTextSize(activity.getResources().getDisplayMetrics().scaledDensity * 16);
        wheelLayout.setSelectedTextSize(activity.getResources().getDisplayMetrics().scaledDensity * 18);
        wheelLayout.setSelectedTextBold(true);
        wheelLayout.setCurtainEnabled(true);
        wheelLayout.setCurtainColor(0xFFF4F4F4);
        // Multiplying by density converts dp to pixels: at a density of 3 the curtain radius is
        // 24px and the side padding below is 96px. The int cast drops any fractional pixel.
        wheelLayout.setCurtainRadius(8 * activity.getResources().getDisplayMetrics().density);
        int marginHorizontal = (int) (32 * activity.getResources().getDisplayMetrics().density);
        wheelLayout.setPadding(marginHorizontal, 0, marginHorizontal, 0);
        return wheelLayout;
    }

    @Override
    protected void initView() {
        super.initView();
        // The default look is applied first. The style-2 block then overwrites the visible count,
        // the header background and the title colour, so its values win.
        wheelLayout.setVisibleItemCount(7);
        setBackgroundColor(1, 8, getContext().getResources().getColor(R.color.primary_color));
        bodyView.setBackgroundColor(Color.WHITE);
        cancelView.setTextColor(Color.WHITE);
        titleView.setTextColor(Color.WHITE);
        okView.setTextColor(Color.WHITE);

        // Only style 2 shows 4 rows and gives the title a dark grey colour. The cancel and ok
        // texts stay white in both looks.
        if (DialogConfig.getDialogStyle() == 2) {
            wheelLayout.setVisibleItemCount(4);
            setBackgroundColor(1, 16, getContext().getResources().getColor(R.color.white));
            bodyView.setBackgroundColor(Color.WHITE);
            cancelView.setTextColor(Color.WHITE);
            titleView.setTextColor(getContext().getResources().getColor(R.color.color_333333));
            okView.setTextColor(Color.WHITE);
        }

    }

    @Override
    protected void onOk() {
        if (onLinkagePickedListener != null) {
            // Each wheel's currently shown item is read at the moment of confirmation and passed
            // in order, first to third. With no listener set, confirming does nothing here.
            Object firstItem = wheelLayout.getFirstWheelView().getCurrentItem();
            Object secondItem = wheelLayout.getSecondWheelView().getCurrentItem();
            Object thirdItem = wheelLayout.getThirdWheelView().getCurrentItem();
            onLinkagePickedListener.onLinkagePicked(firstItem, secondItem, thirdItem);
        }
    }

    @Override
    protected void onCancel() {
        // With no cancel listener set, cancelling does nothing here.
        if (onPickerCancelListener != null) {
            onPickerCancelListener.onCancel();
        }
    }

    /**
     * This delegates to wheelLayout, so it throws a NullPointerException if called before
     * createBodyView has built the layout.
     */
    public void setDefaultValue(Object firstValue, Object secondValue, Object thirdValue) {
        wheelLayout.setDefaultValue(firstValue, secondValue, thirdValue);
    }

    public void setData(WheelDataProvider wheelDataProvider) {
        wheelLayout.setData(wheelDataProvider);
    }

    public void setOnLinkagePickedListener(OnLinkagePickedListener onLinkagePickedListener) {
        this.onLinkagePickedListener = onLinkagePickedListener;
    }

    public void setOnPickerCancelListener(OnPickerCancelListener onPickerCancelListener) {
        this.onPickerCancelListener = onPickerCancelListener;
    }

    /**
     * Before createBodyView runs this returns null, and the getters below throw a
     * NullPointerException.
     */
    public final MultiWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public final WheelView getFirstWheelView() {
        return wheelLayout.getFirstWheelView();
    }

    public final WheelView getSecondWheelView() {
        return wheelLayout.getSecondWheelView();
    }

    public final WheelView getThirdWheelView() {
        return wheelLayout.getThirdWheelView();
    }

    public final TextView getFirstLabelView() {
        return wheelLayout.getFirstLabelView();
    }

    public final TextView getSecondLabelView() {
        return wheelLayout.getSecondLabelView();
    }

    public final TextView getThirdLabelView() {
        return wheelLayout.getThirdLabelView();
    }

    public final ProgressBar getLoadingView() {
        return wheelLayout.getLoadingView();
    }
}
