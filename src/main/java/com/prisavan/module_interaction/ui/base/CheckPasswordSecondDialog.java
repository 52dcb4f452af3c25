/*
 * A centred popup shows a passcode and offers two buttons: confirm calls onConfirm and unpair
 * calls onUnpair. Either button then dismisses the popup, whether or not a listener was set.
 */
package com.prisavan.module_interaction.ui.base;

import android.content.Context;
import android.widget.TextView;

import com.prisavan.module_interaction.R;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Popup that shows the passcode found on the watch; the user keeps it or unpairs.
 */
public class CheckPasswordSecondDialog extends CenterPopupView {

    private String pwd;
    private CheckPasswordSecondDialog.OnClickListener onClickListener;

    public CheckPasswordSecondDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_set_password_second;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvPassword = findViewById(R.id.tv_password);
        // The text is set once, when the content is created, so a later setPwd leaves the shown
        // text unchanged; a null pwd shows empty text.
        tvPassword.setText(pwd);
        // Each button is wrapped in ThrottledClickListener, and the listener runs before
        // dismiss(), so it acts while the popup is still open.
        findViewById(R.id.tv_confirm).setOnClickListener(new ThrottledClickListener(view -> {
            if (onClickListener != null) {
                onClickListener.onConfirm();
            }
            dismiss();
        }));
        findViewById(R.id.tv_unpair).setOnClickListener(new ThrottledClickListener(view -> {
            if (onClickListener != null) {
                onClickListener.onUnpair();
            }
            dismiss();
        }));
    }

    /**
     * The passcode to show; set before the popup is shown.
     */
    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setOnClickListener(CheckPasswordSecondDialog.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {

        void onConfirm();

        void onUnpair();
    }
}
