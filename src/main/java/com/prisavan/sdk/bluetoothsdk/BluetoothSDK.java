package com.prisavan.sdk.bluetoothsdk;

import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.prisavan.sdk.bluetoothsdk.callback.ConnectCallback;
import com.prisavan.sdk.bluetoothsdk.callback.ConnectionExceptionCallback;
import com.prisavan.sdk.bluetoothsdk.callback.DisconnectCallback;
import com.prisavan.sdk.bluetoothsdk.core.BleManager;
import com.prisavan.sdk.bluetoothsdk.core.bluetooth.BondHandler;
import com.prisavan.sdk.bluetoothsdk.core.bluetooth.ReconnectHandler;
import com.prisavan.sdk.bluetoothsdk.core.callback.GattCallback;
import com.prisavan.sdk.bluetoothsdk.core.callback.ScanCallback;
import com.prisavan.sdk.bluetoothsdk.core.logs.BleLog;
import com.prisavan.sdk.bluetoothsdk.core.model.Device;
import com.prisavan.sdk.bluetoothsdk.core.scan.ScanRuleConfig;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BindStateCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.CharacteristicChangedCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.ConnectionStateCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.event.DeviceEventFilter;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataManager;
import com.prisavan.sdk.bluetoothsdk.slifi.transfer.LordanixPushFileManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Static facade over BleManager. It tracks the connect, scan, disconnect and bond state, and fans
 * out connection, bind and characteristic notifications to registered listeners.
 */
public class BluetoothSDK {
    private static String mVersion = "2.5.3.120";

    private static BleManager manager = BleManager.getInstance();
    private static final long CONNECT_TIMEOUT = 20 * 1000;

    private static ConnectCallback connectCallback;

    private static CharacteristicChangedCallback characteristicChangedCallback;

    private static GattCallback gattCallback;

    private static List<BindStateCallback> bindStateCallbackList;
    private static List<CharacteristicChangedCallback> c8002ChangedCallbackList;
    private static List<CharacteristicChangedCallback> c8004ChangedCallbackList;
    private static List<CharacteristicChangedCallback> c8006ChangedCallbackList;
    private static List<CharacteristicChangedCallback> characteristicValueUpdatedCallbackList;
    private static List<ConnectionStateCallback> connectionStateCallbackList;

    private static ConnectionExceptionCallback connectionExceptionCallback;

    private static SDKEventHandler eventHandler = new SDKEventHandler(Looper.getMainLooper());
    private static ConnectionDog connectionDog = new ConnectionDog();
    private static BondHandler bondHandler = new BondHandler();
    private static ReconnectHandler reconnectHandler = new ReconnectHandler();

    private static String toConnectMac = null;
    private static int connectedFailCount = 0;
    private static int scanNotFoundCount = 0;

    private static boolean isMonitoringConnectionException = false;
    private static boolean _connecting = false;
    private static boolean _disconnecting = false;
    private static boolean _scanning = false;
    private static boolean _bonding = false;
    private static long _bondingStartTime = 0;

    private static boolean _bind = false;

    private static int maxMTU = 128;

    private static final LordanixPushFileManager lordanixFileManager = new LordanixPushFileManager();

    /**
     * Must run before any listener method or destroy, because the listener lists are null until
     * this point. The manager gets a 30 s connect limit and a 10 s operation timeout, and mtu is
     * kept in maxMTU.
     */
    public static void init(Application context, int mtu) {
        initCharacteristicChangedCallback();
        connectionStateCallbackList = new ArrayList<>();
        bindStateCallbackList = new ArrayList<>();
        c8002ChangedCallbackList = new ArrayList<>();
        c8004ChangedCallbackList = new ArrayList<>();
        c8006ChangedCallbackList = new ArrayList<>();
        characteristicValueUpdatedCallbackList = new ArrayList<>();
        manager.init(context);
        manager.enableLog(true);
        manager.setConnectOverTime(30000);
        manager.setOperateTimeout(10_000);
        bondHandler.init(context);
        reconnectHandler.init(context);

        maxMTU = mtu;
    }

