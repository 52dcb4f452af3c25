/*
 * A single shared manager that connects to one SPP device by MAC address, sends lists of byte
 * arrays and relays results to an SFSppManagerCallback. init() must run first to set the context,
 * main-thread handler and adapter and to register the ACL broadcast receiver. Each connectToMAC
 * builds a new GBDevice and BtBRQueue, guards the attempt with a countdown timer, and receives
 * outcomes through the SocketCallback methods, which the queue calls on its write and read
 * threads. A timeout, a read or write failure or an ACL disconnect for the device all tear the
 * session down through disconnect(), so reconnecting needs a new connectToMAC.
 */
package com.lordanix.siflicore.btbr;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lordanix.siflicore.blecore.SFCountDownTimer;
import com.lordanix.siflicore.blecore.queue.GBDevice;
import com.lordanix.siflicore.btbr.actions.PlainAction;
import com.lordanix.siflicore.btbr.actions.WriteAction;
import com.lordanix.siflicore.error.SFError;
import com.lordanix.siflicore.log.SFLog;
import com.lordanix.siflicore.util.ByteUtil;

import java.util.ArrayList;
import java.util.UUID;

public class SFSppManager implements SFCountDownTimer.SFCountDownTimerCallback, SocketCallback {
    private static final String TAG = "SFSppManager";

    /**
     * Created on the first getInstance() call.
     */
    private static SFSppManager mInstance;

    /**
     * The standard Serial Port Profile service UUID.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private Context mContext;

    private Handler mHandler;

    /**
     * Used only as the monitor for waitFor; nothing in this class notifies it, so a wait ends only
     * on timeout or interrupt.
     */
    private final Object mLock = new Object();

    private BluetoothAdapter bluetoothAdapter;

    private GBDevice mGBDevice;

    /**
     * Calls onTimeOut on this manager when it expires.
     */
    private SFCountDownTimer countDownTimer = new SFCountDownTimer(this, TAG);
    private BtBRQueue mQueue;

    // Read buffer size for the SPP socket.
    private static final int SPP_BUFFER_SIZE = 8192;

    private SFSppManagerCallback managerCallback;

    public static SFSppManager getInstance() {
        if (mInstance == null) {
            mInstance = new SFSppManager();
        }
        return mInstance;
    }

    public void setManagerCallback(SFSppManagerCallback managerCallback) {
        this.managerCallback = managerCallback;
    }

    public void init(Application application) {
        mContext = application;
        mHandler = new Handler(Looper.getMainLooper());
        bluetoothAdapter = application.getSystemService(BluetoothManager.class).getAdapter();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        // Only ACL_DISCONNECTED is registered, so the receiver sees disconnect broadcasts for any
        // device.
        application.registerReceiver(mBluetoothConnectionReceiver, filter);
    }

    public boolean isBtEnable() {
        return bluetoothAdapter.isEnabled();
    }

    public void connectToMAC(final String deviceMAC) {
        SFLog.i(TAG, "connectToMAC %s", deviceMAC);
        // An existing device means an earlier session, which is torn down; the calling thread then
        // blocks for 1000 ms before the new queue is built.
        if (mGBDevice != null) {
            SFLog.e(TAG, "exist old mGBDevice,disconnect it");
            disconnect();
            waitFor(1000);
        }
        try {
            mGBDevice = new GBDevice(deviceMAC);
            // A new queue is needed each time, because a disposed queue's write looper has quit.
            mQueue = new BtBRQueue(bluetoothAdapter, mGBDevice, mContext, this, SPP_UUID, SPP_BUFFER_SIZE);

            // Started before connecting. onConnectionEstablished, onConnectionFail and disconnect
            // stop it; otherwise onTimeOut reports failure code 18.
            countDownTimer.startTimer(25);
            // The result is ignored: if connect() returns false, no connection callback follows
            // and only the timer reports failure, with code 18.
            mQueue.connect();
        } catch (Exception ex) {
            ex.printStackTrace();
            SFLog.e(TAG, "connectToMAC error.ex=" + ex.toString());
            SFError error = new SFError(3, "连接失败,请检查蓝牙权限和错误信息", ex.toString());
            countDownTimer.stopTimer();
            if (managerCallback != null) {
                managerCallback.onDeviceConnectFail(error);
            }
        }
    }

    public void disconnect() {

        Log.i(TAG, "disconnect");
        countDownTimer.stopTimer();

        if (mGBDevice != null) {
            // Once the device is cleared, the receiver ignores later broadcasts for its address.
            mGBDevice = null;
        }

        if (mQueue != null) {
            // dispose() also closes the socket and suppresses the read failure that this close
            // causes.
            mQueue.dispose();
            mQueue = null;
        }
    }

    public boolean getIsHandShake() {
        // Requires both the manager's device and the queue to report connected.
        if (mGBDevice != null && mGBDevice.isConnected() && mQueue != null && mQueue.isConnected()) {
            return true;
        } else {
            return false;
        }
    }

