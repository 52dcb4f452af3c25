/*
 * Opens a classic Bluetooth RFCOMM socket to a device that BluetoothSDK already reports as
 * connected, and reports the result through a ConnectCallback. connectBT checks the MAC, replaces
 * any earlier ConnectThread and starts a new one. That thread creates the socket, and a second
 * worker thread blocks on connect and then polls for the connected state. Success and failure are
 * posted to the main looper as connectSuccess and connectBtFailed. mConnectThread,
 * mConnectCallback and mSocket are shared state, and connectBT and the failure path both lock the
 * instance.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.task;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Looper;

import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.callback.ConnectCallback;
import com.prisavan.sdk.bluetoothsdk.core.logs.BleLog;
import com.prisavan.sdk.bluetoothsdk.core.model.Device;
import com.prisavan.sdk.bluetoothsdk.spp.SppSocket;

import java.io.IOException;
import java.util.Date;
import java.util.UUID;

public class ClassicBluetooth {
    /**
     * The current attempt; postFailed compares against it, so a late failure from a replaced
     * attempt is dropped.
     */
    private ConnectThread mConnectThread = null;
    private BluetoothAdapter mBluetoothAdapter;
    private ConnectCallback mConnectCallback;
    /**
     * Socket kept after a successful connect; only connectSuccess sets it.
     */
    private BluetoothSocket mSocket;

    public ClassicBluetooth() {

    }

    /**
     * Proceeds only when the target MAC matches, ignoring case, the MAC of the device BluetoothSDK
     * reports as connected. Otherwise it fails at once with code 13 on the calling thread and
     * drops the callback. Each attempt gets a 20-second wait.
     */
    public synchronized void connectBT(Device device, ConnectCallback connectCallback) {
        mConnectCallback = connectCallback;
        Device connectedDevice = BluetoothSDK.getConnectedDevice();
        if (connectedDevice != null && connectedDevice.getMac().equalsIgnoreCase(device.getMac())) {
            mBluetoothAdapter = BluetoothSDK.getManager().getBluetoothAdapter();
            BluetoothDevice mDevice = mBluetoothAdapter.getRemoteDevice(device.getMac());
            if (mConnectThread != null) {
                // Closing the earlier socket aborts its blocking connect; the failure it then
                // posts is ignored because mConnectThread will point to the new thread.
                mConnectThread.cancel();
            }
            mConnectThread = new ConnectThread(mDevice, 20);
            mConnectThread.start();
        } else {
            BleLog.i("connnectedDevice = " + connectedDevice);
            BleLog.i("is null or mac is not the same.");
            connectCallback.onFail(13);
            mConnectCallback = null;
        }
    }

    /**
     * Runs on the main thread inside the lock taken by postFailed. It closes the socket and clears
     * the thread so a later connectBT starts fresh, then passes the code on.
     */
    private void connectBtFailed(int state) {
        mConnectThread.cancel();
        mConnectThread = null;
        if (mConnectCallback != null) {
            mConnectCallback.onFail(state);
        }
    }

    /**
     * Runs on the main thread through the handler post and reports the SDK's connected device, not
     * anything read from the socket.
     */
    private void connectSuccess(BluetoothSocket socket) {
        mSocket = socket;
        if (mConnectCallback != null) {
            mConnectCallback.onSuccess(BluetoothSDK.getConnectedDevice());
        }
    }


    /**
     * One connection attempt. The socket is created in the constructor on the caller's thread, and
     * run hands the blocking work to a separate worker.
     */
    private class ConnectThread extends Thread {
        private final BluetoothSocket mmSocket;
        private final BluetoothDevice mmDevice;
        private final int timeout;

        public ConnectThread(BluetoothDevice device, int timeout) {
            BluetoothSocket tmp = null;
            mmDevice = device;
            this.timeout = timeout;
            // Get a BluetoothSocket to connect with the given BluetoothDevice.
            try {
                tmp = device.createRfcommSocketToServiceRecord(UUID.fromString(SppSocket.UUID));
            } catch (IOException e) {
                BleLog.i("create socket exception:" + e);
            }
            // Stays null if creation threw; run then reports code 20 without trying to connect.
            mmSocket = tmp;
        }

        @Override
        public void run() {
            // Cancel discovery because it otherwise slows down the connection.
            mBluetoothAdapter.cancelDiscovery();
            if (mmSocket == null) {
                postFailed(20);
                return;
            }

            // connect blocks, so it runs on its own thread, and run returns right after starting
            // it.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Connect to the remote device through the socket. This call blocks
                        // until it succeeds or throws an exception.
                        mmSocket.connect();
                    } catch (IOException connectException) {
                        // Unable to connect; close the socket and return.
                        BleLog.i("connect exception:" + connectException);
                        try {
                            mmSocket.close();
                        } catch (IOException closeException) {
                        }
                        // Report the failure on the main thread.
                        postFailed(20);
                        return;
                    }
                    // Wait until the socket reports connected or the timeout expires.
                    long time = new Date().getTime();
                    while (!mmSocket.isConnected()) {
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if ((new Date().getTime() - time) >= (long) (timeout * 1000)) {
                            //timeout
                            break;
                        }
                    }

                    // Both outcomes below are posted here so callbacks run on the main thread, not
                    // on this worker.
                    Handler handler = new Handler(Looper.getMainLooper());
                    if (mmSocket.isConnected()) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                connectSuccess(mmSocket);
                            }
                        });
                    } else {
                        postFailed(20);
                    }
                }
            }).start();
        }

        // Closes the client socket.
        public void cancel() {
            // Null when socket creation failed, so there is nothing to close.
            if (mmSocket == null) {
                return;
            }
            try {
                mmSocket.close();
            } catch (IOException e) {
            }
        }

        /**
         * Posts to the main looper and, under the outer lock, reports only if this thread is still
         * the current attempt, so a superseded attempt stays silent.
         */
        private void postFailed(final int state) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ClassicBluetooth.this) {
                        if (mConnectThread == ConnectThread.this) {
                            connectBtFailed(state);
                        }
                    }
                }
            });
        }
    }

}
