/*
 * Screen for the cycle settings: it binds the layout to SettingMenstrualViewModel, reacts to two
 * LiveData streams and opens wheel pickers. menstrualState carries one-shot UI commands, and every
 * case resets it to null so the command does not fire again. state reports the progress of a save
 * as running, fail or success, which is shown with the wait and tip dialogs. Each switch toggle
 * and each picker choice is passed as a callback to DeviceInterceptor.interceptIfNotConnect, and
 * that callback updates the view model and calls vm.setting.
 */
package com.prisavan.module_interaction.ui.page.menstrual;

import android.os.Bundle;

import com.github.gzuliyujiang.dialog.DialogConfig;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.databinding.ActivitySettingMenstrualBinding;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.widget.android_picker.MultiWheelDataProvider;
import com.prisavan.module_interaction.ui.widget.android_picker.rebuild.MultiWheelPicker2;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import java.util.Arrays;

public class SettingMenstrualActivity extends MyBaseActivity<BMAC<ActivitySettingMenstrualBinding, SettingMenstrualViewModel>> {
    @Override
    protected BMAC<ActivitySettingMenstrualBinding, SettingMenstrualViewModel> newAC() {
        // The layout and a factory for the view model are tied together, and the model is exposed
        // to the layout as the binding variable vm.
        return new BMAC<>(this,
                R.layout.activity_setting_menstrual, null, this,
                () -> new SettingMenstrualViewModel(getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingMenstrualViewModel vm = getAc().getViewModel();
        ActivitySettingMenstrualBinding binding = getAc().getBinding();
        vm.menstrualState.observe(this, menstrualState -> {
            // Null must be skipped because the handlers below set the value back to null, and that
            // update is delivered to this observer too.
            if (menstrualState == null) {
                return;
            }

            switch (menstrualState) {
                case finish:
                    vm.menstrualState.setValue(null);
                    finish();
                    break;
                case menstrualPeriodSwitch:
                    vm.menstrualState.setValue(null);
                    DeviceInterceptor.interceptIfNotConnect(this, () -> {
                        // The switch flips its current value before setting(true) is called.
                        // isEasyPregnancy then records which switch changed: false for the
                        // menstrual switch, true for the fertile switch.
                        vm.menstrualPeriodStartSwitch.set(!vm.menstrualPeriodStartSwitch.get());
                        vm.setting(true);
                        vm.isEasyPregnancy = false;
                    });
                    break;
                case fertilePeriodSwitch:
                    vm.menstrualState.setValue(null);
                    DeviceInterceptor.interceptIfNotConnect(this, () -> {
                        vm.fertilePeriodStartSwitch.set(!vm.fertilePeriodStartSwitch.get());
                        vm.setting(true);
                        vm.isEasyPregnancy = true;
                    });
                default:
                    break;
            }
        });
        vm.state.observe(this, state -> {
            if (state == null) {
                return;
            }
            // Every step also clears menstrualState, so a pending command is dropped once a save
            // reports progress.
            switch (state.step) {
                case running:
                    defaultWaitDialog.show();
                    vm.menstrualState.setValue(null);
                    break;
                case fail:
                    defaultWaitDialog.dismiss();
                    defaultTipDialog
                            .resetMetadata()
                            .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                            .setMessageResource(GlobalTaskManager.getErrorMessage(state.error))
                            .show();
                    vm.menstrualState.setValue(null);
                    break;
                case success:
                    defaultWaitDialog.dismiss();
                    defaultTipDialog
                            .resetMetadata()
                            .setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)
                            .setMessageResource(R.string.base_wait_tip_dialog_success)
                            .show();
                    vm.menstrualState.setValue(null);
                    break;
            }
        });
        binding.durationCycle.setOnClickListener(new ThrottledClickListener(v -> {
            // The dialog style is set before the picker is built, so the picker is created with
            // that style.
            DialogConfig.setDialogStyle(2);
            MultiWheelPicker2 linkagePicker = new MultiWheelPicker2(this);
            linkagePicker.setTitle(R.string.device_ui_module_menstrual_setting_cycle_duration);
            // The picker has a single wheel: it opens on the current cycle length, and the other
            // two defaults are null. The one unit label is shown beside the wheel.
            linkagePicker.setDefaultValue(vm.durationCycle.get(), null, null);
            linkagePicker.setData(new MultiWheelDataProvider(vm.durationCycleData, Arrays.asList(
                    getString(R.string.device_ui_module_menstrual_setting_day_unit))));
            // 设置完成监听
            linkagePicker.setOnLinkagePickedListener((a, b, c) -> {
                DeviceInterceptor.interceptIfNotConnect(this, () -> {
                    // 保存选择的月经周期
                    vm.durationCycle.set((Integer) a);
                    vm.setting(false);
                });
            });
            linkagePicker.show();
        }));
        binding.durationMenstruation.setOnClickListener(new ThrottledClickListener(v -> {
            DialogConfig.setDialogStyle(2);
            MultiWheelPicker2 linkagePicker = new MultiWheelPicker2(this);
            linkagePicker.setTitle(R.string.device_ui_module_menstrual_setting_duration_menstruation);
            // The same single-wheel picker pattern as the cycle picker, here applied to the period
            // length in durationM and durationMData.
            linkagePicker.setDefaultValue(vm.durationM.get(), null, null);
            linkagePicker.setData(new MultiWheelDataProvider(vm.durationMData, Arrays.asList(
                    getString(R.string.device_ui_module_menstrual_setting_day_unit))));
            // 设置完成监听
            linkagePicker.setOnLinkagePickedListener((a, b, c) -> {
                DeviceInterceptor.interceptIfNotConnect(this, () -> {
                    // 将设置的月经期
                    vm.durationM.set((Integer) a);
                    vm.setting(false);
                });
            });
            linkagePicker.show();
        }));
    }
}
