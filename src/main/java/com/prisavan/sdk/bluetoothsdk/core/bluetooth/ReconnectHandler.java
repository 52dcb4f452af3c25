/*
 * Schedules a reconnect to a device by MAC on the main looper, choosing between a direct connect
 * and a scan-then-connect based on what happened on earlier attempts. Three shared fields steer
 * that choice: whether the device was seen last time, how many direct connects failed in a row,
 * and whether the app is in the foreground. The process lifecycle observer registered by init
 * resets the first two on ON_START and tracks foreground state; destroy unregisters it. Each
 * connect or scan callback updates the fields before forwarding to the caller's ConnectCallback.
 */
package com.prisavan.sdk.bluetoothsdk.core.bluetooth;

import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.callback.ConnectCallback;
import com.prisavan.sdk.bluetoothsdk.core.callback.ScanCallback;
import com.prisavan.sdk.bluetoothsdk.core.logs.BleLog;
import com.prisavan.sdk.bluetoothsdk.core.model.Device;
import com.prisavan.sdk.bluetoothsdk.error.ErrorCode;

import java.lang.reflect.Method;
import java.util.List;

/**
 * @Description: 重连处理器，在扫描到设备情况下，如果设备连接不上，尝试重新连接
 */
public class ReconnectHandler {

    /**
     * Set false when a scan finishes without seeing the MAC, true when a scan result matches it or
     * the app returns to the foreground.
     */
    private boolean mLastFailedCanBeFound = true;   //上一次连接时，是否可以搜索到设备

    /**
     * Raised by each failed direct connect and reset to 0 on success, on scan-path connect
     * failure, and when a scan does not find the device.
     */
    private int mDeviceNearbyButConnectFailedCount = 0; //上一次连接时，设备在附近，但是连接失败的次数

    private boolean mIsApplicationActive = true;    //App是否处于使用状态（true表示 正在使用，false表示在后台）

    private long connectDelay = 1000L;  //默认重连的时间间隔

    private EventHandler mEventHandler;

    public ReconnectHandler() {
        // Using the main looper means every posted reconnect step runs on the main thread.
        mEventHandler = new EventHandler(Looper.getMainLooper(), this);
    }

