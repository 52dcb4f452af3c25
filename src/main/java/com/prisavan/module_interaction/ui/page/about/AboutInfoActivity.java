/*
 * Shows the about page: it builds the binding and view model, wires the version label's gestures,
 * then asks the view model to fill in the version, firmware and serial fields. A throttled tap
 * checks for an app upgrade and reports when none is found or when the check fails. A long press
 * shows a toast with the value from SettingsHelper.getSSAID(). Holding the label down arms a
 * delayed call to showEnvironmentChangeDialog, and because the touch listener returns false, the
 * click and long-click listeners still receive the same events.
 */
package com.prisavan.module_interaction.ui.page.about;

import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.core.AppUpgradeManager;
import com.prisavan.module_interaction.databinding.ActivityAboutInfoBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.helper.SettingsHelper;
import com.cydetro.android.scaffold.helper.ToastHelper;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class AboutInfoActivity extends MyBaseActivity<BMAC<ActivityAboutInfoBinding, AboutInfoViewModel>> {

    @Override
    protected BMAC<ActivityAboutInfoBinding, AboutInfoViewModel> newAC() {
        // The factory lambda creates the view model only when the scaffold asks for it, and BR.vm
        // names the layout variable it is bound to, so the layout reads its fields through that
        // name.
        return new BMAC<>(
                this,
                R.layout.activity_about_info,
                null,
                this,
                () -> new AboutInfoViewModel(getApplication()),
                BR.vm
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityAboutInfoBinding binding = getAc().getBinding();

        binding.appBar.setOnBackClickListener(v -> finish());

        binding.appVersion.setOnClickListener(new ThrottledClickListener(
                v -> AppUpgradeManager.checkUpgradeInfo(AboutInfoActivity.this, true)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> {
                            // The check completes without error whether or not an upgrade exists;
                            // only a null stored upgrade info means the app is already current, so
                            // only that case shows the message here.
                            if (AppUpgradeManager.getAppUpgradeInfo() == null) {
                                defaultTipDialog.resetMetadata()
                                        .setMessageResource(R.string.device_ui_module_about_app_new)
                                        .show();
                            }
                        }, ex -> {
                            // Errors are logged first, then mapped to a user message by
                            // GlobalTaskManager.getErrorMessage and shown with the fail icon.
                            Logger.Companion.error(null, ex);

                            defaultTipDialog.resetMetadata()
                                    .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                    .setMessageResource(GlobalTaskManager.getErrorMessage(ex))
                                    .show();
                        })
        ));

        binding.appVersion.setOnLongClickListener(v -> {
            ToastHelper.INSTANCE.showLong(SettingsHelper.INSTANCE.getSSAID());
            // Returning true consumes the long press, so the throttled click does not also fire
            // when the finger is lifted.
            return true;
        });


        //按住版本号20秒后调用 showEnvironmentChangeDialog
        binding.appVersion.setOnTouchListener(new View.OnTouchListener() {
            // The handler is created in onCreate on the main thread, so the delayed runnable also
            // runs on the main thread.
            private Handler handler = new Handler();
            private Runnable longPressRunnable = new Runnable() {
                @Override
                public void run() {
                    showEnvironmentChangeDialog();
                }
            };

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    handler.postDelayed(longPressRunnable, 20000); // 长按20秒
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // Removing the callback means a release before 20 s never opens the dialog.
                    handler.removeCallbacks(longPressRunnable);
                }
                return false; // 不消费此事件, 点击和长按照常触发
            }
        });



        // loadData runs after all listeners are set and on every onCreate, so a recreated activity
        // fills its fields again.
        getAc().getViewModel().loadData();
    }

    public void showEnvironmentChangeDialog() {
    }

}
