/*
 * Centered popup with two panels. The first panel offers to open the notification listener
 * settings or to decline, and declining swaps to a second panel. There the user can confirm the
 * refusal or go back. Opening settings launches the system screen for the component given by
 * GlobalTaskManager and then notifies the listener, while confirming the refusal only notifies the
 * listener. The dialog does not dismiss itself in this code.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisavan.module_interaction.R;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.lxj.xpopup.core.CenterPopupView;
import com.cydetro.android.scaffold.helper.SettingsHelper;

/**
 * Description:通知使用权限dialog
 *
 */
public class PermissionNotificationAccessDialog  extends CenterPopupView {

    /**
     * Optional; each callback checks it for null, so without a listener the clicks only switch
     * panels or open settings.
     */
    PermissionBtnListener listener;

    public PermissionNotificationAccessDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_notification_access_permission;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        LinearLayout llBefore=findViewById(R.id.ll_before);
        LinearLayout llAfter=findViewById(R.id.ll_after);
        //永久不
        TextView noButton=findViewById(R.id.noButton);
        //是 前往设置
        TextView yesButton=findViewById(R.id.yesButton);
        //不拒绝
        TextView deniedNoButton=findViewById(R.id.deniedNoButton);
        //同意拒绝
        TextView deniedYesButton=findViewById(R.id.deniedYesButton);
        // Swaps panels in place without closing the popup.
        noButton.setOnClickListener(v->
        {
            llBefore.setVisibility(GONE);
            llAfter.setVisibility(VISIBLE);
        });
        // findViewById on the button returns the button itself, since it carries that id.
        yesButton.findViewById(R.id.yesButton).setOnClickListener(v->
        {
            // The listener is called only after the settings activity has been requested.
            SettingsHelper.INSTANCE.startSettingsActivity(SettingsHelper.INSTANCE.newIntentForNotificationListenerSettings(GlobalTaskManager.getNotificationListenerComponent()));
            if(listener!=null){
                listener.yseButtonClick();
        }
        });
        deniedNoButton.setOnClickListener(v->
        {
            // Restores the first panel so the user can choose again.
            llBefore.setVisibility(VISIBLE);
            llAfter.setVisibility(GONE);
        });
        deniedYesButton.setOnClickListener(v->
        {
          if(listener!=null){
              listener.deniedYesButtonClick();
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
        //是 前往设置监听
        void yseButtonClick();
        //同意拒绝
        void deniedYesButtonClick();

    }
}
