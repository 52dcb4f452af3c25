package com.prisavan.hawofit;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.prisavan.hawofit.component.MainNotificationService;
import com.prisavan.module_interaction.work.FindPhoneWorker;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.core.AbstractMainNotificationService;
import com.prisavan.module_service.core.AuthenticationManager;
import com.prisavan.module_service.core.SearchDeviceFilter;
import com.prisavan.module_service.core.StringResProvider;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceComplexWorkflow;
import com.prisavan.module_service.device_manager.DeviceConfigManager;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.module_service.device_manager.SDKInvokeException;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.support.permission.PermissionSupport;

import io.reactivex.Completable;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

/**
 * The app module's tasks for the lower layers: it knows the shell's screens and services. The
 * screens are named by class name, so the Application that hands this object to ServiceManager
 * does not depend on them being built.
 */
public class AppGlobalTaskManager extends GlobalTaskManager {
    static final String MAIN_ACTIVITY = "com.prisavan.hawofit.ui.page.main.MainActivity";
    static final String LOGIN_ACTIVITY = "com.prisavan.module_interaction.ui.page.account.LoginActivity";

    /**
     * The started screen becomes the root of a fresh task, so no sign-in, bind or splash page
     * stays behind it.
     */
    private static void startAsRoot(Context context, String activity) {
        Intent intent = new Intent().setClassName(context.getPackageName(), activity)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onStartMainActivity(Context context) {
        startAsRoot(context, MAIN_ACTIVITY);
    }

    @Override
    protected void onBackLoginActivity() {
        startAsRoot(Scaffold.getContext(), LOGIN_ACTIVITY);
    }

    /**
     * Drops the token and user (the screens then go back to login), then lets go of the watch:
     * disconnects and deletes the local bind. The server keeps the bind of the account.
     */
    @Override
    protected Completable onLogout() {
        return AuthenticationManager.logout()
                .andThen(DeviceComplexWorkflow.disconnect().onErrorComplete())
                .andThen(DeviceBindManager.deleteLocalBindData().onErrorComplete())
                .doOnComplete(() -> DeviceBindManager.setBindDevice(null));
    }

    /**
     * The first error in the cause chain that names its own text wins; network failures give the
     * network texts; anything else the caller's default, or the general error text.
     */
    @Override
    protected int errorMessage(Throwable throwable, int defaultResId) {
        for (Throwable t = throwable; t != null; t = t.getCause()) {
            if (t instanceof StringResProvider) {
                Integer res = ((StringResProvider) t).getStringRes();
                if (res != null) return res;
            }
            if (t instanceof SocketTimeoutException || t instanceof TimeoutException) {
                return R.string.base_network_unavailable_timeout;
            }
            if (t instanceof IOException) {
                return R.string.base_network_unavailable;
            }
            if (t.getCause() == t) break;
        }
        return defaultResId != 0 ? defaultResId : R.string.base_wait_tip_dialog_error;
    }

    @Override
    protected int sdkInvokeCodeMessage(int code, Integer defaultResId) {
        if (code == SDKInvokeException.CODE_BLUETOOTH_OFF || code == SDKInvokeException.CODE_DISCONNECTED) {
            return R.string.device_ui_disconnected_dialog_message;
        }
        return defaultResId != null ? defaultResId : R.string.base_wait_tip_dialog_error;
    }

    @Override
    protected ComponentName notificationListenerComponent() {
        return new ComponentName(Scaffold.getContext(), MainNotificationService.class);
    }

    @Override
    protected void onStartMainNotificationService() {
        AbstractMainNotificationService.enableThenRebindIfNecessary(MainNotificationService.class);
    }

    @Override
    protected void onStartFindPhone() {
        FindPhoneWorker.start(Scaffold.getContext());
    }

    @Override
    protected void onStopFindPhone() {
        FindPhoneWorker.stop(Scaffold.getContext());
    }

    @Override
    protected Completable onDevicePhoneFound() {
        return DeviceSDKProxy.phoneFound();
    }

    /**
     * Lists only watches whose Bluetooth name belongs to a known product.
     */
    @Override
    protected SearchDeviceFilter onSearchDeviceFilter() {
        return device -> device.getName() != null && DeviceConfigManager.isBleNameInProductConfigs(device.getName());
    }

    @Override
    protected Completable onSmsPermission() {
        return Completable.fromAction(() -> {
            if (!PermissionSupport.INSTANCE.checkSelfPermission(Manifest.permission.RECEIVE_SMS,
                    Manifest.permission.RECEIVE_MMS, Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS)) {
                throw new SecurityException("SMS permissions not granted");
            }
        });
    }
}
