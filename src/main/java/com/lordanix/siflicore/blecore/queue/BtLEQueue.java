package com.lordanix.siflicore.blecore.queue;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.lordanix.siflicore.log.SFLog;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Runs GATT transactions one action at a time on its own thread. An action that expects a result
 * waits (up to 10 s) for its GATT callback; an action that fails drops the rest of its transaction
 * and reports onWriteFail. GATT events go to the owner's GattCallback.
 */
public class BtLEQueue {
    private static final String TAG = "BtLEQueue";

    private final BluetoothAdapter adapter;
    private final GBDevice device;
    private final GattCallback callback;
    private final Context context;
    private final Set<BluetoothGattService> supportedServices;
    private final HandlerThread thread = new HandlerThread("BtLEQueue");
    private final Handler worker;
    private volatile BluetoothGatt gatt;
    private volatile CountDownLatch waiting;

    public BtLEQueue(BluetoothAdapter adapter, GBDevice device, GattCallback callback, Context context,
                     Set<BluetoothGattService> supportedServices) {
        this.adapter = adapter;
        this.device = device;
        this.callback = callback;
        this.context = context;
        this.supportedServices = supportedServices;
        thread.start();
        worker = new Handler(thread.getLooper());
    }

    public boolean connect() {
        BluetoothDevice remote = adapter.getRemoteDevice(device.getAddress());
        device.setState(GBDevice.State.CONNECTING);
        gatt = remote.connectGatt(context, false, internal, BluetoothDevice.TRANSPORT_LE);
        return gatt != null;
    }

    public void dispose() {
        BluetoothGatt g = gatt;
        gatt = null;
        if (g != null) {
            g.disconnect();
            g.close();
        }
        CountDownLatch w = waiting;
        if (w != null) w.countDown();
        thread.quitSafely();
    }

    public void add(final String name, final List<BtLEAction> actions) {
        worker.post(new Runnable() {
            @Override
            public void run() {
                for (BtLEAction action : actions) {
                    BluetoothGatt g = gatt;
                    if (g == null) return;
                    CountDownLatch latch = action.expectsResult() ? new CountDownLatch(1) : null;
                    waiting = latch;
                    if (!action.run(g)) {
                        SFLog.e(TAG, "action of %s failed", name);
                        waiting = null;
                        callback.onWriteFail();
                        return;
                    }
                    if (latch != null) {
                        try {
                            if (!latch.await(10, TimeUnit.SECONDS)) SFLog.w(TAG, "no result for action of %s", name);
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                    waiting = null;
                }
            }
        });
    }

    private void done() {
        CountDownLatch w = waiting;
        if (w != null) w.countDown();
    }

    private final BluetoothGattCallback internal = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            callback.onConnectionStateChange(g, status, newState);
            if (newState == BluetoothGatt.STATE_CONNECTED) {
                g.discoverServices();
            } else if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                done();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            callback.onServicesDiscovered(g);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
            callback.onCharacteristicWrite(g, ch, status);
            done();
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
            callback.onCharacteristicRead(g, ch, status);
            done();
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic ch) {
            callback.onCharacteristicChanged(g, ch);
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic ch, byte[] value) {
            ch.setValue(value);
            callback.onCharacteristicChanged(g, ch);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            callback.onDescriptorWrite(g, d, status);
            done();
        }

        @Override
        public void onDescriptorRead(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            callback.onDescriptorRead(g, d, status);
            done();
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            callback.onMtuChanged(g, mtu, status);
            done();
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
            callback.onReadRemoteRssi(g, rssi, status);
            done();
        }
    };
}
