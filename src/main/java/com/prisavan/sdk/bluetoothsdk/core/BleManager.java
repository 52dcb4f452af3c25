/*
 * Wraps the platform Bluetooth adapter as one shared instance. LE scans filter on service UUIDs in
 * the platform and then on MAC and names in onDeviceFound. Connections are built as Bluetooth
 * objects inside a MultiBluetoothController, and notify, write and MTU calls are forwarded to the
 * Bluetooth found there for a Device. init must run first: before it the adapter and controller
 * are null, and only some methods guard against that. Scan state (callback, results, timeout) is
 * touched on the main thread or under the instance lock.
 */
package com.prisavan.sdk.bluetoothsdk.core;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;

import com.prisavan.sdk.bluetoothsdk.core.bluetooth.Bluetooth;
import com.prisavan.sdk.bluetoothsdk.core.bluetooth.MultiBluetoothController;
import com.prisavan.sdk.bluetoothsdk.core.callback.GattCallback;
import com.prisavan.sdk.bluetoothsdk.core.callback.MtuChangedCallback;
import com.prisavan.sdk.bluetoothsdk.core.callback.NotifyCallback;
import com.prisavan.sdk.bluetoothsdk.core.callback.ScanCallback;
import com.prisavan.sdk.bluetoothsdk.core.callback.WriteCallback;
import com.prisavan.sdk.bluetoothsdk.core.exception.BleException;
import com.prisavan.sdk.bluetoothsdk.core.logs.BleLog;
import com.prisavan.sdk.bluetoothsdk.core.model.Device;
import com.prisavan.sdk.bluetoothsdk.core.scan.ScanRuleConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * BLE transport under the SDK: LE scan with the configured rules, GATT connections kept in a
 * MultiBluetoothController, notifications, split writes and MTU requests.
 */
public class BleManager {
    /**
     * Created eagerly, so getInstance never returns null, but the instance does nothing useful
     * until init supplies an Application.
     */
    private static final BleManager instance = new BleManager();

    private Application context;
    private BluetoothAdapter bluetoothAdapter;
    private MultiBluetoothController multipleBluetoothController;
    /**
     * A default rule, so scan works before initScanRule. With no UUIDs, MAC or names, it reports
     * every advertiser.
     */
    private ScanRuleConfig scanRuleConfig = new ScanRuleConfig.Builder().build();
    /**
     * Main-thread handler: scan results and the scan timeout run here, so onResult and onFinished
     * are called on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int maxConnectCount = 7;
    /**
     * Packet size used when a write is split. For example, 50 bytes become packets of 20, 20 and
     * 10.
     */
    private int splitWriteNum = 20;
    /**
     * Used by connect when the caller passes no positive timeout.
     */
    private long connectOverTime = 10000;
    /**
     * Read by Bluetooth each time a queued GATT operation starts. An operation with no
     * confirmation within this many milliseconds is finished as failed.
     */
    private long operateTimeout = 5000;

    private android.bluetooth.le.ScanCallback leScanCallback;
    private ScanCallback scanCallback;
    /**
     * Devices found in the current scan. They are used to report each device once and are handed
     * over, as a copy, to onFinished.
     */
    private final List<Device> scanResults = new ArrayList<>();
    private final Runnable scanTimeout = new Runnable() {
        @Override
        public void run() {
            cancelScan();
        }
    };

    public static BleManager getInstance() {
        return instance;
    }

    /**
     * Only a different, non-null Application reinitialises. Calling again with the same one keeps
     * the current controller and its connections, while a new one replaces the controller.
     */
    public void init(Application app) {
        if (app != null && app != context) {
            context = app;
            BluetoothManager bm = (BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE);
            if (bm != null) bluetoothAdapter = bm.getAdapter();
            // Falls back to the process-wide default adapter when the system service gives none.
            if (bluetoothAdapter == null) bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            multipleBluetoothController = new MultiBluetoothController();
        }
    }

