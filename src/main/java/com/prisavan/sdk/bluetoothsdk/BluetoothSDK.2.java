package com.prisavan.sdk.bluetoothsdk;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;

import com.prisavan.sdk.bluetoothsdk.callback.ConnectCallback;
import com.prisavan.sdk.bluetoothsdk.core.BleManager;
import com.prisavan.sdk.bluetoothsdk.core.bluetooth.BondHandler;
import com.prisavan.sdk.bluetoothsdk.core.bluetooth.ReconnectHandler;
import com.prisavan.sdk.bluetoothsdk.core.callback.GattCallback;
import com.prisavan.sdk.bluetoothsdk.core.callback.MtuChangedCallback;
import com.prisavan.sdk.bluetoothsdk.core.callback.NotifyCallback;
import com.prisavan.sdk.bluetoothsdk.core.callback.WriteCallback;
import com.prisavan.sdk.bluetoothsdk.core.exception.BleException;
import com.prisavan.sdk.bluetoothsdk.core.logs.BleLog;
import com.prisavan.sdk.bluetoothsdk.core.model.Device;
import com.prisavan.sdk.bluetoothsdk.core.utils.HexUtil;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.CharacteristicChangedCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.CreateBondCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.RemoveBondCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.StartBind;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.StartLordanixBind;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.StartLordanixBindWithoutConfirm;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.VoidTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ota.OtaControl;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataManager;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.Task;
import java.util.ArrayList;
import java.util.List;

/**
 * BluetoothSDK封装了蓝牙的连接，配对，断开连接，设备通信等操作
 * 1. 可以使用 connect 进行连接，并返回连接结果
 * 2. 可以询问设备是否已经连接，并且知道连接的设备是什么
 * 3. 可以通过 writeData 方法进行数据的发送，并得到发送结果
 * 4. 可以通过 startBind 等高级接口接口进行数据收发及解析
 * 5. 可以断开已连接的设备
 */
public class BluetoothSDK {
    /**
     * State is static: the SDK tracks one connection and one pending connect callback at a time.
     */
    private static ConnectCallback connectCallback;
    private static BleManager manager = BleManager.getInstance();
    private static CharacteristicChangedCallback characteristicChangedCallback;
    private static GattCallback gattCallback;
    /**
     * All posted work runs on the main thread, so connect, connectSuccess and connectFail steps
     * run one at a time, in posting order apart from delays.
     */
    private static SDKEventHandler eventHandler = new SDKEventHandler(Looper.getMainLooper());
    private static ConnectionDog connectionDog = new ConnectionDog();
    private static BondHandler bondHandler = new BondHandler();
    private static ReconnectHandler reconnectHandler = new ReconnectHandler();

    /**
     * 连接指定的设备，结果异步返回
     * @param device 待连接的设备
     * @param connectTimeout 连接超时
     * @param callback 连接结果回调
     */
    public static synchronized void connect(final Device device, final long connectTimeout, final ConnectCallback callback) {
        // The checks and setConnecting(true) run in the posted Runnable on the main thread, so
        // synchronized covers only the post. Two calls are still serialized because both Runnables
        // run on that one thread. A failed hasPermission gives 400 and clears the connecting flag.
        // A connect already in progress gives 22, and a disconnect in progress gives 24. device
        // must be non-null, since it is logged before posting.
        BleLog.i("connect by device:" + device.getName() + "," + device.getMac());
        eventHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!hasPermission()) {
                    setConnecting(false);
                    if (callback != null) {
                        callback.onFail(400);
                    }
                    return;
                } else if (isConnecting()) {
                    if (callback != null) {
                        callback.onFail(22);
                    }
                    return;
                }
                else if (isDisconnecting()) {
                    if (callback != null) {
                        callback.onFail(24);
                    }
                    return;
                }

                setConnecting(true);

