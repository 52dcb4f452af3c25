/*
 * Keeps the watch notification settings screen in step with the phone and the device. A
 * main-looper handler checks once a second whether notification access is granted and publishes
 * any change to notificationAccessGranted. loadData reads the cached notification app list on an
 * io thread, optionally refreshes it, splits it into a system list and an app list, and sets the
 * "other apps" switch according to that permission. switchNotification and switchOtherApps return
 * Completables that push one change to the device and report running, success or failure through
 * saveState. Polling starts in the constructor and stops in onCleared, which removes every pending
 * message.
 */
package com.prisavan.module_interaction.ui.page.notification;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.device_bean.NotificationApp;
import com.prisavan.module_service.device_manager.DeviceNotificationManager;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.module_service.util.CodeWrapper;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.ProcessSpeedUtil;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialAppSwitch;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialType;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class WatchNotificationViewModel extends MyBaseViewModel {

    public final MutableLiveData<ProcessUiState<?>> showDialogState = new MutableLiveData<>();

    public final MutableLiveData<ProcessUiState<?>> loadState = new MutableLiveData<>();

    public final MutableLiveData<ProcessUiState<?>> saveState = new MutableLiveData<>();

    public final MutableLiveData<Boolean> notificationAccessGranted = new MutableLiveData<>();

    public final MutableLiveData<List<NotificationAppWrapper>> systemNotificationAppWrappers = new MutableLiveData<>();

    public final MutableLiveData<List<NotificationAppWrapper>> appNotificationAppWrappers = new MutableLiveData<>();

    public final ObservableBoolean otherSwitch = new ObservableBoolean(false);

    /**
     * Self-rescheduling poller: each message checks the permission, and the finally block queues
     * the next check 1000 ms later, so the loop keeps running even when the check throws. An
     * exception is treated the same as missing permission.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            try {
                boolean hasPermission = NotificationUtils.isNotificationAccessGranted(getApplication());
                // The value is set only when it differs, so observers fire on changes rather than
                // every second. The initial value is null, which differs from both true and false,
                // so the first check always publishes.
                if (!Objects.equals(notificationAccessGranted.getValue(), hasPermission)) {
                    notificationAccessGranted.setValue(hasPermission);
                }
            } catch (Exception e) {
                Logger.Companion.error(null, e);
                if (!Objects.equals(notificationAccessGranted.getValue(), false)) {
                    notificationAccessGranted.setValue(false);
                }
            } finally {
                handler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    };

    public WatchNotificationViewModel(Application application) {
        super(application);
        // Starts the first check at once; every later check is queued by the handler itself.
        handler.sendEmptyMessage(1);
    }

    /**
     * refresh reloads the device-side cache after the cached list has been published.
     * showDialogState decides whether loadState reports progress, so a reload can run without a
     * dialog.
     */
    public void loadData(boolean refresh, boolean showDialogState) {
        if (showDialogState) {
            loadState.setValue(ProcessUiState.running());
        }
        Completable completable = Completable.create(emitter -> {
            try {
                //加载所有的 APP
                processNotificationAppList(DeviceNotificationManager.getCachedNotificationApps().blockingGet());
                //如果主动选择刷新,就刷新状态
                if (refresh) {
                    // The cached list is published first so the UI has data before the slower
                    // refresh finishes; the refreshed list then replaces it.
                    DeviceNotificationManager.refreshCachedNotificationApps().blockingAwait();
                    processNotificationAppList(DeviceNotificationManager.getCachedNotificationApps().blockingGet());
                }
                // Uses the poller's last value when there is one and checks directly only while it
                // is still null. Either way the other switch stays off whenever access is missing.
                Boolean granted = notificationAccessGranted.getValue();
                if (granted == null ? !NotificationUtils.isNotificationAccessGranted(getApplication()) : !granted) {
                    //如果没有通知权限,其他通知权限就不能开
                    otherSwitch.set(false);
                } else {
                    //权限已经打开,从以前缓存拿状态即可
                    otherSwitch.set(DeviceNotificationManager.getCachedNotificationOther().blockingGet());
                }
                emitter.onComplete();
            } catch (Exception e) {
                Logger.Companion.info(e);
                emitter.onError(e);
            }
        });
        // The blocking calls above run on an io thread, and the result is delivered on the main
        // thread, where loadState.setValue must be called.
        CodeWrapper.speedLimit(false, completable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                            if (showDialogState) {
                                loadState.setValue(ProcessUiState.success());
                            }
                        },
                        e -> {
                            DeviceLogger.info("WatchNotificationViewModel loadData : ", e);
                            if (showDialogState) {
                                loadState.setValue(ProcessUiState.fail(e));
                            }
                        });
    }

    /**
     * Keeps apps that are system, inbuilt or installed and drops the rest. A kept app shows as
     * enabled only when its stored flag is set and the phone grants the permission for its type.
     * For example, an installed non-system app with enabled true but no permission goes into the
     * app list unchecked. postValue is used because this runs on the io thread.
     */
    private void processNotificationAppList(List<NotificationApp> allNotificationApps) {
        List<NotificationAppWrapper> systemNotificationAppWrappers_ = new ArrayList<>();
        List<NotificationAppWrapper> appNotificationAppWrappers_ = new ArrayList<>();
        for (NotificationApp app : allNotificationApps) {
            //过滤掉不安装的三方APP
            if (app.systemic || app.inbuilt || app.installed) {
                NotificationAppWrapper appWrapper = new NotificationAppWrapper(app,
                        app.enabled && NotificationUtils.isPermissionGranted(getApplication(), app.type));
                if (app.systemic) {
                    systemNotificationAppWrappers_.add(appWrapper);
                } else {
                    appNotificationAppWrappers_.add(appWrapper);
                }
            }
        }
        systemNotificationAppWrappers.postValue(systemNotificationAppWrappers_);
        appNotificationAppWrappers.postValue(appNotificationAppWrappers_);
    }

    /**
     * saveState is set to running as soon as this is called, before anything subscribes. There is
     * no observeOn here, so completion arrives on the io thread; that is why the state updates use
     * postValue.
     */
    public Completable switchNotification(NotificationAppWrapper wrapper, boolean checked) {
        boolean mayFast = ProcessSpeedUtil.mayFast();
        saveState.postValue(ProcessUiState.running().withMayFast(mayFast));
        return CodeWrapper.speedLimit(mayFast,
                Completable.create(emitter -> {
                    try {
                        DeviceNotificationManager.switchNotificationAppEnabled(wrapper.notificationApp.type, checked).blockingAwait();
                        // Updated only after the device call succeeds, so a failure leaves the
                        // wrapper as it was and the shown list changes without a reload.
                        wrapper.enabled = checked;
                        emitter.onComplete();
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                }))
                .doOnComplete(() -> saveState.postValue(ProcessUiState.success()))
                .doOnError(e -> saveState.postValue(ProcessUiState.fail(e)))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Sends the "other" social switch to the device first and then stores it in the notification
     * manager. If the device call fails, the store step is skipped. Unlike switchNotification,
     * results are observed on the main thread.
     */
    public Completable switchOtherApps(boolean checked) {
        boolean mayFast = ProcessSpeedUtil.mayFast();
        saveState.postValue(ProcessUiState.running().withMayFast(mayFast));
        return CodeWrapper.speedLimit(mayFast,
                Completable.create(emitter -> {
                    try {
                        DeviceSDKProxy.setSocialAppSwitch(
                                new SocialAppSwitch(SocialType.Other.getValue(), checked)).blockingAwait();
                        DeviceNotificationManager.switchNotificationOtherEnabled(checked).blockingAwait();
                        emitter.onComplete();
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                }))
                .doOnComplete(() -> saveState.postValue(ProcessUiState.success()))
                .doOnError(e -> saveState.postValue(ProcessUiState.fail(e)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected void onCleared() {
        // Removing all callbacks and messages ends the once-a-second poller. Without this step the
        // handler would keep rescheduling itself and keep this ViewModel referenced after it is
        // cleared.
        handler.removeCallbacksAndMessages(null);
        super.onCleared();
    }

    /**
     * Pairs a NotificationApp with the switch state shown for it. enabled is mutable so that
     * switchNotification can update it after a successful change.
     */
    public static class NotificationAppWrapper {
        public final NotificationApp notificationApp;
        public boolean enabled;

        public NotificationAppWrapper(NotificationApp notificationApp, boolean enabled) {
            this.notificationApp = notificationApp;
            this.enabled = enabled;
        }
    }
}