    public Context getContext() {
        return context;
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return bluetoothAdapter;
    }

    public MultiBluetoothController getMultipleBluetoothController() {
        return multipleBluetoothController;
    }

    public void enableLog(boolean enable) {
        BleLog.isPrint = enable;
    }

    public void setConnectOverTime(int ms) {
        // Non-positive values become 100 ms. For example, setConnectOverTime(0) makes default
        // connects time out after 100 ms.
        connectOverTime = ms <= 0 ? 100 : ms;
    }

    public void setOperateTimeout(int ms) {
        // Not checked here. The value is used as is for the delay of each operation's timeout.
        operateTimeout = ms;
    }

    public long getOperateTimeout() {
        return operateTimeout;
    }

    public int getMaxConnectCount() {
        return maxConnectCount;
    }

    public int getSplitWriteNum() {
        return splitWriteNum;
    }

    public void setSplitWriteNum(int num) {
        // Zero or negative sizes are ignored, so the previous size stays.
        if (num > 0) splitWriteNum = num;
    }

    public void initScanRule(ScanRuleConfig config) {
        scanRuleConfig = config;
    }

    public boolean isBlueEnable() {
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    @SuppressWarnings({"deprecation", "MissingPermission"})
    public void enableBluetooth() {
        if (bluetoothAdapter != null) bluetoothAdapter.enable();
    }

    @SuppressWarnings({"deprecation", "MissingPermission"})
    public void disableBluetooth() {
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) bluetoothAdapter.disable();
    }