    public static String getVersion() {
        return mVersion;
    }

    public static Context getContext() {
        return manager.getContext();
    }

    public static BleManager getManager() {
        return manager;
    }

    /**
     * Lists are cleared, not nulled, so listeners can be added again after destroy without another
     * init.
     */
    public static void destroy() {
        characteristicChangedCallback = null;
        c8002ChangedCallbackList.clear();
        c8004ChangedCallbackList.clear();
        c8006ChangedCallbackList.clear();
        characteristicValueUpdatedCallbackList.clear();
        gattCallback = null;
        connectionStateCallbackList.clear();
        bindStateCallbackList.clear();
        stopConnectionExceptionMonitor();
        DataManager.getInstance().destroy();
        manager.destroy();
        bondHandler.destroy();
        reconnectHandler.destroy();
    }

    public static boolean isBluetoothEnabled() {
        return manager.isBlueEnable();
    }

    public static void enableBluetooth() {
        manager.enableBluetooth();
    }

    public static void disableBluetooth() {
        manager.disableBluetooth();
    }

    public static void setLogEnable(boolean enable) {
        BleLog.isPrint = enable;
    }

    public static void setCommandLogEnable(boolean enable) {
        BleLog.isCommandPrintOn = enable;
    }

    public static boolean isLogEnable() {
        return BleLog.isPrint;
    }

    public static BluetoothGatt getBluetoothGatt() {
        Device device = getConnectedDevice();
        if (device == null) {
            return null;
        } else {
            return manager.getBluetoothGatt(device);
        }
    }

    public static void refreshBluetoothCache() {
        BluetoothGatt gatt = getBluetoothGatt();
        if (gatt != null) {
            try {
                // refresh is a hidden BluetoothGatt method that is reached by reflection.
                // getMethod throws rather than returning null when it is absent, and the catch
                // only logs.
                Method refresh = gatt.getClass().getMethod("refresh");
                if (refresh != null) {
                    refresh.invoke(gatt);
                }
            } catch (Exception e) {
                BleLog.i("An exception occured while refreshing device");
            }
        }
    }
    public static List<BluetoothGattService> getBluetoothGattServices() {
        BluetoothGatt btgatt = getBluetoothGatt();
        if (btgatt != null) {
            return btgatt.getServices();
        } else {
            return null;
        }
    }

    /**
     * Only the first entry of the manager's connected list is considered, and it must still report
     * connected.
     */
    public static Device getConnectedDevice() {
        List<Device> connectedDevices = manager.getAllConnectedDevice();
        if (connectedDevices == null || connectedDevices.size() == 0) {
            return null;
        }
        Device device = connectedDevices.get(0);
        if (manager.isConnected(device)) {
            return device;
        }
        return null;
    }

    public static boolean isConnected() {
        return getConnectedDevice() != null;
    }

    /**
     * The connecting, scanning and disconnecting flags are read and written under the class lock.
     * The bonding and bind flags are not.
     */
    public static synchronized boolean isConnecting() {
        return _connecting;
    }

    private static synchronized void setConnecting(boolean connecting) {
        _connecting = connecting;
    }

    /**
     * A bond counts as active for at most 30 s after setBonding(true), even if the flag is never
     * cleared. For example, a bond started at t=0 reads false from t=30001 ms.
     */
    public static boolean isBonding() {
        if (_bonding) {
            return (System.currentTimeMillis() - _bondingStartTime) <= 30 * 1000;
        } else {
            return false;
        }
    }

    /**
     * The start time is recorded only when bonding begins, so clearing the flag keeps the old
     * timestamp.
     */
    private static void setBonding(boolean bonding) {
        if (bonding) {
            _bondingStartTime = System.currentTimeMillis();
        }
        _bonding = bonding;
    }

    public static synchronized boolean isScanning() {
        return _scanning;
    }