    public void writeListData(ArrayList<byte[]> msgList) {
        SFError error;
        if (msgList == null) {
            error = new SFError(19, "list is null");
            if (managerCallback != null) {
                managerCallback.onWriteFail(error);
            }
            return;
        }
        SFLog.i(TAG, "writeListData %d", msgList.size());
        if (mQueue == null) {
            error = new SFError(19, "设备写入队列未建立，可能未连接");
            if (managerCallback != null) {
                managerCallback.onWriteFail(error);
            }
            return;
        }
        // Only the CONNECTED state accepts writes; CONNECTING or WAITING_FOR_RECONNECT fail with
        // code 19.
        if (mGBDevice != null && mGBDevice.getState() == GBDevice.State.CONNECTED) {
            // Each array becomes one WriteAction, followed by a final PlainAction; for example, 3
            // arrays give 4 actions, and the done callback fires only if all 3 writes return true.
            Transaction transaction = new Transaction("spp send data");
            for (byte[] data : msgList) {
                WriteAction writeAction = new WriteAction(data);
                transaction.add(writeAction);
            }
            transaction.add(new PlainAction() {
                @Override
                public boolean run(BluetoothSocket socket) {
                    // Runs on the queue's write thread, not the main thread.
                    if (managerCallback != null) {
                        managerCallback.onWriteListDataDone();
                    }
                    return true;
                }
            });
            mQueue.add(transaction);
        } else {
            error = new SFError(19, "设备未进入连接状态");
            if (managerCallback != null) {
                managerCallback.onWriteFail(error);
            }
        }
    }

    private final BroadcastReceiver mBluetoothConnectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (device != null) {

                if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
                    SFLog.i(TAG, "蓝牙设备已连接：" + device.getName() + " MAC：" + device.getAddress());
                } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
                    SFLog.i(TAG, "蓝牙设备已断开：" + device.getName() + " MAC：" + device.getAddress());
                    // Only the current device's address counts; disconnects of other devices are
                    // ignored. The failure is reported with code 2.
                    if (mGBDevice != null && mGBDevice.getAddress().equals(device.getAddress())) {
                        countDownTimer.stopTimer();
                        // The state is set before disconnect() clears the reference to the device.
                        mGBDevice.setState(GBDevice.State.NOT_CONNECTED);
                        disconnect();
                        if (managerCallback != null) {
                            SFError error = new SFError(2, "广播监听 蓝牙断开了");
                            managerCallback.onDeviceDisconnected(error);
                        }
                    }
                }
            }
        }
    };

    protected void waitFor(long ms) {
        synchronized (mLock) {
            try {
                SFLog.i(TAG, "wait(" + ms + ")");
                // Blocks the calling thread for up to ms; an interrupt ends the wait early and is
                // only logged.
                mLock.wait(ms);
                SFLog.i(TAG, "wait end");
            } catch (InterruptedException ignored) {
                SFLog.e(TAG, "Sleeping interrupted");
            }
        }
    }

    @Override
    public void onTimeOut() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        // Timeout tears down the attempt and then reports code 18.
        disconnect();

        if (managerCallback != null) {
            SFError error = new SFError(18, "蓝牙连接超时");
            managerCallback.onDeviceConnectFail(error);
        }
    }

    @Override
    public void onConnectionEstablished() {
        // Called on the write thread; stopping the timer prevents a later timeout after success.
        countDownTimer.stopTimer();
        // Copied to a local because disconnect() on another thread may clear the field.
        GBDevice device = mGBDevice;
        if (managerCallback != null && device != null) {
            managerCallback.onDeviceConnected(device.getAddress());
        }
    }

    @Override
    public void onConnectionFail(SFError error) {
        // The queue is kept after a connect failure until the next connectToMAC or disconnect().
        countDownTimer.stopTimer();
        if (managerCallback != null) {
            managerCallback.onDeviceConnectFail(error);
        }
    }

    @Override
    public void onSocketRead(byte[] data) {
        // Called on the queue's read thread for each chunk received.
        SFLog.i("SFSppManager", "onSocketRead:%s", ByteUtil.hexSummary(data));
        if (managerCallback != null) {
            managerCallback.onNotifyData(data);
        }
    }

    @Override
    public void onReadFail(SFError error) {
        SFLog.e(TAG, "onReadFail %s", error);
        // A read failure (code 21) is reported as a disconnect after teardown; disposing first
        // keeps the close from producing a second report.
        disconnect();
        if (managerCallback != null) {
            managerCallback.onDeviceDisconnected(error);
        }
    }
    @Override
    public void onWriteFail(SFError error) {
        SFLog.e(TAG, "onWriteFail %s", error);
        // A failed write ends the whole connection, not just the transaction.
        disconnect();
        if (managerCallback != null) {
            managerCallback.onWriteFail(error);
        }
    }
}
