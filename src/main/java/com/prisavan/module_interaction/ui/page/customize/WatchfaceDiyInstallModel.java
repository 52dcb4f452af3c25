/*
 * Holds the state of the DIY watchface install screen and runs the transfer to the watch. A tap on
 * the use control checks that the SDK is idle, then posts `use`; the activity responds by calling
 * `diyWatchfaceUse`. That method picks the QJS `syncToWatch` path or one of two `DeviceSDKProxy`
 * calls, based on device features. All three paths report through `proLiveData` as running
 * fractions, a failure, or a success from `installSuccess`. On success, the model also saves the
 * watchface and a collects record to the local database, on the io scheduler.
 */
package com.prisavan.module_interaction.ui.page.customize;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.WatchfaceRes;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.bean.Watchface;
import com.prisavan.module_service.bean.WatchfaceCollects;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceGpsUpgradeManager;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.module_service.device_manager.SDKInvokeException;
import com.prisavan.module_service.device_social.music.MusicCenter;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.qjs.QjsWatchface;
import com.prisavan.qjs.callback.QjsWatchfaceCallback;
import com.prisavan.qjs.utils.SFSDK;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.CustomWatchface;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class WatchfaceDiyInstallModel extends MyBaseViewModel {

    /**
     * Set by the activity from the intent JSON; `installSuccess` inserts it into the database and
     * reads its decal for the thumbnail.
     */
    public Watchface mWatchfaceBean;

    /**
     * Payload for the two non-QJS `DeviceSDKProxy` paths, set by the activity from `DIYManager`.
     */
    public CustomWatchface customWatchface;

    public int watchfaceId;

    /**
     * Used only on the QJS path; the activity also reads its width to scale the preview.
     */
    public QjsWatchface qjsWatchface;


    public final ObservableField<String> installHint = new ObservableField<>();

    public final ObservableField<String> installHintProgress = new ObservableField<>();

    /**
     * Set to true when a transfer starts; the activity uses it to choose the progress indicator
     * color.
     */
    public final ObservableBoolean installing = new ObservableBoolean(false);

    public final MutableLiveData<ViewModelState> state = new MutableLiveData<>();

    public final MutableLiveData<ProcessUiState<SyncSate>> editState = new MutableLiveData<>();

    /**
     * Carries running, success and fail states for the transfer. The activity sets it back to null
     * after a success or failure, so the value is not replayed.
     */
    public final MutableLiveData<ProcessUiState<?>> proLiveData = new MutableLiveData<>();

    /**
     * True means the screen may close. The activity clears it while a sync runs and sets it again
     * on success or failure.
     */
    public boolean isSyncSystemTag = true;

    /**
     * With no bound device, the constructor returns early and leaves `type` null and `userId` at
     * its empty default.
     */
    public WatchfaceDiyInstallModel(@NonNull Application application) {
        super(application);
        BindDevice bindDevice = DeviceBindManager.getBindDevice();
        if (bindDevice == null) {
            return;
        }
        type = bindDevice.deviceId;
        // Instance field initializers run before the constructor body, so the `""` default
        // declared below does not overwrite this value.
        userId = getUserId();
    }


    public String userId = "";
    public BindDevice bindDevice = null;

    /**
     * Returns an empty string when no user is logged in.
     */
    public String getUserId() {
        String userId = "";
        if (SecurityContextHolder.getUser() != null) {
            userId = SecurityContextHolder.getUser().userInfoId;
        }
        return userId;
    }

    /**
     * Refreshes the `bindDevice` field, which the constructor does not set; the constructor reads
     * the bound device into a local variable only.
     */
    public void initData() {
        bindDevice = DeviceBindManager.getBindDevice();
    }

    public enum ViewModelState {
        finish,
        use,
    }

    public enum SyncSate {
        SYNC_SUCCESS,
        SUCCESS,
        CUSTOM_SUCESS,
    }


    private String onMyWatchface = WatchfaceRes.ON_MY_WATCH_FACE;
    private String onWatchfaceCenter = WatchfaceRes.ON_WATCH_FACE_CENTER;

    public String type;


    /**
     * A busy SDK does not start an install; `dealException` reports it as a failure instead.
     */
    public View.OnClickListener onUserClickListener = v -> {
        if (!SFSDK.getInstance().isBusy()) {
            state.setValue(ViewModelState.use);
        } else {
            dealException();
        }
    };


    /**
     * Default code 999. The code becomes 99901 when a GPS upgrade is in progress, and the activity
     * shows that case with the fail icon.
     */
    private void dealException() {
        SDKInvokeException error = new SDKInvokeException(999);
        if (DeviceGpsUpgradeManager.getInstance().isUpgrading()) {
            error = new SDKInvokeException(99901);
        }
        proLiveData.setValue(ProcessUiState.fail(error));
    }


    /**
     * Runs on the main thread from the activity's `use` handler. Each path checks the SDK busy
     * flag again, because the state may have changed since the click.
     */
    public void diyWatchfaceUse() {
        try {
            // On devices with the telephone feature, music playback is paused through EventBus
            // before the transfer.
            if (DeviceDifferenceManager.hasTelephoneFeature()) {
                EventBus.getDefault().post(MusicCenter.MC_MEDIA_AUDIO_UPDATE.PAUSE);
                DeviceLogger.info("【WatchfaceDiyInstallModel】 install collects music PAUSE");
            }
            if (DeviceDifferenceManager.hasQJSFeature()) {
                if (!SFSDK.getInstance().isBusy()) {
                    installHint.set(ResourceUtils.getString(R.string.device_ui_module_watch_face_sync));
                    installing.set(true);
                    installHintProgress.set("");
                    // A null bound device or null `qjsWatchface` makes this dereference throw. The
                    // outer catch then reports it as a failure.
                    String deviceMac = DeviceBindManager.getBindDevice().deviceMac;
                    DeviceLogger.info("【customize】watchfaceEdit install start" + qjsWatchface);
                    qjsWatchface.syncToWatch(deviceMac, new QjsWatchfaceCallback() {
                        @Override
                        public void onReady() {
                            DeviceLogger.info("【customize】watchfaceEdit install onReady");
                        }

                        @Override
                        public void onProccess(int progress) {
                            // The QJS callback gives whole percents, so 55 becomes a fraction of
                            // 0.55 for the LiveData and the text "55%" for the hint.
                            proLiveData.setValue(ProcessUiState.running(progress / 100f));
                            installHintProgress.set(progress + "%");
                        }

                        @Override
                        public void onSuccess() {
                            installSuccess();
                        }

                        @Override
                        public void onFail(int errorCode) {
                            DeviceLogger.error("【customize】watchfaceEdit install error", new SDKInvokeException(errorCode));
                            // Progress is reset to zero before the failure is posted, so the bar
                            // starts from empty on a retry.
                            proLiveData.setValue(ProcessUiState.running(0f));
                            proLiveData.setValue(ProcessUiState.fail(new SDKInvokeException(errorCode)));
                        }
                    });
                } else {
                    dealException();
                }

            } else {
                if (!SFSDK.getInstance().isBusy()) {
                    installHint.set(ResourceUtils.getString(R.string.device_ui_module_watch_face_sync));
                    installing.set(true);
                    installHintProgress.set("");


                    // Devices with the editor 04 feature use the newer proxy call. Both proxy
                    // calls emit float fractions that are handled the same way.
                    if (DeviceDifferenceManager.hasWatchfaceEditor04Feature()) {

                        DeviceSDKProxy
                                .setNewCustomWatchface(customWatchface)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        progress -> {
                                            proLiveData.setValue(ProcessUiState.running(progress));
                                            // The fraction is truncated, not rounded: 0.555
                                            // becomes 55, shown as "55%".
                                            installHintProgress.set((int) (progress * 100) + "%");
                                        },
                                        error -> {
                                            DeviceLogger.error("【customize】watchfaceEdit install error", error);
                                            proLiveData.setValue(ProcessUiState.running(0f));
                                            proLiveData.setValue(ProcessUiState.fail(error));
                                        },
                                        () -> {
                                            installSuccess();
                                            DeviceLogger.info("【customize】watchfaceEdit install success");
                                        }
                                );

                    } else {
                        DeviceSDKProxy
                                .setCustomWatchface(customWatchface)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(progress -> {
                                            proLiveData.setValue(ProcessUiState.running(progress));
                                            installHintProgress.set((int) (progress * 100) + "%");
                                        },
                                        error -> {

                                            DeviceLogger.error("【customize】watchfaceEdit install error", error);
                                            proLiveData.setValue(ProcessUiState.running(0f));
                                            proLiveData.setValue(ProcessUiState.fail(error));
                                        },
                                        () -> {
                                            installSuccess();
                                            DeviceLogger.info("【customize】watchfaceEdit install success");
                                        });
                    }
                } else {
                    dealException();
                }
            }
        } catch (Exception e) {
            // Catches only exceptions thrown synchronously while starting a transfer; later errors
            // arrive through the callbacks above.
            proLiveData.setValue(ProcessUiState.fail(e));
            Logger.Companion.error(e);
        }
    }

    public void finishActivity() {
        state.setValue(ViewModelState.finish);
    }

    /**
     * Posts success to the UI right away, without waiting for the two database writes. A later
     * insert error can still post a fail state after that success.
     */
    private void installSuccess() {
        DeviceLogger.info("【customize】watchfaceEdit install success");
        // Saves the installed watchface locally. Once the write completes, the two EventBus
        // strings tell other screens to reload their watchface data and close the customize flow.
        DatabaseManager.database()
                .watchfaceLocal()
                .insert(mWatchfaceBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    EventBus.getDefault().post("UPDATE_WATCH_FACE_DATA");
                    EventBus.getDefault().post("FINISH_WATCH_FACE_CUSTOM");
                    DeviceLogger.info("【customize】watchfaceEdit install success dao update success");
                }, throwable -> {
                    proLiveData.setValue(ProcessUiState.fail(throwable));
                    DeviceLogger.error("【customize】watchfaceEdit install success dao update error", throwable);
                });
        WatchfaceCollects watchfaceCollects = new WatchfaceCollects();
        watchfaceCollects.setId(WatchfaceRes.ON_MY_WATCH_FACE_LOG);
        // `String.split` treats the marker as a regular expression and keeps the text before its
        // first match. When the marker is absent, the whole decal string is used as the thumbnail.
        watchfaceCollects.setThumbnail(mWatchfaceBean.getDecal().split(WatchfaceRes.ON_MY_WATCH_FACE)[0]);
        watchfaceCollects.setUserId(SecurityContextHolder.getUser().userInfoId);
        watchfaceCollects.setDeviceType(DeviceBindManager.getBindDevice().deviceId);
        DatabaseManager.database()
                .watchfaceLocal()
                .insertCollects(watchfaceCollects)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    DeviceLogger.info("【customize】 watchfaceEdit dao log success");
                }, e -> {
                    DeviceLogger.error("【customize】 watchfaceEdit dao log ", e);
                });
        DeviceLogger.info("【WatchfaceCenterDetail】 setOnlineWatchface success");
        // The hint is forced to 100%, because the final progress callback may report less than
        // that before completion.
        installHintProgress.set("100%");
        proLiveData.setValue(ProcessUiState.success());
    }


}
