/*
 * Wraps the callback-based BluetoothSDK, plus LordanixWatchSDK for one watchface path, in RxJava
 * sources so the rest of the app can connect to a watch, read and change its settings, and pull
 * its health records. Nearly every wrapper follows the same path: on subscription it runs on the
 * io scheduler (three use the main thread), checks that the phone's Bluetooth is on, sends one SDK
 * command, and turns the callback into a value, a completion, progress floats or an
 * SDKInvokeException. Failure codes for Bluetooth off or disconnected go through
 * correctConnectState, which clears DeviceConnectManager's connected device so the app's state
 * follows the SDK's. Record readers turn SDK models into the app's Device* beans, mostly keyed by
 * combining the bound device id, the current user id and a record time. Nothing is sent until a
 * returned source is subscribed, and each new subscription sends the command again.
 */
package com.prisavan.module_service.device_manager;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;
import android.util.Log;

import com.prisavan.module_service.app.ServiceManager;
import com.prisavan.module_service.app.SnowflakeIdWorker;
import com.prisavan.module_service.bean.DeviceBloodPressure;
import com.prisavan.module_service.bean.DeviceHRV;
import com.prisavan.module_service.bean.DeviceHeartRate;
import com.prisavan.module_service.bean.DevicePAI;
import com.prisavan.module_service.bean.DeviceSleep;
import com.prisavan.module_service.bean.DeviceSleepPoint;
import com.prisavan.module_service.bean.DeviceSleepWithPoint;
import com.prisavan.module_service.bean.DeviceSport;
import com.prisavan.module_service.bean.DeviceWorkout;
import com.prisavan.module_service.bean.DeviceWorkoutGpsPoint;
import com.prisavan.module_service.bean.DeviceWorkoutPoint;
import com.prisavan.module_service.bean.DeviceWorkoutSuspendedSection;
import com.prisavan.module_service.bean.DeviceWorkoutWithPoint;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.device_bean.ConnectDevice;
import com.prisavan.module_service.device_bean.HeartRateAlarm;
import com.prisavan.module_service.device_bean.MyAlarm;
import com.prisavan.module_service.device_bean.MyDrinkWaterReminder;
import com.prisavan.module_service.device_bean.MyReminder;
import com.prisavan.module_service.device_bean.MySedentaryReminder;
import com.prisavan.module_service.device_bean.MyWashHandReminder;
import com.prisavan.module_service.device_bean.MyWorldClockCity;
import com.prisavan.module_service.device_sdk.DeviceActivityDataCallback;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.FirmwareVersionUtils;
import com.prisavan.module_service.util.ReminderUtils;
import com.prisavan.module_service.util.StringUtils;
import com.prisavan.qjs.QjsWatchface;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.callback.ConnectCallback;
import com.prisavan.sdk.bluetoothsdk.callback.DisconnectCallback;
import com.prisavan.sdk.bluetoothsdk.core.callback.ScanCallback;
import com.prisavan.sdk.bluetoothsdk.core.model.Device;
import com.prisavan.sdk.bluetoothsdk.core.utils.HexUtil;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.ActivityDataCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.AlarmsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BloodPressuresCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BytesCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.CreateBondCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.DeviceInfoCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.DrinkWaterReminderCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.GoalCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.GpsStatusCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.HeartrateAlarmCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.HeartratesCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.HrvsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.IntArrayCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.IntValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.PAIsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.QuickRepliesCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.RemindersCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.RemoveBondCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.SedentaryReminderCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.SetCustomWatchfaceCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.SetSocialAppsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.SleepsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.SocialAppSwitchesCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.SocialAppsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.SportsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.StringListCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.StringValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.TypedBaseInterfaceCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.UpgradeStatusCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.WashHandReminderCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.WorkoutRealtimeDataCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.WorkoutsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetElectronicCard;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetWorkoutAction;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Alarm;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.BloodPressure;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Contact;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.CustomWatchface;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.DeviceInfo;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.DrinkWaterReminder;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ElectronicCard;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.EmergencyContact;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Goal;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.GoalType;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.GpsStatus;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Heartrate;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Hrv;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.PAI;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.PhysiologicalPeriod;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.PhysiologicalPeriodSetting;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.QuickReply;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Reminder;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ReminderType;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SedentaryReminder;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Sleep;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SleepPoint;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialApp;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialAppSwitch;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Sport;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.TimePoint;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Unit;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.UpgradeStatus;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.UserInfo;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WashHandReminder;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Weather;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WeatherUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Workout;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutGpsPoint;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutPoint;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutRealtimeData;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutSuspendedSection;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorldClockCity;
import com.prisavan.sdk.bluetoothsdk.interfaces.ota.OtaCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ota.OtaData;
import com.prisavan.watchface.Callback;
import com.prisavan.watchface.LordanixWatchSDK;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.io.FilesKt;

/**
 * All members are static. The only mutable shared state is the syncingWorkout flag and the
 * idWorker generator, so calls from different threads share nothing else held in this class.
 */
public class DeviceSDKProxy {

    /**
     * 命令超时时间
     */
    private static final long CMD_TIMEOUT = 30;
    /**
     * Supplies the nextId() values that make workout sample-point ids distinct in getWorkouts, the
     * only place it is used. Being static, one generator serves every call, so ids from
     * overlapping syncs still come from one sequence.
     */
    private static SnowflakeIdWorker idWorker = new SnowflakeIdWorker(1, 2);

    /**
     * Private so the class is used only through its static members and never instantiated.
     */
    private DeviceSDKProxy() {
    }

    /**
     * 判断是否开启蓝牙
     *
     * @throws SDKInvokeException 蓝牙未开启
     */
    private static void requiredBluetoothEnabled() throws SDKInvokeException {
        // Almost every wrapper calls this first, so a disabled phone adapter becomes an
        // SDKInvokeException with CODE_BLUETOOTH_OFF before any command is queued. The wrapper's
        // catch then passes it to correctConnectState, which treats that code like a lost link and
        // clears a stale connected device.
        if (!BluetoothSDK.isBluetoothEnabled()) {
            throw new SDKInvokeException(SDKInvokeException.CODE_BLUETOOTH_OFF, "The bluetooth service is disabled");
        }
    }

    /**
     * 根据SDK错误码来修正连接状态
     *
     * @param code SDK错误码
     */
    private static void correctConnectState(int code) {
        // Only the two codes that mean the link is gone trigger a correction. Any other failure
        // code, such as a rejected command, leaves the app's connection state untouched.
        if (SDKInvokeException.CODE_BLUETOOTH_OFF == code || SDKInvokeException.CODE_DISCONNECTED == code) {
            // The non-null check makes the correction happen once. After setConnectDevice(null),
            // later failures from the same burst of commands find null and skip both the state
            // change and the extra SDK disconnect.
            if (DeviceConnectManager.getConnectDevice() != null) {
                DeviceLogger.warn("【连接状态校正】SDK出现断连错误，但应用还处于连接状态 -> 更新应用状态为未连接");
                DeviceConnectManager.setConnectDevice(null);
                // Runs after the app state is cleared, so anything reacting to the cleared device
                // already sees "not connected" while the SDK link is being taken down without the
                // SDK's full cleanup.
                disconnectWithoutClean();
            }
        }
    }

    /**
     * Set to true by getWorkouts just before the SDK request and back to false at the start of its
     * success callback. Being atomic, a write from the subscribing thread and one from the SDK
     * callback are seen by each other.
     */
    private static final AtomicBoolean syncingWorkout = new AtomicBoolean(false);

    /**
     * 根据异常来修正连接状态
     *
     * @param ex 异常
     */
    private static void correctConnectState(Exception ex) {
        // Only SDKInvokeException carries an SDK code. Any other exception type leaves the
        // connection state as it is, even when its message suggests a lost link.
        if (ex instanceof SDKInvokeException) {
            correctConnectState(((SDKInvokeException) ex).code);
        }
    }

    /**
     * SDK内正在处理任务的数量
     *
     * @return 任务的数量
     */
    public static int getTaskCount() {
        // Reads the SDK's count of queued or running tasks straight through, without the Bluetooth
        // check the other members make.
        return BluetoothSDK.getTaskCount();
    }

