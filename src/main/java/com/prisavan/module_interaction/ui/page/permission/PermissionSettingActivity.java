/*
 * Shows which permissions and system settings the app currently has, and sends the user to the
 * matching system screens. BMAC builds the binding and PermissionSettingViewModel. initData reads
 * each grant into the view model's observable flags, three throttled buttons open system or help
 * screens, and an observer on the view model's state either opens the app's own settings page or
 * closes this one. The flags are read again on every resume, so a change made in a system screen
 * shows when the user comes back.
 */
package com.prisavan.module_interaction.ui.page.permission;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityPermissionSettingBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.page.notification.NotificationUtils;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.util.OSUtils;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.helper.SettingsHelper;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

public class PermissionSettingActivity extends MyBaseActivity<BMAC<ActivityPermissionSettingBinding, PermissionSettingViewModel>> {

    @Override
    protected BMAC<ActivityPermissionSettingBinding, PermissionSettingViewModel> newAC() {
        return new BMAC<>(this, R.layout.activity_permission_setting, null, this, () ->
                new PermissionSettingViewModel(PermissionSettingActivity.this.getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the flags before the observer is attached and loadData runs, so the bound views
        // start from the current grant values.
        this.initData();

        ActivityPermissionSettingBinding binding = this.getAc().getBinding();
        // Opens the system notification-listener settings for the component that GlobalTaskManager
        // returns, where the user can allow that listener.
        binding.notifyClick.setOnClickListener(new ThrottledClickListener(v -> SettingsHelper.INSTANCE
                .startSettingsActivity(SettingsHelper.INSTANCE
                        .newIntentForNotificationListenerSettings(GlobalTaskManager.getNotificationListenerComponent()))));
        binding.statusAndNotifyClick.setOnClickListener(new ThrottledClickListener(v -> {
            //跳转设置notify
            OSUtils.gotoNotificationSetting(this);
        }));
        binding.runInBackgroundClick.setOnClickListener(new ThrottledClickListener(v ->
                this.startActivity(new Intent(PermissionSettingActivity.this, PermissionSettingHelpActivity.class))));

        PermissionSettingViewModel vm = this.getAc().getViewModel();
        // A null state is ignored; only toSelfSetting and finish lead to an action, and any other
        // value falls to default.
        vm.state.observe(this, state -> {
            if (state == null) {
                return;
            }
            switch (state) {
                case toSelfSetting:
                    OSUtils.toSelfSetting(this);
                    break;
                case finish:
                    this.finish();
                    break;
                default:
                    break;
            }
        });
        vm.loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads every flag because the user may have changed permissions in a system screen
        // opened from this page.
        initData();
    }

    private void initData() {
        PermissionSettingViewModel vm = this.getAc().getViewModel();
        vm.notifyState.set(vm.isNotification());
        vm.statusAndNotification.set(OSUtils.isNotificationEnabled(this));
        vm.location.set(OSUtils.isLocationEnable(this));
        // This is the only flag read straight from the platform: it is true only when
        // ANSWER_PHONE_CALLS reports PERMISSION_GRANTED.
        vm.phone.set(ContextCompat.checkSelfPermission(this, Manifest.permission.ANSWER_PHONE_CALLS) == PackageManager.PERMISSION_GRANTED);
        vm.sms.set(NotificationUtils.isSmsPermissionGranted(this));
        vm.addressBoos.set(OSUtils.isAddressBoosEnable(this));
        vm.callLog.set(OSUtils.isCallLogEnable(this));
        vm.camera.set(OSUtils.isCameraEnable(this));
        vm.storage.set(OSUtils.isStorageEnable(this));
    }

    @Override
    protected boolean isNoUseBlueActivity() {
        return true;
    }

}
