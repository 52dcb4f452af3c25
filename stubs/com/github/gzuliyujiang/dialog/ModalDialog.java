/*
 * Stand-in for AndroidPicker Common's ModalDialog (not served): a bottom dialog made of a header
 * (cancel, title, ok), a top line, the subclass's body and an optional footer, built in the
 * constructor (as the library does) so callers can reach the views before show(). Cancel calls
 * onCancel and ok calls onOk, then the dialog closes.
 */
package com.github.gzuliyujiang.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A bottom dialog with a cancel, title and ok header, a divider line, the subclass's body and an
 * optional footer, all built in the constructor so callers can reach the views before show().
 * Clicking cancel or ok calls onCancel or onOk and then closes the dialog. The header here never
 * reads DialogConfig.getDialogStyle(), so one layout serves every style, whereas the library picks
 * a different header layout for each dialog style.
 */
public abstract class ModalDialog extends Dialog implements View.OnClickListener {
    protected final Activity activity;
    protected View contentView;
    protected View headerView;
    protected TextView cancelView;
    protected TextView titleView;
    protected TextView okView;
    protected View topLineView;
    protected View bodyView;
    protected View footerView;

    public ModalDialog(Activity activity) {
        this(activity, 0);
    }

    public ModalDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
        onInit(null);
        contentView = createContentView();
        setContentView(contentView);
        initView();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (!enableMaskView()) window.setDimAmount(0f);
        }
    }

    public void onInit(Bundle savedInstanceState) {
    }

    protected View createContentView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        headerView = createHeaderView();
        if (headerView != null) layout.addView(headerView);
        topLineView = createTopLineView();
        if (topLineView != null) layout.addView(topLineView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        bodyView = createBodyView();
        layout.addView(bodyView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footerView = createFooterView();
        if (footerView != null) layout.addView(footerView);
        return layout;
    }

    protected View createHeaderView() {
        LinearLayout header = new LinearLayout(activity);
        header.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        header.setPadding(pad, pad, pad, pad);
        cancelView = new TextView(activity);
        cancelView.setText(android.R.string.cancel);
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        okView = new TextView(activity);
        okView.setText(android.R.string.ok);
        header.addView(cancelView);
        header.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(okView);
        return header;
    }

    protected View createTopLineView() {
        View line = new View(activity);
        line.setBackgroundColor(0xFFDDDDDD);
        return line;
    }

    protected abstract View createBodyView();

    protected View createFooterView() {
        return null;
    }

    protected void initView() {
        if (cancelView != null) cancelView.setOnClickListener(this);
        if (okView != null) okView.setOnClickListener(this);
    }

    protected void initData() {
    }

    protected boolean enableMaskView() {
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v == cancelView) {
            DialogLog.print("cancel clicked");
            onCancel();
            dismiss();
        } else if (v == okView) {
            DialogLog.print("ok clicked");
            onOk();
            dismiss();
        }
    }

    protected abstract void onCancel();

    protected abstract void onOk();

    public View getContentView() {
        return contentView;
    }

    public Activity getActivity() {
        return activity;
    }

    @Override
    public void setTitle(CharSequence title) {
        if (titleView != null) titleView.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(activity.getString(titleId));
    }

    public final TextView getCancelView() { return cancelView; }
    public final TextView getTitleView() { return titleView; }
    public final TextView getOkView() { return okView; }
    public final View getHeaderView() { return headerView; }
    public final View getTopLineView() { return topLineView; }
    public final View getBodyView() { return bodyView; }
    public final View getFooterView() { return footerView; }

    /** Paints the content with color; style 1 rounds the top corners by cornerRadius dp, others round all. */
    public void setBackgroundColor(int style, int cornerRadius, int color) {
        if (contentView == null) return;
        float r = cornerRadius * activity.getResources().getDisplayMetrics().density;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadii(style == 1 ? new float[]{r, r, r, r, 0, 0, 0, 0} : new float[]{r, r, r, r, r, r, r, r});
        contentView.setBackground(drawable);
    }

    public void setBackgroundColor(int color) {
        if (contentView != null) contentView.setBackgroundColor(color);
    }
}