    /**
     * 扫描
     *
     * @return 扫描到的设备
     */
    public static Observable<Device> scan() {
        // Devices reach the subscriber one by one through onResult, and the stream completes when
        // the scan finishes. The list handed to onFinished is not emitted, so subscribers that
        // need the full set must collect the items themselves.
        return Observable.create((ObservableEmitter<Device> emitter) -> {
            try {
                requiredBluetoothEnabled();
                // 10000 is the only scan argument passed. A start failure reaches the subscriber
                // only through onStarted(false), as CODE_UNKNOWN, because the SDK gives no code
                // for it.
                BluetoothSDK.scan(10000, new ScanCallback() {
                    @Override
                    public void onStarted(boolean ret) {
                        if (!ret) {
                            emitter.onError(new SDKInvokeException(SDKInvokeException.CODE_UNKNOWN, "Scan cannot start"));
                        }
                    }

                    @Override
                    public void onResult(Device device) {
                        emitter.onNext(device);
                    }

                    @Override
                    public void onFinished(List<Device> devices) {
                        emitter.onComplete();
                    }
                });
            } catch (Exception ex) {
                // A disabled adapter arrives here as CODE_BLUETOOTH_OFF and, through
                // correctConnectState, also clears an app-side connected device before the error
                // is emitted.
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 停止扫描
     *
     * @throws SDKInvokeException 停止扫描失败
     */
    public static void stopScan() throws SDKInvokeException {
        // Synchronous, unlike most members here: it throws rather than returning a source, so
        // callers handle SDKInvokeException directly and on their own thread.
        try {
            requiredBluetoothEnabled();
            BluetoothSDK.stopScan();
            // Runs after stopScan, in that order, so the scan is told to stop before the callback
            // registered by scan() is cleared.
            BluetoothSDK.cleanScanCallback();
        } catch (SDKInvokeException e) {
            // An SDKInvokeException is rethrown unchanged so its code survives. Anything else is
            // wrapped in the next catch as CODE_UNKNOWN with the original as its cause.
            correctConnectState(e);
            throw e;
        } catch (Exception e) {
            correctConnectState(e);
            throw new SDKInvokeException(SDKInvokeException.CODE_UNKNOWN, "Stop scan error", e);
        }
    }

    /**
     * 根据MAC地址连接
     *
     * @param deviceMac 设备MAC
     * @return 连接设备
     */
    public static Single<Device> connect(String deviceMac) {
        // A success hands over the SDK's Device for that MAC. A failure code first goes through
        // correctConnectState, so a lost link also clears the app's connected device.
        return Single.create((SingleEmitter<Device> emitter) -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.connect(deviceMac, new ConnectCallback() {
                    @Override
                    public void onSuccess(Device device) {
                        emitter.onSuccess(device);
                    }

                    @Override
                    public void onFail(int code) {
                        // Correcting state before emitting means subscribers reacting to the error
                        // already see the app as disconnected when the code says the link is gone.
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Same contract as connect(String), but it sends the SDK's reconnect command. The result is
     * the Device the SDK reports or an SDKInvokeException carrying the failure code.
     */
    public static Single<Device> reconnect(String deviceMac) {
        return Single.create((SingleEmitter<Device> emitter) -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.reconnect(deviceMac, new ConnectCallback() {
                    @Override
                    public void onSuccess(Device device) {
                        emitter.onSuccess(device);
                    }

                    @Override
                    public void onFail(int code) {
                        // Same order as in connect: the state correction happens before the error
                        // reaches the subscriber.
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 根据蓝牙设备连接
     *
     * @param device 蓝牙设备
     * @return 连接设备
     */
    public static Single<Device> connect(Device device) {
        // Overload for a Device already in hand, for example one emitted by scan(). The callback's
        // parameter shadows the argument, so the value emitted is the Device the SDK passes back,
        // not necessarily the same object.
        return Single.create((SingleEmitter<Device> emitter) -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.connect(device, new ConnectCallback() {
                    @Override
                    public void onSuccess(Device device) {
                        emitter.onSuccess(device);
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 取消连接中的设备
     */
    public static Completable cancelConnect() {
        // Sends a disconnect only while the SDK reports a connection in progress. Otherwise it
        // completes at once without sending any SDK command.
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                if (BluetoothSDK.isConnecting()) {
                    // Only onSuccess is overridden here, so completion depends on the SDK calling
                    // it after the disconnect.
                    BluetoothSDK.disconnect(new DisconnectCallback() {
                        @Override
                        public void onSuccess() {
                            emitter.onComplete();
                        }
                    });
                } else {
                    emitter.onComplete();
                }
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 断开连接
     */
    public static Completable disconnect() {
        // Completes on the SDK's onSuccess. Errors come only from the Bluetooth check or from an
        // exception thrown while sending the command, since the callback has no failure method
        // here.
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.disconnect(new DisconnectCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Synchronous, with no Bluetooth check and no result. correctConnectState uses it right after
     * clearing the app's connected device.
     */
    public static void disconnectWithoutClean() {
        BluetoothSDK.disconnectWithoutClean();
    }

    /**
     * 断开连接Bt
     */
    public static Completable disconnectOnlyBt() {
        // Unlike disconnect(), this uses a BoolCallback, so a rejected request arrives as an
        // SDKInvokeException carrying its code, after the usual state correction.
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.disconnectOnlyBt(new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 当前SDK连接设备，该设备表示SDK当前的配置和当前的连接状态
     *
     * @return SDK连接设备
     */
    public static Device getSDKConnectDevice() {
        // Returns whatever the SDK holds, which may be null. getNativeConnectDevice checks for
        // that null before using it.
        return BluetoothSDK.getConnectedDevice();
    }

    /**
     * 在SDK连接设备非空的情况下，获取原生连接设备
     *
     * @return 原生连接设备
     */
    public static BluetoothDevice getNativeConnectDevice() {
        // Read once into a local, so the null check and getDevice() act on the same instance even
        // if the SDK replaces its device in between.
        final Device sdkConnectDevice = getSDKConnectDevice();
        if (sdkConnectDevice != null) {
            return sdkConnectDevice.getDevice();
        } else {
            return null;
        }
    }

    /**
     * 获取当前连接设备的信息
     *
     * @return 设备信息
     */
    public static Single<DeviceInfo> getConnectDeviceInfo() {
        // A null payload becomes an empty DeviceInfo, so subscribers never get null.
        // getConnectDevice relies on that empty object failing its field checks and falling back
        // to the older per-field queries.
        return Single.create((SingleEmitter<DeviceInfo> emitter) -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getDeviceInfo(new DeviceInfoCallback() {
                    @Override
                    public void onSuccess(DeviceInfo value) {
                        // Logs only whether the payload was null, not its contents.
                        DeviceLogger.info("【设备连接流程】getConnectDeviceInfo onSuccess... value is null" + (value == null));
                        if (value == null) {
                            emitter.onSuccess(new DeviceInfo());
                        } else {
                            emitter.onSuccess(value);
                        }
                    }

                    @Override
                    public void onFail(int code) {
                        DeviceLogger.info("【设备连接流程】getConnectDeviceInfo onFail..." + code);
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                // This catch only forwards the error. Here the connection state is corrected only
                // from an SDK failure code in onFail, not from a disabled adapter.
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 获取当前连接的设备，使用SDK设备实例、ID、Type、firmwareVersion、时间戳构建
     *
     * @return 连接的设备
     */
    public static Single<ConnectDevice> getConnectDevice() {
        return Single.create((SingleEmitter<ConnectDevice> emitter) -> {
            try {
                requiredBluetoothEnabled();
                // Taken before the info queries. Both build paths call getName() on it, so when
                // the SDK holds no device the NullPointerException ends in the catch at the bottom
                // as an error.
                Device sdkConnectDevice = BluetoothSDK.getConnectedDevice();
                //先使用新接口
                DeviceLogger.info("【设备连接流程】=======getDeviceInfo=====start");
                // Blocks this io thread until the combined query finishes. onErrorReturnItem turns
                // any failure into an empty DeviceInfo, so a failure falls through to the older
                // path instead of failing the whole call.
                DeviceInfo deviceInfo_ = getConnectDeviceInfo().onErrorReturnItem(new DeviceInfo()).blockingGet();
                DeviceLogger.info("【设备连接流程】=======getDeviceInfo=====end");
                // Id, type and MAC must all be present, and the MAC must not be the literal text
                // "null". For example, a reply whose MAC is "null" skips straight to the per-field
                // loop below.
                if (deviceInfo_ != null
                        && deviceInfo_.getId() != null
                        && deviceInfo_.getType() != null
                        && deviceInfo_.getMac() != null
                        && !"null".equals(deviceInfo_.getMac())) {
                    // The SDK device and its name come from the connection, while id, type and
                    // firmware come from the watch's own report. The record is stamped with the
                    // current wall-clock time.
                    ConnectDevice connectDevice = new ConnectDevice(
                            sdkConnectDevice,
                            deviceInfo_.getId(),
                            deviceInfo_.getType(),
                            sdkConnectDevice.getName(),
                            deviceInfo_.getFirmwareVersion(),
                            System.currentTimeMillis());
                    // These four fields exist only in the combined reply. A ConnectDevice built by
                    // the loop below leaves them at whatever ConnectDevice holds by default.
                    connectDevice.setProtocolVersion(deviceInfo_.getProtocolVersion());
                    connectDevice.setWatchfaceVersion(deviceInfo_.getWatchfaceVersion());
                    connectDevice.setMapUUID(deviceInfo_.getMapUUID());
                    connectDevice.setMapAuthorized(deviceInfo_.isMapAuthorized());
                    emitter.onSuccess(connectDevice);
                    return;
                }
                //以下使用旧模式逐项获取数据
                DeviceLogger.info("【设备连接流程】===========使用旧模式获取数据===============...");
                // Up to three attempts, each made of three blocking queries in sequence. An
                // attempt whose answers look inconsistent is dropped and retried, and after the
                // third dropped attempt the source fails.
                for (int tryCount = 0; tryCount < 3; tryCount++) {
                    DeviceLogger.info("【设备连接流程】获取基本信息 ...tryCount=" + tryCount);
                    //1.
                    final String deviceId = Single.<String>create(emitter_ -> {
                        BluetoothSDK.getDeviceID(new StringValueCallback() {
                            @Override
                            public void onSuccess(String value) {
                                emitter_.onSuccess(value);
                            }

                            @Override
                            public void onFail(int code) {
                                correctConnectState(code);
                                emitter_.onError(new SDKInvokeException(code));
                            }
                        });
                    }).blockingGet();
                    //2.
                    final String deviceType = Single.<String>create(emitter_ -> {
                        BluetoothSDK.getDeviceType(new StringValueCallback() {
                            @Override
                            public void onSuccess(String value) {
                                emitter_.onSuccess(value);
                            }

                            @Override
                            public void onFail(int code) {
                                correctConnectState(code);
                                emitter_.onError(new SDKInvokeException(code));
                            }
                        });
                    }).blockingGet();
                    //3.
                    String firmwareVersion = Single.<String>create(emitter_ -> {
                        BluetoothSDK.getFirmwareVersion(new StringValueCallback() {
                            @Override
                            public void onSuccess(String value) {
                                emitter_.onSuccess(value);
                            }

                            @Override
                            public void onFail(int code) {
                                correctConnectState(code);
                                emitter_.onError(new SDKInvokeException(code));
                            }
                        });
                    }).blockingGet();
                    // An attempt is rejected when firmware or type is empty, when
                    // FirmwareVersionUtils.extractV finds no version in the firmware text, or when
                    // firmware and type came back identical. The device id is only logged, not
                    // checked.
                    if (TextUtils.isEmpty(firmwareVersion)
                            || TextUtils.isEmpty(deviceType)
                            || TextUtils.isEmpty(FirmwareVersionUtils.extractV(firmwareVersion))
                            || firmwareVersion.equals(deviceType)) {
                        DeviceLogger.info("【设备连接流程】获取基本信息失败..." + "deviceType==" + deviceType + "==firmwareVersion==" + firmwareVersion + "==deviceId==" + deviceId);
                        continue;
                    }
                    DeviceLogger.info("【设备连接流程】获取基本信息成功...");
                    // The older path fills only the six constructor fields. Protocol version,
                    // watchface version and the map fields stay unset on this result.
                    emitter.onSuccess(new ConnectDevice(
                            sdkConnectDevice,
                            deviceId,
                            deviceType,
                            sdkConnectDevice.getName(),
                            firmwareVersion,
                            System.currentTimeMillis()));
                    return;
                }
                // Reached only when all three attempts failed the consistency check, not when a
                // query itself failed.
                emitter.onError(new Exception("获取设备基本信息失败"));
            } catch (Exception ex) {
                // Errors from blockingGet end up here as well as a disabled adapter or a missing
                // SDK device, and all are emitted as this Single's error.
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 设置蓝牙开关
     *
     * @param enable 是否开启
     * @return 完成回调
     */
    public static Completable setBTSwitch(boolean enable) {
        // Sends the on/off flag to the watch. The phone-side check still applies first, so the
        // phone's adapter must be on to send either value.
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.setBTSwitch(enable, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        // A failure code here is corrected like any other command, so turning the
                        // switch can itself clear the app's connected device if the SDK reports a
                        // disconnect.
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 打开蓝牙开关
     *
     * @param autoConnect 是否自动连接
     * @return 完成回调
     */
    public static Completable turnOnBTSwitchWithOption(boolean autoConnect) {
        // Passes autoConnect straight to the SDK. Completion means the SDK reported success, and a
        // failure arrives as an SDKInvokeException with its code.
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.turnOnBTSwitchWithOption(autoConnect, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 设置蓝牙绑定开始
     *
     * @param isQjs 是否QJS设备
     * @return 完成回调
     */
    public static Completable startBind(boolean isQjs) {
        // QJS devices use the Lordanix bind command and all others the generic one; both complete or
        // fail the same way.
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                // isQjs comes from the caller. This method does not consult
                // DeviceDifferenceManager as the other QJS branches in this class do.
                if (isQjs) {
                    BluetoothSDK.startLordanixBind(new BoolCallback() {
                        @Override
                        public void onSuccess() {
                            emitter.onComplete();

                        }

                        @Override
                        public void onFail(int code) {
                            correctConnectState(code);
                            emitter.onError(new SDKInvokeException(code));
                        }
                    });
                } else {
                    BluetoothSDK.startBind(new BoolCallback() {
                        @Override
                        public void onSuccess() {
                            emitter.onComplete();

                        }

                        @Override
                        public void onFail(int code) {
                            correctConnectState(code);
                            emitter.onError(new SDKInvokeException(code));
                        }
                    });
                }
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());


    }

    /**
     * Counterpart to startBind with no QJS variant: the same endBind command is sent whatever kind
     * of device is connected.
     */
    public static Completable endBind() {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.endBind(new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();

                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }


    /**
     * Synchronous and unchecked: it sets the SDK's bind flag without the Bluetooth check and
     * without returning any result.
     */
    public static void setBind(boolean isBind) {
        BluetoothSDK.setBind(isBind);
    }


    /**
     * The SDK reports an int and any positive value maps to true, so 0 reads as unbound while 1
     * and 0x81 both read as bound. getBindStateAutoUpgrade and canOtaNow compare against 0x81
     * exactly instead.
     */
    public static Single<Boolean> getBindState() {
        return Single.create((SingleEmitter<Boolean> emitter) -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getBindState(new IntValueCallback() {
                    @Override
                    public void onSuccess(int value) {
                        emitter.onSuccess(value > 0);
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Three outcomes: false with no query for devices without the QJS feature, false while the QJS
     * OTA service runs, and otherwise true only when the bind state equals 0x81. The Bluetooth
     * check runs only on the QJS branch.
     */
    public static Single<Boolean> getBindStateAutoUpgrade() {
        return Single.create((SingleEmitter<Boolean> emitter) -> {
            try {
                if (DeviceDifferenceManager.hasQJSFeature()) {
                    requiredBluetoothEnabled();
                    // Checked before the query, so no bind-state command is sent while the OTA
                    // service is active.
                    if (ServiceManager.isQJSOTAServiceRunning()) {
                        emitter.onSuccess(false);
                        return;
                    }
                    BluetoothSDK.getBindState(new IntValueCallback() {
                        @Override
                        public void onSuccess(int value) {
                            // Exact comparison: 0 and 1 both give false here, although
                            // getBindState would report 1 as bound.
                            emitter.onSuccess(value == 0x81);
                        }

                        @Override
                        public void onFail(int code) {
                            correctConnectState(code);
                            emitter.onError(new SDKInvokeException(code));
                        }
                    });
                } else {
                    // Non-QJS devices get false without a Bluetooth check or any SDK command.
                    emitter.onSuccess(false);
                }
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 判断SDK蓝牙设备是否处于绑定状态
     *
     * @return 判断SDK蓝牙设备是否绑定状态
     */
    public static boolean isBonded() {
        // Synchronous bond query for the SDK's current device, made without the Bluetooth check.
        return BluetoothSDK.isBonded();
    }

    /**
     * Same query for any MAC, which need not belong to the connected device.
     */
    public static boolean isBonded(String macAddress) {
        return BluetoothSDK.isBonded(macAddress);
    }

    /**
     * 绑定
     *
     * @return 完成回调
     */
    public static Completable createBond() {
        // Completes when the SDK reports the bond as created. A failure code goes through the
        // usual connection-state correction before the error.
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.createBond(new CreateBondCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 解绑定
     */
    public static Completable removeBond(BluetoothDevice bluetoothDevice) {
        // Takes the platform BluetoothDevice, such as the one from getNativeConnectDevice. The
        // String overload below does the same by MAC.
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.removeBond(bluetoothDevice, new RemoveBondCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();

                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * MAC-based variant for when only the address is stored, for example after the SDK has dropped
     * its device.
     */
    public static Completable removeBond(String macAddress) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.removeBond(macAddress, new RemoveBondCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();

                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 设备蓝牙连接状态
     *
     * @return 是否开启
     */
    public static Single<Boolean> getBTConnectState() {
        // A failure code here is emitted without correctConnectState, so this query cannot clear
        // the app's connected device. Only the catch path, such as a disabled adapter, does that.
        return Single.create((SingleEmitter<Boolean> emitter) -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getBTConnectionState(new BoolValueCallback() {
                    @Override
                    public void onSuccess(boolean value) {
                        emitter.onSuccess(value);
                    }

                    @Override
                    public void onFail(int code) {
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 连接设备的蓝牙Profile
     */
    public static void connectProfiles() {
        // Synchronous pass-through with no Bluetooth check. Nothing here reports whether the
        // profiles connected.
        BluetoothSDK.connectProfiles();
    }

    /**
     * 设置用户数据
     *
     * @param userInfo 用户数据
     * @return 完成回调
     */
    public static Completable setUserInfo(UserInfo userInfo) {
        // Hands the caller's UserInfo object to the SDK as given. This wrapper neither copies nor
        // checks it.
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.setUserInfo(userInfo, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 设置设备时间
     *
     * @param date 设置时间
     * @return 完成回调
     */
    public static Completable setDeviceTime(Date date) {
        // Passes the Date through unchanged and completes on the SDK's success.
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.setDeviceTime(date, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 设置设备时间和时间样式
     *
     * @param date 设置时间
     * @return 完成回调
     */
    public static Completable setDeviceTimeStyle(Date date) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                // -1 is passed as the style argument, so only the date comes from the caller.
                BluetoothSDK.setDeviceTimeAndStyle(date, -1, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }


    /**
     * 设置单位
     *
     * @param unit 单位
     * @return 完成回调
     */
    public static Completable setUnit(Unit unit) {
        // Passes the Unit through unchanged, and the usual failure mapping applies.
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.setUnit(unit, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 设置语言
     *
     * @param language 语言
     * @return 完成回调
     */
    public static Completable setLanguage(String language) {
        // The language string is not checked here, so an unsupported value can only show up as an
        // onFail code from the SDK.
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.setLanguage(language, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * OTA
     *
     * @param otaDataList ota数据包
     * @return 进度
     */
    public static Observable<Float> ota(List<OtaData> otaDataList) {
        // Emits upload progress floats exactly as the SDK reports them and completes on success.
        // onReady is ignored, so nothing is emitted until the first upload progress.
        return Observable.create((ObservableEmitter<Float> emitter) -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.ota(otaDataList, new OtaCallback() {
                    @Override
                    public void onReady() {

                    }

                    @Override
                    public void onUpload(float progress) {
                        emitter.onNext(progress);
                    }

                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        // A mid-upload failure with a disconnect code also clears the app's
                        // connected device before the error reaches the progress subscriber.
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 获取电池电量
     *
     * @return 电池电量
     */
    public static Single<Integer> getBattery() {
        // Emits the SDK's integer as is, with no range check or scaling.
        return Single.create((SingleEmitter<Integer> emitter) -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getBattery(new IntValueCallback() {
                    @Override
                    public void onSuccess(int value) {
                        emitter.onSuccess(value);
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 清理设备数据
     */
    public static Completable clearDeviceData() {
        // Completion means the SDK reported the clear command as done. No local data is touched
        // here.
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.clearDeviceData(new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 重启设备
     */
    public static Completable rebootDevice() {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                // Completion means the SDK acknowledged the reboot command. This wrapper does not
                // wait for the watch to come back.
                BluetoothSDK.rebootDevice(new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 重置设备
     */
    public static Completable resetDevice() {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                // Same shape as rebootDevice but sends the SDK's reset command. Completion only
                // reflects the SDK's success callback.
                BluetoothSDK.resetDevice(new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 下载目标
     */
    public static Completable downloadGoal() {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                // Reads the goals from the watch and stores them in DeviceGoalPreferences rather
                // than emitting them. Each value that is zero or negative is replaced by a
                // default.
                BluetoothSDK.getGoals(new GoalCallback() {
                    @Override
                    public void onSuccess(Goal goal) {
                        // The step value is scaled by 100, matching uploadGoal's division. A
                        // reported 80 is stored as 8000, while 0 or a negative value stores the
                        // default 7000 unscaled.
                        int step = goal.getStep();
                        if (step > 0) {
                            step *= 100;
                        } else {
                            step = 7000;
                        }
                        // The other defaults are 350 calorie, 5 distance, 8 sleep and 60 active
                        // time, each used only when the watch's value is not positive. For
                        // example, a sleep goal of -1 stores 8.
                        int calorie = goal.getCalorie();
                        if (calorie <= 0) {
                            calorie = 350;
                        }
                        int distance = goal.getDistance();
                        if (distance <= 0) {
                            distance = 5;
                        }
                        int sleep = goal.getSleep();
                        if (sleep <= 0) {
                            sleep = 8;
                        }
                        int activeTime = goal.getDuration();
                        if (activeTime <= 0) {
                            activeTime = 60;
                        }
                        // All five preferences are written before completion, so a subscriber
                        // reading DeviceGoalPreferences in its completion handler already sees the
                        // new values.
                        DeviceGoalPreferences.setStepGoal(step);
                        DeviceGoalPreferences.setCalorieGoal(calorie);
                        DeviceGoalPreferences.setDistanceGoal(distance);
                        DeviceGoalPreferences.setSleepGoal(sleep);
                        DeviceGoalPreferences.setActiveTimeGoal(activeTime);
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 上传目标
     *
     * @param goalType 目标类型：step、active_time、distance、calorie、sleep
     */
    public static Completable uploadGoal(final String goalType) {
        // Sends one goal, read from DeviceGoalPreferences and chosen by the goalType string.
        // Unknown or null types fail with IllegalArgumentException after the Bluetooth check,
        // without sending any command.
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                if ("step".equals(goalType)) {
                    // Dividing by 100 undoes downloadGoal's scaling. Integer division drops the
                    // remainder, so a stored 7050 is sent as 70 and reads back as 7000.
                    BluetoothSDK.setGoal(GoalType.Step,
                            DeviceGoalPreferences.getStepGoal() / 100,
                            new BoolCallback() {
                                @Override
                                public void onSuccess() {
                                    emitter.onComplete();
                                }

                                @Override
                                public void onFail(int code) {
                                    correctConnectState(code);
                                    emitter.onError(new SDKInvokeException(code));
                                }
                            });
                } else if ("active_time".equals(goalType)) {
                    // active_time maps to GoalType.Duration. This goal and the remaining three are
                    // sent unscaled.
                    BluetoothSDK.setGoal(GoalType.Duration,
                            DeviceGoalPreferences.getActiveTimeGoal(),
                            new BoolCallback() {
                                @Override
                                public void onSuccess() {
                                    emitter.onComplete();
                                }

                                @Override
                                public void onFail(int code) {
                                    correctConnectState(code);
                                    emitter.onError(new SDKInvokeException(code));
                                }
                            });
                } else if ("distance".equals(goalType)) {
                    // Distance goes out as stored. downloadGoal stored it without scaling, so a
                    // round trip keeps the same number.
                    BluetoothSDK.setGoal(GoalType.Distance,
                            DeviceGoalPreferences.getDistanceGoal(),
                            new BoolCallback() {
                                @Override
                                public void onSuccess() {
                                    emitter.onComplete();
                                }

                                @Override
                                public void onFail(int code) {
                                    correctConnectState(code);
                                    emitter.onError(new SDKInvokeException(code));
                                }
                            });
                } else if ("calorie".equals(goalType)) {
                    // Calorie is sent unscaled, mirroring how downloadGoal stored it.
                    BluetoothSDK.setGoal(GoalType.Calorie,
                            DeviceGoalPreferences.getCalorieGoal(),
                            new BoolCallback() {
                                @Override
                                public void onSuccess() {
                                    emitter.onComplete();
                                }

                                @Override
                                public void onFail(int code) {
                                    correctConnectState(code);
                                    emitter.onError(new SDKInvokeException(code));
                                }
                            });
                } else if ("sleep".equals(goalType)) {
                    // Sleep is sent unscaled. A default of 8 stored by downloadGoal goes back to
                    // the watch as 8.
                    BluetoothSDK.setGoal(GoalType.Sleep,
                            DeviceGoalPreferences.getSleepGoal(),
                            new BoolCallback() {
                                @Override
                                public void onSuccess() {
                                    emitter.onComplete();
                                }

                                @Override
                                public void onFail(int code) {
                                    correctConnectState(code);
                                    emitter.onError(new SDKInvokeException(code));
                                }
                            });
                } else {
                    // A null goalType also lands here, because each test calls equals on the
                    // constant rather than on the argument.
                    emitter.onError(new IllegalArgumentException("[type = " + goalType + "]"));
                }
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 设置社交应用开关
     *
     * @param socialAppSwitch 社交应用开关
     * @return 完成回调
     */
    public static Completable setSocialAppSwitch(SocialAppSwitch socialAppSwitch) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                // Sends one app's switch per call. There is no batch form in this class.
                BluetoothSDK.setSocialAppSwitch(socialAppSwitch, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 获取社交应用开关
     *
     * @return 社交应用开关
     */
    public static Single<List<SocialAppSwitch>> getSocialAppSwitches() {
        // A null list from the SDK becomes an empty list, so subscribers can iterate without a
        // null check.
        return Single.create((SingleEmitter<List<SocialAppSwitch>> emitter) -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getSocialAppSwitches(new SocialAppSwitchesCallback() {
                    @Override
                    public void onSuccess(List<SocialAppSwitch> data) {
                        if (data != null) {
                            emitter.onSuccess(data);
                        } else {
                            emitter.onSuccess(Collections.emptyList());
                        }
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Turns the SDK reminder into MyDrinkWaterReminder. Its week list uses 0 for Monday through 6
     * for Sunday, the numbering setDrinkWaterReminder reads back.
     */
    public static Single<MyDrinkWaterReminder> getDrinkWaterReminder() {
        return Single.create((SingleEmitter<MyDrinkWaterReminder> emitter) -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getDrinkWaterReminder(new DrinkWaterReminderCallback() {
                    @Override
                    public void onSuccess(DrinkWaterReminder data) {
                        try {
                            MyDrinkWaterReminder myData = new MyDrinkWaterReminder();
                            // A null SDK reminder yields a default MyDrinkWaterReminder instead of
                            // an error. A missing start or end time likewise leaves those fields
                            // at their defaults.
                            if (data != null) {
                                myData.on = data.isOn();
                                if (data.getStartTime() != null) {
                                    myData.startHour = data.getStartTime().getHour();
                                    myData.startMinute = data.getStartTime().getMinute();
                                }
                                if (data.getEndTime() != null) {
                                    myData.endHour = data.getEndTime().getHour();
                                    myData.endMinute = data.getEndTime().getMinute();
                                }
                                myData.interval = data.getInterval();
                                myData.duration = data.getDuration();
                                // Days are added in Monday-to-Sunday order, so a reminder set for
                                // Monday and Friday gives week = [0, 4].
                                if (data.hasMonday()) myData.week.add(0);
                                if (data.hasTuesday()) myData.week.add(1);
                                if (data.hasWednesday()) myData.week.add(2);
                                if (data.hasThursday()) myData.week.add(3);
                                if (data.hasFriday()) myData.week.add(4);
                                if (data.hasSaturday()) myData.week.add(5);
                                if (data.hasSunday()) myData.week.add(6);
                            }
                            emitter.onSuccess(myData);
                        } catch (Exception ex) {
                            // Catches faults in the conversion itself, so they become this
                            // Single's error instead of escaping into the SDK callback.
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Builds the SDK model from the caller's bean. Each day flag is set by membership in week, so
     * duplicates have no extra effect and numbers outside 0 to 6 are ignored.
     */
    public static Completable setDrinkWaterReminder(MyDrinkWaterReminder reminder) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                DrinkWaterReminder data = new DrinkWaterReminder();
                data.setOn(reminder.on);
                // Start and end are sent as TimePoints built from the bean's hour and minute
                // fields. There is no ordering or range check here.
                data.setStartTime(new TimePoint(reminder.startHour, reminder.startMinute));
                data.setEndTime(new TimePoint(reminder.endHour, reminder.endMinute));
                data.setInterval(reminder.interval);
                data.setDuration(reminder.duration);
                data.setMonday(reminder.week.contains(0));
                data.setTuesday(reminder.week.contains(1));
                data.setWednesday(reminder.week.contains(2));
                data.setThursday(reminder.week.contains(3));
                data.setFriday(reminder.week.contains(4));
                data.setSaturday(reminder.week.contains(5));
                data.setSunday(reminder.week.contains(6));
                BluetoothSDK.setDrinkWaterReminder(data, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Same conversion as getDrinkWaterReminder, including interval, duration and the 0-for-Monday
     * week numbering, for the wash-hand reminder.
     */
    public static Single<MyWashHandReminder> getWashHandReminder() {
        return Single.create((SingleEmitter<MyWashHandReminder> emitter) -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getWashHandReminder(new WashHandReminderCallback() {
                    @Override
                    public void onSuccess(WashHandReminder data) {
                        try {
                            MyWashHandReminder myData = new MyWashHandReminder();
                            // A null payload again gives a default bean rather than an error.
                            if (data != null) {
                                myData.on = data.isOn();
                                if (data.getStartTime() != null) {
                                    myData.startHour = data.getStartTime().getHour();
                                    myData.startMinute = data.getStartTime().getMinute();
                                }
                                if (data.getEndTime() != null) {
                                    myData.endHour = data.getEndTime().getHour();
                                    myData.endMinute = data.getEndTime().getMinute();
                                }
                                myData.interval = data.getInterval();
                                myData.duration = data.getDuration();
                                if (data.hasMonday()) myData.week.add(0);
                                if (data.hasTuesday()) myData.week.add(1);
                                if (data.hasWednesday()) myData.week.add(2);
                                if (data.hasThursday()) myData.week.add(3);
                                if (data.hasFriday()) myData.week.add(4);
                                if (data.hasSaturday()) myData.week.add(5);
                                if (data.hasSunday()) myData.week.add(6);
                            }
                            emitter.onSuccess(myData);
                        } catch (Exception ex) {
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Mirror of getWashHandReminder. The bean's week list is read by membership, so week = [6]
     * sends a Sunday-only reminder.
     */
    public static Completable setWashHandReminder(MyWashHandReminder reminder) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                WashHandReminder data = new WashHandReminder();
                data.setOn(reminder.on);
                data.setStartTime(new TimePoint(reminder.startHour, reminder.startMinute));
                data.setEndTime(new TimePoint(reminder.endHour, reminder.endMinute));
                data.setInterval(reminder.interval);
                data.setDuration(reminder.duration);
                data.setMonday(reminder.week.contains(0));
                data.setTuesday(reminder.week.contains(1));
                data.setWednesday(reminder.week.contains(2));
                data.setThursday(reminder.week.contains(3));
                data.setFriday(reminder.week.contains(4));
                data.setSaturday(reminder.week.contains(5));
                data.setSunday(reminder.week.contains(6));
                BluetoothSDK.setWashHandReminder(data, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Same mapping as the other reminders, except that the SDK model has no duration here, so only
     * interval is copied.
     */
    public static Single<MySedentaryReminder> getSedentaryReminder() {
        return Single.create((SingleEmitter<MySedentaryReminder> emitter) -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getSedentaryReminder(new SedentaryReminderCallback() {
                    @Override
                    public void onSuccess(SedentaryReminder data) {
                        try {
                            MySedentaryReminder myData = new MySedentaryReminder();
                            if (data != null) {
                                myData.on = data.isOn();
                                if (data.getStartTime() != null) {
                                    myData.startHour = data.getStartTime().getHour();
                                    myData.startMinute = data.getStartTime().getMinute();
                                }
                                if (data.getEndTime() != null) {
                                    myData.endHour = data.getEndTime().getHour();
                                    myData.endMinute = data.getEndTime().getMinute();
                                }
                                // Interval is copied as delivered. No duration field exists for
                                // this reminder type.
                                myData.interval = data.getInterval();
                                if (data.hasMonday()) myData.week.add(0);
                                if (data.hasTuesday()) myData.week.add(1);
                                if (data.hasWednesday()) myData.week.add(2);
                                if (data.hasThursday()) myData.week.add(3);
                                if (data.hasFriday()) myData.week.add(4);
                                if (data.hasSaturday()) myData.week.add(5);
                                if (data.hasSunday()) myData.week.add(6);
                            }
                            emitter.onSuccess(myData);
                        } catch (Exception ex) {
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Sends on/off, start, end, interval and the seven day flags. There is no duration to send for
     * this reminder type.
     */
    public static Completable setSedentaryReminder(MySedentaryReminder reminder) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                SedentaryReminder data = new SedentaryReminder();
                data.setOn(reminder.on);
                data.setStartTime(new TimePoint(reminder.startHour, reminder.startMinute));
                data.setEndTime(new TimePoint(reminder.endHour, reminder.endMinute));
                data.setInterval(reminder.interval);
                data.setMonday(reminder.week.contains(0));
                data.setTuesday(reminder.week.contains(1));
                data.setWednesday(reminder.week.contains(2));
                data.setThursday(reminder.week.contains(3));
                data.setFriday(reminder.week.contains(4));
                data.setSaturday(reminder.week.contains(5));
                data.setSunday(reminder.week.contains(6));
                BluetoothSDK.setSedentaryReminder(data, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Boolean read of the stress-monitor switch, emitted unchanged.
     */
    public static Single<Boolean> getStressMonitorEnable() {
        return Single.create((SingleEmitter<Boolean> emitter) -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getStressMonitorEnable(new BoolValueCallback() {
                    @Override
                    public void onSuccess(boolean value) {
                        emitter.onSuccess(value);
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Writes the stress-monitor switch. The value is not read back here; getStressMonitorEnable
     * returns what the watch holds.
     */
    public static Completable setStressMonitorEnable(boolean enable) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.setStressMonitorEnable(enable, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Boolean read of the SpO2-monitor switch, with the same error mapping as the stress read.
     */
    public static Single<Boolean> getSpO2MonitorEnable() {
        return Single.create((SingleEmitter<Boolean> emitter) -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getSpO2MonitorEnable(new BoolValueCallback() {
                    @Override
                    public void onSuccess(boolean value) {
                        emitter.onSuccess(value);
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Writes the SpO2-monitor switch. Completion is the SDK's acknowledgement, not a re-read.
     */
    public static Completable setSpO2MonitorEnable(boolean enable) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.setSpO2MonitorEnable(enable, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Reads the flip-light-up switch through the SDK, unchanged.
     */
    public static Single<Boolean> getFlipLightUpEnable() {
        return Single.create((SingleEmitter<Boolean> emitter) -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getFlipLightUpEnable(new BoolValueCallback() {
                    @Override
                    public void onSuccess(boolean value) {
                        emitter.onSuccess(value);
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Writes the flip-light-up switch. Failures go through the usual state correction.
     */
    public static Completable setFlipLightUpEnable(boolean enable) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.setFlipLightUpEnable(enable, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Reads the off-screen display switch as a boolean.
     */
    public static Single<Boolean> getOffScreenDisplayEnable() {
        return Single.create((SingleEmitter<Boolean> emitter) -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getOffScreenDisplayEnable(new BoolValueCallback() {
                    @Override
                    public void onSuccess(boolean value) {
                        emitter.onSuccess(value);
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Writes the off-screen display switch with the usual completion and error mapping.
     */
    public static Completable setOffScreenDisplayEnable(boolean enable) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.setOffScreenDisplayEnable(enable, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Emits the SDK's brightness integer without scaling.
     */
    public static Single<Integer> getBrightness() {
        return Single.create((SingleEmitter<Integer> emitter) -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getBrightness(new IntValueCallback() {
                    @Override
                    public void onSuccess(int value) {
                        emitter.onSuccess(value);
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * The brightness value goes to the SDK unchecked. Any range limit is left to the SDK or the
     * watch.
     */
    public static Completable setBrightness(int value) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.setBrightness(value, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Emits the display duration integer as reported. No unit conversion is done here.
     */
    public static Single<Integer> getDisplayDuration() {
        return Single.create((SingleEmitter<Integer> emitter) -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getDisplayDuration(new IntValueCallback() {
                    @Override
                    public void onSuccess(int value) {
                        emitter.onSuccess(value);
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Sends the display duration unchanged. The unit is whatever the SDK expects, since no
     * conversion happens here.
     */
    public static Completable setDisplayDuration(int value) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.setDisplayDuration(value, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Emits the heart-rate monitor interval exactly as the SDK reports it.
     */
    public static Single<Integer> getHeartrateMonitorInterval() {
        return Single.create((SingleEmitter<Integer> emitter) -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getHeartrateMonitorInterval(new IntValueCallback() {
                    @Override
                    public void onSuccess(int value) {
                        emitter.onSuccess(value);
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Sends the interval value unchanged, with the usual failure mapping.
     */
    public static Completable setHeartrateMonitorInterval(int value) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.setHeartrateMonitorInterval(value, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * The SDK delivers three separate values, which are bundled into one HeartRateAlarm in the
     * order enable, lower limit, upper limit.
     */
    public static Single<HeartRateAlarm> getHeartrateAlarm() {
        return Single.create((SingleEmitter<HeartRateAlarm> emitter) -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getHeartrateAlarm(new HeartrateAlarmCallback() {
                    @Override
                    public void onSuccess(boolean enable, int lowerLimit, int upperLimit) {
                        emitter.onSuccess(new HeartRateAlarm(enable, lowerLimit, upperLimit));
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * The limits are sent as given. Nothing here checks that lowerLimit is below upperLimit.
     */
    public static Completable setHeartrateAlarm(boolean enable, int lowerLimit, int upperLimit) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.setHeartrateAlarm(enable, lowerLimit, upperLimit, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * A Maybe stands for "no passcode": an empty or null string completes without a value, and a
     * non-empty one is emitted.
     */
    public static Maybe<String> getDevicePasscode() {
        return Maybe.<String>create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getDevicePasscode(new StringValueCallback() {
                    @Override
                    public void onSuccess(String value) {
                        if (!TextUtils.isEmpty(value)) {
                            emitter.onSuccess(value);
                        } else {
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Sends the passcode string unchanged. Removal has its own command in delDevicePasscode.
     */
    public static Completable setDevicePasscode(String passcode) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.setDevicePasscode(passcode, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Removes the passcode through its own SDK command, with the usual completion and error
     * mapping.
     */
    public static Completable delDevicePasscode() {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.delDevicePasscode(new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    public static Completable findDevice() {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                // Completion means the SDK acknowledged the findDevice command. The wrapper
                // reports nothing further.
                BluetoothSDK.findDevice(new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    public static Completable phoneFound() {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                // Sends the SDK's phoneFound command with the usual completion and failure
                // mapping.
                BluetoothSDK.phoneFound(new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Subscribes on the Android main thread rather than io, so the Bluetooth check and the SDK
     * call both run on the UI thread. exitCameraControl does the same.
     */
    public static Completable enterCameraControl() {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.enterCameraControl(new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Main-thread subscription like enterCameraControl, so enter and exit are sent from the same
     * thread.
     */
    public static Completable exitCameraControl() {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.exitCameraControl(new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Copies id, name and time zone from the app bean into a new SDK model for one city.
     */
    public static Completable setWorldClockCity(MyWorldClockCity cityID) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                WorldClockCity worldClockCity = new WorldClockCity();
                worldClockCity.setId(cityID.id);
                worldClockCity.setName(cityID.name);
                worldClockCity.setTimeZone(cityID.timeZone);
                BluetoothSDK.setWorldClockCity(worldClockCity, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Converts the whole list in order into a list presized to its length and sends it in one
     * command. An empty list is still sent.
     */
    public static Completable editWorldClockCities(List<MyWorldClockCity> cityID) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                List<WorldClockCity> cities = new ArrayList<>(cityID.size());
                for (MyWorldClockCity city : cityID) {
                    WorldClockCity data = new WorldClockCity();
                    data.setId(city.id);
                    data.setName(city.name);
                    data.setTimeZone(city.timeZone);
                    cities.add(data);
                }
                BluetoothSDK.editWorldClockCities(cities, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * An SDK failure is not an error here: both a null list and onFail give an empty list, and
     * onFail skips the state correction. Only the catch path, such as a disabled adapter, produces
     * an error.
     */
    public static Single<List<Integer>> getWorldClockCities() {
        return Single.create((SingleEmitter<List<Integer>> emitter) -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getWorldClockCityIDs(new IntArrayCallback() {
                    @Override
                    public void onSuccess(List<Integer> value) {
                        emitter.onSuccess(null != value ? value : Collections.<Integer>emptyList());
                    }

                    @Override
                    public void onFail(int code) {
                        emitter.onSuccess(Collections.<Integer>emptyList());
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Deletes one world-clock city by its integer id, as listed by getWorldClockCities.
     */
    public static Completable delWorldClockCityBy(int cityID) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.delWorldClockCityBy(cityID, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Turns each SDK reminder into MyReminder. For every type except Custom the content is
     * replaced by ReminderUtils.getTypeName(type), so the watch's stored text is kept only for
     * custom reminders.
     */
    public static Single<List<MyReminder>> getReminders() {
        return Single.create((SingleEmitter<List<MyReminder>> emitter) -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getReminders(new RemindersCallback() {
                    @Override
                    public void onSuccess(List<Reminder> data) {
                        Logger.Companion.info(data);
                        try {
                            List<MyReminder> result = new ArrayList<>();
                            if (data != null) {
                                for (Reminder item : data) {
                                    MyReminder myData = new MyReminder();
                                    myData.id = item.getId();
                                    myData.on = item.isOn();
                                    myData.type = item.getType();
                                    myData.content = item.getContent();
                                    if (myData.type != ReminderType.Custom) {
                                        myData.content = ReminderUtils.getTypeName(myData.type);
                                    }
                                    // Only the first time point is read. A null one leaves hour
                                    // and minute at the bean's defaults.
                                    TimePoint timePoint = item.getFirstTimePoint();
                                    if (timePoint != null) {
                                        myData.hour = timePoint.getHour();
                                        myData.minute = timePoint.getMinute();
                                    }
                                    // Week numbering matches the other reminders: 0 is Monday and
                                    // 6 is Sunday.
                                    if (item.hasMonday()) myData.week.add(0);
                                    if (item.hasTuesday()) myData.week.add(1);
                                    if (item.hasWednesday()) myData.week.add(2);
                                    if (item.hasThursday()) myData.week.add(3);
                                    if (item.hasFriday()) myData.week.add(4);
                                    if (item.hasSaturday()) myData.week.add(5);
                                    if (item.hasSunday()) myData.week.add(6);
                                    result.add(myData);
                                }
                            }
                            // A null list from the SDK gives an empty result rather than an error.
                            emitter.onSuccess(result);
                        } catch (Exception ex) {
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Turns the caller's reminder on before sending it, so the passed object is changed even if
     * the command later fails.
     */
    public static Completable addReminder(MyReminder reminder) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                reminder.on = true;
                Reminder data = new Reminder();
                data.setOn(reminder.on);
                data.setType(reminder.type);
                data.setContent(reminder.content);
                // Non-custom reminders go out with empty content. getReminders fills in the type
                // name on the app side when reading them back.
                if (data.getType() != ReminderType.Custom) {
                    data.setContent("");
                }
                data.setTimePoint(new TimePoint(reminder.hour, reminder.minute));
                data.setMonday(reminder.week.contains(0));
                data.setTuesday(reminder.week.contains(1));
                data.setWednesday(reminder.week.contains(2));
                data.setThursday(reminder.week.contains(3));
                data.setFriday(reminder.week.contains(4));
                data.setSaturday(reminder.week.contains(5));
                data.setSunday(reminder.week.contains(6));
                BluetoothSDK.addReminder(data, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        Logger.Companion.info(data);
                        // After success, the id held by the request object is copied into the
                        // caller's bean. editReminder and delReminderBy need that id later.
                        reminder.id = data.getId();
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Unlike addReminder, it keeps the caller's on flag and sends the existing id, so the edit is
     * applied to the reminder with that id.
     */
    public static Completable editReminder(MyReminder reminder) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                Reminder data = new Reminder();
                data.setId(reminder.id);
                data.setOn(reminder.on);
                data.setType(reminder.type);
                data.setContent(reminder.content);
                // The same content rule as addReminder applies: only Custom reminders send their
                // own text.
                if (data.getType() != ReminderType.Custom) {
                    data.setContent("");
                }
                data.setTimePoint(new TimePoint(reminder.hour, reminder.minute));
                data.setMonday(reminder.week.contains(0));
                data.setTuesday(reminder.week.contains(1));
                data.setWednesday(reminder.week.contains(2));
                data.setThursday(reminder.week.contains(3));
                data.setFriday(reminder.week.contains(4));
                data.setSaturday(reminder.week.contains(5));
                data.setSunday(reminder.week.contains(6));
                BluetoothSDK.editReminder(data, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Deletes by the id that getReminders or addReminder put into MyReminder.
     */
    public static Completable delReminderBy(int id) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.delReminderBy(id, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Same pattern as addReminder: it turns the caller's alarm on, sends content, one time point,
     * snooze and day flags, and copies the request's id back after success.
     */
    public static Completable addAlarm(MyAlarm alarm) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                alarm.on = true;
                Alarm data = new Alarm();
                data.setOn(alarm.on);
                data.setContent(alarm.content);
                data.setTimePoint(new TimePoint(alarm.hour, alarm.minute));
                data.setSnooze(alarm.snooze);
                data.setMonday(alarm.week.contains(0));
                data.setTuesday(alarm.week.contains(1));
                data.setWednesday(alarm.week.contains(2));
                data.setThursday(alarm.week.contains(3));
                data.setFriday(alarm.week.contains(4));
                data.setSaturday(alarm.week.contains(5));
                data.setSunday(alarm.week.contains(6));
                BluetoothSDK.addAlarm(data, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        // Copied only on success, so a failed add leaves the caller's alarm id as
                        // it was.
                        alarm.id = data.getId();
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Keeps the caller's on flag and id. The edit replaces content, time, snooze and all seven day
     * flags together.
     */
    public static Completable editAlarm(MyAlarm alarm) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                Alarm data = new Alarm();
                data.setId(alarm.id);
                data.setOn(alarm.on);
                data.setContent(alarm.content);
                data.setTimePoint(new TimePoint(alarm.hour, alarm.minute));
                data.setSnooze(alarm.snooze);
                data.setMonday(alarm.week.contains(0));
                data.setTuesday(alarm.week.contains(1));
                data.setWednesday(alarm.week.contains(2));
                data.setThursday(alarm.week.contains(3));
                data.setFriday(alarm.week.contains(4));
                data.setSaturday(alarm.week.contains(5));
                data.setSunday(alarm.week.contains(6));
                BluetoothSDK.editAlarm(data, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Unlike getReminders there is no content substitution here. Content, snooze and day flags
     * come straight from the SDK.
     */
    public static Single<List<MyAlarm>> getAlarms() {
        return Single.create((SingleEmitter<List<MyAlarm>> emitter) -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getAlarms(new AlarmsCallback() {
                    @Override
                    public void onSuccess(List<Alarm> data) {
                        try {
                            List<MyAlarm> result = new ArrayList<>();
                            if (data != null) {
                                for (Alarm item : data) {
                                    MyAlarm myData = new MyAlarm();
                                    myData.id = item.getId();
                                    myData.on = item.isOn();
                                    myData.content = item.getContent();
                                    // Only the first time point is used. A null one keeps the
                                    // bean's default hour and minute.
                                    TimePoint timePoint = item.getFirstTimePoint();
                                    if (timePoint != null) {
                                        myData.hour = timePoint.getHour();
                                        myData.minute = timePoint.getMinute();
                                    }
                                    myData.snooze = item.getSnooze();
                                    if (item.hasMonday()) myData.week.add(0);
                                    if (item.hasTuesday()) myData.week.add(1);
                                    if (item.hasWednesday()) myData.week.add(2);
                                    if (item.hasThursday()) myData.week.add(3);
                                    if (item.hasFriday()) myData.week.add(4);
                                    if (item.hasSaturday()) myData.week.add(5);
                                    if (item.hasSunday()) myData.week.add(6);
                                    result.add(myData);
                                }
                            }
                            emitter.onSuccess(result);
                        } catch (Exception ex) {
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Deletes the alarm whose id came from getAlarms or addAlarm.
     */
    public static Completable delAlarmBy(int id) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.delAlarmBy(id, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Sends the weather unit separately from the forecast data in setWeather.
     */
    public static Completable setWeatherUnit(WeatherUnit unit) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.setWeatherUnit(unit, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Completes without sending anything when the list is null or empty. Otherwise index 0 is the
     * current weather and the rest is the forecast, so five entries send one current and four
     * future.
     */
    public static Completable setWeather(String cityName, List<Weather> weathers) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                if (null == weathers || weathers.isEmpty()) {
                    emitter.onComplete();
                    return;
                }
                Weather currentWeather = weathers.get(0);
                // subList returns a view backed by the caller's list rather than a copy. With a
                // single entry it is empty.
                List<Weather> futureWeathers = weathers.subList(1, weathers.size());
                BluetoothSDK.setWeather(cityName, currentWeather, futureWeathers, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Turns each SDK workout into a DeviceWorkoutWithPoint that bundles the summary with its
     * sample points, pause sections and GPS points, all tagged with the bound device id and the
     * current user id.
     */
    public static Single<List<DeviceWorkoutWithPoint>> getWorkouts() {
        return Single.create((SingleEmitter<List<DeviceWorkoutWithPoint>> emitter) -> {
            try {
                requiredBluetoothEnabled();
                syncingWorkout.set(true);//同步运动数据的开关
                BluetoothSDK.getWorkouts(new WorkoutsCallback() {
                    @Override
                    public void onSuccess(List<Workout> data) {
                        try {
                            syncingWorkout.set(false);//关闭同步运动数据的开关
                            List<DeviceWorkoutWithPoint> result = new ArrayList<>();
                            if (data != null) {
                                // Both lookups run once per response. If either throws, the catch
                                // below turns the whole response into an error, so no partial list
                                // is emitted.
                                final long userId = SecurityContextHolder.getUser().id;
                                final String deviceId = DeviceBindManager.getBindDevice().deviceId;

                                for (Workout workout : data) {
                                    //构建运动数据
                                    DeviceWorkout workoutItem = new DeviceWorkout();
                                    // Built only from device id, user id and end time, so
                                    // re-reading the same workout gives the same inputs. Every
                                    // child row stores this value as its workoutId.
                                    workoutItem.id = StringUtils.joinWith_(deviceId, userId, workout.getEndTime());
                                    workoutItem.userId = userId;
                                    workoutItem.deviceId = deviceId;
                                    workoutItem.startTime = workout.getStartTime();
                                    workoutItem.endTime = workout.getEndTime();
                                    workoutItem.type = workout.getType().getValue();
                                    workoutItem.step = workout.getStep();
                                    workoutItem.calories = workout.getCalories();
                                    workoutItem.distance = workout.getDistance();
                                    workoutItem.duration = workout.getDuration();
                                    workoutItem.pace = workout.getPace();
                                    // The SDK's speed is widened to double for the bean.
                                    workoutItem.speed = (double) workout.getSpeed();
                                    workoutItem.lapDuration = workout.getLapDuration();
                                    workoutItem.bpm = workout.getBpm();
                                    workoutItem.warmupDuration = workout.getWarmupDuration();
                                    workoutItem.burningDuration = workout.getBurningDuration();
                                    workoutItem.aerobicDuration = workout.getAerobicDuration();
                                    workoutItem.anaerobicDuration = workout.getAnaerobicDuration();
                                    workoutItem.limitDuration = workout.getLimitDuration();
                                    workoutItem.restDuration = workout.getRestDuration();
                                    workoutItem.elevationGain = workout.getElevationGain();
                                    workoutItem.elevationLoss = workout.getElevationLoss();
                                    workoutItem.elevationNow = workout.getElevationNow();
                                    workoutItem.actionCount = workout.getActionCount();
                                    workoutItem.swolf = workout.getSwolf();
                                    workoutItem.actionPosture = workout.getActionPosture();
                                    workoutItem.laps = workout.getLaps();
                                    workoutItem.actionRate = workout.getActionRate();
                                    workoutItem.maxConsecutiveActionCount = workout.getMaxConsecutiveActionCount();
                                    workoutItem.interruptActionCount = workout.getInterruptActionCount();
                                    workoutItem.actualDuration1 = workout.getActualDuration1();
                                    workoutItem.actualDuration2 = workout.getActualDuration2();
                                    workoutItem.actualDuration3 = workout.getActualDuration3();
                                    workoutItem.aerobicTrainingEffect = workout.getAerobicTrainingEffect();
                                    workoutItem.anaerobicTrainingEffect = workout.getAnaerobicTrainingEffect();
                                    workoutItem.strike = workout.getStrike();
                                    workoutItem.recoveryTime = workout.getRecoveryTime();
                                    workoutItem.cadence = workout.getCadence();
                                    workoutItem.poolLength = workout.getPoolLength();
                                    workoutItem.vo2max = workout.getVo2max();
                                    workoutItem.maxPressure = workout.getMaxPressure();
                                    workoutItem.minPressure = workout.getMinPressure();
                                    // Every converted workout starts with uploaded and both sync
                                    // flags false. This method does not look at stored copies.
                                    workoutItem.uploaded = false;
                                    workoutItem.has_sync_google = false;
                                    workoutItem.has_sync_strava = false;
                                    //运动数据点
                                    List<DeviceWorkoutPoint> pointItems = new ArrayList<>();
                                    List<WorkoutPoint> workoutPointList = workout.getWorkoutPointList();
                                    if (workoutPointList != null) {
                                        for (WorkoutPoint pointData : workoutPointList) {
                                            DeviceWorkoutPoint pointItem = new DeviceWorkoutPoint();
                                            // Point ids add idWorker.nextId() to the workout id
                                            // instead of a time, so each point gets a distinct id
                                            // even when two points share a timestamp.
                                            pointItem.id = StringUtils.joinWith_(workoutItem.id, idWorker.nextId());
                                            pointItem.userId = userId;
                                            pointItem.workoutId = workoutItem.id;
                                            pointItem.deviceId = deviceId;
                                            pointItem.time = pointData.getTime();
                                            pointItem.step = pointData.getStep();
                                            pointItem.calories = pointData.getCalories();
                                            pointItem.distance = pointData.getDistance();
                                            pointItem.duration = pointData.getDuration();
                                            pointItem.bpm = pointData.getBpm();
                                            pointItem.actionPosture = pointData.getActionPosture();
                                            pointItem.currentSwolf = pointData.getCurrentSwolf();
                                            pointItem.actionCount = pointData.getActionCount();
                                            pointItem.currentDuration = pointData.getCurrentDuration();
                                            pointItem.avgActionRate = pointData.getAvgActionRate();
                                            pointItem.maxActionRate = pointData.getMaxActionRate();
                                            pointItem.currentAvgPace = pointData.getCurrentAvgPace();
                                            pointItem.consecutiveActionCount = pointData.getConsecutiveActionCount();
                                            pointItem.pace = pointData.getPace();
                                            pointItem.speed = pointData.getSpeed();
                                            pointItems.add(pointItem);
                                        }
                                    }
                                    //暂停的点
                                    List<DeviceWorkoutSuspendedSection> sectionItems = new ArrayList<>();
                                    List<WorkoutSuspendedSection> sections = workout.getSuspendedSections();
                                    if (sections != null) {
                                        for (WorkoutSuspendedSection sectionData : sections) {
                                            DeviceWorkoutSuspendedSection sectionItem = new DeviceWorkoutSuspendedSection();
                                            // Pause-section ids join the workout id with the
                                            // section's start and end times.
                                            sectionItem.id = StringUtils.joinWith_(workoutItem.id, sectionData.getStartTime(), sectionData.getEndTime());
                                            sectionItem.userId = userId;
                                            sectionItem.workoutId = workoutItem.id;
                                            sectionItem.deviceId = deviceId;
                                            sectionItem.startTime = sectionData.getStartTime();
                                            sectionItem.endTime = sectionData.getEndTime();
                                            sectionItems.add(sectionItem);
                                        }
                                    }
                                    //GPS的点
                                    List<DeviceWorkoutGpsPoint> gpsPointItems = new ArrayList<>();
                                    List<WorkoutGpsPoint> workoutGpsPointList = workout.getWorkoutGpsPointList();
                                    DeviceLogger.error("【批量获取活动数据】GPS运动点" + (workoutGpsPointList == null ? 0 : workoutGpsPointList.size()));
                                    if (workoutGpsPointList != null) {
                                        for (WorkoutGpsPoint gpsPointData : workoutGpsPointList) {
                                            DeviceWorkoutGpsPoint gpsPointItemData = new DeviceWorkoutGpsPoint();
                                            // GPS point ids use the point's time, unlike sample
                                            // points, which use a generated id.
                                            gpsPointItemData.id = StringUtils.joinWith_(workoutItem.id, gpsPointData.getTime());
                                            gpsPointItemData.userId = userId;
                                            gpsPointItemData.workoutId = workoutItem.id;
                                            gpsPointItemData.deviceId = deviceId;
                                            gpsPointItemData.time = gpsPointData.getTime();
                                            gpsPointItemData.offsetTime = gpsPointData.getOffsetTime();
                                            gpsPointItemData.valid = gpsPointData.isValid();
                                            gpsPointItemData.longitude = gpsPointData.getLongitude();
                                            gpsPointItemData.latitude = gpsPointData.getLatitude();
                                            gpsPointItemData.speed = gpsPointData.getSpeed();
                                            gpsPointItemData.altitude = gpsPointData.getAltitude();
                                            gpsPointItemData.accuracy = gpsPointData.getAccuracy();
                                            gpsPointItemData.suspended = gpsPointData.isSuspended();
                                            gpsPointItemData.rssi = gpsPointData.getRssi();
                                            gpsPointItemData.turnBack = gpsPointData.isTurnBack();
                                            //运动点坐标格式标记为WGS84
                                            gpsPointItemData.WGS84 = true;
                                            gpsPointItems.add(gpsPointItemData);
                                            Log.i("workoutGpsPoint", "onSuccess: " + gpsPointItemData);
                                        }
                                    }
                                    //合并
                                    DeviceWorkoutWithPoint workoutWithPoint = new DeviceWorkoutWithPoint();
                                    // A null list from the SDK reaches the bundle as an empty
                                    // list, never null, for points, sections and GPS points alike.
                                    workoutWithPoint.workout = workoutItem;
                                    workoutWithPoint.workoutPoints = pointItems;
                                    workoutWithPoint.suspendedSections = sectionItems;
                                    workoutWithPoint.workoutGpsPoints = gpsPointItems;

                                    result.add(workoutWithPoint);
                                }
                            }
                            // Emits an empty list when the SDK delivered null data.
                            emitter.onSuccess(result);
                        } catch (Exception ex) {
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Deletes the workouts held on the watch. Nothing stored locally is touched here.
     */
    public static Completable delWorkouts() {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.delWorkouts(new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 批量获取活动数据（运动、睡眠、心率、HRV、PAI）
     *
     * @param callback 数据回调
     */
    public static void getActivityData(DeviceActivityDataCallback callback) {
        // Callback-based rather than Rx, and it runs on the caller's thread up to the SDK call.
        // Results arrive per category through the DeviceActivityDataCallback methods, not as one
        // value.
        try {
            requiredBluetoothEnabled();
            BluetoothSDK.getActivityData(new ActivityDataCallback() {
                @Override
                public void onSports(List<Sport> sports) {
                    try {
                        DeviceLogger.info("【批量获取活动数据】接收到SDK运动数据：" + sports);
                        // Transform
                        List<DeviceSport> sportItems = new ArrayList<>();
                        // Each category converts on its own: a failure while converting sports
                        // hands an empty list to onSports and leaves the other categories'
                        // delivery untouched.
                        if (sports != null) {
                            final long userId = SecurityContextHolder.getUser().id;
                            final String deviceId = DeviceBindManager.getBindDevice().deviceId;

                            for (Sport data : sports) {
                                DeviceSport item = new DeviceSport();
                                // Sport ids here join device id and time only, while getSports
                                // also includes the user id, so the two paths build ids from
                                // different inputs.
                                item.id = StringUtils.joinWith_(deviceId, data.getTime());
                                item.userId = userId;
                                item.deviceId = deviceId;
                                item.time = data.getTime();
                                item.step = data.getStep();
                                item.calorie = data.getCalorie();
                                item.staticCalorie = data.getStaticCalorie();
                                item.distance = data.getDistance();
                                item.duration = data.getDuration();
                                item.uploaded = false;
                                item.has_sync_google = false;
                                sportItems.add(item);
                            }
                        }
                        // Callback
                        callback.onSports(sportItems);
                    } catch (Exception ex) {
                        // The parse failure is logged with its exception before the empty list is
                        // delivered.
                        DeviceLogger.warn("【批量获取活动数据】解析运动数据失败", ex);
                        callback.onSports(Collections.emptyList());
                    }
                }

                @Override
                public void onSleeps(List<Sleep> sleeps) {
                    try {
                        // Transform
                        List<DeviceSleepWithPoint> sleepPointItems = new ArrayList<>();
                        DeviceLogger.info("【批量获取活动数据】接收到SDK睡眠数据：" + sleeps.size());
                        DeviceLogger.info("【批量获取活动数据】接收到SDK睡眠数据：" + sleeps);
                        // Sleep ids join device, user and start time, and each sleep point id adds
                        // the point's time and state value to the sleep id.
                        if (sleeps != null) {
                            final long userId = SecurityContextHolder.getUser().id;
                            final String deviceId = DeviceBindManager.getBindDevice().deviceId;

                            for (Sleep data : sleeps) {
                                DeviceSleep sleepItem = new DeviceSleep();
                                sleepItem.id = StringUtils.joinWith_(deviceId, userId, data.getStartTime());
                                sleepItem.userId = userId;
                                sleepItem.deviceId = deviceId;
                                sleepItem.startTime = data.getStartTime();
                                sleepItem.endTime = data.getEndTime();
                                sleepItem.awakeDuration = data.getAwakeDuration();
                                sleepItem.lightDuration = data.getLightDuration();
                                sleepItem.deepDuration = data.getDeepDuration();
                                sleepItem.remDuration = data.getRemDuration();
                                sleepItem.totalDuration = data.getTotalDuration();
                                sleepItem.awakeCount = data.getAwakeCount();
                                sleepItem.uploaded = false;
                                sleepItem.has_sync_google = false;

                                List<DeviceSleepPoint> sleepPointItemList = new ArrayList<>();
                                List<SleepPoint> sleepPoints = data.getSleepPointList();
                                if (sleepPoints != null) {
                                    for (SleepPoint sleepPointData : sleepPoints) {
                                        DeviceSleepPoint sleepPointItem = new DeviceSleepPoint();
                                        sleepPointItem.id = StringUtils.joinWith_(sleepItem.id, sleepPointData.getTime(), sleepPointData.getState().getValue());
                                        sleepPointItem.userId = userId;
                                        sleepPointItem.sleepId = sleepItem.id;
                                        sleepPointItem.deviceId = deviceId;
                                        sleepPointItem.time = sleepPointData.getTime();
                                        sleepPointItem.index = sleepPointData.getIndex();
                                        sleepPointItem.state = sleepPointData.getState().getValue();
                                        sleepPointItemList.add(sleepPointItem);
                                    }
                                }

                                // Each sleep is delivered with its own points, so callers receive
                                // sleeps and points already paired.
                                DeviceSleepWithPoint sleepWithPointItem = new DeviceSleepWithPoint();
                                sleepWithPointItem.sleep = sleepItem;
                                sleepWithPointItem.sleepPoints = sleepPointItemList;

                                sleepPointItems.add(sleepWithPointItem);
                            }
                        }
                        // Callback
                        callback.onSleeps(sleepPointItems);
                    } catch (Exception ex) {
                        // A conversion fault delivers an empty sleep list, leaving the other
                        // categories unaffected.
                        DeviceLogger.warn("【批量获取活动数据】解析睡眠数据失败", ex);
                        callback.onSleeps(Collections.emptyList());
                    }
                }

                @Override
                public void onHeartrates(List<Heartrate> heartrates) {
                    try {
                        // Transform
                        List<DeviceHeartRate> heartRateItems = new ArrayList<>();
                        // Heart-rate ids join device, user and sample time. Index and bpm are
                        // copied as delivered.
                        if (heartrates != null) {
                            final long userId = SecurityContextHolder.getUser().id;
                            final String deviceId = DeviceBindManager.getBindDevice().deviceId;

                            for (Heartrate data : heartrates) {
                                DeviceHeartRate item = new DeviceHeartRate();
                                item.id = StringUtils.joinWith_(deviceId, userId, data.getTime());
                                item.userId = userId;
                                item.deviceId = deviceId;
                                item.time = data.getTime();
                                item.index = data.getIndex();
                                item.bpm = data.getBpm();
                                item.uploaded = false;
                                item.has_sync_google = false;
                                heartRateItems.add(item);
                            }
                        }
                        // Callback
                        callback.onHeartrates(heartRateItems);
                    } catch (Exception ex) {
                        // Conversion faults hand onHeartrates an empty list after logging.
                        DeviceLogger.warn("【批量获取活动数据】解析心率数据失败", ex);
                        callback.onHeartrates(Collections.emptyList());
                    }
                }

                @Override
                public void onHrvs(List<Hrv> hrvs) {
                    try {
                        // Transform
                        List<DeviceHRV> hrvItems = new ArrayList<>();
                        // Each HRV record keeps fatigue, stress and spo2 together under one id
                        // built from device, user and time.
                        if (hrvs != null) {
                            final long userId = SecurityContextHolder.getUser().id;
                            final String deviceId = DeviceBindManager.getBindDevice().deviceId;

                            for (Hrv data : hrvs) {
                                DeviceHRV item = new DeviceHRV();
                                item.id = StringUtils.joinWith_(deviceId, userId, data.getTime());
                                item.userId = userId;
                                item.deviceId = deviceId;
                                item.time = data.getTime();
                                item.index = data.getIndex();
                                item.fatigue = data.getFatigue();
                                item.stress = data.getStress();
                                item.spo2 = data.getSpo2();
                                item.uploaded = false;
                                item.has_sync_google = false;
                                hrvItems.add(item);
                            }
                        }
                        // Callback
                        callback.onHrvs(hrvItems);
                    } catch (Exception ex) {
                        DeviceLogger.warn("【批量获取活动数据】解析HRV数据失败", ex);
                        callback.onHrvs(Collections.emptyList());
                    }
                }

                @Override
                public void onPais(List<PAI> pais) {
                    try {
                        // Transform
                        List<DevicePAI> paiItems = new ArrayList<>();

                        // The user and device lookups run before the loop here, so they run even
                        // for an empty list.
                        final long userId = SecurityContextHolder.getUser().id;
                        final String deviceId = DeviceBindManager.getBindDevice().deviceId;

                        for (PAI data : pais) {
                            DevicePAI item = new DevicePAI();
                            item.id = StringUtils.joinWith_(deviceId, userId, data.getTime());
                            item.userId = userId;
                            item.deviceId = deviceId;
                            item.time = data.getTime();
                            item.totalValue = data.getTotalValue();
                            item.lowValue = data.getLowValue();
                            item.medialValue = data.getMedialValue();
                            item.highValue = data.getHighValue();
                            item.lowDuration = data.getLowDuration();
                            item.medialDuration = data.getMedialDuration();
                            item.highDuration = data.getHighDuration();
                            item.uploaded = false;
                            item.has_sync_google = false;
                            paiItems.add(item);
                        }
                        // Callback
                        callback.onPais(paiItems);
                    } catch (Exception ex) {
                        DeviceLogger.warn("【批量获取活动数据】解析HRV数据失败", ex);
                        callback.onPais(Collections.emptyList());
                    }
                }

                @Override
                public void onFail(int code) {
                    // An SDK failure goes to callback.onError after the state correction. This
                    // wrapper sends no empty category lists in that case.
                    correctConnectState(code);
                    callback.onError(new SDKInvokeException(code));
                }
            });
        } catch (Exception ex) {
            // A disabled adapter is reported through onError synchronously, before this method
            // returns.
            correctConnectState(ex);
            callback.onError(ex);
        }
    }

    /**
     * One-shot read of sport samples. Ids include the user id, unlike the sports path of
     * getActivityData.
     */
    public static Single<List<DeviceSport>> getSports() {
        return Single.create((SingleEmitter<List<DeviceSport>> emitter) -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getSports(new SportsCallback() {
                    @Override
                    public void onSuccess(List<Sport> data) {
                        try {
                            // Transform
                            List<DeviceSport> result = new ArrayList<>();
                            if (data != null) {
                                final long userId = SecurityContextHolder.getUser().id;
                                final String deviceId = DeviceBindManager.getBindDevice().deviceId;

                                for (Sport sport : data) {
                                    DeviceSport item = new DeviceSport();
                                    item.id = StringUtils.joinWith_(deviceId, userId, sport.getTime());
                                    item.userId = userId;
                                    item.deviceId = deviceId;
                                    item.time = sport.getTime();
                                    item.step = sport.getStep();
                                    item.calorie = sport.getCalorie();
                                    item.staticCalorie = sport.getStaticCalorie();
                                    item.distance = sport.getDistance();
                                    item.duration = sport.getDuration();
                                    item.uploaded = false;
                                    item.has_sync_google = false;
                                    result.add(item);
                                }
                            }
                            // Callback
                            emitter.onSuccess(result);
                        } catch (Exception ex) {
                            // Conversion faults, including failed user or device lookups, become
                            // this Single's error.
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Deletes the sport records held on the watch, with the usual error mapping.
     */
    public static Completable delSports() {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.delSports(new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Same conversion as onSleeps in getActivityData, delivered as one Single. A null list yields
     * an empty result.
     */
    public static Single<List<DeviceSleepWithPoint>> getSleeps() {
        return Single.create((SingleEmitter<List<DeviceSleepWithPoint>> emitter) -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getSleeps(new SleepsCallback() {
                    @Override
                    public void onSuccess(List<Sleep> data) {
                        try {
                            // Transform
                            List<DeviceSleepWithPoint> result = new ArrayList<>();
                            if (data != null) {
                                final long userId = SecurityContextHolder.getUser().id;
                                final String deviceId = DeviceBindManager.getBindDevice().deviceId;

                                for (Sleep sleep : data) {
                                    DeviceSleep item = new DeviceSleep();
                                    item.id = StringUtils.joinWith_(deviceId, userId, sleep.getStartTime());
                                    item.userId = userId;
                                    item.deviceId = deviceId;
                                    item.startTime = sleep.getStartTime();
                                    item.endTime = sleep.getEndTime();
                                    item.awakeDuration = sleep.getAwakeDuration();
                                    item.lightDuration = sleep.getLightDuration();
                                    item.deepDuration = sleep.getDeepDuration();
                                    item.remDuration = sleep.getRemDuration();
                                    item.totalDuration = sleep.getTotalDuration();
                                    item.awakeCount = sleep.getAwakeCount();
                                    item.uploaded = false;
                                    item.has_sync_google = false;

                                    List<DeviceSleepPoint> sleepPoints = new ArrayList<>();
                                    List<SleepPoint> points = sleep.getSleepPointList();
                                    if (points != null) {
                                        for (SleepPoint point : points) {
                                            DeviceSleepPoint sleepPoint = new DeviceSleepPoint();
                                            // Point ids combine sleep id, time and state value, so
                                            // the same time with a different state gives a
                                            // different id.
                                            sleepPoint.id = StringUtils.joinWith_(item.id, point.getTime(), point.getState().getValue());
                                            sleepPoint.userId = userId;
                                            sleepPoint.sleepId = item.id;
                                            sleepPoint.deviceId = deviceId;
                                            sleepPoint.time = point.getTime();
                                            sleepPoint.index = point.getIndex();
                                            sleepPoint.state = point.getState().getValue();
                                            sleepPoints.add(sleepPoint);
                                        }
                                    }

                                    DeviceSleepWithPoint sleepWithPoint = new DeviceSleepWithPoint();
                                    sleepWithPoint.sleep = item;
                                    sleepWithPoint.sleepPoints = sleepPoints;

                                    result.add(sleepWithPoint);
                                }
                            }
                            // Callback
                            emitter.onSuccess(result);
                        } catch (Exception ex) {
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Deletes sleep records on the watch. Completion is the SDK's acknowledgement.
     */
    public static Completable delSleeps() {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.delSleeps(new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Same heart-rate conversion as getActivityData, delivered as one Single.
     */
    public static Single<List<DeviceHeartRate>> getHeartrates() {
        return Single.create((SingleEmitter<List<DeviceHeartRate>> emitter) -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getHeartrates(new HeartratesCallback() {
                    @Override
                    public void onSuccess(List<Heartrate> data) {
                        try {
                            // Transform
                            List<DeviceHeartRate> result = new ArrayList<>();
                            if (data != null) {
                                final long userId = SecurityContextHolder.getUser().id;
                                final String deviceId = DeviceBindManager.getBindDevice().deviceId;

                                for (Heartrate heartrate : data) {
                                    DeviceHeartRate item = new DeviceHeartRate();
                                    item.id = StringUtils.joinWith_(deviceId, userId, heartrate.getTime());
                                    item.userId = userId;
                                    item.deviceId = deviceId;
                                    item.time = heartrate.getTime();
                                    item.index = heartrate.getIndex();
                                    item.bpm = heartrate.getBpm();
                                    item.uploaded = false;
                                    item.has_sync_google = false;
                                    result.add(item);
                                }
                            }
                            emitter.onSuccess(result);
                        } catch (Exception ex) {
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Deletes heart-rate records on the watch with the usual mapping.
     */
    public static Completable delHeartrates() {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.delHeartrates(new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Same HRV conversion as getActivityData, with ids from device, user and time.
     */
    public static Single<List<DeviceHRV>> getHrvs() {
        return Single.create((SingleEmitter<List<DeviceHRV>> emitter) -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getHrvs(new HrvsCallback() {
                    @Override
                    public void onSuccess(List<Hrv> data) {
                        try {
                            // Transform
                            List<DeviceHRV> result = new ArrayList<>();
                            if (data != null) {
                                final long userId = SecurityContextHolder.getUser().id;
                                final String deviceId = DeviceBindManager.getBindDevice().deviceId;

                                for (Hrv hrv : data) {
                                    DeviceHRV item = new DeviceHRV();
                                    item.id = StringUtils.joinWith_(deviceId, userId, hrv.getTime());
                                    item.userId = userId;
                                    item.deviceId = deviceId;
                                    item.time = hrv.getTime();
                                    item.index = hrv.getIndex();
                                    item.fatigue = hrv.getFatigue();
                                    item.stress = hrv.getStress();
                                    item.spo2 = hrv.getSpo2();
                                    item.uploaded = false;
                                    item.has_sync_google = false;
                                    result.add(item);
                                }
                            }
                            emitter.onSuccess(result);
                        } catch (Exception ex) {
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Deletes HRV records on the watch.
     */
    public static Completable delHrv() {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.delHrv(new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    public static Single<List<DevicePAI>> getPais() {
        return Single.create((SingleEmitter<List<DevicePAI>> emitter) -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getPAIs(new PAIsCallback() {
                    @Override
                    public void onSuccess(List<PAI> data) {
                        try {
                            // Transform
                            List<DevicePAI> result = new ArrayList<>();

                            final long userId = SecurityContextHolder.getUser().id;
                            final String deviceId = DeviceBindManager.getBindDevice().deviceId;

                            // A null list is iterated as an empty one, so the result is an empty
                            // list. The user and device lookups above still run.
                            for (PAI pai : data != null ? data : Collections.<PAI>emptyList()) {
                                DevicePAI item = new DevicePAI();
                                item.id = StringUtils.joinWith_(deviceId, userId, pai.getTime());
                                item.userId = userId;
                                item.deviceId = deviceId;
                                item.time = pai.getTime();
                                item.totalValue = pai.getTotalValue();
                                item.lowValue = pai.getLowValue();
                                item.medialValue = pai.getMedialValue();
                                item.highValue = pai.getHighValue();
                                item.lowDuration = pai.getLowDuration();
                                item.medialDuration = pai.getMedialDuration();
                                item.highDuration = pai.getHighDuration();
                                item.uploaded = false;
                                item.has_sync_google = false;
                                result.add(item);
                            }
                            emitter.onSuccess(result);
                        } catch (Exception ex) {
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Deletes PAI records through the SDK's delPAIs command.
     */
    public static Completable delPai() {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.delPAIs(new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Only the two blood-pressure commands and getDeviceGpsStatus apply CMD_TIMEOUT. If no
     * callback arrives within 30 seconds, the Single fails with a TimeoutException.
     */
    public static Single<List<DeviceBloodPressure>> getBloodPressures() {
        return Single.create((SingleEmitter<List<DeviceBloodPressure>> emitter) -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getBPs(new BloodPressuresCallback() {
                    @Override
                    public void onSuccess(List<BloodPressure> data) {
                        try {
                            // Transform
                            List<DeviceBloodPressure> result = new ArrayList<>();
                            if (data != null) {
                                final long userId = SecurityContextHolder.getUser().id;
                                final String deviceId = DeviceBindManager.getBindDevice().deviceId;

                                for (BloodPressure bloodPressure : data) {
                                    DeviceBloodPressure item = new DeviceBloodPressure();
                                    // Ids join device, user and time, like the other health
                                    // readers. Systolic and diastolic are copied as delivered.
                                    item.id = StringUtils.joinWith_(deviceId, userId, bloodPressure.getTime());
                                    item.userId = userId;
                                    item.deviceId = deviceId;
                                    item.time = bloodPressure.getTime();
                                    item.index = bloodPressure.getIndex();
                                    item.systolic = bloodPressure.getSystolic();
                                    item.diastolic = bloodPressure.getDiastolic();
                                    item.uploaded = false;
                                    item.has_sync_google = false;
                                    result.add(item);
                                }
                            }
                            emitter.onSuccess(result);
                        } catch (Exception ex) {
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).timeout(CMD_TIMEOUT, TimeUnit.SECONDS).subscribeOn(Schedulers.io());
    }

    /**
     * Also bounded by the 30-second timeout. A success that arrives after the timeout no longer
     * reaches the subscriber, because the source was already disposed.
     */
    public static Completable delBloodPressures() {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.delBPs(new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).timeout(CMD_TIMEOUT, TimeUnit.SECONDS).subscribeOn(Schedulers.io());
    }

    /**
     * A null list becomes an empty list, as in getSocialAppSwitches.
     */
    public static Single<List<QuickReply>> getQuickReplies() {
        return Single.create((SingleEmitter<List<QuickReply>> emitter) -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getQuickReplies(new QuickRepliesCallback() {
                    @Override
                    public void onSuccess(List<QuickReply> data) {
                        if (data != null) {
                            emitter.onSuccess(data);
                        } else {
                            emitter.onSuccess(Collections.emptyList());
                        }
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Sends one edited reply object as given.
     */
    public static Completable editQuickReply(QuickReply reply) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.editQuickReply(reply, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * A null app list is emitted as an empty list.
     */
    public static Single<List<SocialApp>> getSocialApps() {
        return Single.create((SingleEmitter<List<SocialApp>> emitter) -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getSocialApps(new SocialAppsCallback() {
                    @Override
                    public void onSuccess(List<SocialApp> data) {
                        if (data != null) {
                            emitter.onSuccess(data);
                        } else {
                            emitter.onSuccess(Collections.emptyList());
                        }
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Progress floats from the SDK upload are emitted unchanged. onReady emits nothing.
     */
    public static Observable<Float> setSocialApps(List<SocialApp> socialApps) {
        return Observable.create((ObservableEmitter<Float> emitter) -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.setSocialApps(socialApps, new SetSocialAppsCallback() {
                    @Override
                    public void onReady() {
                    }

                    @Override
                    public void onUpload(float progress) {
                        emitter.onNext(progress);
                    }

                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Sends the setting object straight to the SDK with the usual completion mapping.
     */
    public static Completable physiologicalPeriodSetting(PhysiologicalPeriodSetting setting) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.setPhysiologicalPeriodSetting(setting, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Sends the whole list of periods in one command.
     */
    public static Completable setPhysiologicalPeriods(List<PhysiologicalPeriod> physiologicalPeriods) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.setPhysiologicalPeriods(physiologicalPeriods, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Progress comes only from the watchface image transfer. The start and widget-success
     * callbacks emit nothing, and completion waits for onSuccess.
     */
    public static Observable<Float> setCustomWatchface(CustomWatchface customWatchface) {
        return Observable.create((ObservableEmitter<Float> emitter) -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.setCustomWatchface(customWatchface, new SetCustomWatchfaceCallback() {
                    @Override
                    public void onWatchfaceImageOtaStart() {

                    }

                    @Override
                    public void onWatchfaceImageOtaProgress(float progress) {
                        emitter.onNext(progress);
                    }

                    @Override
                    public void onSetWidgetsSuccess() {

                    }

                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Same callbacks and progress as setCustomWatchface(CustomWatchface), but sent through
     * setNewCustomWatchface.
     */
    public static Observable<Float> setNewCustomWatchface(CustomWatchface customWatchface) {
        return Observable.create((ObservableEmitter<Float> emitter) -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.setNewCustomWatchface(customWatchface, new SetCustomWatchfaceCallback() {
                    @Override
                    public void onWatchfaceImageOtaStart() {

                    }

                    @Override
                    public void onWatchfaceImageOtaProgress(float progress) {
                        emitter.onNext(progress);
                    }

                    @Override
                    public void onSetWidgetsSuccess() {

                    }

                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Switches to an existing watchface by integer id. Like the camera commands, it subscribes on
     * the main thread.
     */
    public static Completable setCustomWatchface(int id) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.switchWatchfaceBy(id, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Two transfer paths. On QJS devices the bytes are written to a cache file named fileName. The
     * call is refused with code 190 while DeviceStatus reports an OTA. Otherwise the file is
     * pushed through LordanixWatchSDK to the bound device's MAC, and progress is reported in whole
     * percent as a fraction. On other devices the raw bytes go to BluetoothSDK.setOnlineWatchface,
     * and its progress values are passed through unchanged.
     */
    public static Observable<Float> setOnlineWatchface(byte[] bytes, String fileName) {
        Observable<Float> floatObservable = Observable.create((emitter) -> {
            try {
                requiredBluetoothEnabled();
                if (DeviceDifferenceManager.hasQJSFeature()) {
                    //开始构建表盘
                    File watchfaceFile = new File(Scaffold.getContext().getCacheDir(), fileName);
                    FilesKt.writeBytes(watchfaceFile, bytes);
                    // QjsWatchface is constructed with the cached file's path and the app context
                    // before the transfer starts.
                    new QjsWatchface(watchfaceFile.getPath(), Scaffold.getContext());
                    //sifli表盘升级
                    final int[] zipUpgradeProgress = {0};
                    if (DeviceStatus.isOTAing()) {//设备正在OTA时直接返回错误
                        emitter.onError(new SDKInvokeException(190));
                        return;
                    }
                    File zipPath = watchfaceFile;
                    // The target is the MAC stored by DeviceBindManager, not the SDK's connected
                    // device. The arguments false and 5 are fixed here.
                    LordanixWatchSDK.getInstance().syncZipFile(false, DeviceBindManager.getBindDevice().deviceMac, zipPath.getPath(), 5, new Callback() {
                        @Override
                        public void onProgress(long progress, long max) {
                            int current = 0;
                            // 计算整数百分比，只在变化时通知
                            if (max > 0) {
                                // Worked example: progress 3 of 8 gives 37.5, truncated to 37 and
                                // emitted as 0.37. A later callback that again works out to 37 is
                                // dropped. When max is 0 or less, current stays 0.
                                current = (int) ((double) progress / max * 100);
                            }
                            if (current == zipUpgradeProgress[0]) return;
                            zipUpgradeProgress[0] = current;
                            emitter.onNext(current / 100.0F);
                        }

                        @Override
                        public void onError(int code) {
                            correctConnectState(code);
                            emitter.onError(new SDKInvokeException(code));
                            DeviceLogger.info("setOnlineWatchface==manager====code===" + code);
                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onManagerStatusChanged(int code) {
                            DeviceLogger.info("setOnlineWatchface===manager====status===" + code);
                            // Status codes above 1 emit a 0.0 progress value. Codes of 1 or less
                            // are only logged.
                            if (code > 1) {
                                emitter.onNext(0.0f);
                            }
                        }

                        @Override
                        public void onSuccess() {
                            DeviceLogger.info("setOnlineWatchface==manager====code===success");
                            // The cache file is deleted only on success, and the boolean result of
                            // delete is not checked.
                            zipPath.delete();
                            emitter.onComplete();
                        }
                    });
                    // Returns so the QJS path never falls through to
                    // BluetoothSDK.setOnlineWatchface.
                    return;
                }
                // This path sends the raw bytes without writing a cache file, and fileName is not
                // used.
                BluetoothSDK.setOnlineWatchface(bytes, new OtaCallback() {
                    @Override
                    public void onReady() {

                    }

                    @Override
                    public void onUpload(float progress) {
                        emitter.onNext(progress);
                    }

                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        emitter.onError(new SDKInvokeException(code));
                        correctConnectState(code);
                    }
                });
            } catch (Exception ex) {
                emitter.onError(ex);
                correctConnectState(ex);
            }
        });
        return floatObservable.subscribeOn(Schedulers.io());
    }

    /**
     * Sends the whole contact list in one setContacts command.
     */
    public static Completable uploadContacts(List<Contact> contacts) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.setContacts(contacts, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Sends one emergency contact object as given, with the usual completion and error mapping.
     */
    public static Completable setEmergencyContact(EmergencyContact emergencyContact) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.setEmergencyContact(emergencyContact, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();

                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Passes the action parameter object straight to the SDK.
     */
    public static Completable setWorkoutAction(SetWorkoutAction.SetWorkoutActionParam param) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.setWorkoutAction(param, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * The SDK call takes a second argument fixed at 1. Only the workout type comes from the
     * caller.
     */
    public static Completable startWorkout(WorkoutType type) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.startWorkout(type, 1, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * The wrapper does not track whether a workout is running. The SDK or the watch decides
     * whether the suspend is accepted and reports rejection through onFail.
     */
    public static Completable suspendWorkout() {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.suspendWorkout(new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Like suspendWorkout, it keeps no workout state of its own. Completion or failure comes from
     * the SDK.
     */
    public static Completable resumeWorkout() {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.resumeWorkout(new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Sends the stop command. The finished workout's data is read later through getWorkouts.
     */
    public static Completable stopWorkout() {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.stopWorkout(new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Sends the given WorkoutRealtimeData object to the SDK unchanged.
     */
    public static Completable setWorkoutRealtimeData(WorkoutRealtimeData workoutRealtimeData) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.setWorkoutRealtimeData(workoutRealtimeData, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Emits the SDK's WorkoutRealtimeData object without conversion.
     */
    public static Single<WorkoutRealtimeData> getWorkoutRealtimeData() {
        return Single.create((SingleEmitter<WorkoutRealtimeData> emitter) -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getWorkoutRealtimeData(new WorkoutRealtimeDataCallback() {
                    @Override
                    public void onSuccess(WorkoutRealtimeData workoutRealtimeData) {
                        emitter.onSuccess(workoutRealtimeData);
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Emits the SDK's card list without conversion.
     */
    public static Single<List<ElectronicCard>> getAllElectronicCard() {
        return Single.create((SingleEmitter<List<ElectronicCard>> emitter) -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getAllElectronicCard(new TypedBaseInterfaceCallback<List<ElectronicCard>>() {
                    @Override
                    public void onSuccess(List<ElectronicCard> value) {
                        emitter.onSuccess(value);
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * The integer type chooses which card's value the SDK returns, and the string is emitted
     * unchanged.
     */
    public static Single<String> getElectronicCardValue(int type) {
        return Single.create((SingleEmitter<String> emitter) -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getElectronicCardValue(type, new TypedBaseInterfaceCallback<String>() {
                    @Override
                    public void onSuccess(String value) {
                        emitter.onSuccess(value);
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Passes the card parameter object straight through to the SDK.
     */
    public static Completable setElectronicCard(SetElectronicCard.SetElectronicCardParam param) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.setElectronicCard(param, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 查询当前自定义表盘
     */
    public static Single<Integer> getCurrentWatchface() {
        // Emits the SDK's integer for the current watchface without any mapping.
        return Single.create((SingleEmitter<Integer> emitter) -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getCurrentWatchface(new IntValueCallback() {
                    @Override
                    public void onSuccess(int value) {
                        emitter.onSuccess(value);
                    }

                    @Override
                    public void onFail(int code) {
                        correctConnectState(code);
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            } catch (Exception ex) {
                correctConnectState(ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * sifli表盘
     * 查询当前表盘名字
     */
    public static Single<String> getSilfiCurrentWatchface() {
        // Null or empty names become "" and others are trimmed. Failure codes on this path skip
        // correctConnectState.
        return Single.create((SingleEmitter<String> emitter) -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getLordanixCurrentWatchface(new StringValueCallback() {
                    @Override
                    public void onSuccess(String name) {
                        emitter.onSuccess(TextUtils.isEmpty(name) ? "" : name.trim());
                    }

                    @Override
                    public void onFail(int code) {
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            }catch (Exception ex){
                correctConnectState(ex);
                emitter.onError(ex);
            }

        }).subscribeOn(Schedulers.io());
    }

    /**
     * sifli表盘
     * 查询本设备支持的所有表盘
     */
    public static Single<List<String>> getLordanixCurrentWatchface() {
        // Emits the list from getLordanixWatchfaces unchanged. As with the name query, onFail
        // skips the connection-state correction.
        return Single.create((SingleEmitter<List<String>> emitter) -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getLordanixWatchfaces(new StringListCallback() {
                    @Override
                    public void onSuccess(List<String> strings) {
                        emitter.onSuccess(strings);
                    }

                    @Override
                    public void onFail(int code) {
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            }catch (Exception ex){
                correctConnectState(ex);
                emitter.onError(ex);
            }

        }).subscribeOn(Schedulers.io());
    }

    /**
     * Switches by name through switchLordanixWatchfaceBy. The integer-id variant is
     * setCustomWatchface(int).
     */
    public static Completable switchSilfiWatchfaceBy(String name) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.switchLordanixWatchfaceBy(name, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int code) {
                        emitter.onError(new SDKInvokeException(code));
                    }
                });
            }catch (Exception ex){
                correctConnectState(ex);
                emitter.onError(ex);
            }

        }).subscribeOn(Schedulers.io());
    }

    /**
     * Never errors: feature bytes are hex-encoded with HexUtil, and null bytes, an SDK failure or
     * any exception, Bluetooth off included, all give "". Callers cannot tell an empty feature set
     * from a failed read.
     */
    public static Single<String> isSupportFunction() {
        return Single.create((SingleEmitter<String> emitter) -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getDeviceFeatures(new BytesCallback() {
                    @Override
                    public void onSuccess(byte[] bytes) {
                        if (bytes != null) {
                            String hexString = HexUtil.encodeHexStr(bytes);
                            DeviceLogger.info("onSuccess===isSupportFunction==bytes==" + hexString);
                            emitter.onSuccess(hexString);
                        } else {
                            DeviceLogger.info("isSupportFunction===onSuccess==null");
                            emitter.onSuccess("");
                        }
                    }

                    @Override
                    public void onFail(int code) {
                        DeviceLogger.info("isSupportFunction===onFail==" + code);
                        emitter.onSuccess("");
                    }
                });

            } catch (Exception e) {
                DeviceLogger.info("isSupportFunction===Exception==" + e);
                emitter.onSuccess("");
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 当前是否可以进行OTA
     */
    public static Single<Boolean> canOtaNow() {
        // Devices without the QJS feature get true at once. For QJS devices the firmware version
        // picks one of two checks: newer versions ask for the upgrade status and answer true only
        // for Normal, while older ones go on to the OTA-service and bind-state checks. Every
        // failure on the QJS branch answers false.
        return Single.create((SingleEmitter<Boolean> emitter) -> {
            if (DeviceDifferenceManager.hasQJSFeature()) {
                try {
                    requiredBluetoothEnabled();
                    // Uses the firmware string DeviceConnectManager already holds rather than
                    // sending a new query to the device.
                    String firmwareVersion = DeviceConnectManager.fetchDeviceFirmwareVersion();
                    String versionNumber = FirmwareVersionUtils.extractV(firmwareVersion);
                    // Splits the extracted version on dots. A part that is not a number throws in
                    // parseInt, and the catch below answers false.
                    String[] split = versionNumber.split("\\.");
                    // Only the first three parts are tested. Later parts match no branch and are
                    // skipped.
                    for (int i = 0; i < split.length; i++) {
                        String s = split[i];
                        int partValue = Integer.parseInt(s);
                        DeviceLogger.info("【是否处于OTA状态=】==i==" + i + "==first==" + s + "==stringInt==" + partValue);
                        if (i == 0) {
                            // A first part above 1, as in 2.0.0, goes straight to the status
                            // query.
                            if (partValue > 1) {
                                BluetoothSDK.getDeviceUpgradeStatus(new UpgradeStatusCallback() {
                                    @Override
                                    public void onSuccess(UpgradeStatus upgradeStatus) {
                                        DeviceLogger.info("【是否处于OTA状态=】==getDeviceUpgradeStatus==onSuccess==upgradeStatus==" + upgradeStatus);
                                        // Only UpgradeStatus.Normal answers true. Any other
                                        // status, or a failed query, answers false.
                                        if (upgradeStatus.getValue() == UpgradeStatus.Normal.getValue()) {
                                            emitter.onSuccess(true);
                                        } else {
                                            emitter.onSuccess(false);
                                        }
                                    }

                                    @Override
                                    public void onFail(int code) {
                                        DeviceLogger.info("【是否处于OTA状态=】==getDeviceUpgradeStatus==fail==code==" + code);
                                        emitter.onSuccess(false);
                                    }
                                });
                                return;
                            }
                        } else if (i == 1) {
                            // With a first part of 0 or 1, a second part above 0, as in 1.1.0,
                            // goes to the status query.
                            if (partValue > 0) {
                                BluetoothSDK.getDeviceUpgradeStatus(new UpgradeStatusCallback() {
                                    @Override
                                    public void onSuccess(UpgradeStatus upgradeStatus) {
                                        DeviceLogger.info("【是否处于OTA状态=】==getDeviceUpgradeStatus==onSuccess==upgradeStatus==" + upgradeStatus);
                                        if (upgradeStatus.getValue() == UpgradeStatus.Normal.getValue()) {
                                            emitter.onSuccess(true);
                                        } else {
                                            emitter.onSuccess(false);
                                        }
                                    }

                                    @Override
                                    public void onFail(int code) {
                                        DeviceLogger.info("【是否处于OTA状态=】==getDeviceUpgradeStatus==fail==code==" + code);
                                        emitter.onSuccess(false);
                                    }
                                });
                                return;
                            }


                        } else if (i == 2) {

                            // The third part's threshold depends on its digit count: 3 for one
                            // digit, 30 for two and 300 for three. So 1.0.3, 1.0.30 and 1.0.300
                            // qualify, while 1.0.2, 1.0.25 and 1.0.250 fall through. Parts of four
                            // or more digits never qualify.
                            if (s.length() == 1) {
                                if (partValue >= 3) {
                                    BluetoothSDK.getDeviceUpgradeStatus(new UpgradeStatusCallback() {
                                        @Override
                                        public void onSuccess(UpgradeStatus upgradeStatus) {
                                            DeviceLogger.info("【是否处于OTA状态=】==getDeviceUpgradeStatus==onSuccess==upgradeStatus==" + upgradeStatus);
                                            if (upgradeStatus.getValue() == UpgradeStatus.Normal.getValue()) {
                                                emitter.onSuccess(true);
                                            } else {
                                                emitter.onSuccess(false);
                                            }
                                        }

                                        @Override
                                        public void onFail(int code) {
                                            DeviceLogger.info("【是否处于OTA状态=】==getDeviceUpgradeStatus==fail==code==" + code);
                                            emitter.onSuccess(false);
                                        }
                                    });
                                    return;
                                }
                            } else if (s.length() == 2) {
                                if (partValue >= 30) {
                                    BluetoothSDK.getDeviceUpgradeStatus(new UpgradeStatusCallback() {
                                        @Override
                                        public void onSuccess(UpgradeStatus upgradeStatus) {
                                            DeviceLogger.info("【是否处于OTA状态=】==getDeviceUpgradeStatus==onSuccess==upgradeStatus==" + upgradeStatus);
                                            if (upgradeStatus.getValue() == UpgradeStatus.Normal.getValue()) {
                                                emitter.onSuccess(true);
                                            } else {
                                                emitter.onSuccess(false);
                                            }
                                        }

                                        @Override
                                        public void onFail(int code) {
                                            DeviceLogger.info("【是否处于OTA状态=】==getDeviceUpgradeStatus==fail==code==" + code);
                                            emitter.onSuccess(false);
                                        }
                                    });
                                    return;
                                }
                            } else if (s.length() == 3) {
                                if (partValue >= 300) {
                                    BluetoothSDK.getDeviceUpgradeStatus(new UpgradeStatusCallback() {
                                        @Override
                                        public void onSuccess(UpgradeStatus upgradeStatus) {
                                            DeviceLogger.info("【是否处于OTA状态=】==getDeviceUpgradeStatus==onSuccess==upgradeStatus==" + upgradeStatus);
                                            if (upgradeStatus.getValue() == UpgradeStatus.Normal.getValue()) {
                                                emitter.onSuccess(true);
                                            } else {
                                                emitter.onSuccess(false);
                                            }
                                        }

                                        @Override
                                        public void onFail(int code) {
                                            DeviceLogger.info("【是否处于OTA状态=】==getDeviceUpgradeStatus==fail==code==" + code);
                                            emitter.onSuccess(false);
                                        }
                                    });
                                    return;
                                }
                            }


                        }
                    }
                    // Reached when no part qualified, for example 1.0.25. A running QJS OTA
                    // service answers false without sending any query.
                    boolean hasOTaService = ServiceManager.isQJSOTAServiceRunning();
                    if (hasOTaService) {
                        DeviceLogger.info("【是否处于OTA状态=】==当前QJS,OTA中，不检查是否需要自动升级");
                        emitter.onSuccess(false);
                        return;
                    }
                    BluetoothSDK.getBindState(new IntValueCallback() {
                        @Override
                        public void onSuccess(int value) {
                            // The inverse of getBindStateAutoUpgrade: true unless the bind state
                            // is exactly 0x81, so 0 and 1 both answer true.
                            emitter.onSuccess(value != 0x81);
                            DeviceLogger.info("【是否处于OTA状态=】==getBindState==onSuccess==" + (value == 0x81));
                        }

                        @Override
                        public void onFail(int code) {
                            // A failed bind-state query answers false rather than emitting an
                            // error.
                            emitter.onSuccess(false);
                            DeviceLogger.info("【是否处于OTA状态=】==getBindState==onFail");
                        }
                    });
                } catch (Exception e) {
                    DeviceLogger.info("【是否处于OTA状态=】==Exception==");
                    // Any exception on the QJS branch, a disabled adapter included, answers false
                    // rather than erroring.
                    emitter.onSuccess(false);
                }

            } else {
                DeviceLogger.info("【是否处于OTA状态=】==hasQJSFeature==false");
                // Devices without the QJS feature skip every check, the Bluetooth one included.
                emitter.onSuccess(true);
            }

        }).subscribeOn(Schedulers.io());
    }

    /**
     * Bounded by CMD_TIMEOUT like the blood-pressure commands. Neither onFail nor the catch calls
     * correctConnectState, so errors here never clear the app's connected device.
     */
    public static Single<GpsStatus> getDeviceGpsStatus() {
        return Single.create((SingleEmitter<GpsStatus> emitter) -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getDeviceGpsStatus(new GpsStatusCallback() {
                    @Override
                    public void onSuccess(GpsStatus gpsStatus) {
                        emitter.onSuccess(gpsStatus);
                    }

                    @Override
                    public void onFail(int code) {
                        emitter.onError(new SDKInvokeException(code));
                    }
                });

            } catch (Exception e) {
                DeviceLogger.info("getDeviceGpsStatus===Exception==" + e);
                emitter.onError(e);
            }
        }).timeout(CMD_TIMEOUT, TimeUnit.SECONDS).subscribeOn(Schedulers.io());
    }


}
