/*
 * Account settings screen that opens the profile and password screens, clears cached watch files,
 * and runs account deletion or logout after a confirm dialog. Deletion goes through
 * AccountViewModel.deleteState, which this activity observes to show or hide the wait dialog and
 * to report failure; logout calls GlobalTaskManager directly. Both flows set
 * SecurityContextHolder.HIDE_RE_LOGIN_HINT before starting and turn it back off only when they
 * fail.
 */
package com.prisavan.module_interaction.ui.page.account;

import android.content.Intent;
import android.os.Bundle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.databinding.ActivityAccountBinding;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.base.AlertDialogSingle;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.util.FileUtils;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;

import me.goldze.mvvmhabit.http.NetworkUtil;
import me.goldze.mvvmhabit.utils.SPUtils;

public class AccountActivity extends MyBaseActivity<BMAC<ActivityAccountBinding, AccountViewModel>> {

    /**
     * Kept as a field so the confirm-dialog callbacks, which run later, can reach the view model.
     */
    private AccountViewModel viewModel;

    @Override
    protected BMAC<ActivityAccountBinding, AccountViewModel> newAC() {
        return new BMAC<>(
                this,
                R.layout.activity_account,
                null,
                this,
                () -> new AccountViewModel(getApplication()),
                BR.vm
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityAccountBinding binding = getAc().getBinding();

        binding.appBar.setOnBackClickListener(v -> finish());

        viewModel = getAc().getViewModel();


        binding.onUserDetail.setOnClickListener(new ThrottledClickListener(v -> {
            startActivity(new Intent(this, UserDataActivity.class));
        }));

        binding.onPasswordReset.setOnClickListener(new ThrottledClickListener(v -> {
            startActivity(new Intent(this, ChangePasswordActivity.class));
        }));

        // Shows a "clearing" tip at once, then after 500 ms deletes the per-user, per-device cache
        // folder and the voice folder on the main thread, and replaces the tip with the result.
        binding.clearCache.setOnClickListener(new ThrottledClickListener(v -> {
            defaultTipDialog.resetMetadata()
                    .setMessageResource(R.string.hw_clearing)
                    .show();

            // The folder name is built from the user id and bound device id, which fall back to ""
            // when no user is signed in or no device is bound.
            String onlineWatchDir = FileUtils.getClearOnlineWatchDir(getUserId_2(), getDeviceID());
            File dir = new File(Scaffold.getContext().getCacheDir(), onlineWatchDir);
            binding.clearCache.postDelayed(() -> {
                // A missing folder is reported as success, since there is nothing to clear.
                if (dir != null && dir.exists()) {
                    boolean ret = FileUtils.deleteDir(dir);
                    FileUtils.deleteDir(com.prisavan.ai.utils.FileUtils.getVoiceDir(this));
                    // The message depends only on whether the watch folder was deleted; the voice
                    // folder result is not checked.
                    if (ret) {
                        defaultTipDialog.resetMetadata()
                                .setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)
                                .setMessageResource(R.string.hw_clear_success)
                                .show();
                    } else {
                        defaultTipDialog.resetMetadata()
                                .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                .setMessageResource(R.string.hw_clear_fail)
                                .show();
                    }
                } else {
                    defaultTipDialog.resetMetadata()
                            .setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)
                            .setMessageResource(R.string.hw_clear_success)
                            .show();
                }
            }, 500);
        }));

        //注销
        binding.onDeleteAccount.setOnClickListener(new ThrottledClickListener(v -> {
            DialogSupport.ConfirmDialog(this, DialogSupport.AlertDialogType.HIGH)
                    .setTitleResource(R.string.scaffold_user_data_attention)
                    .setContentResource(R.string.scaffold_user_data_attention_data)
                    .setCancelResource(R.string.scaffold_user_data_cancel)
                    .setPositiveButtonTextResource(R.string.device_ui_module_deactivate, new AlertDialogSingle.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Deletion needs the network, so when it is unavailable only a fail
                            // tip is shown and the view model is never called.
                            if (!NetworkUtil.isNetworkAvailable(Scaffold.getContext())) {
                                defaultTipDialog
                                        .resetMetadata()
                                        .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                        .setMessageResource(R.string.base_network_unavailable)
                                        .show();
                                return;
                            } else {
                                viewModel.deleteAccount();
                            }
                        }
                    });
        }));

        binding.btnLoginOut.setOnClickListener(new ThrottledClickListener(v -> {
            DialogSupport.ConfirmDialog(this, DialogSupport.AlertDialogType.HIGH)
                    .setTitleResource(R.string.app_main_me_logout_confirm_title)
                    .setContentResource(R.string.app_main_me_logout_confirm_content)
                    .setCancelResource(R.string.scaffold_user_data_cancel)
                    .setPositiveButtonTextResource(R.string.app_main_me_logout_confirm_yes, new AlertDialogSingle.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // device_unit is reset to -1 before logout starts, so it stays reset
                            // even if logout fails.
                            SPUtils.getInstance().put("device_unit", -1);  //退出登录时重置 device_unit
                            // Set before the logout request so the re-login hint stays hidden
                            // while it runs; the error handler below turns it back off.
                            SecurityContextHolder.HIDE_RE_LOGIN_HINT.set(true);
                            GlobalTaskManager.logout()
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(() -> {
                                    }, ex -> {
                                        // Only failure needs UI here; on success the empty handler
                                        // does nothing on this screen.
                                        defaultTipDialog.resetMetadata()
                                                .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                                .setMessageResource(GlobalTaskManager.getErrorMessage(ex))
                                                .show();

                                        SecurityContextHolder.HIDE_RE_LOGIN_HINT.set(false);
                                    });
                        }
                    });
        }));


        // Fail and success reset deleteState to null, and the null check ignores that reset, so a
        // later re-subscribe such as after rotation does not replay an old result.
        viewModel.deleteState.observe(this, result -> {
            if (result == null) return;
            switch (result.step) {
                // Running only shows the wait dialog; the later fail or success branch dismisses
                // it.
                case running -> defaultWaitDialog.show();
                case fail -> {
                    defaultWaitDialog.dismiss();
                    viewModel.deleteState.setValue(null);

                    defaultTipDialog.resetMetadata()
                            .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                            .setMessageResource(GlobalTaskManager.getErrorMessage(result.error))
                            .show();
                }
                case success -> {
                    defaultWaitDialog.dismiss();
                    viewModel.deleteState.setValue(null);
                }
            }
        });

    }

    /**
     * Returns "" instead of null when nobody is signed in, so the cache path can still be built.
     */
    public String getUserId_2() {
        if (SecurityContextHolder.getUser() != null) {
            return SecurityContextHolder.getUser().userInfoId;
        } else {
            return "";
        }
    }

    /**
     * Returns "" when no device is bound.
     */
    public String getDeviceID() {
        BindDevice bindDevice = DeviceBindManager.getBindDevice();
        if (bindDevice == null) return "";
        return bindDevice.deviceId;
    }
}
