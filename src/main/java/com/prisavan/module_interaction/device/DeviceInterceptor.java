/*
 * Gates an action behind device state: it runs the caller's Runnable only when a bound device
 * exists and, for the connect variants, also a connected device. The connect checks are built on
 * the bind check, passing their own connection test as its next action, so an unbound device is
 * handled first and the connection is then never examined. When a check fails and an activity is
 * given, the user gets a prompt: an add-device confirm dialog when nothing is bound, or, when not
 * connected, a disconnected tip, a Bluetooth permission request or a Bluetooth-disabled dialog,
 * depending on adapter and permission state. With a null activity a failed check does nothing at
 * all.
 */
package com.prisavan.module_interaction.device;

import androidx.fragment.app.FragmentActivity;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.ui.base.AlertDialogSingle;
import com.prisavan.module_interaction.ui.page.bind.BindDeviceActivity;
import com.prisavan.module_interaction.util.NewPermissionUtils;
import com.prisavan.module_service.bluetooth.BluetoothSupport;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.util.DeviceLogger;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class DeviceInterceptor {

    /**
     * Passes a null activity, so when no device is bound nothing is shown and nextAction is simply
     * dropped.
     */
    public static void interceptIfNotBind(Runnable nextAction) {
        interceptIfNotBind(null, nextAction);
    }

    /**
     * 检测设备是否绑定
     */
    public static void interceptIfNotBind(FragmentActivity fragmentActivity, Runnable nextAction) {
        if (DeviceBindManager.getBindDevice() != null) {
            nextAction.run();
        } else {
            if (fragmentActivity != null) {
                // ConfirmDialogNew has already called show() before returning, so the chained
                // setters fill in title, message and button on a popup that is being displayed.
                AlertDialogSingle confirmDialog = DialogSupport.ConfirmDialogNew(fragmentActivity, DialogSupport.AlertDialogType.NORMAL);
                confirmDialog.setTitleResource(R.string.app_name)
                        .setContentResource(R.string.device_ui_unbound_dialog_message)
                        .setConfirmResource(R.string.device_ui_module_connect_add_device)
                        .setPositiveButtonTextResource(R.string.device_ui_module_connect_add_device, new AlertDialogSingle.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Confirming opens the binding screen; nothing here reruns
                                // nextAction once binding completes.
                                BindDeviceActivity.startActivity(fragmentActivity, true);
                            }
                        });
            }
        }
    }

    /**
     * Same as the two-argument form, but also runs notBindAction right after the prompt is set up;
     * with a null activity neither the prompt nor notBindAction happens.
     */
    public static void interceptIfNotBind(FragmentActivity fragmentActivity, Runnable nextAction, Runnable notBindAction) {
        if (DeviceBindManager.getBindDevice() != null) {
            nextAction.run();
        } else {
            if (fragmentActivity != null) {
                AlertDialogSingle confirmDialog = DialogSupport.ConfirmDialogNew(fragmentActivity, DialogSupport.AlertDialogType.NORMAL);
                confirmDialog.setTitleResource(R.string.app_name)
                        .setContentResource(R.string.device_ui_unbound_dialog_message)
                        .setConfirmResource(R.string.device_ui_module_connect_add_device)
                        .setPositiveButtonTextResource(R.string.device_ui_module_connect_add_device, new AlertDialogSingle.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                BindDeviceActivity.startActivity(fragmentActivity, true);
                            }
                        });
                // Runs without waiting for the user's answer to the dialog.
                notBindAction.run();
            }
        }
    }

    /**
     * 检测设备是否已连接
     */
    public static void interceptIfNotConnect(Runnable nextAction) {
        interceptIfNotConnect(null, nextAction);
    }

    /**
     * 检测设备是否已连接
     */
    public static void interceptIfNotConnect(FragmentActivity fragmentActivity, Runnable nextAction) {
        // The connection check is the bind check's nextAction, so it executes only once a bound
        // device exists.
        interceptIfNotBind(fragmentActivity, () -> {
            if (DeviceConnectManager.getConnectDevice() != null) {
                nextAction.run();
            } else {
                if (fragmentActivity != null) {
                    // Prompts are chosen in order: Bluetooth off gives the service-disabled
                    // dialog, Bluetooth on without permission starts a permission request, and
                    // with both in place the device is just disconnected and a fail tip is shown.
                    if (BluetoothSupport.INSTANCE.isBluetoothEnabled()) {
                        if (NewPermissionUtils.isBluetoothGranted(fragmentActivity)) {
                            DialogSupport.tipDialog(fragmentActivity)
                                    .resetMetadata()
                                    .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                    .setMessageResource(R.string.device_ui_disconnected_dialog_message)
                                    .show();
                        } else {
                            // The permission result is observed on the main thread and only errors
                            // are logged; a grant does not rerun nextAction.
                            NewPermissionUtils.requestBluetooth(fragmentActivity)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(() -> {
                                    }, e -> DeviceLogger.error(null, e));
                        }
                    } else {
                        NewPermissionUtils.showBluetoothServiceDisabledDialog(fragmentActivity);
                    }
                }
            }
        });
    }
    /**
     * Like the two-argument interceptIfNotConnect, but runs notConnectAction after whichever
     * prompt is chosen; it does not run when no device is bound, because the two-argument bind
     * check is used.
     */
    public static void interceptIfConnectElse(FragmentActivity fragmentActivity, Runnable nextAction,Runnable notConnectAction) {
        interceptIfNotBind(fragmentActivity, () -> {
            if (DeviceConnectManager.getConnectDevice() != null) {
                nextAction.run();
            } else {
                if (fragmentActivity != null) {
                    if (BluetoothSupport.INSTANCE.isBluetoothEnabled()) {
                        if (NewPermissionUtils.isBluetoothGranted(fragmentActivity)) {
                            DialogSupport.tipDialog(fragmentActivity)
                                    .resetMetadata()
                                    .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                    .setMessageResource(R.string.device_ui_disconnected_dialog_message)
                                    .show();
                        } else {
                            NewPermissionUtils.requestBluetooth(fragmentActivity)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(() -> {
                                    }, e -> DeviceLogger.error(null, e));
                        }
                    } else {
                        NewPermissionUtils.showBluetoothServiceDisabledDialog(fragmentActivity);
                    }
                    // Reached only with a non-null activity, after the prompt has been started.
                    notConnectAction.run();
                }
            }
        });
    }


    /**
     * 检测设备是否已连接
     *
     * @param notConnectAction 不是连接状态执行的回调
     */
    public static void interceptIfNotConnect(FragmentActivity fragmentActivity, Runnable nextAction, Runnable notConnectAction) {
        // notConnectAction doubles as the bind check's notBindAction, so with an activity it runs
        // both when no device is bound and when the bound device is disconnected.
        interceptIfNotBind(fragmentActivity, () -> {
            if (DeviceConnectManager.getConnectDevice() != null) {
                nextAction.run();
            } else {
                if (fragmentActivity != null) {
                    // Unlike interceptIfConnectElse, the callback runs before the prompt is
                    // chosen.
                    notConnectAction.run();
                    if (BluetoothSupport.INSTANCE.isBluetoothEnabled()) {
                        if (NewPermissionUtils.isBluetoothGranted(fragmentActivity)) {
                            DialogSupport.tipDialog(fragmentActivity)
                                    .resetMetadata()
                                    .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                    .setMessageResource(R.string.device_ui_disconnected_dialog_message)
                                    .show();
                        } else {
                            NewPermissionUtils.requestBluetooth(fragmentActivity)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(() -> {
                                    }, e -> DeviceLogger.error(null, e));
                        }
                    } else {
                        NewPermissionUtils.showBluetoothServiceDisabledDialog(fragmentActivity);
                    }
                }
            }
        }, notConnectAction);
    }

}
