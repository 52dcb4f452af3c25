/*
 * Shows a centred dialog with optional message text and a single button that closes it and
 * notifies the listener.
 */
package com.prisavan.module_interaction.ui.page.bind;

import android.content.Context;
import android.widget.TextView;

import com.prisavan.module_interaction.R;
import com.lxj.xpopup.core.CenterPopupView;

public class OtaSuccessPopup extends CenterPopupView {
    private String mContent;
    private OtaSuccessPopup.OnDismissListener listener;
    private TextView tvCancel, tvContent;

    public OtaSuccessPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_ota_success;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvCancel = findViewById(R.id.tv_cancel);
        tvContent = findViewById(R.id.tv_content);

        // mContent is read only here, so setContent must come before the dialog is created. With
        // no content the text view is hidden.
        if (mContent != null) {
            tvContent.setText(mContent);
            tvContent.setVisibility(VISIBLE);
        } else {
            tvContent.setVisibility(GONE);
        }
        tvCancel.setOnClickListener(view -> {
            // Dismisses before calling onDismiss. Without a listener, the button only closes the
            // dialog.
            dismiss();
            if (listener != null) {
                listener.onDismiss();
            }
        });
    }

    public OtaSuccessPopup setContent(String content) {
        this.mContent = content;
        return this;
    }

    public OtaSuccessPopup setListener(OtaSuccessPopup.OnDismissListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnDismissListener {
        void onDismiss();
    }

}