                try {
                    manager.connect(device, connectTimeout, initConnectCallback(callback));
                } catch (Exception e) {
                    if (callback != null) {
                        callback.onFail(500);
                    }
                    BleLog.e("Failed to connect by device:" + device.getName() + "," + device.getMac() + ": " + e);
                }
            }
        });
    }

    /**
     * 更尝试连接已经配对过的设备，超时为30秒
     * 请注意，本接口用于已经和设备绑定后，再次恢复蓝牙连接
     * macAddress 必须是设备已经配对过的
     * @param macAddress 值连接已经配对过的设备
     * @param callback   连接结果回调
     */
    public static synchronized void reconnect(String macAddress, ConnectCallback callback) {
        reconnect(macAddress, 30 * 1000, callback);
    }

    public static synchronized void reconnect(String macAddress, long connectTimeout, ConnectCallback callback) {
        reconnectHandler.reconnect(macAddress, connectTimeout, callback);
    }

    /**
     * 创建配对
     * @param callback 创建结果回调
     */
    public static void createBond(final CreateBondCallback callback) {
        createBond(callback, true);
    }

    /**
     * callback must not be null: it is called without a check, including with 13 when no device is
     * connected. setFlag only decides whether the bonding flag is set; both outcomes clear it
     * either way.
     */
    public static void createBond(final CreateBondCallback callback, boolean setFlag) {
        final Device device = getConnectedDevice();
        if (device == null || device.getDevice() == null) {
            callback.onFail(13);
            return;
        }

        if (setFlag) {
            setBonding(true);
        }

        CreateBondCallback configurationCallback = new CreateBondCallback() {
            @Override
            public void onSuccess() {
                setBonding(false);
                callback.onSuccess();
            }

            @Override
            public void onFail(int errorCode) {
                setBonding(false);
                callback.onFail(errorCode);
            }
        };

        BleLog.d("BluetoothSDK: create bond");
        bondHandler.startBond(device.getDevice(), configurationCallback);
    }

    public static void connectProfiles() {
        bondHandler.connectProfiles();
    }

    public static void disconnectProfiles() {
        bondHandler.disconnectProfiles();
    }

    /**
     * 取消当前连接设备的配对关系
     * @param callback 删除配对回调
     */
    public static void removeBond(final RemoveBondCallback callback) {
        final Device device = getConnectedDevice();
        if (device == null || device.getDevice() == null) {
            callback.onFail(13);
            return;
        }

        BleLog.d("BluetoothSDK: remove bond");
        bondHandler.removeBond(device.getDevice(), callback);
    }

    /**
     * 取消配对
     * @param device   待取消配对的设备
     * @param callback 取消回调
     */
    public static void removeBond(BluetoothDevice device, RemoveBondCallback callback) {
        bondHandler.removeBond(device, callback);
    }

    /**
     * 取消与指定设备的配对
     * @param macAddress 目标设备的MAC地址
     * @param callback   取消配对的回调
     */
    public static void removeBond(String macAddress, RemoveBondCallback callback) {
        // getRemoteDevice throws IllegalArgumentException for a malformed address, so macAddress
        // must be a valid upper-case, colon-separated address.
        BluetoothDevice device = manager.getBluetoothAdapter().getRemoteDevice(macAddress);
        bondHandler.removeBond(device, callback);
    }

    /**
     * 返回当前连接的设备是否处于配对状态中
     * @return 当前设备是否处于配对状态
     */
    public static boolean isBonded() {
        // With no connection this reads as not bonded, even if the system still holds a bond.
        if (!isConnected()) {
            return false;
        }

        Device device = getConnectedDevice();
        return isBonded(device.getDevice());
    }

    /**
     * 返回指定的设备是否处于配对状态
     * @param macAddress 待判断设备的MAC地址
     * @return 是否已经配对
     */
    public static boolean isBonded(String macAddress) {
        BluetoothDevice device = manager.getBluetoothAdapter().getRemoteDevice(macAddress);
        return isBonded(device);
    }

    /**
     * 返回设备是否已经配对
     * @param device 待判断的设备
     * @return 是否已经配对
     */
    public static boolean isBonded(BluetoothDevice device) {
        if (device == null) {
            return false;
        }
        return device.getBondState() == BluetoothDevice.BOND_BONDED;
    }

    /**
     * Runs 1 s after the call, on the main looper. The device is fetched again because the link
     * can drop during that second. A null device disconnects everything and fails with 13. For the
     * same reason, state listeners get manager.isConnected(device) rather than a fixed true.
     */
    private static void connectSuccess() {
        eventHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                connectionDog.startWatching();

                setConnecting(false);

                final Device device = getConnectedDevice();
                if (device == null) {
                    BleLog.e("connect success but get null device");
                    manager.disconnectAllDevice();
                    connectFail(13);
                    return;
                }

                DataManager.getInstance().setDevice(device);

                setToConnectMac(device.getMac());

                if (connectCallback != null) {
                    BleLog.i("connect success callback");
                    connectCallback.onSuccess(getConnectedDevice());
                }

                callbackAllConnectionStateListeners(manager.isConnected(device));
                // Cleared after its single use, so a later disconnect reaches only the state
                // listeners.
                connectCallback = null;
            }
        }, 1000);
    }

    /**
     * 连接失败时调用，断开当前设备，通知连接回调并广播断开状态
     * @param errorCode 失败的错误码
     */
    public static void connectFail(final int errorCode) {
        // Also the disconnect path: onDisConnected calls it with 13. After a successful connect,
        // connectCallback is already null, so only the state listeners hear false. Clearing
        // connectCallback here means each connect callback gets at most one result.
        eventHandler.post(new Runnable() {
            @Override
            public void run() {
                connectionDog.disconnectCallbackNormal();

                setConnecting(false);

                Device device = getConnectedDevice();
                if (device != null) {
                    manager.disconnect(device);
                }

                if (connectCallback != null) {
                    BleLog.i("disconnect callback:" + errorCode);
                    connectCallback.onFail(errorCode);
                }
                connectCallback = null;

                BleLog.i("callbackAllConnectionStateListeners: false");
                callbackAllConnectionStateListeners(false);
            }
        });
    }

    private static GattCallback initConnectCallback(ConnectCallback callback) {
        // Only one connect callback is held, and a new one replaces the old. connect's
        // isConnecting check stops a second one from being installed while a connect is pending.
        BluetoothSDK.connectCallback = callback;
        gattCallback = new GattCallback() {
            @Override
            public void onStartConnect() {
            }

            @Override
            public void onConnectFail(final Device bleDevice, BleException exception) {
                BleLog.e("连接失败：" + bleDevice.getName() + ", " + exception.toString());
                // 将底层异常码转换为SDK错误码
                int errorCode = 500;
                if (exception.getCode() == 100) {
                    errorCode = 20;
                } else if (exception.getCode() == 101) {
                    errorCode = 101;
                } else if (exception.getCode() == 103) {
                    errorCode = 9;
                } else if (exception.getCode() == 99) {
                    // 99 maps to 22, the same code connect returns when a connection is already in
                    // progress.
                    errorCode = 22;
                }
                connectFail(errorCode);
            }

            @Override
            public void onConnectSuccess(final Device bleDevice, BluetoothGatt gatt, int status) {
                List<BluetoothGattService> serviceList = manager.getBluetoothGattServices(bleDevice);
                if (serviceList == null) {
                    return;
                }

                // Services were found but the list is empty: every device is disconnected and the
                // connect fails with 502.
                if (serviceList.size() == 0) {
                    manager.disconnectAllDevice();
                    connectFail(502);
                    return;
                }

                // 收集所有支持通知的特征值，按UUID去重
                final List<BluetoothGattCharacteristic> toNotifyChs = new ArrayList<BluetoothGattCharacteristic>();
                for (int i = 0; i < serviceList.size(); ++i) {
                    BluetoothGattService service = serviceList.get(i);
                    String uuid = service.getUuid().toString();
                    if (uuid.equals("00006006-0000-1000-8000-00805f9b34fb")) {
                    }

                    List<BluetoothGattCharacteristic> chList = manager.getBluetoothGattCharacteristics(service);
                    for(int j = 0; j < chList.size(); ++j) {
                        BluetoothGattCharacteristic ch = chList.get(j);
                        if ((ch.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                            boolean found = false;
                            // Duplicates are matched by UUID, ignoring case, across all services.
                            // The first service's characteristic wins, and a characteristic with
                            // the same UUID in a later service is never subscribed.
                            for (int k = 0; k < toNotifyChs.size(); k++) {
                                if (toNotifyChs.get(k).getUuid().toString().equalsIgnoreCase(ch.getUuid().toString())) {
                                    found = true;
                                    break;
                                }
                            }

                            if (!found) {
                                toNotifyChs.add(ch);
                            }
                        }
                    }
                }

                // No characteristic has the notify property: every device is disconnected and the
                // connect fails with 505.
                if (toNotifyChs.size() == 0) {
                    manager.disconnectAllDevice();
                    connectFail(505);
                    return;
                }

                // 10031 is queued to fire 20 s from now unless it is removed from eventHandler
                // first. It does not depend on the subscription chain, which starts 100 ms later.
                final Message message = eventHandler.obtainMessage();
                message.what = 10031;
                eventHandler.sendMessageDelayed(message, 20000);
                eventHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The list is stored on the device before subscribing starts.
                        bleDevice.setToNotifyCharacteristics(toNotifyChs);
                        notifyCharacteristics(bleDevice, toNotifyChs);
                    }
                }, 100);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, Device device,
                                       BluetoothGatt gatt, int status) {
                BleLog.i("BluetoothSDK disconnected:" + device.getName());
                BleLog.i("isActiveDisConnected:" + isActiveDisConnected);
                BleLog.i("status:" + status);
                // Notifications are stopped before the shared failure path, which also sends 13 to
                // a pending connect callback.
                device.stopNotify();
                connectFail(13);
            }
        };

        return gattCallback;
    }

    /**
     * Subscribes only the first characteristic in toNotifyChs per call and never changes the list.
     * Each outcome is posted to eventHandler as a message carrying the device, that
     * characteristic's UUID and the whole list. An empty list posts 9002 instead.
     */
    private static void notifyCharacteristics(final Device bleDevice, final List<BluetoothGattCharacteristic> toNotifyChs) {
        if (toNotifyChs.size() == 0) {
            Message message = eventHandler.obtainMessage();
            message.what = 9002;
            eventHandler.sendMessage(message);
            return;
        }

        final BluetoothGattCharacteristic ch = toNotifyChs.get(0);
        final String serviceId = ch.getService().getUuid().toString();
        final String chId = ch.getUuid().toString();

        if (chId != null && chId.equalsIgnoreCase("0000fd04-0000-1000-8000-00805f9b34fb")) {
            // 这个特征值不订阅，直接继续处理下一个
            Message message = eventHandler.obtainMessage();
            message.what = 9001;
            Bundle bundle = new Bundle();
            bundle.putParcelable("device", bleDevice);
            bundle.putString("uuid", ch.getUuid().toString());
            // The cast holds because onConnectSuccess builds toNotifyChs as an ArrayList.
            // BluetoothGattCharacteristic is Parcelable, so the list fits in the Bundle.
            bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) toNotifyChs);
            message.setData(bundle);
            eventHandler.sendMessageDelayed(message, 50);
            return;
        }

        try {
            manager.notify(bleDevice, serviceId, chId, new NotifyCallback() {
                @Override
                public void onNotifySuccess() {
                    BleLog.i("characteristic notify success:" + chId);
                    Message message = eventHandler.obtainMessage();
                    message.what = 9001;
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("device", bleDevice);
                    bundle.putString("uuid", ch.getUuid().toString());
                    bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) toNotifyChs);
                    message.setData(bundle);
                    eventHandler.sendMessageDelayed(message, 50);
                }

                @Override
                public void onNotifyFailure(final BleException exception) {
                    BleLog.e("Notify fail:" + chId);
                    // A failed subscription on one of these three UUIDs posts 9004 at once. On any
                    // other UUID the failure is only logged and the chain goes on with 9001, sent
                    // without the 50 ms delay used on success.
                    if (chId.equalsIgnoreCase("00008002-0000-1000-8000-00805f9b34fb") ||
                            chId.equalsIgnoreCase("00008004-0000-1000-8000-00805f9b34fb") ||
                            chId.equalsIgnoreCase("00001531-0000-1000-8000-00805f9b34fb")) {
                        Message message = eventHandler.obtainMessage();
                        message.what = 9004;
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("device", bleDevice);
                        bundle.putString("uuid", ch.getUuid().toString());
                        bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) toNotifyChs);
                        message.setData(bundle);
                        eventHandler.sendMessage(message);
                        return;
                    } else {
                        BleLog.i("Ignore notify failed");
                    }

                    Message message = eventHandler.obtainMessage();
                    message.what = 9001;
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("device", bleDevice);
                    bundle.putString("uuid", ch.getUuid().toString());
                    bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) toNotifyChs);
                    message.setData(bundle);
                    eventHandler.sendMessage(message);
                }

                @Override
                public void onCharacteristicChanged(byte[] data) {
                    // The field is read at each notification, so data arriving while it is null is
                    // dropped.
                    if (characteristicChangedCallback != null) {
                        characteristicChangedCallback.onCharacteristicChanged(serviceId, chId, data);
                    }
                }
            });

        } catch (Exception e) {
            // An exception thrown by notify is handled like a failure on the three key UUIDs: it
            // posts 9004, whatever the characteristic.
            BleLog.e("manager.notify(bleDevice, serviceId, chId, new NotifyCallback() exception..." + e.getMessage());

            Message message = eventHandler.obtainMessage();
            message.what = 9004;
            Bundle bundle = new Bundle();
            bundle.putParcelable("device", bleDevice);
            bundle.putString("uuid", ch.getUuid().toString());
            bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) toNotifyChs);
            message.setData(bundle);
            eventHandler.sendMessage(message);
        }
    }

    /**
     * Every notification goes first to all value-updated listeners. If its UUID is 8002, 8004 or
     * 8006, it then goes to that UUID's listeners, always labelled with service 6006 whatever
     * serviceId arrived. Finally it goes to OTA for service 1530 or to DataManager for any other
     * service, never both. The UUID match is case-sensitive; the service match is not. OTA errors
     * are logged and not rethrown.
     */
    private static void initCharacteristicChangedCallback() {
        characteristicChangedCallback = new CharacteristicChangedCallback() {
            @Override
            public void onCharacteristicChanged(final String serviceId, final String uuid, final byte[] data) {
                if (BleLog.isCommandPrintOn) {
                    BleLog.i("onCharacteristicChanged");
                    BleLog.i("serviceId: " + serviceId);
                    BleLog.i("uuid:" + uuid);
                    BleLog.i("data:" + HexUtil.formatHexString(data));
                }

                callbackAllCharacteristicValueUpdatedListeners(serviceId, uuid, data);

                if (uuid.equals("00008002-0000-1000-8000-00805f9b34fb")) {
                    callbackAll8002ChangedListeners("00006006-0000-1000-8000-00805f9b34fb", "00008002-0000-1000-8000-00805f9b34fb", data);
                } else if (uuid.equals("00008004-0000-1000-8000-00805f9b34fb")) {
                    callbackAll8004ChangedListeners("00006006-0000-1000-8000-00805f9b34fb", "00008004-0000-1000-8000-00805f9b34fb", data);
                } else if (uuid.equals("00008006-0000-1000-8000-00805f9b34fb")) {
                    callbackAll8006ChangedListeners("00006006-0000-1000-8000-00805f9b34fb", "00008006-0000-1000-8000-00805f9b34fb", data);
                }

                if (serviceId.equalsIgnoreCase("00001530-0000-1000-8000-00805f9b34fb")) {
                    try {
                        OtaControl.getInstance().otaRecvData(data, uuid);
                    } catch (Exception e) {
                        BleLog.e("Failed to call OtaControl.otaRecvData(): " + e);
                    }
                } else {
                    DataManager.getInstance().receiveDeviceData(serviceId, uuid, data);
                }
            }
        };
    }

    /**
     * 向当前连接的设备发送指定的数据
     * @param data 待发送的数据
     * @return 是否有已连接的设备
     */
    public static boolean reponseToDevice(byte[] data) {
        // Fire-and-forget write to 8003 on service 6006, split with no delay between chunks. The
        // result is ignored, so true only means a device was connected.
        Device device = getConnectedDevice();
        if (device == null) {
            return false;
        }

        BleManager.getInstance().write(device, "00006006-0000-1000-8000-00805f9b34fb",
                "00008003-0000-1000-8000-00805f9b34fb", data, true, true, 0,
                new WriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {

                    }

                    @Override
                    public void onWriteFailure(BleException exception) {

                    }
                });
        return true;
    }

    private BluetoothGattCharacteristic getCharacteristicWith(String uuid) {
        Device device = getConnectedDevice();
        if (device == null) {
            return null;
        }

        List<BluetoothGattService> serviceList = manager.getBluetoothGattServices(device);
        for (int i = 0; i < serviceList.size(); ++i) {
            BluetoothGattService service = serviceList.get(i);

            List<BluetoothGattCharacteristic> chList = manager.getBluetoothGattCharacteristics(service);
            for(int j = 0; j < chList.size(); ++j) {
                BluetoothGattCharacteristic ch = chList.get(j);
                if (ch.getUuid().toString().equals(uuid)) {
                    return ch;
                }
            }
        }

        return null;
    }


    /**
     * 在指定的特征值上面写入数据
     * @param data 待发送的数据
     * @param serviceUuid  写入数据的服务id
     * @param characteristicUuid  写入数据的特征值id
     * @param callback       回调函数
     */
    public static void writeData(byte[] data, String serviceUuid, String characteristicUuid,
            final com.prisavan.sdk.bluetoothsdk.interfaces.callback.WriteCallback callback) {
        // Defaults to split writing with 100 ms between chunks.
        writeData(data, serviceUuid, characteristicUuid, true, 100, callback);
    }

    /**
     * 在指定的特征值上面写入数据
     * @param data 待发送的数据
     * @param serviceUuid  写入数据的服务id
     * @param characteristicUuid  写入数据的特征值id
     * @param splitWrite 是否进行数据拆分发送
     * @param splitDelay 数据拆分发送过程中，每次发送的延时
     * @param callback       回调函数
     */
    public static void writeData(byte[] data, String serviceUuid, String characteristicUuid, boolean splitWrite, long splitDelay,
            final com.prisavan.sdk.bluetoothsdk.interfaces.callback.WriteCallback callback) {
        final Device device = getConnectedDevice();
        if (device == null) {
            if (callback != null) {
                callback.onFail(13);
            }
            return;
        }

        BleManager.getInstance().write(device, serviceUuid, characteristicUuid, data, splitWrite, true, splitDelay,
                new WriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                // onSuccess is called on every onWriteSuccess, without comparing current with
                // total.
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onWriteFailure(BleException exception) {
                BleLog.e("writeData error:" + exception);
                if (callback != null) {
                    // Every write failure becomes 1010; the BleException is only logged.
                    callback.onFail(1010);
                }
            }
        });
    }

    /**
     * 获得当前的分包写入长度
     * @return 当前的分包写入长度
     */
    public static int getMTU() {
        // Returns the split-write chunk size, which trySettingMTU sets to MTU minus 3, not the MTU
        // itself.
        return BleManager.getInstance().getSplitWriteNum();
    }

    /**
     * On failure the request is retried at half the size while the half is above 23. Starting at
     * 512 it tries 512, 256, 128, 64 and 32, then stops because 16 is not above 23. Success and
     * the final failure both post 10030.
     */
    private static void trySettingMTU(final int mtu) {
        Device device = getConnectedDevice();
        if (device == null) {
            BleLog.i("Connected device is null");
            return;
        }

        BleManager.getInstance().setMtu(device, mtu,
                new MtuChangedCallback() {
                    @Override
                    public void onSetMTUFailure(BleException exception) {
                        BleLog.i("onSetMTUFailure:" + exception);
                        // 失败时减半重试，直到不大于23
                        int newMTU = mtu / 2;
                        if (newMTU > 23) {
                            trySettingMTU(newMTU);
                        } else {
                            BleLog.w("设置MTU失败");
                            Message m = eventHandler.obtainMessage();
                            m.what = 10030;
                            eventHandler.sendMessage(m);
                        }
                    }

                    @Override
                    public void onMtuChanged(int mtu) {
                        BleLog.i("成功设置MTU：" + mtu);
                        // The granted MTU is capped at 512, and 3 bytes are kept off each chunk
                        // for the ATT write header. For example, 247 gives 244-byte chunks.
                        int newMTU = Math.min(512, mtu);
                        BleLog.i("重新设置MTU大小：" + newMTU);
                        BleManager.getInstance().setSplitWriteNum(newMTU - 3);

                        Message m = eventHandler.obtainMessage();
                        m.what = 10030;
                        eventHandler.sendMessage(m);
                    }
                });
    }

    public static void addDataTask(Task task) {
        DataManager.getInstance().addTask(task);
    }

    public static void addVoidDataTask(VoidTask task) {
        DataManager.getInstance().addVoidTask(task);
    }

    public static int getTaskCount() {
        return DataManager.getInstance().dataTaskCount();
    }

    public static void startBind(BoolCallback callback) {
        StartBind task = new StartBind(callback);
        addDataTask(task);
    }

    public static void startLordanixBind(BoolCallback callback) {
        StartLordanixBind task = new StartLordanixBind(callback);
        addDataTask(task);
    }

    public static void startLordanixBindWithoutConfirm(BoolCallback callback) {
        StartLordanixBindWithoutConfirm task = new StartLordanixBindWithoutConfirm(callback);
        addDataTask(task);
    }
}
