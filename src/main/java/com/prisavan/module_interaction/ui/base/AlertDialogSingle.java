/*
 * Configurable centered confirm/cancel popup built with chained setters that only store values.
 * onCreate applies them to the layout once, so every setter must be called before the popup is
 * created. Text for the title, content and both buttons can come from a string or a resource id,
 * and the string wins; the two buttons fall back to fixed strings. Confirm runs the confirm and
 * delete callbacks, cancel runs the cancel callback, and both then dismiss. An optional delete row
 * lets the user toggle a flag that is passed to the delete callback.
 */
package com.prisavan.module_interaction.ui.base;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisavan.module_interaction.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

public class AlertDialogSingle extends CenterPopupView {
    private LinearLayout llDelete;
    private ImageView ivSelect;
    private ImageView ivIcon;
    private TextView tvConfirm;
    private TextView tvCancel;
    private TextView tvTitle;
    private TextView tvContent;
    private View viewConfirmTop;
    private View viewConfirmBottom;

    private String mTitle;
    private String mContent;
    private String mConfirmText;
    private String mCancelText;
    /**
     * This value is passed to setTextColor, so it is a packed ARGB color, not a resource id; the
     * default is opaque grey.
     */
    private int cancelColorId = 0xFF999999;
    /**
     * Drawable resource id for the confirm button background.
     */
    private int confirmtBackground = R.drawable._shape_blue_8dp;
    private int iconResource = 0;
    /**
     * The value handed to OnDeleteListener; it starts true and flips on each tap of the delete
     * row.
     */
    private boolean isSelected = true;

    /**
     * Resource ids where 0 means unset; each one is used only when the matching string field is
     * null.
     */
    private int titleId;
    private int contentId;
    private int confirmtId;
    private int cancelId;

    private boolean isShowDeleteLayout = false;
    private boolean isSingleConfirm = false;

    private OnConfirmListener onConfirmListener;
    private OnCancelListener onCancelListener;
    private OnDeleteListener onDeleteListener;

    public AlertDialogSingle(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_alert_single;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);
        ivSelect = findViewById(R.id.iv_select);
        ivIcon = findViewById(R.id.iv_icon);
        llDelete = findViewById(R.id.ll_delete);
        viewConfirmTop = findViewById(R.id.view_single_confirm_top);
        viewConfirmBottom = findViewById(R.id.view_single_confirm_bottom);

        // The title is made visible only here, when a string or a non-zero id is given.
        if (mTitle != null) {
            tvTitle.setText(mTitle);
            tvTitle.setVisibility(View.VISIBLE);
        } else if (titleId != 0) {
            tvTitle.setText(titleId);
            tvTitle.setVisibility(View.VISIBLE);
        }

        // An icon replaces the title and hides it even when a title was set.
        if (iconResource!=0){
            tvTitle.setVisibility(View.GONE);
            ivIcon.setVisibility(View.VISIBLE);
            ivIcon.setImageResource(iconResource);
        }
        if (isShowDeleteLayout) {
            llDelete.setVisibility(View.VISIBLE);
        }
        // Single-confirm mode hides cancel and shows the two views reserved for that mode.
        if (isSingleConfirm) {
            tvCancel.setVisibility(View.GONE);
            viewConfirmTop.setVisibility(View.VISIBLE);
            viewConfirmBottom.setVisibility(View.VISIBLE);
        }

        if (mContent != null) {
            tvContent.setText(mContent);
        } else if (contentId != 0) {
            tvContent.setText(contentId);
        }

        // Precedence for each button is the string, then the resource id, then the fixed default
        // text.
        if (mConfirmText != null) {
            tvConfirm.setText(mConfirmText);

        } else if (confirmtId != 0) {
            tvConfirm.setText(confirmtId);
        } else {
            tvConfirm.setText(R.string.app_main_me_logout_confirm_yes);
        }

        if (mCancelText != null) {
            tvCancel.setText(mCancelText);

        } else if (cancelId != 0) {
            tvCancel.setText(cancelId);
        } else {
            tvCancel.setText(R.string.app_main_me_logout_confirm_no);
        }
        tvCancel.setTextColor(cancelColorId);
        tvConfirm.setBackgroundResource(confirmtBackground);

