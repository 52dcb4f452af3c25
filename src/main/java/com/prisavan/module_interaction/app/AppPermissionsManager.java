/*
 * Leads the user through a chain of dialogs for each bound device: a prompt about keeping a
 * persistent notification, then a microphone prompt, then a location prompt. A single shared
 * instance holds the current step and the isHandling flag. showPermisssionsRequestDialog enters
 * the chain at the current step. Each stage either calls the next stage's method directly or shows
 * a dialog whose buttons move the chain on. For each stage, the id of the device it last handled
 * is stored through SPHelper, so binding a device with a different id brings the prompts back.
 * requestLocationPermission is a separate Completable path that shares only the isHandling flag
 * and the location marker.
 */
package com.prisavan.module_interaction.app;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.ui.base.AlertDialogSingle;
import com.prisavan.module_interaction.ui.page.notification.WatchNotificationActivity;
import com.prisavan.module_interaction.util.NewPermissionUtils;
import com.prisavan.module_service.bluetooth.BluetoothSupport;
import com.prisavan.module_service.core.AbstractMainNotificationService;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConfigManager;
import com.prisavan.module_service.util.DeviceLogger;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cydetro.android.scaffold.helper.SPHelper;
import com.cydetro.android.scaffold.support.permission.PermissionSupport;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public class AppPermissionsManager {
    /**
     * Created eagerly and shared by every caller, so step and isHandling carry over between
     * activities for the life of the process.
     */
    private final static AppPermissionsManager mInstance = new AppPermissionsManager();
    /**
     * Both buttons of the notification dialog write the device id under this key; the skip check
     * in showOnceNotificationBootDialog reads a different literal key.
     */
    private final static String KEY_ONCE_NOTIFICATION_BOOT_DIALOG_SHOWED = "ONCE_NOTIFICATION_BOOT_DIALOG_SHOWED";
    /**
     * Holds the id of the device whose microphone dialog was last answered; if it matches the
     * bound device, the dialog is skipped.
     */
    private final static String VOICE_PERMISSION_DIALOG_SHOW = "VOICE_PERMISSION_DIALOG_SHOW";
    /**
     * Holds the id of the device whose location dialog was last answered, by either the chain or
     * requestLocationPermission; if it matches, the chain's location stage shows nothing.
     */
    private final static String LOCATION_PERMISSION_DIALOG_SHOW = "LOCATION_PERMISSION_DIALOG_SHOW";
    /**
     * Set to true by Cancel and to false by OK in the chain's location dialog, and read by
     * isLocationPermissionDisagree; requestLocationPermission never writes it.
     */
    private final static String LOCATION_PERMISSION_DIALOG_DISAGREE = "LOCATION_PERMISSION_DIALOG_DISAGREE";

    //权限请求码
    public static final int VOICE_PERMISSION_REQUEST_CODE = 2025001;
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 2025001;

    /**
     * Only the chain's dialogs are stored here, so dismissDialog cannot close the dialog opened by
     * requestLocationPermission.
     */
    private AlertDialogSingle dialogSingle;

    /**
     * 步骤 0 显示允许常驻通知栏提示框
     * 步骤 1 显示申请语音权限提示框
     * 步骤 2 显示申请定位权限提示框
     * 步骤 3 显示完成
     */
    private int step = 0;
    /**
     * Set when a chain starts. Cleared when there is no bound device, when Bluetooth is off or not
     * permitted, when location is granted or was already asked for, when a location dialog is
     * answered, or when the notification dialog is confirmed.
     */
    private boolean isHandling = false;

    public static AppPermissionsManager getInstance() {
        return mInstance;
    }

    /**
     * 根据当前步骤显示相应的权限提示框
     */
    public void showPermisssionsRequestDialog(final FragmentActivity activity) {
        // While a chain or a requestLocationPermission dialog is active, further calls return at
        // once, so dialogs cannot pile up.
        if (isHandling) {
            Log.i("【权限】", "showPermisssionsRequestDialog: 正在处理");
            return;
        }
        isHandling = true;
        // A fresh instance starts at step 0. A finished chain sits at step 3 and falls into the
        // else branch.
        if (step == 0) {
            showOnceNotificationBootDialog(activity);
        } else if (step == 1) {
            showRecordPermissionRequestDialog(activity);
        } else if (step == 2) {
            showLocationPermissionRequestDialog(activity);
        } else {
            // No dialog is shown here, so the flag is cleared straight away.
            isHandling = false;
            Log.i("【权限】", "showPermisssionsRequestDialog: 不做任何事");
        }
    }

    /**
     * 每次绑定新设备后，显示一次常驻通知栏的提示框
     */
    private void showOnceNotificationBootDialog(FragmentActivity activity) {
        // If there is no bound device, Bluetooth is off, or Bluetooth is not permitted, the chain
        // ends with step still 0, and the next call starts again from this stage.
        BindDevice bindDevice = DeviceBindManager.getBindDevice();
        if (bindDevice == null) {
            isHandling = false;
            return;
        }
        BluetoothSupport bluetoothSupport = BluetoothSupport.INSTANCE;
        if (!bluetoothSupport.isBluetoothEnabled()) {
            isHandling = false;
            return;
        }
        if (!NewPermissionUtils.isBluetoothGranted(activity)) {
            isHandling = false;
            return;
        }
        String onceNotificationBootDialogDeviceId = SPHelper.Companion.getString("ONCE_NOTIFICATION_BOOT_DIALOG", null);
        // Example: stored id "A" and bound id "A" means this device was already handled, so the
        // chain moves on to the microphone stage with isHandling still true.
        if (Objects.equals(onceNotificationBootDialogDeviceId, bindDevice.deviceId)) {
            step = 1;
            showRecordPermissionRequestDialog(activity);
            return;
        }
        // The device is marked before the permission checks below, so the prompt is not offered
        // again for this device even if a check below skips it.
        SPHelper.Companion.putString("ONCE_NOTIFICATION_BOOT_DIALOG", bindDevice.deviceId);
        // The dialog is also skipped when notification access is on or when every permission in
        // isAllPermissionGranted is held.
        if (isNotificationAccessGranted(activity)) {
            //已获取到通知栏权限时不再提示
            step = 1;
            showRecordPermissionRequestDialog(activity);
            return;
        }
        if (isAllPermissionGranted(activity)) {
            //所有权限都已开启时不再提示
            step = 1;
            showRecordPermissionRequestDialog(activity);
            return;
        }
        // The chain pauses here, and only a button callback moves it on.
        dialogSingle = DialogSupport.ConfirmDialog(activity, DialogSupport.AlertDialogType.NORMAL)
                .setContentResource(R.string.app_main_notification_boot_message)
                .setNegativeButtonTextResource(R.string.app_main_notification_boot_no, new AlertDialogSingle.OnCancelListener() {
                    @Override
                    public void onCancel() {
                        // Cancel keeps isHandling true and goes straight on to the microphone
                        // stage in the same chain.
                        SPHelper.Companion.putString(KEY_ONCE_NOTIFICATION_BOOT_DIALOG_SHOWED, bindDevice.deviceId);
                        step = 1;
                        showRecordPermissionRequestDialog(activity);
                    }
                })
                .setPositiveButtonTextResource(R.string.app_main_notification_boot_ok, new AlertDialogSingle.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Confirm ends the chain at step 1 instead of continuing. The next
                        // showPermisssionsRequestDialog call resumes at the microphone stage.
                        step = 1;
                        isHandling = false;
                        // The notification screen opens, and the marker below is written, only if
                        // DeviceInterceptor runs this callback.
                        DeviceInterceptor.interceptIfNotConnect(activity, () -> {
                            activity.startActivity(new Intent(activity, WatchNotificationActivity.class));
                            SPHelper.Companion.putString(KEY_ONCE_NOTIFICATION_BOOT_DIALOG_SHOWED, bindDevice.deviceId);
                        });
                    }
                });
    }

    /**
     * 申请语音权限提示框
     */
    public void showRecordPermissionRequestDialog(FragmentActivity activity) {
        // This method is public and does not set isHandling, so a direct call leaves the flag as
        // it is until a later stage clears it.
        BindDevice bindDevice = DeviceBindManager.getBindDevice();
        if (bindDevice == null) {
            isHandling = false;
            return;
        }
        //判断当前产品是否需要语音
        boolean hasAI = DeviceConfigManager.getProductConfigs().hasAI;
        // Products without AI skip the microphone prompt and go straight to the location stage.
        if (!hasAI) {
            step = 2;
            showLocationPermissionRequestDialog(activity);
            return;
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED) {
            step = 2;
            showLocationPermissionRequestDialog(activity);
            return;
        }
        String dialogShownDeviceId = SPHelper.Companion.getString(VOICE_PERMISSION_DIALOG_SHOW, null);
        // Because a matching marker skips the dialog, the microphone prompt appears at most once
        // while the same device id is stored.
        if (Objects.equals(dialogShownDeviceId, bindDevice.deviceId)) {
            step = 2;
            showLocationPermissionRequestDialog(activity);
            return;
        }
        dialogSingle = DialogSupport.ConfirmDialog(activity, DialogSupport.AlertDialogType.NORMAL)
                .setContentResource(R.string.hw_to_use_voicegenerated_watch_faces_normally_please_grant_the_app_permission_to_use_the_microphone)
                .setNegativeButtonTextResource(R.string.app_main_notification_boot_no, new AlertDialogSingle.OnCancelListener() {
                    @Override
                    public void onCancel() {
                        DeviceLogger.info("对话框取消了录音授权");
                        SPHelper.Companion.putString(VOICE_PERMISSION_DIALOG_SHOW, bindDevice.deviceId);
                        step = 2;
                        showLocationPermissionRequestDialog(activity);
                    }
                })
                .setPositiveButtonTextResource(R.string.app_main_notification_boot_ok, new AlertDialogSingle.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The marker is written before the system request, so the dialog does not
                        // come back for this device whatever the system prompt returns.
                        SPHelper.Companion.putString(VOICE_PERMISSION_DIALOG_SHOW, bindDevice.deviceId);
                        String[] permissions = new String[1];
                        permissions[0] = Manifest.permission.RECORD_AUDIO;
                        // requestEachCombined with one permission gives one combined result.
                        // Granted or not, the chain then moves on to the location stage.
                        AndroidSchedulers.mainThread().scheduleDirect(() ->
                                new RxPermissions(activity)
                                        .requestEachCombined(permissions)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(permission -> {
                                            if (permission.granted) {
                                                DeviceLogger.info("用户授权了录音权限");
                                            } else {
                                                DeviceLogger.info("用户取消授权录音权限");
                                            }
                                            DeviceLogger.info("开始请求定位权限");
                                            step = 2;
                                            showLocationPermissionRequestDialog(activity);
                                        }));
                    }
                });
    }

    /**
     * 申请定位权限提示框
     */
    public void showLocationPermissionRequestDialog(final FragmentActivity activity) {
        BindDevice bindDevice = DeviceBindManager.getBindDevice();
        if (bindDevice == null) {
            isHandling = false;
            return;
        }
        // If location is already granted, the chain is finished at step 3, and later calls do
        // nothing.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            step = 3;
            isHandling = false;
            return;
        }
        String dialogShownDeviceId = SPHelper.Companion.getString(LOCATION_PERMISSION_DIALOG_SHOW, null);
        // Step stays 2 and the chain ends without a dialog. Each later call comes back here and
        // either finds the permission granted and moves to step 3, or returns again.
        if (Objects.equals(dialogShownDeviceId, bindDevice.deviceId)) {
            step = 2;
            isHandling = false;
            return;
        }
        dialogSingle = DialogSupport.ConfirmDialog(activity, DialogSupport.AlertDialogType.NORMAL)
                .setContentResource(R.string.hw_to_use_weather_and_workout_functions_normally_please_grant_the_app_location_permission)
                .setNegativeButtonTextResource(R.string.app_main_notification_boot_no, new AlertDialogSingle.OnCancelListener() {
                    @Override
                    public void onCancel() {
                        DeviceLogger.info("取消了定位授权");
                        // Cancel ends the chain with step still 2, so later calls follow the
                        // marker branch above.
                        isHandling = false;
                        SPHelper.Companion.putString(LOCATION_PERMISSION_DIALOG_SHOW, bindDevice.deviceId);
                        SPHelper.Companion.putBoolean(LOCATION_PERMISSION_DIALOG_DISAGREE, true);
                    }
                })
                .setPositiveButtonTextResource(R.string.app_main_notification_boot_ok, new AlertDialogSingle.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        SPHelper.Companion.putString(LOCATION_PERMISSION_DIALOG_SHOW, bindDevice.deviceId);
                        // The disagree flag records the answer to this dialog, not the result of
                        // the system prompt that follows.
                        SPHelper.Companion.putBoolean(LOCATION_PERMISSION_DIALOG_DISAGREE, false);
                        String[] permissions = new String[1];
                        permissions[0] = Manifest.permission.ACCESS_FINE_LOCATION;
                        AndroidSchedulers.mainThread().scheduleDirect(() ->
                                new RxPermissions(activity)
                                        .requestEachCombined(permissions)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(permission -> {
                                            // Step 3 is set for both results, so the chain is
                                            // finished whether or not the permission was granted.
                                            step = 3;
                                            isHandling = false;
                                            if (permission.granted) {
                                                DeviceLogger.info("用户授权了定位权限");
                                            } else {
                                                DeviceLogger.info("用户取消授定位权限");
                                            }
                                        }));
                    }
                });
    }

    public static boolean isNotificationAccessGranted(Context context) {
        // The answer comes only from the service's static enabled() check.
        return AbstractMainNotificationService.enabled();
    }

    public static boolean isAllPermissionGranted(Context context) {
        boolean isGranted = false;
        // The result is true only if all eight permissions listed here are granted and
        // ANSWER_PHONE_CALLS is granted too. A single denial gives false.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECEIVE_SMS) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.RECEIVE_MMS) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            isGranted = true;
        }
        if (isGranted) {
            // ANSWER_PHONE_CALLS is checked by its string name, and only after the other eight
            // have passed.
            if (ContextCompat.checkSelfPermission(context, "android.permission.ANSWER_PHONE_CALLS") != PackageManager.PERMISSION_GRANTED) {
                isGranted = false;
            }
        }
        return isGranted;
    }

    public void permissionsUpdate() {

    }

    /**
     * 独立的定位权限请求方法，按需申请定位权限
     */
    public Completable requestLocationPermission(FragmentActivity activity) {
        // defer runs the check when the Completable is subscribed, not when it is built. If the
        // permission is already held, it completes at once with no dialog and no change to
        // isHandling.
        return Completable.defer(() -> {
            String[] permissions = new String[1];
            permissions[0] = Manifest.permission.ACCESS_FINE_LOCATION;
            if (PermissionSupport.INSTANCE.checkSelfPermission(permissions)) {
                return Completable.complete();
            }
            BindDevice bindDevice = DeviceBindManager.getBindDevice();
            // While this dialog is open, calls to showPermisssionsRequestDialog are ignored until
            // a button result clears the flag.
            isHandling = true;

            // 订阅时才弹出确认对话框
            return Completable.create(emitter -> {
                DialogSupport.ConfirmDialog(
                        activity,
                        DialogSupport.AlertDialogType.NORMAL)
                        .setContentResource(R.string.hw_to_use_weather_and_workout_functions_normally_please_grant_the_app_location_permission)
                        .setNegativeButtonTextResource(R.string.app_main_notification_boot_no, new AlertDialogSingle.OnCancelListener() {
                            @Override
                            public void onCancel() {
                                DeviceLogger.info("取消了定位授权");
                                isHandling = false;
                                // bindDevice is not checked earlier on this path, so the marker is
                                // written only when a device is bound; Cancel then ends the
                                // Completable with an error that subscribers must handle.
                                if (bindDevice != null) {
                                    SPHelper.Companion.putString(LOCATION_PERMISSION_DIALOG_SHOW, bindDevice.deviceId);
                                }
                                // 用户取消时通知错误
                                emitter.onError(new RuntimeException("User canceled location permission"));
                            }
                        })
                        .setPositiveButtonTextResource(R.string.app_main_notification_boot_ok, new AlertDialogSingle.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                if (bindDevice != null) {
                                    SPHelper.Companion.putString(LOCATION_PERMISSION_DIALOG_SHOW, bindDevice.deviceId);
                                }
                                // A granted result completes the Completable; a denied result or a
                                // stream error ends it with an error. Both paths clear isHandling.
                                new RxPermissions(activity)
                                        .requestEachCombined(permissions)
                                        .subscribe(
                                                permission -> {
                                                    isHandling = false;
                                                    DeviceLogger.info("【独立请求】用户授权定位权限结果：" + permission.granted);
                                                    if (permission.granted) {
                                                        emitter.onComplete();
                                                    } else {
                                                        emitter.onError(new RuntimeException("Location permission denied"));
                                                    }
                                                },
                                                e -> {
                                                    isHandling = false;
                                                    emitter.onError(e);
                                                });
                            }
                        });

            }).subscribeOn(AndroidSchedulers.mainThread());
        });
    }

    /**
     * 检查定位权限是否被用户拒绝
     * 通过检查 SP 中标记的不同意状态
     */
    public boolean isLocationPermissionDisagree() {
        // Returns false if neither button of the chain's location dialog has ever been pressed.
        return SPHelper.Companion.getBoolean(LOCATION_PERMISSION_DIALOG_DISAGREE, false);
    }

    public void dismissDialog() {
        // Does nothing before any dialog has been built, or when the stored dialog is no longer
        // showing.
        if (dialogSingle != null && dialogSingle.isShow()) {
            dialogSingle.dismiss();
        }
    }
}