    private static synchronized void setScanning(boolean scanning) {
        _scanning = scanning;
    }

    public static synchronized boolean isDisconnecting() {
        return _disconnecting;
    }

    private static synchronized void setDisconnecting(boolean disconnecting) {
        _disconnecting = disconnecting;
    }

    public static boolean isBind() {
        return _bind;
    }

    /**
     * Every bind listener is notified on every call, even when the value does not change.
     */
    public static void setBind(boolean bind) {
        _bind = bind;
        for (int i = 0; i < bindStateCallbackList.size(); i++) {
            bindStateCallbackList.get(i).onBindStateChange(bind);
        }
    }

    public static void setDeviceEventFilter(DeviceEventFilter filter) {
        DataManager.getInstance().setEventFilter(filter);
    }

    public static synchronized void scan(long scanTimeOut, String deviceName, String mac, boolean allowServiceUUID, final ScanCallback callback) {
        ScanRuleConfig.Builder builder = new ScanRuleConfig.Builder().setScanTimeOut(scanTimeOut);
        // When true, results are limited to devices advertising one of these two service UUIDs.
        if (allowServiceUUID) {
            builder.setServiceUuids(new UUID[]{
                    UUID.fromString("00006006-0000-1000-8000-00805f9b34fb"),
                    UUID.fromString("0000fd35-0000-1000-8000-00805f9b34fb")
            });
        }
        if (deviceName != null) {
            builder.setDeviceName(true, deviceName);
        }
        if (mac != null) {
            builder.setDeviceMac(mac);
        }
        ScanRuleConfig scanRuleConfig = builder.build();
        BleManager.getInstance().initScanRule(scanRuleConfig);

        List<Device> phoneConnectedDevices = manager.getPhoneConnectedDevice();
        // The map is seeded with devices the phone already holds connected. onStarted reports
        // those devices, so onResult then suppresses them from the live stream.
        final Map<String, Boolean> exists = new HashMap<>();
        final List<Device> connectedDevices = new ArrayList<>();
        for (int i = 0; i < phoneConnectedDevices.size(); i++) {
            Device device = phoneConnectedDevices.get(i);
            // Phone-connected devices need a non-empty MAC, while scan results further down only
            // need a non-null one.
            if (!TextUtils.isEmpty(device.getMac())) {
                if (!exists.containsKey(device.getMac())) {
                    exists.put(device.getMac(), true);
                    connectedDevices.add(device);
                }
            }
        }

        ScanCallback scanCallback = new ScanCallback() {

            @Override
            public void onFinished(List<Device> result) {
                BleLog.d("Scan finish...");
                if (result == null) {
                    result = new ArrayList<>();
                }
                result.addAll(connectedDevices);
                // The map is cleared and rebuilt so the final list is deduplicated across scan
                // results and phone-connected devices together.
                exists.clear();
                List<Device> devices = new ArrayList<>();
                for (int i = 0; i < result.size(); i++) {
                    Device device = result.get(i);
                    if (device.getMac() != null) {
                        if (!exists.containsKey(device.getMac())) {
                            exists.put(device.getMac(), true);
                            devices.add(device);
                        }
                    }
                }
                for (int i = devices.size() - 1; i >= 0; i--) {
                    result.add(0, devices.get(i));
                }
                // The scanning flag is cleared only when the scan finishes. stopScan cancels only
                // while the flag is true.
                setScanning(false);
                if (callback != null) {
                    callback.onFinished(result);
                }
            }

            @Override
            public void onStarted(boolean success) {
                callback.onStarted(success);
                for (Device device : connectedDevices) {
                    callback.onResult(device);
                }
            }

            @Override
            public void onResult(Device device) {
                if (device.getMac() != null) {
                    if (!exists.containsKey(device.getMac())) {
                        exists.put(device.getMac(), true);
                        callback.onResult(device);
                    }
                }
            }
        };

        // 开启扫描保护
        setScanning(true);
        BleManager.getInstance().scan(scanCallback);
    }