        // Both callbacks can be set and both fire, confirm first; the popup is dismissed after
        // them.
        tvConfirm.setOnClickListener(new ThrottledClickListener(view -> {
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm();
            }
            if (onDeleteListener != null) {
                onDeleteListener.onDelete(isSelected);
            }
            dismiss();
        }));

        tvCancel.setOnClickListener(new ThrottledClickListener(view -> {
            if (onCancelListener != null) {
                onCancelListener.onCancel();
            }
            dismiss();
        }));

        llDelete.setOnClickListener(new ThrottledClickListener(view -> {
            // The image is chosen from the old value before the flag flips: from the initial true,
            // the first tap shows the none image and sets isSelected to false.
            ivSelect.setImageResource(isSelected ? R.drawable.photo_select_status_none : R.drawable.photo_select_status_all);
            isSelected = !isSelected;
        }));
    }

    public AlertDialogSingle showDeletePicLayout() {
        isShowDeleteLayout = true;
        return this;
    }

    public AlertDialogSingle setSingleConfirm() {
        isSingleConfirm = true;
        return this;
    }

    public AlertDialogSingle setTitle(String title) {
        mTitle = title;
        return this;
    }

    public AlertDialogSingle setTitleResource(int titleId) {
        this.titleId = titleId;
        return this;
    }

    public AlertDialogSingle setContent(String content) {
        mContent = content;
        return this;
    }

    public AlertDialogSingle setContentResource(int contentId) {
        this.contentId = contentId;
        return this;
    }

    public AlertDialogSingle setConfirm(String confirmText) {
        mConfirmText = confirmText;
        return this;
    }

    public AlertDialogSingle setConfirmResource(int confirmtId) {
        this.confirmtId = confirmtId;
        return this;
    }

    public AlertDialogSingle setCancel(String cancelText) {
        mCancelText = cancelText;
        return this;
    }

    public AlertDialogSingle setCancelResource(int cancelId) {
        this.cancelId = cancelId;
        return this;
    }

    public AlertDialogSingle setCancelColor(int colorId) {
        this.cancelColorId = colorId;
        return this;
    }

    public AlertDialogSingle setConfirmBackground(int drawableId) {
        this.confirmtBackground = drawableId;
        return this;
    }

    public AlertDialogSingle setIconResource(int iconResource) {
        this.iconResource = iconResource;
        return this;
    }

    /**
     * 设置回调
     */
    public AlertDialogSingle setPositiveButtonTextResource(OnConfirmListener listener) {
        // Despite its name, this overload sets only the confirm callback; the button text keeps
        // its current setting or default.
        this.onConfirmListener = listener;
        return this;
    }

    /**
     * Sets only the cancel callback; the button text keeps its own setting or default.
     */
    public AlertDialogSingle setNegativeButtonTextResource(OnCancelListener listener) {
        this.onCancelListener = listener;
        return this;
    }

    public AlertDialogSingle setPositiveButtonTextResource(int resId, OnConfirmListener listener) {
        this.confirmtId = resId;
        this.onConfirmListener = listener;
        return this;
    }

    public AlertDialogSingle setNegativeButtonTextResource(int resId, OnCancelListener listener) {
        this.cancelId = resId;
        this.onCancelListener = listener;
        return this;
    }

    /**
     * Sets the confirm text id and the delete callback, which receives isSelected when confirm is
     * tapped; any confirm callback set earlier stays set.
     */
    public AlertDialogSingle setPositiveButtonTextResource(int resId, OnDeleteListener listener) {
        this.confirmtId = resId;
        this.onDeleteListener = listener;
        return this;
    }

    public interface OnConfirmListener {

        void onConfirm();

    }

    public interface OnCancelListener {

        void onCancel();

    }

    public interface OnDeleteListener {

        void onDelete(boolean isSelectDelete);

    }

    public interface OnClickListener {
        void onConfirm();

        void onCancel();
    }
}
