/*
 * Drives the device binding screen through two LiveData values: mode picks the page to show, and
 * bindState carries the step, device name and error of the running operation. loadData starts a
 * remote config refresh and picks the first page from the bind and connect managers. bindByAddress
 * connects and, for devices without the Bluetooth bond feature, also binds; pairThenBind and
 * bindOnly finish the flow from later pages. Each flow blocks on the io scheduler and posts
 * results on the main thread. lastConnectDevice, set after a successful connect, lets tryReConnect
 * restore a dropped link, and onCleared disconnects if the screen closes while connected but
 * unbound.
 */
package com.prisavan.module_interaction.ui.page.bind;

import android.app.Application;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.bean.ProductConfigs;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceComplexWorkflow;
import com.prisavan.module_service.device_manager.DeviceConfigManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.SDKInvokeException;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.SM;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.helper.ExceptionHelper;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class BindDeviceViewModel extends MyBaseViewModel {
    /**
     * Starts at ROOT, so observers receive a page before loadData runs.
     */
    public final MutableLiveData<BindDeviceActivityMode> mode = new MutableLiveData<>(BindDeviceActivityMode.ROOT);
    /**
     * Has no initial value, so observers receive nothing until the first operation sets a step.
     */
    public final MutableLiveData<BindProcessUiState> bindState = new MutableLiveData<>();
    public boolean needScrollToTop = true;
    /**
     * Holds the address (first) and BLE name (second) of the last connect that succeeded in
     * bindByAddress. It is written and read only inside io-thread work, by tryReConnect.
     */
    private Pair<String, String> lastConnectDevice;

    public BindDeviceViewModel(Application application) {
        super(application);
    }

    /**
     * The checks run in order: a bound device always gives SUCCESS. With no connection the page is
     * ROOT. A connected but unbound device gives PAIR only when the bond feature applies, else
     * ROOT. The config refresh is asynchronous, so this choice does not wait for it.
     */
    public void loadData() {
        refreshConfig();
        if (DeviceBindManager.getBindDevice() != null) {
            mode.setValue(BindDeviceActivityMode.SUCCESS);
        } else if (DeviceConnectManager.getConnectDevice() == null) {
            mode.setValue(BindDeviceActivityMode.ROOT);
        } else {
            if (DeviceDifferenceManager.hasBluetoothBondFeatureBind()) {
                mode.setValue(BindDeviceActivityMode.PAIR);
            } else {
                mode.setValue(BindDeviceActivityMode.ROOT);
            }
        }
    }

    public void switchMode(BindDeviceActivityMode mode) {
        this.mode.setValue(mode);
    }

    /**
     * The BLE name must match a product config. An unknown name fails at once with a fail step,
     * leaving mode unchanged and starting no connection.
     */
    public void bindByAddress(String address, String name) {
        ProductConfigs productConfigByBleName = DeviceConfigManager.getProductConfigByBleName(name);
        if (productConfigByBleName == null) {
            bindState.setValue(new BindProcessUiState(ProcessUiState.Step.fail, null, null));
            return;
        }
        SM.spSaveString(Scaffold.getContext(), "CONNECT_BLENAME_SHAPE", productConfigByBleName.getShape());
        DeviceLogger.info("【BindDeviceViewModel】 检测到方形圆形..." + name + "----" + productConfigByBleName.getShape());

        bindState.setValue(new BindProcessUiState(ProcessUiState.Step.connecting, name, null));
        // The body runs blocking on an io thread; every exception it catches ends in onError.
        Completable.create(e -> {
            try {
                // Inside the lock, any existing connection is dropped first, with disconnect
                // errors ignored, so connect always starts from a disconnected state.
                DeviceComplexWorkflow.waitLockAndRun(30, () -> {
                    // 检查是否存在重连现象，如果存在重复连接，则需要先断开连接再连接
                    if (DeviceConnectManager.getConnectDevice() != null) {
                        DeviceLogger.info("【BindDeviceViewModel】 检测到重复连接，先断连再连接...");
                        DeviceComplexWorkflow.disconnect().onErrorComplete().blockingAwait();
                    }
                    // 执行连接
                    DeviceComplexWorkflow.connect(address, name, false).blockingAwait();
                }).blockingAwait();
                // Recorded only after connect returns without error, so tryReConnect only retries
                // a device that connected once.
                lastConnectDevice = new Pair<>(address, name);

                // 如果没有蓝牙绑定功能，则直接执行绑定
                if (!DeviceDifferenceManager.hasBluetoothBondFeatureBind()) {
                    // For bond-feature devices the bind is left to pairThenBind after system
                    // pairing.
                    DeviceComplexWorkflow.bind().blockingAwait();
                }
                // SCAN_FINISH is posted on both the success path and the failure path.
                EventBus.getDefault().post("SCAN_FINISH");
                Thread.sleep(500);
                e.onComplete();

            } catch (Exception exc) {
                // The failure path clears both the bind and the connect records. The finally block
                // makes sure onError still reaches the subscriber even if that cleanup throws.
                try {
                    EventBus.getDefault().post("SCAN_FINISH");
                    DeviceBindManager.setBindDevice(null);
                    DeviceConnectManager.setConnectDevice(null);
                } catch (Exception inner) {
                    Logger.Companion.error(null, inner);
                } finally {
                    e.onError(exc);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // Bond-feature devices go to PAIR because they are not yet bound. The others
                    // go to SUCCESS because bind already ran above.
                    bindState.setValue(new BindProcessUiState(ProcessUiState.Step.success, null, null));

                    if (DeviceDifferenceManager.hasBluetoothBondFeatureBind()) {
                        // 标准蓝牙设备（走系统绑定）
                        mode.setValue(BindDeviceActivityMode.PAIR);
                    } else {
                        // （特殊的BLE设备走BLE的绑定）
                        mode.setValue(BindDeviceActivityMode.SUCCESS);
                    }
                }, throwable -> {
                    Logger.Companion.error(null, throwable);
                    // A CODE_WORKOUT_ING error sets fail with the throwable attached and keeps the
                    // current page. Any other error sets fail without it and switches to FAILURE.
                    SDKInvokeException err = ExceptionHelper.INSTANCE.extractLeniency(throwable, SDKInvokeException.class);
                    if (err != null && err.code == SDKInvokeException.CODE_WORKOUT_ING) {
                        bindState.setValue(new BindProcessUiState(ProcessUiState.Step.fail, null, throwable));
                        return;
                    }
                    bindState.setValue(new BindProcessUiState(ProcessUiState.Step.fail, null, null));
                    mode.setValue(BindDeviceActivityMode.FAILURE);

                    DeviceLogger.info("【BindDeviceViewModel】bindByAddress()...error...bindState..obsever..fail");

                });
    }


    /**
     * Restores a dropped connection, then binds. tryReConnect swallows its own errors, so a failed
     * reconnect shows up here as a bind failure.
     */
    public void bindOnly() {
        // 1.执行业务场景
        bindState.setValue(new BindProcessUiState(ProcessUiState.Step.running, null, null));
        Completable.create(e -> {
            try {
                tryReConnect();
                DeviceComplexWorkflow.bind().blockingAwait();
                e.onComplete();
            } catch (Exception exc) {
                e.onError(exc);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    bindState.setValue(new BindProcessUiState(ProcessUiState.Step.success, null, null));
                    mode.setValue(BindDeviceActivityMode.SUCCESS);
                }, throwable -> {
                    Logger.Companion.error(null, throwable);
                    SDKInvokeException err = ExceptionHelper.INSTANCE.extractLeniency(throwable, SDKInvokeException.class);
                    // The same split as in bindByAddress: CODE_WORKOUT_ING keeps the page, and
                    // other errors go to FAILURE.
                    if (err != null && err.code == SDKInvokeException.CODE_WORKOUT_ING) {
                        bindState.setValue(new BindProcessUiState(ProcessUiState.Step.fail, null, throwable));
                        return;
                    }
                    DeviceLogger.info("【BindDeviceViewModel】bindOnly()...error...bindState..obsever..fail");

                    bindState.setValue(new BindProcessUiState(ProcessUiState.Step.fail, null, null));
                    mode.setValue(BindDeviceActivityMode.FAILURE);
                });
    }

    /**
     * Reconnects, pairs, reconnects again, then binds. For Lordanix MCU products the bind step is
     * moved to the success handler, so the QJSCONFIRM page is already showing while bind runs.
     */
    public void pairThenBind(String name) {
        bindState.setValue(new BindProcessUiState(ProcessUiState.Step.connecting, name, null));
        Completable.create(e -> {
            try {
                // 重连
                tryReConnect();
                // If the reconnect did not bring a connection back, DeviceDisconnectException
                // sends the screen to SEARCH instead of FAILURE.
                if (DeviceConnectManager.getConnectDevice() == null) {
                    throw new DeviceDisconnectException();
                }
                // Pairing errors are wrapped so the subscriber can tell them apart; they set fail
                // but keep the current page.
                try {
                    DeviceComplexWorkflow.createPair().blockingAwait();
                } catch (Exception exc) {
                    throw new DevicePairException(exc);
                }
                // Reconnects again after pairing, so bind runs on a live link if it dropped during
                // pairing.
                tryReConnect();
                if (!DeviceConfigManager.getProductConfigs().mcuIsLordanix()) {
                    DeviceComplexWorkflow.bind().blockingAwait();
                }
                e.onComplete();
            } catch (Exception exc) {
                e.onError(exc);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // The Lordanix check is read again here, on the main thread, to choose the
                    // success path that matches the work done above.
                    if (DeviceConfigManager.getProductConfigs().mcuIsLordanix()) {
                        mode.setValue(BindDeviceActivityMode.QJSCONFIRM);
                        bindState.setValue(new BindProcessUiState(ProcessUiState.Step.qsjconfirm, name, null));

                        DeviceComplexWorkflow.bind()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(() -> {
                                    bindState.setValue(new BindProcessUiState(ProcessUiState.Step.success, name, null));
                                    mode.setValue(BindDeviceActivityMode.SUCCESS);
                                }, e -> {
                                    // While pair cleanup runs the state shows running. Whether
                                    // cleanup succeeds or fails, the end is fail carrying the bind
                                    // error e, plus FAILURE.
                                    bindState.setValue(new BindProcessUiState(ProcessUiState.Step.running, name, null));
                                    DeviceComplexWorkflow.cleanPairWhenCanceledOrTimeout().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
                                        DeviceLogger.info("【BindDeviceViewModel】pairThenBind()...sucess");
                                        bindState.setValue(new BindProcessUiState(ProcessUiState.Step.fail, name, e));
                                        mode.setValue(BindDeviceActivityMode.FAILURE);
                                    }, e1 -> {
                                        DeviceLogger.info("【BindDeviceViewModel】pairThenBind()...fial");
                                        bindState.setValue(new BindProcessUiState(ProcessUiState.Step.fail, name, e));
                                        mode.setValue(BindDeviceActivityMode.FAILURE);
                                    });
                                });
                    } else {
                        // 配对绑定成功
                        bindState.setValue(new BindProcessUiState(ProcessUiState.Step.success, name, null));
                        mode.setValue(BindDeviceActivityMode.SUCCESS);
                    }
                }, throwable -> {
                    // Every error sets fail with the throwable first; only the mode change depends
                    // on the error type.
                    bindState.setValue(new BindProcessUiState(ProcessUiState.Step.fail, name, throwable));
                    // A pairing error has an empty branch, so the screen stays on its current
                    // page.
                    if (throwable instanceof DeviceDisconnectException) {
                        // 连接断开，需要重新搜索
                        mode.setValue(BindDeviceActivityMode.SEARCH);
                    } else if (throwable instanceof DevicePairException) {
                        // 配对接口出错

                    } else {
                        // 其他原因出错，进入绑定失败页面
                        DeviceLogger.info("【BindDeviceViewModel】pairThenBind()...error...bindState..obsever..fail");
                        mode.setValue(BindDeviceActivityMode.FAILURE);
                    }
                });
    }


    /**
     * Clears the bound device before disconnecting. Whether the disconnect succeeds or fails, mode
     * returns to ROOT and only the step differs.
     */
    public void backFromPair() {
        bindState.setValue(new BindProcessUiState(ProcessUiState.Step.running, null, null));

        DeviceBindManager.setBindDevice(null);
        DeviceComplexWorkflow.disconnect().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    bindState.setValue(new BindProcessUiState(ProcessUiState.Step.success, null, null));
                    mode.setValue(BindDeviceActivityMode.ROOT);
                }, throwable -> {
                    bindState.setValue(new BindProcessUiState(ProcessUiState.Step.fail, null, throwable));
                    mode.setValue(BindDeviceActivityMode.ROOT);
                });
    }

    @Override
    protected void onCleared() {
        // Rolls back only when there is a connection but no bound device. The disconnect
        // subscribes on io with no main-thread hop because its callbacks only log.
        if (DeviceBindManager.getBindDevice() == null
                && DeviceConnectManager.getConnectDevice() != null) {
            // 绑定界面已经关闭并且未完成绑定，设备连接未断开，开始回滚连接状态
            DeviceLogger.warn("【BindDeviceViewModel】绑定界面已经关闭并且未完成绑定，设备连接未断开，开始回滚连接状态...");
            DeviceComplexWorkflow.disconnect().subscribeOn(Schedulers.io())
                    .subscribe(() -> {
                        DeviceLogger.warn("【BindDeviceViewModel】连接状态已经回滚");
                    }, throwable -> {
                        DeviceLogger.warn("【BindDeviceViewModel】连接状态回滚失败", throwable);
                    });
        }
        super.onCleared();
    }

    /**
     * Never throws. It does nothing when a connection exists or when no earlier connect was
     * recorded. Inside the lock it checks again, so a connection made by another flow meanwhile is
     * kept. Connect errors are logged and dropped by onErrorComplete, so callers must check the
     * connection state afterwards.
     */
    private void tryReConnect() {
        try {
            // 重连
            if (DeviceConnectManager.getConnectDevice() == null) {
                Pair<String, String> deviceData = lastConnectDevice;
                if (deviceData != null && deviceData.first != null && deviceData.second != null) {
                    DeviceLogger.warn("【BindDeviceViewModel - tryReConnect】 连接已经断开，尝试重新连接：" + deviceData);
                    DeviceComplexWorkflow.
                            waitLockAndRun(30, () -> {
                                if (DeviceConnectManager.getConnectDevice() == null) {
                                    DeviceComplexWorkflow.connect(deviceData.first, deviceData.second, false).blockingAwait();
                                } else {
                                    DeviceLogger.info("【BindDeviceViewModel - tryReConnect】 已连接，跳过...");
                                }
                            })
                            .doOnComplete(() -> DeviceLogger.info("【BindDeviceViewModel - tryReConnect】 重连成功了"))
                            .doOnError((error) -> DeviceLogger.error("【BindDeviceViewModel - tryReConnect】 重连失败了", error))
                            .onErrorComplete()
                            .blockingAwait();
                } else {
                    DeviceLogger.warn("【BindDeviceViewModel - tryReConnect】 连接已经断开，但是没有上次的连接记录，无法尝试重连：" + deviceData);
                }
            }
        } catch (Exception exc) {
            DeviceLogger.error("【BindDeviceViewModel - tryReConnect】 执行出错", exc);
        }
    }

    /**
     * Raised only by pairThenBind when no connection can be restored; its subscriber maps it to
     * SEARCH.
     */
    public static class DeviceDisconnectException extends Exception {
    }

    /**
     * Wraps the createPair failure as its cause.
     */
    public static class DevicePairException extends Exception {
        public DevicePairException(Throwable cause) {
            super(cause);
        }
    }


    /**
     * Fetches the service device config and rebuilds the product configs on success. A failure
     * gets one retry 8000 ms later, which also rebuilds the product configs on success.
     * onErrorComplete stops the bare subscribe() calls from receiving an unhandled error.
     */
    private void refreshConfig() {
        DeviceConfigManager.getServiceDeviceConfig()
                .doOnComplete(() -> {
                    DeviceConfigManager.refreshProductConfigs();
                    DeviceLogger.info("获取配置表 -> 成功");
                })
                .doOnError(throwable -> {
                    DeviceLogger.info("获取配置表 -> 失败", throwable);
                    // 8s后重试
                    Observable.timer(8000, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe((v) -> {
                                DeviceConfigManager.getServiceDeviceConfig()
                                        .doOnComplete(() -> {
                                            DeviceConfigManager.refreshProductConfigs();
                                            DeviceLogger.info("获取配置表 -> 成功");
                                        })
                                        .doOnError(error -> {
                                            DeviceLogger.info("获取配置表 -> 失败", error);
                                        })
                                        .doFinally(() -> {
                                        })
                                        .onErrorComplete()
                                        .subscribe();
                            });
                })
                .doFinally(() -> {
                })
                .onErrorComplete()
                .subscribe();
    }


    /**
     * Immutable snapshot posted to bindState, and any field may be null. error is set only on fail
     * steps, and not on every one of them.
     */
    public static class BindProcessUiState {
        public final ProcessUiState.Step step;
        public final String deviceName;
        public final Throwable error;

        public BindProcessUiState(ProcessUiState.Step step, String deviceName, Throwable error) {
            this.step = step;
            this.deviceName = deviceName;
            this.error = error;
        }
    }
}
