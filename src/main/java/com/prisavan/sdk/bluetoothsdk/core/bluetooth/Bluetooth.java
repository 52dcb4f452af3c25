/*
 * Holds one device's GATT connection and turns the platform's binder-thread callbacks into
 * main-thread events. A connect counts as successful only after service discovery, when the object
 * moves from the controller's connecting list to its connected list; failures and timeouts remove
 * it and call onConnectFail. Notification set-up and each write packet run as operations in one
 * queue, one at a time. An operation ends on its GATT confirmation, on a failed start, or after
 * the manager's operate timeout, and each end starts the next one. MTU requests and incoming
 * notifications bypass the queue.
 */
package com.prisavan.sdk.bluetoothsdk.core.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.prisavan.sdk.bluetoothsdk.core.BleManager;
import com.prisavan.sdk.bluetoothsdk.core.callback.GattCallback;
import com.prisavan.sdk.bluetoothsdk.core.callback.MtuChangedCallback;
import com.prisavan.sdk.bluetoothsdk.core.callback.NotifyCallback;
import com.prisavan.sdk.bluetoothsdk.core.callback.WriteCallback;
import com.prisavan.sdk.bluetoothsdk.core.exception.BleException;
import com.prisavan.sdk.bluetoothsdk.core.logs.BleLog;
import com.prisavan.sdk.bluetoothsdk.core.model.Device;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The GATT connection of one device. GATT operations (writes, notification set-up, MTU) run one at
 * a time from a queue; every callback is delivered on the main thread.
 */
public class Bluetooth {
    /**
     * The standard client characteristic configuration descriptor (0x2902), written to switch
     * notifications or indications on at the remote device.
     */
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final Device device;
    /**
     * Main-thread handler: every platform callback is re-posted here, and queued operations run
     * here.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Keyed by the lowercased characteristic UUID string. The map is synchronised because
     * notifications are looked up on the binder thread.
     */
    private final Map<String, NotifyCallback> notifyCallbacks = Collections.synchronizedMap(new HashMap<String, NotifyCallback>());
    /**
     * Pending operations, guarded by synchronized(ops) together with opRunning.
     */
    private final LinkedList<Runnable> ops = new LinkedList<>();
    private BluetoothGatt gatt;
    private GattCallback gattCallback;
    private MtuChangedCallback mtuCallback;
    /**
     * Success and failure actions of the running operation. Each operation sets them when it
     * starts; finishOp runs one and clears both.
     */
    private Runnable opDone;
    private Runnable opFailed;
    private boolean opRunning;
    private boolean connected;
    /**
     * Set by disconnect and cleared by connect. It is passed to onDisConnected, so a local
     * disconnect can be told apart from a lost link.
     */
    private boolean activeDisconnect;
    /**
     * Fires only when service discovery has not completed within the timeout. It then closes the
     * GATT and reports a timeout failure.
     */
    private final Runnable connectTimeout = new Runnable() {
        @Override
        public void run() {
            if (!connected) {
                closeGatt();
                fail(new BleException(BleException.ERROR_CODE_TIMEOUT, "Connect time out"));
            }
        }
    };
    /**
     * Treats an operation with no confirmation as failed, so the queue moves on instead of
     * stalling.
     */
    private final Runnable opTimeout = new Runnable() {
        @Override
        public void run() {
            finishOp(false);
        }
    };

    public Bluetooth(Device device) {
        this.device = device;
    }

    public String getDeviceKey() {
        return device.getKey();
    }

    public Device getDevice() {
        return device;
    }

