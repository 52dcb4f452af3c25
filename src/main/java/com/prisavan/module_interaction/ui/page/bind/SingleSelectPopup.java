/*
 * Shows a centred confirmation dialog. Its title, message, confirm label and confirm background
 * are set through chained setters before it is created and applied once in onCreate. Each text can
 * come from a String or a resource id. The String wins when both are set, and 0 means no id was
 * given. Cancel only dismisses, while confirm calls the listener and then dismisses.
 */
package com.prisavan.module_interaction.ui.page.bind;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.prisavan.module_interaction.R;
import com.lxj.xpopup.core.CenterPopupView;

public class SingleSelectPopup extends CenterPopupView {

    private String mTitle;
    private String mContent;
    private TextView tvCancel;
    private TextView tvConfirm;
    private OnSelectListener listener;
    private String mConfirmText;
    /**
     * Background drawable id for the confirm button. A value of 0 selects the red 12dp shape.
     */
    private int resource;
    private TextView tvTitle;
    private TextView tvContent;
    private View viewSpace;
    private int titleId;
    private int contentId;
    private int confirmtId;

    public SingleSelectPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_single_select;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);
        viewSpace = findViewById(R.id.view_space);
        if (resource != 0) {
            tvConfirm.setBackgroundResource(resource);
        } else {
            tvConfirm.setBackgroundResource(R.drawable._shape_red_12dp);
        }
        // With no title, the title view is hidden and viewSpace is shown in its place. When either
        // title source is set, the title shows and viewSpace is hidden.
        if (mTitle != null) {
            tvTitle.setText(mTitle);
            tvTitle.setVisibility(View.VISIBLE);
            viewSpace.setVisibility(View.GONE);
        } else if (titleId != 0) {
            tvTitle.setText(titleId);
            tvTitle.setVisibility(View.VISIBLE);
            viewSpace.setVisibility(View.GONE);
        } else {
            viewSpace.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.GONE);
        }

        // Falls back to app_main_me_logout_confirm_yes when neither confirm source is set.
        if (mConfirmText != null) {
            tvConfirm.setText(mConfirmText);
        } else if (confirmtId != 0) {
            tvConfirm.setText(confirmtId);
        } else {
            tvConfirm.setText(R.string.app_main_me_logout_confirm_yes);
        }
        // With neither content source set, the message keeps whatever text the layout gives it.
        if (mContent != null) {
            tvContent.setText(mContent);
        } else if (contentId != 0) {
            tvContent.setText(contentId);
        }

        tvCancel.setOnClickListener(view -> dismiss());
        // Dismiss sits inside the listener check, so with no listener a tap on confirm neither
        // notifies nor closes the dialog.
        tvConfirm.setOnClickListener(view -> {
            if (listener != null) {
                listener.onConfirm();
                dismiss();
            }
        });
    }

    public SingleSelectPopup setListener(OnSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public SingleSelectPopup setContent(String content) {
        mContent = content;
        return this;
    }

    public SingleSelectPopup setTitle(String title) {
        mTitle = title;
        return this;
    }

    /**
     * The int overloads take string resource ids. Like every setter here, they are read only in
     * onCreate, so calls made after that do not change a shown dialog.
     */
    public SingleSelectPopup setTitle(int title) {
        this.titleId = title;
        return this;
    }

    public SingleSelectPopup setContent(int content) {
        this.contentId = content;
        return this;
    }

    public SingleSelectPopup setConfirm(int confirm) {
        this.confirmtId = confirm;
        return this;
    }

    public SingleSelectPopup setConfirmBgResource(int res) {
        this.resource = res;
        return this;
    }

    public SingleSelectPopup setConfirm(String confirm) {
        mConfirmText = confirm;
        return this;
    }

    public interface OnSelectListener {
        void onConfirm();
    }
}