    public static synchronized void scan(long scanTimeOut, String deviceName, String mac, final ScanCallback callback) {
        scan(scanTimeOut, deviceName, mac, true, callback);
    }

    /**
     * Default scan window of 8 s, with no name or MAC filter.
     */
    public static synchronized void scan(final ScanCallback callback) {
        scan(8 * 1000L, null, null, callback);
    }

    public static synchronized void scan(long scanTimeOut, final ScanCallback callback) {
        scan(scanTimeOut, null, null, callback);
    }

    public static synchronized void scan(String deviceName, final ScanCallback callback) {
        scan(8 * 1000L, deviceName, null, callback);
    }

    public static synchronized void stopScan() {
        if (isScanning()) {
            manager.cancelScan();
        }
    }

    public static synchronized void cleanScanCallback() {
        manager.cleanScanCallback();
    }

    /**
     * Replaces any earlier monitor and resets the failure count. A running scan is stopped first.
     */
    public static synchronized void startConnectionExceptionMonitor(ConnectionExceptionCallback callback) {
        if (connectionExceptionCallback != null) {
            stopConnectionExceptionMonitor();
        }
        if (isScanning()) {
            stopScan();
        }
        connectionExceptionCallback = callback;
        isMonitoringConnectionException = true;
        connectedFailCount = 0;
    }

    public static synchronized void stopConnectionExceptionMonitor() {
        stopScan();
        isMonitoringConnectionException = false;
        connectedFailCount = 0;
        connectionExceptionCallback = null;
    }

    /**
     * Bluetooth being off is reported whenever a callback is set, even when monitoring is stopped.
     * Otherwise the check is handed to SDKEventHandler as message 10050.
     */
    public static synchronized void checkConnectionException() {
        if (!isBluetoothEnabled()) {
            if (connectionExceptionCallback != null) {
                connectionExceptionCallback.onBluetoothDisable();
            }
            return;
        }
        if (!isMonitoringConnectionException || connectionExceptionCallback == null) {
            return;
        }
        Message msg = eventHandler.obtainMessage();
        msg.what = 10050;
        eventHandler.sendMessage(msg);
    }

    /**
     * Uses reference equality, so registering the same instance twice has no effect.
     */
    public static void addConnectionStateListener(ConnectionStateCallback callback) {
        for (ConnectionStateCallback callback1 : connectionStateCallbackList) {
            if (callback1 == callback) {
                return;
            }
        }
        connectionStateCallbackList.add(callback);
    }

    public static void addBindStateListener(BindStateCallback callback) {
        for (BindStateCallback callback1 : bindStateCallbackList) {
            if (callback1 == callback) {
                return;
            }
        }
        bindStateCallbackList.add(callback);
    }

    public static void removeConnectionStateListener(ConnectionStateCallback callback) {
        for (ConnectionStateCallback callback1 : connectionStateCallbackList) {
            if (callback1 == callback) {
                // Breaking right after remove ends the for-each loop before its iterator can throw
                // ConcurrentModificationException.
                connectionStateCallbackList.remove(callback);
                break;
            }
        }
    }

    public static void removeAllConnectionStateListeners() {
        connectionStateCallbackList.clear();
    }

    public static void removeBindStateListener(BindStateCallback callback) {
        for (BindStateCallback callback1 : bindStateCallbackList) {
            if (callback1 == callback) {
                bindStateCallbackList.remove(callback);
                break;
            }
        }
    }

    public static void clearConnectionStateListeners() {
        connectionStateCallbackList.clear();
    }

    public static void clearBindStateListeners() {
        bindStateCallbackList.clear();
    }

    private static void callbackAllConnectionStateListeners(boolean isConnected) {
        // The indexed loop means a listener added during dispatch does not make the loop throw
        // ConcurrentModificationException.
        for (int i = 0; i < connectionStateCallbackList.size(); i++) {
            connectionStateCallbackList.get(i).onConnectionStateChange(isConnected);
        }
    }

