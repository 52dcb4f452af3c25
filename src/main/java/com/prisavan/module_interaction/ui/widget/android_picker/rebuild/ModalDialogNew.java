package com.prisavan.module_interaction.ui.widget.android_picker.rebuild;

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

import com.github.gzuliyujiang.dialog.DialogLog;

/**
 * Bottom dialog of the pickers: a header (cancel, title, ok), an optional top line, the
 * subclass's body. Everything is built in the constructor, so the views and the body can be set
 * up before show(). Cancel calls onCancel, ok calls onOk, then the dialog closes.
 */
public abstract class ModalDialogNew extends Dialog implements View.OnClickListener {
    protected final Activity activity;
    protected View contentView;
    protected LinearLayout headerView;
    protected TextView cancelView;
    protected TextView titleView;
    protected TextView okView;
    protected View topLineView;
    protected View bodyView;
    private int width = ViewGroup.LayoutParams.MATCH_PARENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int gravity = Gravity.BOTTOM;

    public ModalDialogNew(Activity activity) {
        this(activity, 0);
    }

    public ModalDialogNew(Activity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
        onInit(null);
        contentView = createContentView();
        setContentView(contentView);
        initView();
    }

    public void onInit(Bundle savedInstanceState) {
    }

    protected View createContentView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        headerView = new LinearLayout(activity);
        headerView.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        headerView.setPadding(pad, pad, pad, pad);
        cancelView = new TextView(activity);
        cancelView.setText(android.R.string.cancel);
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        okView = new TextView(activity);
        okView.setText(android.R.string.ok);
        headerView.addView(cancelView);
        headerView.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        headerView.addView(okView);
        layout.addView(headerView);
        topLineView = createTopLineView();
        if (topLineView != null) {
            layout.addView(topLineView);
        }
        bodyView = createBodyView();
        layout.addView(bodyView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    protected View createTopLineView() {
        View line = new View(activity);
        line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        line.setBackgroundColor(0xFFDDDDDD);
        return line;
    }

    protected abstract View createBodyView();

    protected void initView() {
        cancelView.setOnClickListener(this);
        okView.setOnClickListener(this);
    }

    protected boolean enableMaskView() {
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(gravity);
            window.setLayout(width, height);
            if (!enableMaskView()) {
                window.setDimAmount(0f);
            }
        }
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

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        titleView.setText(titleId);
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /**
     * Style 1 rounds the top corners by cornerRadius dp, any other style all four.
     */
    public void setBackgroundColor(int style, int cornerRadius, int color) {
        float r = cornerRadius * activity.getResources().getDisplayMetrics().density;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadii(style == 1 ? new float[]{r, r, r, r, 0, 0, 0, 0} : new float[]{r, r, r, r, r, r, r, r});
        contentView.setBackground(drawable);
    }

    public final View getContentView() {
        return contentView;
    }

    public final LinearLayout getHeaderView() {
        return headerView;
    }

    public final TextView getCancelView() {
        return cancelView;
    }

    public final TextView getTitleView() {
        return titleView;
    }

    public final TextView getOkView() {
        return okView;
    }

    public final View getBodyView() {
        return bodyView;
    }
}
