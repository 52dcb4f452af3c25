/*
 * Shows a bottom sheet with two options and a close button. Each option first dismisses the sheet
 * and then passes TYPE_PHOTO or TYPE_PICTURE to the listener, if one is set. Close only dismisses
 * and sends nothing.
 */
package com.prisavan.module_interaction.ui.page.bind;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.popup_dialog.BottomEdgePopupView;

public class PhtotPopup extends BottomEdgePopupView {

    /**
     * Codes passed to OnSelectListener.onSelect. Its parameter is named position but receives
     * these codes, not a list index.
     */
    public static final int TYPE_PHOTO = 1;
    public static final int TYPE_PICTURE = 2;

    public PhtotPopup(Context context) {
        super(context);
    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The listener is read at click time, so it can be set before or after the sheet is shown.
     */
    private OnSelectListener listener;

    private LinearLayout llClose;
    private ConstraintLayout ll_photo;//拍照
    private ConstraintLayout ll_picture;//图库选择

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_select_user_photo;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        llClose = findViewById(R.id.ll_close);
        llClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ll_photo = findViewById(R.id.ll_photo);
        ll_picture = findViewById(R.id.ll_picture);
        ll_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order is dismiss, then notify, and the other option does the same.
                dismiss();
                if (listener != null) {
                    listener.onSelect(TYPE_PHOTO);
                }
            }
        });
        ll_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onSelect(TYPE_PICTURE);
                }
            }
        });

    }

    public interface OnSelectListener {
        void onSelect(int position);
    }
}