    /**
     * Starts an LE scan; matches go to onResult, and onFinished gets all of them when the rule's
     * time-out ends the scan or cancelScan is called. Without Bluetooth the scan reports
     * onStarted(false) and an empty onFinished.
     */
    @SuppressWarnings("MissingPermission")
    public synchronized void scan(final ScanCallback callback) {
        // The scanner is null both when Bluetooth is off and when the adapter provides no LE
        // scanner; both take the same early exit.
        BluetoothLeScanner scanner = isBlueEnable() ? bluetoothAdapter.getBluetoothLeScanner() : null;
        if (scanner == null) {
            BleLog.e("Bluetooth not enable!");
            if (callback != null) {
                callback.onStarted(false);
                callback.onFinished(new ArrayList<Device>());
            }
            return;
        }
        // Cancelling first hands the old callback its results before scanResults is cleared below.
        // Reversing the order would give the old caller an empty or wrong list.
        if (leScanCallback != null) {
            // A new scan ends the running one, which reports what it found.
            cancelScan();
        }
        scanCallback = callback;
        scanResults.clear();
        List<ScanFilter> filters = new ArrayList<>();
        // Only service UUIDs are filtered by the platform. An empty filter list lets every
        // advertiser through to onDeviceFound.
        if (scanRuleConfig.getServiceUuids() != null) {
            for (UUID uuid : scanRuleConfig.getServiceUuids()) {
                filters.add(new ScanFilter.Builder().setServiceUuid(new ParcelUuid(uuid)).build());
            }
        }
        leScanCallback = new android.bluetooth.le.ScanCallback() {
            @Override
            public void onScanResult(int callbackType, final ScanResult result) {
                // Results are posted to the main thread, so scanResults and scanCallback are
                // touched on one thread, in arrival order.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onDeviceFound(new Device(result.getDevice(), result.getRssi(), result.getScanRecord(), result.getTimestampNanos()));
                    }
                });
            }

            @Override
            public void onScanFailed(int errorCode) {
                BleLog.e("scan failed " + errorCode);
                // A scan failure ends the scan like a timeout does, so the caller still gets
                // onFinished with whatever was found.
                cancelScan();
            }
        };
        scanner.startScan(filters, new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), leScanCallback);
        // onStarted(true) is reported before any result, because results only arrive later through
        // the handler.
        if (callback != null) callback.onStarted(true);
        // A timeout of zero or less leaves the scan running until cancelScan or the next scan
        // call.
        if (scanRuleConfig.getScanTimeOut() > 0) {
            handler.postDelayed(scanTimeout, scanRuleConfig.getScanTimeOut());
        }
    }

    private void onDeviceFound(Device device) {
        // After cancelScan, results still queued on the handler find scanCallback null and are
        // dropped.
        if (scanCallback == null || device.getDevice() == null) return;
        String mac = scanRuleConfig.getDeviceMac();
        if (mac != null && !mac.equalsIgnoreCase(device.getMac())) return;
        String[] names = scanRuleConfig.getDeviceNames();
        if (names != null && names.length > 0) {
            String name = device.getName();
            boolean match = false;
            // Fuzzy matching tests for a substring, exact matching for equality. For example, the
            // rule "Watch" matches "My Watch 2" only when fuzzy. A device with no name never
            // matches when names are set.
            for (String n : names) {
                if (name != null && (scanRuleConfig.isFuzzy() ? name.contains(n) : name.equals(n))) match = true;
            }
            if (!match) return;
        }
        // A device advertising many times is reported once per scan, matched by its key.
        for (Device d : scanResults) {
            if (d.getKey().equals(device.getKey())) return;
        }
        scanResults.add(device);
        scanCallback.onResult(device);
    }

    @SuppressWarnings("MissingPermission")
    public synchronized void cancelScan() {
        // The pending timeout is removed first, so it cannot run a second cancelScan later.
        handler.removeCallbacks(scanTimeout);
        if (leScanCallback != null && bluetoothAdapter != null && bluetoothAdapter.getBluetoothLeScanner() != null) {
            bluetoothAdapter.getBluetoothLeScanner().stopScan(leScanCallback);
        }
        leScanCallback = null;
        // The callback is taken and cleared before it is called, so a second cancelScan (timeout
        // or scan failure) finds none and reports nothing more. onFinished gets a copy, so the
        // next scan clearing scanResults leaves it intact.
        ScanCallback cb = scanCallback;
        scanCallback = null;
        if (cb != null) cb.onFinished(new ArrayList<>(scanResults));
    }

    /**
     * The scan keeps running, but later results and the final onFinished are dropped.
     */
    public synchronized void cleanScanCallback() {
        scanCallback = null;
    }

    public BluetoothGatt connect(String mac, long timeoutMs, GattCallback callback) {
        // A null adapter yields a Device without a platform device, which the overload below
        // reports as "Not Found".
        BluetoothDevice bd = bluetoothAdapter != null ? bluetoothAdapter.getRemoteDevice(mac) : null;
        return connect(new Device(bd), timeoutMs, callback);
    }

    public BluetoothGatt connect(Device device, long timeoutMs, GattCallback callback) {
        if (device == null || device.getDevice() == null) {
            if (callback != null) callback.onConnectFail(device, new BleException(BleException.ERROR_CODE_OTHER, "Not Found Device Exception Occurred!"));
            return null;
        }
        if (!isBlueEnable()) {
            if (callback != null) callback.onConnectFail(device, new BleException(BleException.ERROR_CODE_BLUETOOTH_OFF, "Bluetooth not enable!"));
            return null;
        }
        // The new Bluetooth is registered as connecting and only moves to the connected list after
        // service discovery succeeds.
        Bluetooth bluetooth = multipleBluetoothController.buildConnectingBle(device);
        // A non-positive timeoutMs falls back to connectOverTime. For example, 0 with the defaults
        // gives a 10000 ms timeout. The returned gatt may be null when the platform refuses the
        // connection.
        return bluetooth.connect(false, callback, timeoutMs > 0 ? timeoutMs : connectOverTime);
    }

    public void notify(Device device, String serviceUuid, String characteristicUuid, NotifyCallback callback) {
        // A device with no Bluetooth in the controller gets ERROR_CODE_NOT_CONNECTED instead of a
        // queued request.
        Bluetooth bluetooth = multipleBluetoothController.getBluetooth(device);
        if (bluetooth == null) {
            if (callback != null) callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_NOT_CONNECTED, "This device not connect!"));
        } else {
            bluetooth.notify(serviceUuid, characteristicUuid, callback);
        }
    }

    public void stopNotify(Device device, String serviceUuid, String characteristicUuid) {
        Bluetooth bluetooth = multipleBluetoothController.getBluetooth(device);
        if (bluetooth != null) bluetooth.stopNotify(serviceUuid, characteristicUuid);
    }

    public void write(Device device, String serviceUuid, String characteristicUuid, byte[] data, boolean split,
                      boolean sendNextWhenLastSuccess, long intervalBetweenTwoPackage, WriteCallback callback) {
        if (data == null) {
            if (callback != null) callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "data is Null!"));
            return;
        }
        Bluetooth bluetooth = multipleBluetoothController.getBluetooth(device);
        if (bluetooth == null) {
            if (callback != null) callback.onWriteFailure(new BleException(BleException.ERROR_CODE_NOT_CONNECTED, "This device not connect!"));
        } else {
            // The global splitWriteNum sets the packet size whenever split is true.
            bluetooth.write(serviceUuid, characteristicUuid, data, split, sendNextWhenLastSuccess, intervalBetweenTwoPackage, splitWriteNum, callback);
        }
    }

    public void setMtu(Device device, int mtu, MtuChangedCallback callback) {
        Bluetooth bluetooth = multipleBluetoothController.getBluetooth(device);
        if (bluetooth == null) {
            if (callback != null) callback.onSetMTUFailure(new BleException(BleException.ERROR_CODE_NOT_CONNECTED, "This device not connect!"));
        } else {
            bluetooth.setMtu(mtu, callback);
        }
    }

    public boolean isConnected(Device device) {
        // Checked against null, so this is callable before init and then reports false.
        Bluetooth bluetooth = multipleBluetoothController != null ? multipleBluetoothController.getBluetooth(device) : null;
        return bluetooth != null && bluetooth.isConnected();
    }

    public List<Device> getAllConnectedDevice() {
        // Before init, a fresh empty list is returned.
        return multipleBluetoothController == null ? new ArrayList<Device>() : multipleBluetoothController.getDeviceList();
    }

    /**
     * LE devices the phone holds connected outside this SDK.
     */
    @SuppressWarnings("MissingPermission")
    public List<Device> getPhoneConnectedDevice() {
        // Built from the system Bluetooth service, not from the controller, so it also lists
        // devices connected by other apps.
        List<Device> list = new ArrayList<>();
        BluetoothManager bm = context == null ? null : (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        if (bm != null) {
            try {
                // A SecurityException, for example when a Bluetooth permission is not granted, is
                // logged and leaves the list empty.
                for (BluetoothDevice d : bm.getConnectedDevices(BluetoothProfile.GATT)) list.add(new Device(d));
            } catch (SecurityException e) {
                BleLog.e("getConnectedDevices: " + e.getMessage());
            }
        }
        return list;
    }

    public BluetoothGatt getBluetoothGatt(Device device) {
        Bluetooth bluetooth = multipleBluetoothController.getBluetooth(device);
        return bluetooth == null ? null : bluetooth.getBluetoothGatt();
    }

    public List<BluetoothGattService> getBluetoothGattServices(Device device) {
        BluetoothGatt gatt = getBluetoothGatt(device);
        return gatt == null ? null : gatt.getServices();
    }

    public List<BluetoothGattCharacteristic> getBluetoothGattCharacteristics(BluetoothGattService service) {
        return service.getCharacteristics();
    }

    public void disconnect(Device device) {
        // The disconnect and teardown calls below do nothing before init.
        if (multipleBluetoothController != null) multipleBluetoothController.disconnect(device);
    }

    public void disconnectAllDevice() {
        if (multipleBluetoothController != null) multipleBluetoothController.disconnectAllDevice();
    }

    public void destroy() {
        if (multipleBluetoothController != null) multipleBluetoothController.destroy();
    }
}
