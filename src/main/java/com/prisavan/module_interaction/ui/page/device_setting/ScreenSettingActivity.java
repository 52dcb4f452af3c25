/*
 * Screen and system settings page that binds its layout to ScreenSettingViewModel. onCreate wires
 * each row: the widget rows open one shared container page with different widget types, other rows
 * open system pages, and restart, reset and unbind first ask for confirmation and then call the
 * view model. Those calls report progress through processState, which this page observes to show a
 * wait dialog and then a result tip. After a success, dismissing the tip closes the page only when
 * the view model's needFinish is set. onResume refreshes the shown values each time the page
 * becomes visible.
 */
package com.prisavan.module_interaction.ui.page.device_setting;

import android.content.Intent;
import android.os.Bundle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.databinding.ActivityScreenSettingBinding;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.base.AlertDialogSingle;
import com.prisavan.module_interaction.ui.page.bind.SingleSelectPopup;
import com.prisavan.module_interaction.ui.page.system.DeviceLanguageActivity;
import com.prisavan.module_interaction.ui.page.system.DeviceUnitActivity;
import com.prisavan.module_interaction.ui.page.system.WatchClearDataActivity;
import com.prisavan.module_interaction.ui.page.widget_container.WatchWidgetContainerActivity;
import com.prisavan.module_interaction.ui.page.widget_container.WatchWidgetType;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import kotlin.Unit;

public class ScreenSettingActivity extends MyBaseActivity<BMAC<ActivityScreenSettingBinding, ScreenSettingViewModel>> {

    @Override
    protected BMAC<ActivityScreenSettingBinding, ScreenSettingViewModel> newAC() {
        return new BMAC<>(this, R.layout.activity_screen_setting, null,
                this, () -> new ScreenSettingViewModel(getApplication()), BR.vm);
    }

    private ActivityScreenSettingBinding binding;
    private ScreenSettingViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in fields because the listeners and the processState observer below all use them.
        binding = getAc().getBinding();
        viewModel = getAc().getViewModel();

        // 标题栏
        binding.appBar.setOnBackClickListener(v -> finish());

        // 抬腕唤醒
        binding.onLiftWristAwaken.setOnClickListener(new ThrottledClickListener(v ->
                startMenuActivity(WatchWidgetContainerActivity.newIntent(this, WatchWidgetType.LIFT_WRIST_AWAKEN))));

        // 息屏时间
        binding.onDisplayTimeout.setOnClickListener(new ThrottledClickListener(v ->
                startMenuActivity(WatchWidgetContainerActivity.newIntent(this, WatchWidgetType.DISPLAY_TIMEOUT))));

        // 亮度
        binding.onBrightness.setOnClickListener(new ThrottledClickListener(v ->
                startMenuActivity(WatchWidgetContainerActivity.newIntent(this, WatchWidgetType.BRIGHTNESS))));

        // 常显
        binding.onAlwaysOnDisplay.setOnClickListener(new ThrottledClickListener(v ->
                startMenuActivity(WatchWidgetContainerActivity.newIntent(this, WatchWidgetType.ALWAYS_ON_DISPLAY))));


        // 清空数据
        binding.clearView.setOnClickListener(new ThrottledClickListener(view -> DeviceInterceptor.interceptIfNotConnect(this, () -> {
            startActivity(new Intent(this, WatchClearDataActivity.class));
        })));

        // 重启设备
        binding.restartView.setOnClickListener(new ThrottledClickListener(view -> DeviceInterceptor.interceptIfNotConnect(this, () -> {
            // Uses the NORMAL dialog type; confirming calls viewModel.restart, which sets
            // needFinish to false, so the page stays open after the success tip.
            DialogSupport.ConfirmDialog(this, DialogSupport.AlertDialogType.NORMAL).setTitleResource(R.string.device_ui_module_system_system_restart)
                    .setContentResource(R.string.device_ui_module_system_restart_message)
                    .setPositiveButtonTextResource(R.string.device_ui_module_system_system_restart, new AlertDialogSingle.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            viewModel.restart();
                        }
                    });
        })));

        // 恢复出厂设置
        binding.resetView.setOnClickListener(new ThrottledClickListener(view -> DeviceInterceptor.interceptIfNotConnect(this, () -> {
            // Uses the DANGEROUS dialog type; confirming calls viewModel.reset, whose success sets
            // needFinish to true.
            DialogSupport.ConfirmDialog(this, DialogSupport.AlertDialogType.DANGEROUS).setTitleResource(R.string.device_ui_module_system_system_reset)
                    .setContentResource(R.string.device_ui_module_system_reset_message)
                    .setPositiveButtonTextResource(R.string.device_ui_module_system_system_reset, new AlertDialogSingle.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            viewModel.reset();
                        }
                    });
        })));

        // 设备语言
        binding.deviceLanguage.setOnClickListener(new ThrottledClickListener(view -> DeviceInterceptor.interceptIfNotConnect(this, () -> {
            startActivity(new Intent(this, DeviceLanguageActivity.class));
        })));

        // 设备单位
        binding.deviceUnit.setOnClickListener(new ThrottledClickListener(view -> DeviceInterceptor.interceptIfNotConnect(this, () -> {
            startActivity(new Intent(this, DeviceUnitActivity.class));
        })));

        // 解绑设备
        binding.unbindButton.setOnClickListener(new ThrottledClickListener(view -> DeviceInterceptor.interceptIfNotBind(this, () -> {
            DialogSupport.ConfirmDialog(this, DialogSupport.AlertDialogType.DANGEROUS).setTitleResource(R.string.device_ui_module_system_system_unbind_title)
                    .setContentResource(R.string.device_ui_module_system_system_unbind_message)
                    .setPositiveButtonTextResource(R.string.device_ui_module_system_system_unbind_yes, new AlertDialogSingle.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            viewModel.unbind();
                        }
                    });
        })));

        // LiveData keeps its last value and delivers it again to a new observer, so fail and
        // success reset it to null after handling, and null returns early; without the reset, a
        // recreated page would show the same result tip again.
        viewModel.processState.observe(this, processState -> {
            if (processState == null) {
                return;
            }
            switch (processState.step) {
                case fail:
                    // The wait dialog shown for running is dismissed before the tip, on both fail
                    // and success.
                    defaultWaitDialog.dismiss();
                    defaultTipDialog.resetMetadata()
                            .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                            .setMessageResource(GlobalTaskManager.getErrorMessage(processState.error))
                            .show();
                    viewModel.processState.setValue(null);
                    break;
                case running:
                    defaultWaitDialog.show();
                    break;
                case success:
                    defaultWaitDialog.dismiss();
                    defaultTipDialog.resetMetadata()
                            .setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)
                            .setMessageResource(DialogSupport.defaultSuccessMessage())
                            .setOnDismissListener(dialog -> {
                                if (viewModel.needFinish) {
                                    finish();
                                }
                                // The listener is a Kotlin function type, so it must return
                                // Unit.INSTANCE.
                                return Unit.INSTANCE;
                            })
                            .show();
                    viewModel.processState.setValue(null);
                    break;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here also updates the values after returning from a sub-page that changed
        // them.
        viewModel.refresh();
    }

    private SingleSelectPopup mPopup;

    /**
     * Starting the intent is passed to the connection interceptor as a callback, so every menu row
     * shares the same check.
     */
    private void startMenuActivity(Intent intent) {
        DeviceInterceptor.interceptIfNotConnect(this, () -> startActivity(intent));
    }
}
