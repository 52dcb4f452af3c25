/*
 * Device system settings screen: it opens the clear-data, language and unit pages, and asks for
 * confirmation before restart, reset or unbind, each of which is handed to WatchSystemViewModel.
 * Every entry action is passed to a DeviceInterceptor check first; unbind goes through
 * interceptIfNotBind and the others through interceptIfNotConnect. The view model's processState
 * drives a wait dialog, then a success tip that closes the screen on dismiss or a failure tip.
 * onResume refreshes the unit row's text each time the screen returns to the front.
 */
package com.prisavan.module_interaction.ui.page.system;

import android.content.Intent;
import android.os.Bundle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.databinding.ActivityWatchSystemBinding;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.UnitUtils;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import kotlin.Unit;

public class WatchSystemActivity extends MyBaseActivity<BMAC<ActivityWatchSystemBinding, WatchSystemViewModel>> {
    @Override
    protected BMAC<ActivityWatchSystemBinding, WatchSystemViewModel> newAC() {
        // Inflates activity_watch_system and binds a new WatchSystemViewModel to the layout's vm
        // variable.
        return new BMAC<>(this, R.layout.activity_watch_system, null,
                this, () -> new WatchSystemViewModel(this.getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityWatchSystemBinding binding = getAc().getBinding();
        WatchSystemViewModel viewModel = getAc().getViewModel();

        binding.appBar.setOnBackClickListener(view -> finish());
        // Clear data only opens WatchClearDataActivity; that screen handles its own result, which
        // never reaches this screen's processState.
        binding.clearView.setOnClickListener(new ThrottledClickListener(view -> {
            DeviceInterceptor.interceptIfNotConnect(this, () -> {
                startActivity(new Intent(this, WatchClearDataActivity.class));
            });
        }));
        binding.restartView.setOnClickListener(new ThrottledClickListener((view) -> {
            DeviceInterceptor.interceptIfNotConnect(this, () -> {
                DialogSupport.alertDialog(this, DialogSupport.AlertDialogType.DANGEROUS)
                        .setTitleResource(R.string.device_ui_module_system_system_restart)
                        .setMessageResource(R.string.device_ui_module_system_restart_message)
                        .setNegativeButtonTextResource(R.string.device_ui_module_system_restart_no,
                                DialogSupport.DEFAULT_ALERT_DIALOG_LISTENER)
                        .setPositiveButtonTextResource(R.string.device_ui_module_system_restart_yes, dialog -> {
                            dialog.dismiss();
                            viewModel.restart();
                            return Unit.INSTANCE;
                        })
                        .show();
            });
        }));
        binding.resetView.setOnClickListener(new ThrottledClickListener((view) -> {
            DeviceInterceptor.interceptIfNotConnect(this, () -> {
                DialogSupport.alertDialog(this, DialogSupport.AlertDialogType.DANGEROUS)
                        .setTitleResource(R.string.device_ui_module_system_system_reset)
                        .setMessageResource(R.string.device_ui_module_system_reset_message)
                        .setNegativeButtonTextResource(R.string.device_ui_module_system_reset_no,
                                DialogSupport.DEFAULT_ALERT_DIALOG_LISTENER)
                        .setPositiveButtonTextResource(R.string.device_ui_module_system_reset_yes, dialog -> {
                            dialog.dismiss();
                            viewModel.reset();
                            return Unit.INSTANCE;
                        })
                        .show();
            });
        }));
        binding.deviceLanguage.setOnClickListener(new ThrottledClickListener(view -> {
            DeviceInterceptor.interceptIfNotConnect(this, () -> {
                startActivity(new Intent(this, DeviceLanguageActivity.class));
            });
        }));
        binding.deviceUnit.setOnClickListener(new ThrottledClickListener(view -> {
            DeviceInterceptor.interceptIfNotConnect(this, () -> {
                startActivity(new Intent(this, DeviceUnitActivity.class));
            });
        }));
        binding.unbindButton.setOnClickListener(new ThrottledClickListener((view) -> {
            // Unbind is checked with interceptIfNotBind instead of interceptIfNotConnect, unlike
            // every other entry on this screen.
            DeviceInterceptor.interceptIfNotBind(this, () -> {
                DialogSupport.alertDialog(this, DialogSupport.AlertDialogType.DANGEROUS)
                        .setTitleResource(R.string.device_ui_module_system_system_unbind_title)
                        .setMessageResource(R.string.device_ui_module_system_system_unbind_message)
                        .setNegativeButtonTextResource(R.string.device_ui_module_system_system_unbind_no,
                                DialogSupport.DEFAULT_ALERT_DIALOG_LISTENER)
                        .setPositiveButtonTextResource(R.string.device_ui_module_system_system_unbind_yes, dialog -> {
                            dialog.dismiss();
                            viewModel.unbind();
                            return Unit.INSTANCE;
                        })
                        .show();
            });
        }));

        /*
         * 监听处理过程
         */
        viewModel.processState.observe(this, processState -> {
            if (processState == null) {
                return;
            }
            switch (processState.step) {
                case running:
                    // Unlike WatchClearDataActivity, the wait dialog here is shown for every
                    // running state, whatever its mayFast flag.
                    defaultWaitDialog.show();
                    break;
                case success:
                    defaultWaitDialog.dismiss();
                    defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)
                            .setMessageResource(DialogSupport.defaultSuccessMessage())
                            .setOnDismissListener(dialog -> {
                                finish();
                                return Unit.INSTANCE;
                            })
                            .show();
                    // Writing null back keeps LiveData from replaying the finished state to a
                    // later observer; the null check at the top then skips it.
                    viewModel.processState.setValue(null);
                    break;
                case fail:
                    defaultWaitDialog.dismiss();
                    defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                            .setMessageResource(GlobalTaskManager.getErrorMessage(processState.error))
                            .show();
                    viewModel.processState.setValue(null);
                    break;
            }
        });
    }

    /**
     * The unit row's text is read again on each resume, so a unit change made while this screen
     * was in the background shows on return. It picks one of two string resources depending on
     * UnitUtils.isMetric().
     */
    @Override
    protected void onResume() {
        super.onResume();
        ActivityWatchSystemBinding binding = getAc().getBinding();
        binding.deviceUnit.setValue(ResourceUtils.getString(UnitUtils.isMetric() ? R.string.base_date_format_metric : R.string.base_date_format_inches));
    }

}