    public BluetoothGatt getBluetoothGatt() {
        return gatt;
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * The callback and activeDisconnect are reset for each attempt, and onStartConnect is reported
     * before the platform call.
     */
    public synchronized BluetoothGatt connect(boolean autoConnect, GattCallback callback, long timeoutMs) {
        gattCallback = callback;
        activeDisconnect = false;
        if (callback != null) callback.onStartConnect();
        BluetoothDevice bd = device.getDevice();
        // From API 23 the LE transport is requested explicitly. Older versions use the platform's
        // default choice.
        if (Build.VERSION.SDK_INT >= 23) {
            gatt = bd.connectGatt(BleManager.getInstance().getContext(), autoConnect, coreCallback, BluetoothDevice.TRANSPORT_LE);
        } else {
            gatt = bd.connectGatt(BleManager.getInstance().getContext(), autoConnect, coreCallback);
        }
        // No timeout is armed on this path, and failure is reported at once.
        if (gatt == null) {
            fail(new BleException(BleException.ERROR_CODE_CONNECT, "connectGatt returned null"));
            return null;
        }
        // A non-positive timeout falls back to 10000 ms.
        handler.postDelayed(connectTimeout, timeoutMs > 0 ? timeoutMs : 10000);
        return gatt;
    }

    public synchronized void disconnect() {
        // Set before the request, so the later STATE_DISCONNECTED callback reports a local
        // disconnect. Closing the GATT happens in that callback, not here.
        activeDisconnect = true;
        if (gatt != null) gatt.disconnect();
    }

    public synchronized void destroy() {
        connected = false;
        // Removes everything pending on this handler: timeouts, queued nextOp calls and posted
        // callback deliveries. No result is delivered after destroy.
        handler.removeCallbacksAndMessages(null);
        closeGatt();
        notifyCallbacks.clear();
        ops.clear();
    }

    public void notify(String serviceUuid, String characteristicUuid, final NotifyCallback callback) {
        final BluetoothGattCharacteristic ch = characteristic(serviceUuid, characteristicUuid);
        if (ch == null) {
            if (callback != null) callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "characteristic not found"));
            return;
        }
        // Registered before the descriptor write, so notifications arriving early already reach
        // the callback. The lowercase key matches the lookup in changed.
        notifyCallbacks.put(characteristicUuid.toLowerCase(), callback);
        enqueue(new Runnable() {
            @Override
            public void run() {
                boolean ok = gatt.setCharacteristicNotification(ch, true);
                BluetoothGattDescriptor d = ch.getDescriptor(CCCD);
                // If local enabling fails or the characteristic has no CCCD, the operation ends at
                // once. The result is success when enabling worked without a descriptor. opDone
                // and opFailed are still null here, so finishOp only starts the next operation.
                if (!ok || d == null) {
                    finishOp(true);
                    deliverNotify(callback, ok);
                    return;
                }
                // Indication is chosen whenever the characteristic supports it; otherwise
                // notification.
                byte[] value = (ch.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0
                        ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE;
                opDone = new Runnable() {
                    @Override
                    public void run() {
                        deliverNotify(callback, true);
                    }
                };
                opFailed = new Runnable() {
                    @Override
                    public void run() {
                        deliverNotify(callback, false);
                    }
                };
                // If the descriptor write cannot even start, finishOp(false) runs opFailed and the
                // failure reaches the callback without waiting for the timeout.
                if (!writeDescriptor(d, value)) {
                    finishOp(false);
                }
            }
        });
    }

    public void stopNotify(String serviceUuid, String characteristicUuid) {
        BluetoothGattCharacteristic ch = characteristic(serviceUuid, characteristicUuid);
        // Only the local setting is turned off. No descriptor write is queued, so this takes
        // effect at once, outside the operation queue.
        notifyCallbacks.remove(characteristicUuid.toLowerCase());
        if (ch != null && gatt != null) gatt.setCharacteristicNotification(ch, false);
    }