    /**
     * AndroidX lifecycle registries must be changed on the main thread, so init and destroy should
     * be called there.
     */
    private LifecycleEventObserver mLifecycleEventObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_START) {
                mDeviceNearbyButConnectFailedCount = 0;
                mLastFailedCanBeFound = true;
                mIsApplicationActive = true;
            } else if (event == Lifecycle.Event.ON_STOP) {
                mIsApplicationActive = false;
            }
        }
    };

    private static final class EventHandler extends Handler {

        private ReconnectHandler reconnectHandler;

        /**
         * Only postDelayed is used, so handleMessage needs no message handling.
         */
        EventHandler(Looper looper, ReconnectHandler reconnectHandler) {
            super(looper);
            this.reconnectHandler = reconnectHandler;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }

    }

    public void init(Context context) {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(mLifecycleEventObserver);
    }

    public void destroy() {
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(mLifecycleEventObserver);
    }

    public void reconnect(final String mac, final long timeout, final ConnectCallback callback) {
        // Parsed as (found last time AND no failed direct connects) OR app in background; in the
        // background a direct connect is always chosen, with no scan first.
        if (mLastFailedCanBeFound && mDeviceNearbyButConnectFailedCount <= 0 || !mIsApplicationActive) {
            long delay = nextConnectionDelay();     //重新计算下一次连接的时间间隔
            // Example: first call, count 0, so the connect is posted after connectDelay, 1000 ms;
            // after one failed connect the count is 1 and the next foreground call takes the scan
            // branch instead.
            if (mDeviceNearbyButConnectFailedCount == 0) {  //如果上一次连接的时候，没有出错，那么下一次连接的时间间隔使用默认的
                delay = connectDelay;
            }
            if (mIsApplicationActive) {
                BleLog.i("上一次设备可以扫描到，延迟：" + delay + "毫秒后，进行连接：" + mac);
            } else {
                BleLog.i("APP处于后台模式，延迟：" + delay + "毫秒后，进行连接：" + mac);
            }
            mEventHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    BluetoothSDK.connect(mac, timeout, new ConnectCallback() {
                        @Override
                        public void onSuccess(Device device) {
                            mDeviceNearbyButConnectFailedCount = 0;
                            callback.onSuccess(device);
                        }

                        @Override
                        public void onFail(int errorCode) {
                            // A failure here makes the next foreground reconnect scan first.
                            mDeviceNearbyButConnectFailedCount++;
                            callback.onFail(errorCode);
                        }
                    });
                }
            }, delay);
        } else {
            long delay = nextScanDelay();   //重新计算下一次扫描的时间间隔
            // nextScanDelay returns 6000, so the scan starts 6000 ms after the call.
            if (delay == 0) { //如果计算出的间隔时间为 0，那么就重新给默认的间隔 1000
                delay = 1000;
            }
            BleLog.i("上一次设备无法扫描到，延迟：" + delay + "毫秒后，先进行扫描，如果扫描到，则进行连接");
            mEventHandler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    // The target MAC is passed to the scan; the match is still checked against
                    // each result below.
                    BluetoothSDK.scan(30000, null, mac, new ScanCallback() {
                        @Override
                        public void onStarted(boolean success) {

                        }

                        @Override
                        public void onFinished(List<Device> scanResultList) {
                            // Assume not found, then set true if any finished result has the
                            // target MAC.
                            mLastFailedCanBeFound = false;
                            for (int i = 0; i < scanResultList.size(); i++) {
                                Device bleDevice = scanResultList.get(i);
                                if (bleDevice.getMac().equals(mac)) {
                                    mLastFailedCanBeFound = true;
                                    break;
                                }
                            }
                            if (!mLastFailedCanBeFound) {
                                // Resetting the count keeps the next call on the scan path,
                                // because mLastFailedCanBeFound is now false.
                                mDeviceNearbyButConnectFailedCount = 0;

                                // 已连接时不再重复通知连接失败，这里使用 isConnected() 来判断
                                if (!BluetoothSDK.isConnected()) {
                                    callback.onFail(ErrorCode.DEVICE_CAN_NOT_BE_SCANNED);
                                    BluetoothSDK.connectFail(ErrorCode.DEVICE_CAN_NOT_BE_SCANNED);
                                }
                            }
                        }

                        @Override
                        public void onResult(final Device bleDevice) {
                            if (bleDevice.getMac().equals(mac)) {
                                mLastFailedCanBeFound = true;
                                BleLog.i("扫描到设备了，mac:" + bleDevice.getMac() + ", name:" + bleDevice.getName());
                                BluetoothSDK.connect(bleDevice, timeout, new ConnectCallback() {
                                    @Override
                                    public void onSuccess(Device device) {
                                        BleLog.i("扫描到设备，而且连接成功了");
                                        mDeviceNearbyButConnectFailedCount = 0;
                                        callback.onSuccess(device);
                                    }

                                    @Override
                                    public void onFail(int errorCode) {
                                        BleLog.i("扫描到设备，但是连接失败:" + errorCode);
                                        // Resetting the count here, with mLastFailedCanBeFound
                                        // already true, sends the next call back to a direct
                                        // connect.
                                        mDeviceNearbyButConnectFailedCount = 0;
                                        try {
                                            // Calls BluetoothGatt's refresh method by reflection;
                                            // a missing method or a null Gatt ends in the catch
                                            // and is only logged, and the caller still gets the
                                            // failure code.
                                            BluetoothGatt bluetoothGatt = new Bluetooth(bleDevice).getBluetoothGatt();
                                            Method refresh = bluetoothGatt.getClass().getMethod("refresh");
                                            if (refresh != null) {
                                                refresh.invoke(bluetoothGatt);
                                            }
                                        } catch (Exception error) {
                                            BleLog.i("Reconnected An exception occured while refreshing device");
                                        }
                                        callback.onFail(ErrorCode.DEVICE_NEARBY_BUT_CAN_NOT_BE_CONNECTED);
                                    }
                                });
                            }
                        }
                    });
                }
            }, delay);
        }
    }

    /**
     * 下一次连接的时间间隔
     */
    private long nextConnectionDelay() {
        // Always the fixed connectDelay, so the direct-connect delay is 1000 ms whatever the
        // failure count.
        return connectDelay;
    }

    /**
     * 无法扫描到设备时，下一次先扫描的时间间隔
     */
    private long nextScanDelay() {
        return 6 * 1000;
    }

}
