/*
 * Opens an insecure RFCOMM socket to the device already connected through BluetoothSDK, pairing it
 * first when needed, then moves raw bytes both ways. connectSPP checks the link and the bond,
 * connectSppNext creates the socket and runs the blocking connect on a one-off thread, and
 * doConnectSocket takes the streams and, on the main thread, builds a two-thread pool, reads the
 * packet limits, reports success and starts the read loop. failed() and success() post the result
 * to the main thread and clear the stored callback. Received chunks go to the SocketCallback,
 * writeData queues writes on the same pool, and destroy() closes everything.
 */
package com.prisavan.sdk.bluetoothsdk.spp;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Looper;

import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.callback.SppConnectCallback;
import com.prisavan.sdk.bluetoothsdk.core.logs.BleLog;
import com.prisavan.sdk.bluetoothsdk.core.model.Device;
import com.prisavan.sdk.bluetoothsdk.core.utils.HexUtil;
import com.prisavan.sdk.bluetoothsdk.error.ErrorCode;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.CreateBondCallback;
import com.prisavan.sdk.bluetoothsdk.spp.callback.SocketCallback;
import com.prisavan.sdk.bluetoothsdk.spp.callback.WriteDataCallback;
import com.prisavan.sdk.bluetoothsdk.spp.log.SppLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class SppSocket {

    /**
     * Standard Serial Port Profile service UUID; connectSppNext parses it to request the RFCOMM
     * channel.
     */
    public static final String UUID = "00001101-0000-1000-8000-00805f9b34fb";
    private BluetoothSocket bluetoothSocket;
    private SocketCallback socketCallback;
    /**
     * Both streams are set by doConnectSocket once connect() returns; before that writeData
     * silently does nothing and readData cannot read.
     */
    private InputStream inputStream;
    private OutputStream outputStream;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Created only after a successful connect; one of its two threads runs the read loop and the
     * other serves queued writes.
     */
    private ExecutorService executorService = null;
    /**
     * Callback of the connect attempt in progress; success(), failed() and destroy() clear it.
     */
    private SppConnectCallback callback;
    /**
     * Defaults until doConnectSocket replaces both limits with the socket's packet sizes, so the
     * getters return 1024 before a connection.
     */
    private int maxWriteLength = 1024;
    private int maxReadLength = 1024;
    /**
     * Keeps the read loop running; destroy() and any read exception set it false.
     */
    private boolean reading = false;

    /**
     * 连接SPP
     */
    public void connectSPP(final SppConnectCallback callback) {

        // 判断设备是否已连接
        if (!BluetoothSDK.isConnected()) {
            // Reported directly on the calling thread, not through failed(), because callback is
            // not stored yet.
            callback.onFail(ErrorCode.DISCONNECTED);
            return;
        }

        // 判断设备是否已配对
        if (!BluetoothSDK.isBonded()) {
            SppLog.i("设备还没有配对，先开始配对");
            // Pairing resumes in connectSppNext from the bond callback; if pairing fails, the bond
            // error code is only logged and the caller receives BOND_FAILED directly.
            BluetoothSDK.createBond(new CreateBondCallback() {
                @Override
                public void onSuccess() {
                    SppLog.i("配对成功");
                    connectSppNext(callback);
                }

                @Override
                public void onFail(int errorCode) {
                    SppLog.i("SPP链接的时候配对失败：" + errorCode);
                    callback.onFail(ErrorCode.BOND_FAILED);
                }
            });
            return;
        }

        connectSppNext(callback);
    }

    private void connectSppNext(final SppConnectCallback callback) {

        // A missing device also drops the link through BluetoothSDK.disconnect; onFail is called
        // directly since callback is not stored yet.
        Device device = BluetoothSDK.getConnectedDevice();
        if (device == null) {
            SppLog.i("getConnectedDevice 获取 device 为空");
            callback.onFail(ErrorCode.DISCONNECTED);
            BluetoothSDK.disconnect(null);
            return;
        }

        // Stored before any asynchronous step so the runnables posted by failed() and success()
        // can reach it.
        this.callback = callback;
        try {
            BluetoothDevice mBluetoothDevice = device.getDevice();
            if (mBluetoothDevice == null) {
                SppLog.i("获取BluetoothDevice为空");
                // From here on, failures go through failed(), which posts to the main thread and
                // clears callback.
                failed(ErrorCode.DISCONNECTED);
                BluetoothSDK.disconnect(null);
                return;
            }
            // 创建socket
            this.bluetoothSocket = mBluetoothDevice.createInsecureRfcommSocketToServiceRecord(java.util.UUID.fromString(UUID));
            // Discovery is cancelled first because an ongoing scan slows down an RFCOMM
            // connection.
            if (BluetoothSDK.getManager().getBluetoothAdapter().isDiscovering()) {
                SppLog.i("discovering.. 取消当前扫描");
                BluetoothSDK.getManager().getBluetoothAdapter().cancelDiscovery();
            }

            // 连接socket
            ExecutorService connectExecutor = Executors.newSingleThreadExecutor();
            Future<String> task = connectExecutor.submit(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    SppLog.i("开始连接 spp socket");
                    try {
                        doConnectSocket();
                    } catch (Exception e) {
                        e.printStackTrace();
                        SppLog.i("connectSpp异常了：" + e.getMessage());
                        failed(ErrorCode.SPP_SOCKET_CONNECT_FAILED);
                    }
                    return "";
                }
            });
            // doConnectSocket handles IOException itself, so only other exceptions are caught in
            // the task above and are reported as 18.
            connectExecutor.shutdown();
        } catch (Exception e) {
            // Catches exceptions from socket creation or the adapter calls, reported through
            // failed() like the other connect errors.
            e.printStackTrace();
            SppLog.i("connectSpp异常了：" + e.getMessage());
            failed(ErrorCode.SPP_SOCKET_CONNECT_FAILED);
        }
    }

    /**
     * 连接 socket
     */
    private void doConnectSocket() {
        // Happens when the socket could not be created; the failure is posted to the main thread
        // and handed to failed() there.
        if (bluetoothSocket == null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        SppLog.i("连接失败：bluetoothSocket 是 null");
                        failed(ErrorCode.SPP_SOCKET_CONNECT_FAILED);
                    }
                }
            });
            return;
        }

        try {
            // Blocks this background thread until the RFCOMM link is up or an IOException is
            // thrown.
            bluetoothSocket.connect();
            try {
                // Waits one second before taking the streams; an interruption is only logged and
                // setup continues.
                Thread.sleep(1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.inputStream = bluetoothSocket.getInputStream();
            this.outputStream = bluetoothSocket.getOutputStream();

            // The rest of the setup runs on the main thread, so the pool and the packet limits
            // exist before success is delivered.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    executorService = Executors.newFixedThreadPool(2);
                    // A zero size from the socket is replaced with a fixed fallback, so readers
                    // and callers never work with a zero limit.
                    maxWriteLength = bluetoothSocket.getMaxTransmitPacketSize();
                    maxReadLength = bluetoothSocket.getMaxReceivePacketSize();
                    if (maxWriteLength == 0) {
                        SppLog.i("直接读取mMaxTxPacketSize是0，所以直接设置成990");
                        maxWriteLength = 990;
                    }
                    if (maxReadLength == 0) {
                        SppLog.i("直接读取mMaxRxPacketSize是0，所以直接设置成990");
                        maxReadLength = 990;
                    }
                    SppLog.i("连接成功：(最大写入：" + maxWriteLength + ", 最大读取：" + maxReadLength + ")");
                    // success() only posts, so onSuccess runs after this runnable returns, by
                    // which time the read task below is already queued.
                    success(maxWriteLength, maxReadLength);
                    // The read loop holds one pool thread for as long as reading stays true.
                    executorService.execute(new Runnable() {
                        @Override
                        public void run() {
                            reading = true;
                            startReadingDataFromSocket();
                        }
                    });
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            SppLog.i("doConnectSpp异常：" + e.getMessage());
            // Posted through failed(), so callback runs on the main thread and is cleared.
            failed(ErrorCode.SPP_SOCKET_CONNECT_FAILED);
        }
    }

    private void failed(final int code) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFail(code);
                }

                callback = null;
            }
        });
    }

    private void success(final int maxWriteLength, final int maxReadLength) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(maxWriteLength, maxReadLength);
                }
                callback = null;
            }
        });
    }

    public void writeData(final byte[] data, final WriteDataCallback wCallback) {
        // Needs a completed connect because executorService is null until then. While the read
        // loop holds one thread, writes queue on the other and run one at a time in call order.
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                // Without an output stream the write is dropped and wCallback is not called.
                if (outputStream != null) {
                    try {
                        BleLog.i("spp write data: " + HexUtil.encodeHexStr(data));
                        long currentTime = System.currentTimeMillis();
                        outputStream.write(data);
                        outputStream.flush();
                        if (wCallback != null) {
                            // Reports the milliseconds spent in write plus flush; wCallback runs
                            // on the pool thread, not the main thread.
                            wCallback.onSuccess(System.currentTimeMillis() - currentTime);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        BleLog.e("spp socket write data exception: " + e);
                        if (wCallback != null) {
                            wCallback.onFail(ErrorCode.SPP_WRITE_DATA_FAILED);
                        }
                    }
                }
            }
        });
    }

    /**
     * Flushes on the caller's thread; exceptions are logged, not rethrown.
     */
    public void refresh() {
        try {
            if (outputStream != null) {
                outputStream.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
            BleLog.e("spp socket refresh exception: " + e);
        }
    }

    /**
     * Blocks until at least one byte arrives and returns only the bytes actually read, at most
     * count. At end of stream read returns -1, so copyOfRange throws IllegalArgumentException,
     * which the read loop catches like any other error.
     */
    public byte[] readData(int count) throws IOException {
        byte[] data = new byte[count];
        int readLength = inputStream.read(data);
        return Arrays.copyOfRange(data, 0, readLength);
    }

    /**
     * Each pass reads up to maxReadLength bytes, hands non-empty chunks to socketCallback on this
     * pool thread, then sleeps 10 ms. Any exception ends the loop; the failure it posts is
     * delivered only if callback is still set when the post runs.
     */
    private void startReadingDataFromSocket() {
        while (reading) {
            try {
                byte[] data = readData(maxReadLength);
                if (data != null && data.length > 0) {
                    SppLog.i("读取数据：" + HexUtil.formatHexString(data));
                    if (socketCallback != null) {
                        socketCallback.dataUpdated(data);
                    }
                }
                Thread.sleep(10);
            } catch (Exception e) {
                e.printStackTrace();
                reading = false;
                if (callback != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onFail(25);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Clears callback first so posts already queued by failed() or success() find nothing to call.
     * Closing the socket makes a blocked read throw, and with reading false the loop exits without
     * reporting. After shutdown() the pool takes no new work, so writeData must not be called
     * again.
     */
    public void destroy() {
        this.callback = null;
        reading = false;

        try {
            if (this.bluetoothSocket != null) {
                this.bluetoothSocket.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            if (this.inputStream != null) {
                this.inputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            if (this.outputStream != null) {
                this.outputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (executorService != null) {
            executorService.shutdown();
        }

        this.socketCallback = null;

    }

    public void setSocketCallback(SocketCallback socketCallback) {
        this.socketCallback = socketCallback;
    }

    public int getMaxWriteLength() {
        return maxWriteLength;
    }

    public int getMaxReadLength() {
        return maxReadLength;
    }
}
