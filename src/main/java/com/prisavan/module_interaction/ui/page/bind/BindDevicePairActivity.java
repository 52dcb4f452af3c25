/*
 * Standalone pairing screen for the currently bound device. onCreate leaves at once if that device
 * lacks a MAC or a name. The pair button first asks for the Bluetooth service and then the
 * bind-search permission. Under the workflow lock it connects if needed, then creates the pairing
 * on the io scheduler and posts the outcome to pairState. The pairState observer shows the wait
 * dialog, leaves on success, and on failure offers a retry or an exit. Every exit opens the main
 * activity.
 */
package com.prisavan.module_interaction.ui.page.bind;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityBindDevicePairBinding;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_interaction.util.NewPermissionUtils;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_bean.ConnectDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceComplexWorkflow;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.util.DeviceLogger;
import com.cydetro.android.scaffold.framework.BAC;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;

public class BindDevicePairActivity extends MyBaseActivity<BAC<ActivityBindDevicePairBinding>> {
    @Override
    protected BAC<ActivityBindDevicePairBinding> newAC() {
        return new BAC<ActivityBindDevicePairBinding>(this, R.layout.activity_bind_device_pair, null, this);
    }

    @Override
    protected boolean isUpdateActivity() {
        return true;
    }

    /**
     * Holds the state of one pair attempt. It is reset to null after success or failure, so an end
     * state is handled only once.
     */
    private final MutableLiveData<ProcessUiState<?>> pairState = new MutableLiveData<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityBindDevicePairBinding binding = this.getAc().getBinding();
        BindDevice bindDevice = DeviceBindManager.getBindDevice();
        // Without a bound device that has both a MAC and a name there is nothing to pair, so the
        // screen leaves before any listener is set.
        if (bindDevice == null || bindDevice.deviceMac == null || bindDevice.deviceName == null) {
            DeviceLogger.warn("【BindDevicePairActivity】未绑定 (" + bindDevice + ") -> 跳过配对");
            this.onBackPressed();
            return;
        }

        binding.appBar.setOnBackClickListener(v -> onBackPressed());
        binding.setDeviceName(bindDevice.deviceName);
        pairState.observe(this, processUiState -> {
            if (processUiState == null) return;
            switch (processUiState.step) {
                case running:
                    defaultWaitDialog.show();
                    break;
                case success:
                    defaultWaitDialog.dismiss();
                    // Cleared before leaving so the success state is not handled again. The button
                    // is disabled to stop further taps during the exit.
                    pairState.setValue(null);
                    binding.pairButton.setEnabled(false);
                    this.onBackPressed();
                    break;
                case fail:
                    defaultWaitDialog.dismiss();
                    pairState.setValue(null);
                    DialogSupport.alertDialog(this, DialogSupport.AlertDialogType.NORMAL)
                            .setMessageResource(R.string.device_ui_module_bind_pair_failed_dialog_content)
                            .setNegativeButtonTextResource(R.string.device_ui_module_bind_pair_failed_dialog_btn_no, dialog -> {
                                dialog.dismiss();
                                binding.pairButton.setEnabled(false);
                                this.onBackPressed();
                                return Unit.INSTANCE;
                            })
                            .setPositiveButtonTextResource(R.string.device_ui_module_bind_pair_failed_dialog_btn_yes, dialog -> {
                                dialog.dismiss();
                                // Retry runs the pair button's listener again, including its
                                // Bluetooth and permission checks.
                                binding.pairButton.callOnClick();
                                return Unit.INSTANCE;
                            })
                            .show();
                    break;
            }
        });
        binding.pairButton.setOnClickListener(new ThrottledClickListener(v -> {
            NewPermissionUtils.requestBluetoothServiceAndRun(this, () -> NewPermissionUtils.requestForBindSearch(this)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        pairState.setValue(ProcessUiState.running());
                        // 30L is passed as the wait for the workflow lock. The body uses blocking
                        // calls, so it runs on the io scheduler and its result is observed on the
                        // main thread.
                        DeviceComplexWorkflow.waitLockAndRun(30L, () -> {
                                    BindDevice _bindDevice = DeviceBindManager.getBindDevice();
                                    // The bound device is read again inside the lock. If it is now
                                    // missing, the block returns normally, and the subscriber
                                    // reports success.
                                    if (_bindDevice == null || _bindDevice.deviceMac == null || _bindDevice.deviceName == null) {
                                        DeviceLogger.warn("【BindDevicePairActivity】未绑定 (" + _bindDevice + ") -> 跳过配对");
                                        return;
                                    }

                                    ConnectDevice connectDevice = DeviceConnectManager.getConnectDevice();
                                    // A new connection is made only when none exists. An existing
                                    // connection is reused as it is.
                                    if (connectDevice == null) {
                                        // Connects with the MAC and name of _bindDevice, checked
                                        // inside the lock.
                                        DeviceComplexWorkflow.connect(_bindDevice.deviceMac, _bindDevice.deviceName, false).blockingAwait();
                                    } else {
                                        DeviceLogger.info("【BindDevicePairActivity】已连接，跳过...");
                                    }

                                    // Pairing is created on both paths. An error from the connect
                                    // or pair call reaches the subscriber as the fail state.
                                    DeviceComplexWorkflow.createPair().blockingAwait();
                                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(() -> pairState.setValue(ProcessUiState.success()), e -> pairState.setValue(ProcessUiState.fail(e)));
                    }, e -> DeviceLogger.error("【BindDevicePairActivity】授权异常", e))
            );
        }));
    }

    @Override
    public void onBackPressed() {
        // Every exit, including dialog and success paths, opens the main activity before the base
        // class's original back handling closes this screen.
        GlobalTaskManager.startMainActivity(this);
        super.originalOnBackPressed();
    }
}
