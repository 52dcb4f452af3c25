/*
 * Tracks Bluetooth connection wrappers in two maps keyed by device key: bleTempHashMap holds
 * attempts still connecting, and bleLruHashMap holds connected devices. A connection normally goes
 * buildConnectingBle, then addBluetooth once connected, with removeConnectingBle clearing the
 * temporary entry. Every method except refreshConnectedDevice is synchronized on the controller,
 * so the maps are only touched under that one lock. getDeviceList prunes entries whose device
 * BleManager no longer reports as connected before listing.
 */
package com.prisavan.sdk.bluetoothsdk.core.bluetooth;

import android.bluetooth.BluetoothDevice;

import com.prisavan.sdk.bluetoothsdk.core.BleManager;
import com.prisavan.sdk.bluetoothsdk.core.model.Device;
import com.prisavan.sdk.bluetoothsdk.core.utils.BleLruHashMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用来管理多个设备连接的类
 */

public class MultiBluetoothController {

    /**
     * Connected devices; the map's capacity comes from BleManager's max connect count at
     * construction time.
     */
    private final BleLruHashMap<String, Bluetooth> bleLruHashMap;

    /**
     * In-progress connections; unbounded, and an entry stays until removeConnectingBle or destroy
     * removes it.
     */
    private final HashMap<String, Bluetooth> bleTempHashMap;

    public MultiBluetoothController() {
        bleLruHashMap = new BleLruHashMap<>(BleManager.getInstance().getMaxConnectCount());
        bleTempHashMap = new HashMap<>();
    }

    /**
     * A new Bluetooth is built only to compute the key; if that key is already connecting, the
     * stored instance is returned and the new one is dropped, so repeated connect calls for one
     * device share a single wrapper.
     */
    public synchronized Bluetooth buildConnectingBle(Device device) {
        Bluetooth bluetooth = new Bluetooth(device);
        if (!bleTempHashMap.containsKey(bluetooth.getDeviceKey())) {
            bleTempHashMap.put(bluetooth.getDeviceKey(), bluetooth);
            return bluetooth;
        } else {
            return bleTempHashMap.get(bluetooth.getDeviceKey());
        }
    }

    public synchronized void removeConnectingBle(Bluetooth bluetooth) {
        if (bluetooth == null) {
            return;
        }
        if (bleTempHashMap.containsKey(bluetooth.getDeviceKey())) {
            bleTempHashMap.remove(bluetooth.getDeviceKey());
        }
    }

    public synchronized void addBluetooth(Bluetooth bluetooth) {
        if (bluetooth == null) {
            return;
        }
        // An existing entry wins, so a second wrapper with the same key is ignored rather than
        // replacing the first.
        if (!bleLruHashMap.containsKey(bluetooth.getDeviceKey())) {
            bleLruHashMap.put(bluetooth.getDeviceKey(), bluetooth);
        }
    }

    public synchronized void removeBluetooth(Bluetooth bluetooth) {
        if (bluetooth == null) {
            return;
        }
        if (bleLruHashMap.containsKey(bluetooth.getDeviceKey())) {
            bleLruHashMap.remove(bluetooth.getDeviceKey());
        }
    }

    public synchronized boolean isContainDevice(Device device) {
        return device != null && bleLruHashMap.containsKey(device.getKey());
    }

    public synchronized boolean isContainDevice(BluetoothDevice device) {
        // The key is built as name followed by address; a null name becomes the text "null" in the
        // key.
        return device != null && bleLruHashMap.containsKey(device.getName() + device.getAddress());
    }

    public synchronized Bluetooth getBluetooth(Device device) {
        if (device != null && bleLruHashMap.containsKey(device.getKey())) {
            return bleLruHashMap.get(device.getKey());
        }
        return null;
    }

    public synchronized void disconnect(Device device) {
        if (isContainDevice(device)) {
            // Only asks the wrapper to disconnect; the map entry is left in place.
            getBluetooth(device).disconnect();
        }
    }

    public synchronized void disconnectAllDevice() {
        for (Map.Entry<String, Bluetooth> entry : bleLruHashMap.entrySet()) {
            Bluetooth bluetooth = entry.getValue();
            bluetooth.disconnect();
        }
        // Clearing after the loop avoids changing the map while its entry set is being iterated.
        bleLruHashMap.clear();
    }

    public synchronized void destroy() {
        for (Map.Entry<String, Bluetooth> entry : bleLruHashMap.entrySet()) {
            Bluetooth bluetooth = entry.getValue();
            bluetooth.destroy();
        }
        bleLruHashMap.clear();

        // Connecting wrappers are destroyed too, so no pending attempt outlives the controller.
        for (Map.Entry<String, Bluetooth> entry : bleTempHashMap.entrySet()) {
            Bluetooth bluetooth = entry.getValue();
            bluetooth.destroy();
        }
        bleTempHashMap.clear();
    }

    public synchronized List<Bluetooth> getBluetoothList() {
        // A copy is sorted case-insensitively by key, so callers get a stable order and can change
        // the list freely.
        List<Bluetooth> list = new ArrayList<>(bleLruHashMap.values());
        Collections.sort(list, new Comparator<Bluetooth>() {
            @Override
            public int compare(Bluetooth o1, Bluetooth o2) {
                return o1.getDeviceKey().compareToIgnoreCase(o2.getDeviceKey());
            }
        });
        return list;
    }

    public synchronized List<Device> getDeviceList() {
        // Runs under this method's lock; Java locks are reentrant, so the synchronized calls
        // inside refreshConnectedDevice do not block here.
        refreshConnectedDevice();
        List<Device> list = new ArrayList<>();
        for (Bluetooth bluetooth : getBluetoothList()) {
            if (bluetooth != null) {
                list.add(bluetooth.getDevice());
            }
        }
        return list;
    }
    /**
     * 移除未连接的蓝牙（比如：对方直接关蓝牙，没有断开连接）
     */
    public void refreshConnectedDevice() {
        // Iterates over a snapshot list, so removing entries from the map inside the loop is
        // allowed.
        List<Bluetooth> allDevice = getBluetoothList();
        for (int i = 0; allDevice != null && i < allDevice.size(); i++) {
            Bluetooth bluetooth = allDevice.get(i);
            if (!BleManager.getInstance().isConnected(bluetooth.getDevice())){
                removeBluetooth(bluetooth);
            }
        }
    }
}
