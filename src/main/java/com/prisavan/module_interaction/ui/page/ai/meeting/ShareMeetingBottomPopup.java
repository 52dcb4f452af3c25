/*
 * Bottom popup offering three share targets and a confirm button. Each share icon reports its own
 * code through callback.error and then closes the popup, while the confirm button only closes it.
 * The content layout is dialog_meeting_share, and its views are looked up and wired in onCreate.
 */
package com.prisavan.module_interaction.ui.page.ai.meeting;

import android.content.Context;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.popup_dialog.BottomEdgePopupView;
import com.prisavan.module_interaction.ui.widget.popup_dialog.ResultCallback;
import com.lxj.xpopup.animator.PopupAnimator;

public class ShareMeetingBottomPopup extends BottomEdgePopupView {
    private ResultCallback callback;
    private int selectMode = 0;
    long finalprogress = -1;

    /**
     * callback is kept for the share icons. It must not be null, since each icon calls it before
     * dismissing.
     */
    public ShareMeetingBottomPopup(Context context, ResultCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_meeting_share;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        MaterialButton btnConfirm = findViewById(R.id.btn_confirm);
        ImageView share_facebook = findViewById(R.id.share_facebook);
        ImageView share_wechat = findViewById(R.id.share_wechat);
        ImageView share_wechat_moments = findViewById(R.id.share_wechat_moments);

        // The codes 1010, 1011 and 1012 tell the caller which icon was tapped, and the popup
        // closes after each.
        share_facebook.setOnClickListener(v -> {
            callback.error(1010);
            dismiss();
        });
        share_wechat.setOnClickListener(v -> {
            callback.error(1011);
            dismiss();
        });
        share_wechat_moments.setOnClickListener(v -> {
            callback.error(1012);
            dismiss();
        });
        btnConfirm.setOnClickListener(v -> {
            dismiss();
        });

    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();

    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    /**
     * Width and height return 0 instead of deferring to the superclass, unlike the max size
     * getters above, which keep the parent's limits.
     */
    @Override
    protected int getPopupWidth() {
        return 0;
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }


}