    public static void addCharacteristicValueUpdatedListener(CharacteristicChangedCallback callback) {
        for (CharacteristicChangedCallback callback1 : characteristicValueUpdatedCallbackList) {
            if (callback1 == callback) {
                return;
            }
        }
        characteristicValueUpdatedCallbackList.add(callback);
    }

    public static void removeCharacteristicValueUpdatedListener(CharacteristicChangedCallback callback) {
        for (CharacteristicChangedCallback callback1 : characteristicValueUpdatedCallbackList) {
            if (callback1 == callback) {
                characteristicValueUpdatedCallbackList.remove(callback);
                break;
            }
        }
    }

    public static void clearCharacteristicValueUpdatedListeners() {
        characteristicValueUpdatedCallbackList.clear();
    }

    private static void callbackAllCharacteristicValueUpdatedListeners(String mac, String uuid, byte[] value) {
        for (int i = 0; i < characteristicValueUpdatedCallbackList.size(); i++) {
            characteristicValueUpdatedCallbackList.get(i).onCharacteristicChanged(mac, uuid, value);
        }
    }

    public static void add8002ChangedListener(CharacteristicChangedCallback callback) {
        for (CharacteristicChangedCallback callback1 : c8002ChangedCallbackList) {
            if (callback1 == callback) {
                return;
            }
        }
        c8002ChangedCallbackList.add(callback);
    }

    //移除8002notify特征中的回调函数
    public static void remove8002ChangedListener(CharacteristicChangedCallback callback) {
        for (CharacteristicChangedCallback callback1 : c8002ChangedCallbackList) {
            if (callback1 == callback) {
                c8002ChangedCallbackList.remove(callback);
                break;
            }
        }
    }

    //移除8002notify特征中的所有回调函数
    public static void clear8002ChangedListeners() {
        c8002ChangedCallbackList.clear();
    }

    private static void callbackAll8002ChangedListeners(String mac, String uuid, byte[] value) {
        for (int i = 0; i < c8002ChangedCallbackList.size(); i++) {
            c8002ChangedCallbackList.get(i).onCharacteristicChanged(mac, uuid, value);
        }
    }


    //向8004notify特征添加回调函数
    public static void add8004ChangedListener(CharacteristicChangedCallback callback) {
        for (CharacteristicChangedCallback callback1 : c8004ChangedCallbackList) {
            if (callback1 == callback) {

                return;
            }
        }
        c8004ChangedCallbackList.add(callback);
    }

    //向8006notify特征添加回调函数
    public  static void add8006ChangedListener(CharacteristicChangedCallback callback) {
        for (CharacteristicChangedCallback callback1 : c8006ChangedCallbackList) {
            if (callback1 == callback) {

                return;
            }
        }
        c8006ChangedCallbackList.add(callback);
    }

    //移除8004notify特征中的回调函数
    public static void remove8004ChangedListener(CharacteristicChangedCallback callback) {
        for (CharacteristicChangedCallback callback1 : c8004ChangedCallbackList) {
            if (callback1 == callback) {
                c8004ChangedCallbackList.remove(callback);
                break;
            }
        }
    }

    //移除8006notify特征中的回调函数
    public static void remove8006ChangedListener(CharacteristicChangedCallback callback){
        for (CharacteristicChangedCallback callback1: c8006ChangedCallbackList){
            if (callback1 == callback){
                c8006ChangedCallbackList.remove(callback);
                break;
            }
        }
    }

    //移除8004notify特征中的所有回调函数
    public static void clear8004ChangedListeners() {
        c8004ChangedCallbackList.clear();
    }

    //移除8006notify特征中的所有回调函数
    public static void clear8006ChangedListeners(){
        c8006ChangedCallbackList.clear();
    }

    //执行8004notify特征中的所有回调函数
    private static void callbackAll8004ChangedListeners(String mac, String uuid, byte[] value) {
        for (int i = 0; i < c8004ChangedCallbackList.size(); i++) {
            c8004ChangedCallbackList.get(i).onCharacteristicChanged(mac, uuid, value);
        }
    }