    /**
     * Writes data in packets of splitNum bytes when split is set. Each packet waits for the GATT
     * confirmation of the previous one (the stack confirms no-response writes too), so
     * sendNextWhenLastSuccess and intervalMs only matter to callers that pace their own writes.
     */
    public void write(String serviceUuid, String characteristicUuid, final byte[] data, boolean split,
                      final boolean sendNextWhenLastSuccess, final long intervalMs, int splitNum, final WriteCallback callback) {
        final BluetoothGattCharacteristic ch = characteristic(serviceUuid, characteristicUuid);
        if (ch == null || data == null) {
            if (callback != null) callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "characteristic not found"));
            return;
        }
        final LinkedList<byte[]> packets = new LinkedList<>();
        // Without split, the whole array is one packet. Math.max keeps the step above zero for
        // empty data. For example, 45 bytes with splitNum 20 give packets of 20, 20 and 5 (total
        // 3).
        int size = split && splitNum > 0 ? splitNum : Math.max(data.length, 1);
        for (int i = 0; i < data.length; i += size) {
            packets.add(Arrays.copyOfRange(data, i, Math.min(data.length, i + size)));
        }
        // Empty data still sends one empty packet, so the caller gets a success or failure.
        if (packets.isEmpty()) packets.add(new byte[0]);
        final int total = packets.size();
        // Collects this write's operations, so a failure can drop its unsent packets while other
        // writes' operations stay queued.
        final List<Runnable> rest = new ArrayList<>();
        for (int i = 0; i < total; i++) {
            final int index = i + 1;
            final byte[] packet = packets.get(i);
            Runnable op = new Runnable() {
                @Override
                public void run() {
                    // The actions are set when the packet starts, not when it is queued, so they
                    // always belong to the packet in flight.
                    opDone = new Runnable() {
                        @Override
                        public void run() {
                            // Reports each packet with a 1-based index. For example, the third of
                            // three packets gives index 3 and total 3.
                            if (callback != null) callback.onWriteSuccess(index, total, packet);
                        }
                    };
                    opFailed = new Runnable() {
                        @Override
                        public void run() {
                            // The packets after a failed one are not sent.
                            synchronized (ops) {
                                // Operations already taken from the queue are no longer in it, so
                                // only this write's pending packets are removed.
                                ops.removeAll(rest);
                            }
                            if (callback != null) callback.onWriteFailure(new BleException(BleException.ERROR_CODE_GATT, "gatt writeCharacteristic fail"));
                        }
                    };
                    if (!writeCharacteristic(ch, packet)) {
                        finishOp(false);
                    }
                }
            };
            rest.add(op);
            enqueue(op);
        }
    }

    public void setMtu(int mtu, MtuChangedCallback callback) {
        // Runs outside the queue. A second setMtu before the answer replaces the stored callback,
        // and the first caller never hears back.
        mtuCallback = callback;
        // Any of three cases fails at once: no GATT, an API below 21, or a request the platform
        // refuses.
        if (gatt == null || Build.VERSION.SDK_INT < 21 || !gatt.requestMtu(mtu)) {
            mtuCallback = null;
            if (callback != null) callback.onSetMTUFailure(new BleException(BleException.ERROR_CODE_GATT, "gatt requestMtu fail"));
        }
    }

    private BluetoothGattCharacteristic characteristic(String serviceUuid, String characteristicUuid) {
        if (gatt == null) return null;
        // Null when there is no GATT, or when the service or characteristic was not found among
        // the discovered services.
        BluetoothGattService service = gatt.getService(UUID.fromString(serviceUuid));
        return service == null ? null : service.getCharacteristic(UUID.fromString(characteristicUuid));
    }

    @SuppressWarnings("deprecation")
    private boolean writeCharacteristic(BluetoothGattCharacteristic ch, byte[] value) {
        if (gatt == null) return false;
        // A characteristic with the WRITE property gets a write with response; any other gets a
        // no-response write.
        int type = (ch.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0
                ? BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT : BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE;
        // On API 33 and later, the platform returns a status code, and 0 means the write was
        // started.
        if (Build.VERSION.SDK_INT >= 33) {
            return gatt.writeCharacteristic(ch, value, type) == 0;
        }
        ch.setWriteType(type);
        ch.setValue(value);
        return gatt.writeCharacteristic(ch);
    }

    @SuppressWarnings("deprecation")
    private boolean writeDescriptor(BluetoothGattDescriptor d, byte[] value) {
        if (Build.VERSION.SDK_INT >= 33) {
            return gatt.writeDescriptor(d, value) == 0;
        }
        d.setValue(value);
        return gatt.writeDescriptor(d);
    }

    /**
     * Results are posted, so the caller's callback never runs inside a queue step.
     */
    private void deliverNotify(final NotifyCallback callback, final boolean ok) {
        if (callback == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (ok) callback.onNotifySuccess();
                else callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_GATT, "enable notification fail"));
            }
        });
    }

    private void enqueue(Runnable op) {
        synchronized (ops) {
            ops.add(op);
        }
        // nextOp is posted instead of run directly, so operations start on the main thread
        // whatever thread enqueued them. Extra posts do nothing, because nextOp returns while an
        // operation runs or the queue is empty.
        handler.post(new Runnable() {
            @Override
            public void run() {
                nextOp();
            }
        });
    }

    private void nextOp() {
        Runnable op;
        synchronized (ops) {
            if (opRunning || ops.isEmpty()) return;
            op = ops.poll();
            opRunning = true;
        }
        // The timeout is armed before the operation runs, so a failed start that finishes at once
        // also cancels it in finishOp.
        handler.postDelayed(opTimeout, BleManager.getInstance().getOperateTimeout());
        op.run();
    }

    private void finishOp(boolean success) {
        handler.removeCallbacks(opTimeout);
        // The actions are taken and cleared before done runs, so they cannot fire twice. done also
        // runs before nextOp, so a write failure removes its remaining packets before the next
        // operation is polled.
        Runnable done = success ? opDone : opFailed;
        opDone = null;
        opFailed = null;
        synchronized (ops) {
            opRunning = false;
        }
        if (done != null) done.run();
        nextOp();
    }

    private void fail(final BleException e) {
        handler.removeCallbacks(connectTimeout);
        // Removed from the connecting list on every failure path, so the controller keeps no
        // half-open attempt.
        BleManager.getInstance().getMultipleBluetoothController().removeConnectingBle(this);
        final GattCallback cb = gattCallback;
        if (cb != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    cb.onConnectFail(device, e);
                }
            });
        }
    }

    private void closeGatt() {
        if (gatt != null) {
            gatt.close();
        }
    }

    private final BluetoothGattCallback coreCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(final BluetoothGatt g, final int status, final int newState) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (newState == BluetoothProfile.STATE_CONNECTED) {
                        // A connection is not reported yet: discovery must succeed first. If
                        // discovery cannot start, the attempt fails here.
                        if (!g.discoverServices()) {
                            closeGatt();
                            fail(new BleException(BleException.ERROR_CODE_CONNECT, "discoverServices fail"));
                        }
                    } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                        // wasConnected separates a link lost after a successful connect
                        // (onDisConnected) from a failed attempt (onConnectFail). Queued
                        // operations are dropped without running their actions.
                        boolean wasConnected = connected;
                        connected = false;
                        handler.removeCallbacks(opTimeout);
                        ops.clear();
                        opRunning = false;
                        closeGatt();
                        if (wasConnected) {
                            BleManager.getInstance().getMultipleBluetoothController().removeBluetooth(Bluetooth.this);
                            if (gattCallback != null) gattCallback.onDisConnected(activeDisconnect, device, g, status);
                        } else {
                            fail(new BleException(BleException.ERROR_CODE_CONNECT, "Gatt connect fail, status " + status));
                        }
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt g, final int status) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (status != BluetoothGatt.GATT_SUCCESS) {
                        closeGatt();
                        fail(new BleException(BleException.ERROR_CODE_CONNECT, "discover services status " + status));
                        return;
                    }
                    // On success: the connect timeout is cancelled, the object is marked
                    // connected, it moves from connecting to connected in the controller, and only
                    // then is onConnectSuccess called.
                    handler.removeCallbacks(connectTimeout);
                    connected = true;
                    gatt = g;
                    BleManager.getInstance().getMultipleBluetoothController().removeConnectingBle(Bluetooth.this);
                    BleManager.getInstance().getMultipleBluetoothController().addBluetooth(Bluetooth.this);
                    if (gattCallback != null) gattCallback.onConnectSuccess(device, g, status);
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic ch, final int status) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Confirmations arriving while no queued operation runs are ignored.
                    if (opRunning) finishOp(status == BluetoothGatt.GATT_SUCCESS);
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, final int status) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (opRunning) finishOp(status == BluetoothGatt.GATT_SUCCESS);
                }
            });
        }

        // The platform calls one of these two forms depending on the Android version. Both route
        // to changed, so either path reaches the listener.
        @SuppressWarnings("deprecation")
        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic ch) {
            changed(ch, ch.getValue());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic ch, byte[] value) {
            changed(ch, value);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, final int mtu, final int status) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The callback is taken once and cleared, so a repeated MTU event reaches no
                    // one.
                    MtuChangedCallback cb = mtuCallback;
                    mtuCallback = null;
                    if (cb == null) return;
                    if (status == BluetoothGatt.GATT_SUCCESS) cb.onMtuChanged(mtu);
                    else cb.onSetMTUFailure(new BleException(BleException.ERROR_CODE_GATT, "mtu status " + status));
                }
            });
        }
    };

    private void changed(BluetoothGattCharacteristic ch, final byte[] value) {
        final NotifyCallback cb = notifyCallbacks.get(ch.getUuid().toString().toLowerCase());
        if (cb == null || value == null) return;
        // The bytes are copied before posting, so a later notification on the same characteristic
        // cannot change them before the listener runs.
        final byte[] copy = value.clone();
        handler.post(new Runnable() {
            @Override
            public void run() {
                cb.onCharacteristicChanged(copy);
            }
        });
        BleLog.d("notify " + ch.getUuid() + " " + copy.length + " bytes");
    }
}
