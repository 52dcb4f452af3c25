/*
 * Centered popup with cancel and OK buttons that only pass their clicks to an optional listener.
 * It does no other work and does not dismiss itself in this code.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.widget.TextView;

import com.prisavan.module_interaction.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 引导去设置权限
 */
public class PermissionSettingHelpDialog extends CenterPopupView {

    /**
     * Null until setListener is called; a click before then does nothing.
     */
    PermissionBtnListener listener;

    public PermissionSettingHelpDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_permission_setting_help_dialog;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // The left button is the cancel action and the right button the OK action, mapped to
        // doAfterCancel and doAfterOk.
        TextView leftBtn = findViewById(R.id.permission_setting_help_set_dialog_cancel);
        TextView rightBtn = findViewById(R.id.permission_setting_help_set_dialog_ok);
        leftBtn.setOnClickListener(view -> {
            if (listener != null) {
                listener.doAfterCancel();
            }
        });
        rightBtn.setOnClickListener(view -> {
            if (listener != null) {
                listener.doAfterOk();
            }
        });
    }


    public void setListener(PermissionBtnListener listener) {
        this.listener = listener;
    }

    /**
     * 用于外部设置按钮点击事件
     */

    public interface PermissionBtnListener {
        //确定
        void doAfterOk();

        //取消
        void doAfterCancel();
    }
}
