/*
 * Guides the user through per-phone-type steps that keep the app running in the background, and on
 * leaving asks whether those steps were done. The phone type is detected once at creation and
 * stored in the view model for the bound layout, and the user may change it from a brand picker.
 * Each numbered button opens a system screen through the view model and stores a hint flag in
 * SPHelper. Leaving by the back arrow, the back key or the gotoSet button shows a confirm dialog
 * until PermissionWarnManager reports disabled; after that these paths close the page at once.
 * When started with COME_FROM_MAINWORKOUT set to true, the page posts a PermissionGotoEvent as it
 * is destroyed.
 */
package com.prisavan.module_interaction.ui.page.permission;

import android.content.Intent;
import android.os.Bundle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.PermissionWarnManager;
import com.prisavan.module_interaction.databinding.ActivityPermissionSettingHelpBinding;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.base.AlertDialogSingle;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.util.PhoneType;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.helper.SPHelper;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import org.greenrobot.eventbus.EventBus;

public class PermissionSettingHelpActivity extends MyBaseActivity<BMAC<ActivityPermissionSettingHelpBinding, PermissionSettingHelpViewModel>> {

    /**
     * Intent extra key; a true value makes onDestroy post PermissionGotoEvent on the default
     * EventBus.
     */
    public static final String COME_FROM_MAINWORKOUT = "COME_FROM_MAINWORKOUT";
    private boolean isComeFromWorkOut;                  //是否来自锻炼主界面

    @Override
    protected BMAC<ActivityPermissionSettingHelpBinding, PermissionSettingHelpViewModel> newAC() {
        return new BMAC<>(this, R.layout.activity_permission_setting_help, null, PermissionSettingHelpActivity.this, () ->
                new PermissionSettingHelpViewModel(PermissionSettingHelpActivity.this.getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PermissionSettingHelpViewModel vm = getAc().getViewModel();
        ActivityPermissionSettingHelpBinding binding = getAc().getBinding();

        PhoneType phoneType = PhoneType.getPhoneType();
        vm.phoneType.set(phoneType);
        Intent intent = getIntent();
        // With no intent, the flag keeps its false default.
        if (null != intent) {
            isComeFromWorkOut = intent.getBooleanExtra(COME_FROM_MAINWORKOUT, false);
        }

        binding.gotoSet.setOnClickListener(new ThrottledClickListener(v -> {
            if (PermissionWarnManager.instance().getDisabled()) {
                finish();
                return;
            }
            showPermissionHelpDialog();
        }));

        binding.appBar.setOnBackClickListener(new ThrottledClickListener(v -> {
            if (PermissionWarnManager.instance().getDisabled()) {
                // When this page is the only activity in its task, the main screen is started
                // first, so finishing does not leave the task empty.
                if (this.isTaskRoot()) {
                    GlobalTaskManager.startMainActivity(this);
                }
                finish();
                return;
            }
            showPermissionHelpDialog();
        }));

        binding.currentPhone.setOnClickListener(new ThrottledClickListener(v ->
                vm.onCurrentPhoneClickCommand(this)));
        // Button n opens a screen and records the key for step n+1, built as
        // SP_KEY_PERMISSION_HINT + "MethodList2" + the phone type. The type is read at click time,
        // so choosing another brand first writes a different key.
        binding.goto1.setOnClickListener(new ThrottledClickListener(v -> {
            vm.Autorun(this);
            SPHelper.Companion.putBoolean(vm.SP_KEY_PERMISSION_HINT + "MethodList2" + vm.phoneType.get(), true);
        }));
        binding.goto2.setOnClickListener(new ThrottledClickListener(v -> {
            vm.goto2(this);
            SPHelper.Companion.putBoolean(vm.SP_KEY_PERMISSION_HINT + "MethodList3" + vm.phoneType.get(), true);
        }));
        binding.goto3.setOnClickListener(new ThrottledClickListener(v -> {
            vm.goto3(this);
            SPHelper.Companion.putBoolean(vm.SP_KEY_PERMISSION_HINT + "MethodList4" + vm.phoneType.get(), true);
        }));
        binding.goto4.setOnClickListener(new ThrottledClickListener(v -> {
            vm.goto4(this);
            SPHelper.Companion.putBoolean(vm.SP_KEY_PERMISSION_HINT + "MethodList5" + vm.phoneType.get(), true);
        }));
        binding.goto5.setOnClickListener(new ThrottledClickListener(v -> {
            vm.goto5(this);
            SPHelper.Companion.putBoolean(vm.SP_KEY_PERMISSION_HINT + "MethodList6" + vm.phoneType.get(), true);
        }));
    }

    @Override
    protected void onDestroy() {
        if (isComeFromWorkOut) {
            EventBus.getDefault().post(new PermissionGotoEvent());
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PermissionSettingHelpViewModel vm = getAc().getViewModel();
        // notifyChange fires even though the value is unchanged, so bound expressions that take
        // phoneType are evaluated again when the user returns from a system screen.
        vm.phoneType.notifyChange();
    }

    @Override
    public void onBackPressed() {
        if (PermissionWarnManager.instance().getDisabled()) {
            if (this.isTaskRoot()) {
                GlobalTaskManager.startMainActivity(this);
            }
            // This disabled path matches the back-arrow handler, except that it ends through
            // originalOnBackPressed instead of finish.
            super.originalOnBackPressed();
            return;
        }
        this.showPermissionHelpDialog();
    }

    /**
     * The two buttons differ only in that confirming first sets PermissionWarnManager's disabled
     * value. Once that is set, later presses of back or gotoSet close the page without asking
     * again. Both buttons start the main screen when this page is the task root, then finish.
     */
    public void showPermissionHelpDialog() {
        DialogSupport.ConfirmDialog(this, DialogSupport.AlertDialogType.NORMAL)
                .setTitleResource(R.string.scaffold_permission_setting_help_set_dialog_title)
                .setContent(getString(R.string.scaffold_permission_setting_help_set_dialog_is_complete) + "\n\n" + this.getString(R.string.scaffold_permission_setting_help_set_dialog_step))
                .setNegativeButtonTextResource(R.string.scaffold_permission_setting_help_set_dialog_cancel, new AlertDialogSingle.OnCancelListener() {
                    @Override
                    public void onCancel() {
                        if (PermissionSettingHelpActivity.this.isTaskRoot()) {
                            GlobalTaskManager.startMainActivity(PermissionSettingHelpActivity.this);
                        }
                        PermissionSettingHelpActivity.this.finish();
                    }
                })
                .setPositiveButtonTextResource(R.string.scaffold_permission_setting_help_set_dialog_ok, new AlertDialogSingle.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        PermissionWarnManager.instance().setDisabledValue(true);
                        if (PermissionSettingHelpActivity.this.isTaskRoot()) {
                            GlobalTaskManager.startMainActivity(PermissionSettingHelpActivity.this);
                        }
                        PermissionSettingHelpActivity.this.finish();
                    }
                });
    }

    @Override
    protected boolean isNoUseBlueActivity() {
        return true;
    }
}