    //执行8006notify特征中的所有回调函数
    private static void callbackAll8006ChangedListeners(String mac, String uuid, byte[] value){
        for(int i = 0; i < c8006ChangedCallbackList.size();i++){
            c8006ChangedCallbackList.get(i).onCharacteristicChanged(mac,uuid,value);
        }
    }

    public static synchronized void disconnect(DisconnectCallback callback) {
        BleLog.i("disconnect is called");
        // The cleanup runs on the main-looper handler, after any connect runnables already queued.
        // A connect still in progress is ended through connectFail(404).
        eventHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isConnecting()) {
                    setConnecting(false);
                    connectFail(404);
                }

                toConnectMac = null;
                connectedFailCount = 0;
                scanNotFoundCount = 0;

                if (isConnected()) {
                    try {
                        manager.disconnectAllDevice();
                    } catch (Exception e) {
                        BleLog.e("disconnect error: " + e);
                    }
                }

                // The pending target MAC, the failure counters and the DataManager device are all
                // reset, unlike in disconnectWithoutClean.
                DataManager.getInstance().setDevice(null);
            }
        });
        // This is posted to the same handler 200 ms later, so it always runs after the cleanup
        // runnable. onSuccess fires whether or not a device was connected or the disconnect threw.
        // The callback must not be null.
        eventHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        }, 200);
    }

    /**
     * Runs synchronously on the calling thread. It keeps toConnectMac and the DataManager device,
     * and notifies connection listeners of false directly.
     */
    public static synchronized void disconnectWithoutClean() {
        setConnecting(false);
        setDisconnecting(false);
        connectedFailCount = 0;
        scanNotFoundCount = 0;

        manager.disconnectAllDevice();
        callbackAllConnectionStateListeners(false);
    }

    private static boolean hasPermission() {
        // From API 31 on, both runtime permissions are needed for scanning and connecting. Older
        // versions report true here and rely on install-time permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            boolean hasScan = ContextCompat.checkSelfPermission(getContext(), "android.permission.BLUETOOTH_SCAN") == PackageManager.PERMISSION_GRANTED;
            boolean hasConnect = ContextCompat.checkSelfPermission(getContext(), "android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_GRANTED;
            return hasScan && hasConnect;
        } else {
            return true;
        }
    }
    /**
     * Delegates with a 30 s timeout. The connect work runs on the main-looper handler, so the busy
     * checks there happen in post order.
     */
    public static synchronized void connect(String mac, ConnectCallback callback) {
        connect(mac, 30000L, callback);
    }

    public static synchronized void connect(String mac, long timeoutMs, ConnectCallback callback) {
        BleLog.i("connect by mac: " + mac);
        eventHandler.post(new Runnable() {
            @Override
            public void run() {
                // The checks run in a fixed order, each with its own fail code: 400 for missing
                // permission, 22 when a connect is already in progress, 24 during a disconnect,
                // and 500 when the manager throws.
                if (!hasPermission()) {
                    setConnecting(false);
                    if (callback != null) {
                        callback.onFail(400);
                    }
                    return;
                }
                if (isConnecting()) {
                    if (callback != null) {
                        callback.onFail(22);
                    }
                    return;
                }
                if (isDisconnecting()) {
                    if (callback != null) {
                        callback.onFail(24);
                    }
                    return;
                }
                // The flag is set before manager.connect, so a second connect posted behind this
                // one fails with 22 instead of starting a parallel attempt.
                setConnecting(true);
                try {
                    manager.connect(mac, timeoutMs, initConnectCallback(callback));
                } catch (Exception e) {
                    callback.onFail(500);
                    BleLog.e("Failed to connect by mac: " + mac + ": " + e);
                }
            }
        });
    }

    public static synchronized void connect(Device device, ConnectCallback callback) {
        connect(device, 30000L, callback);
    }
}
