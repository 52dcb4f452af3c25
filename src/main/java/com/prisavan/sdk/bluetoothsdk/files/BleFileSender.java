/*
 * Sends one byte file to the device over BLE in two phases. init registers a listener for
 * notifications on the 8006 channel and reads the MTU. getReady writes a length request and calls
 * startTimer; a reply starting 02 00 calls cancelTimer, sets isReady and reports ready or failed.
 * sendFiles then builds one frame from the data and writes it in MTU-sized packets on a worker
 * thread, each packet waiting for its write callback. isSending is the flag shared between that
 * worker and stop, cancel and release, and the single callback field is reported and then cleared
 * under lock by done and failed.
 */
package com.prisavan.sdk.bluetoothsdk.files;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.core.logs.BleLog;
import com.prisavan.sdk.bluetoothsdk.core.utils.HexUtil;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.CharacteristicChangedCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.WriteCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.Task;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;
import com.prisavan.sdk.bluetoothsdk.spp.utils.CRC32Calculator;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class BleFileSender extends Task {
    private static final String TAG = "BleFileSender";
    
    // 错误码定义
    public static final int ERROR_ALREADY_SENDING = -100;          // 正在发送中
    public static final int ERROR_USER_STOPPED = -200;             // 用户停止发送
    public static final int ERROR_BLUETOOTH_WRITE = -300;          // 蓝牙写入失败
    public static final int ERROR_DATA_EMPTY = -400;               // 发送的数据为空
    public static final int ERROR_NOT_READY = -500;                // 设备未准备好
    public static final int ERROR_DEVICE_NOT_SUPPORTED = -600;     // 设备不支持
    /**
     * stop and cancel both end a transfer but write different commands to the device: stop sends
     * 02 05 and reports ERROR_USER_STOPPED, cancel sends 02 04 01 and reports ERROR_USER_CANCELED.
     */
    public static final int ERROR_USER_CANCELED = -700;            // 用户主动取消传输
    
    /**
     * Set by sendFiles and cleared by the worker, stop, cancel and release. The worker checks it
     * before each packet and after each write, so clearing it ends the loop after the packet in
     * flight.
     */
    private final AtomicBoolean isSending = new AtomicBoolean(false);
    /**
     * Set only by a successful ready reply and cleared only by release, so one getReady allows
     * several sendFiles calls until release.
     */
    private final AtomicBoolean isReady = new AtomicBoolean(false);
    private CharacteristicChangedCallback characteristicChangedCallback;
    /**
     * One slot shared by getReady and sendFiles: whichever call stored last receives ready,
     * success or failed. It is set to null after each report.
     */
    private Callback callback;
    /**
     * Stays 247 until init reads BluetoothSDK.getMTU(). Each packet carries mtu - 2 frame bytes
     * after a 2-byte type, so 247 gives 245.
     */
    private int mtu = 247;
    private boolean needWaitCallbackFromDevice = false;

    private final Object lock = new Object();
    /**
     * Written as the 2-byte start code of each frame and incremented after the worker is started.
     * It goes back to 0 once it passes 10000, so it stays within 0 to 10000.
     */
    private int fileIndex = 0;

    public BleFileSender() {
    }

    private boolean printLog = false;

    public void setPrintLog(boolean printLog) {
        this.printLog = printLog;
    }
    /**
     * These Task members return an empty array and null; every write in this class goes through
     * BluetoothSDK.writeData instead.
     */
    @Override
    public byte[] sendBytes() {
        return new byte[0];
    }

    @Override
    public DataParseState parse(byte[] data) {
        return null;
    }

    /**
     * 初始化发送器
     */
    public void init() {
        // init must run before getReady, or the ready reply is never heard. A second call
        // registers another listener and keeps only the newest one, which is the only one release
        // can remove.
        synchronized (lock) {
            characteristicChangedCallback = new CharacteristicChangedCallback() {
                @Override
                public void onCharacteristicChanged(String serviceUuid, String characteristicUuid, byte[] data) {
                    handleCharacteristicChanged(serviceUuid, characteristicUuid, data);
                }
            };
            BluetoothSDK.add8006ChangedListener(characteristicChangedCallback);
            mtu = BluetoothSDK.getMTU();
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        // release does not stop the worker directly. Clearing isSending ends its loop after the
        // current packet, and completed is then false, so done is not called.
        synchronized (lock) {
            clear();
            if (characteristicChangedCallback != null) {
                BluetoothSDK.remove8006ChangedListener(characteristicChangedCallback);
            }
            characteristicChangedCallback = null;
            callback = null;
            isSending.set(false);
            isReady.set(false);
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 发送数据准备
     * @param length 要发送的数据长度
     * @param callback 准备结果回调
     */
    public void getReady(int length, Callback callback) {
        this.callback = callback;
        byte[] lengthBytes = BytesUtils.intToBytes(length, 2);
        // The timer is started before the request is written. handleCharacteristicChanged cancels
        // it only for a reply beginning 02 00.
        startTimer();
        // The request is 02 00, the two length bytes, then 01 01.
        byte[] request = new byte[]{
                0x02, 0x00,
                lengthBytes[0], lengthBytes[1],
                0x01,
                0x01
        };
        if (printLog) {
            Log.i(TAG, "getReady: " + HexUtil.encodeHexStr(request));
        }
        // If this write fails, writeBleData passes the platform code to failed, which reaches the
        // callback stored just above.
        writeBleData(request);
    }


    /**
     * 发送文件数据
     * @param data 要发送的文件字节数据
     * @param fileName 文件名
     * @param callback 发送结果回调
     */
    public void sendFiles(byte[] data, String fileName, Callback callback) {
        // The first two rejections go through failed(), which calls clear() and reports to the callback
        // already stored, not the one passed in, because the field is assigned further down.
        if (!isReady.get()) {
            failed(ERROR_NOT_READY);
            return;
        }
        if (data == null || data.length == 0) {
            failed(ERROR_DATA_EMPTY);
            return;
        }
        // compareAndSet lets only one caller start a transfer. A losing caller gets
        // ERROR_ALREADY_SENDING on the callback it passed, and the stored callback is left alone.
        if (!isSending.compareAndSet(false, true)) {
            notifyFailed(ERROR_ALREADY_SENDING, callback);
            return;
        }

        if (printLog) {
            Log.i(TAG, "sendFiles: 开始发送：" + fileName + ", 文件大小：" + data.length);
        }
        this.callback = callback;
        try {
            byte[] finalData = makeFinalData(data, fileName);
            sendBytesByMTU(finalData);
            // The index is incremented as soon as the worker is started, so the frame keeps the
            // earlier value even if sending later fails.
            fileIndex++;
            if (fileIndex > 10000) {
                fileIndex = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "sendFiles: ", e);
            isSending.set(false);
            // Any exception while building the frame, such as a null fileName, is reported as
            // ERROR_DATA_EMPTY.
            failed(ERROR_DATA_EMPTY);
        }
    }

    // 构建最终数据
    private byte[] makeFinalData(byte[] originData, String fileName) {
        // The data is padded with zero bytes to a multiple of 4, for example 10 bytes to 12. The
        // length field and the CRC both use the padded data.
        if (originData.length % 4 > 0) {
            byte[] data = new byte[originData.length + (4 - originData.length % 4)];
            System.arraycopy(originData, 0, data, 0, originData.length);
            originData = data;
        }

        // The frame is the 2-byte index, a 32-byte name, a 4-byte length, 4 zero bytes, the data,
        // and a 4-byte CRC, so it is 46 bytes plus the padded length. Example: 10 data bytes pad
        // to 12, giving a 58-byte frame.
        byte[] startCode = BytesUtils.intToBytes(fileIndex, 2);
        byte[] fileNameBytes = new byte[32];
        byte[] fileNameTemp = fileName.getBytes(StandardCharsets.UTF_8);
        // Names longer than 32 UTF-8 bytes are cut at byte 32, which can split a multi-byte
        // character. Shorter names are left zero-filled.
        System.arraycopy(fileNameTemp, 0, fileNameBytes, 0, Math.min(fileNameTemp.length, 32));
        byte[] contentBytes = BytesUtils.intToBytes(originData.length, 4);
        byte[] retainBytes = new byte[4]; // 保留4字节

        byte[] packageData = new byte[startCode.length + fileNameBytes.length +
                contentBytes.length + retainBytes.length + originData.length + 4];
        int targetPos = 0;
        targetPos = copyToArray(packageData, targetPos, startCode);
        targetPos = copyToArray(packageData, targetPos, fileNameBytes);
        targetPos = copyToArray(packageData, targetPos, contentBytes);
        targetPos = copyToArray(packageData, targetPos, retainBytes);
        targetPos = copyToArray(packageData, targetPos, originData);

        // The CRC covers only the padded data, not the header fields.
        int crc32Int = CRC32Calculator.calculateCRC32(originData);
        byte[] crc32Bytes = BytesUtils.intToBytes(crc32Int, 4);
        copyToArray(packageData, targetPos, crc32Bytes);

        // The whole frame is logged in hex whether or not printLog is set.
        BleLog.i("最后文件内容：" + HexUtil.encodeHexStr(packageData));
        return packageData;
    }

    // 将字节数组复制到目标数组中去
    private int copyToArray(byte[] orig, int pos, byte[] data) {
        // Returns the next free position so the copy calls can be chained.
        System.arraycopy(data, 0, orig, pos, data.length);
        return pos + data.length;
    }


    // 处理文件准备完成回调
    private void handleCharacteristicChanged(String serviceUuid, String characteristicUuid, byte[] data) {
        // Notifications shorter than 3 bytes or without the 02 00 prefix are ignored, and the
        // timer keeps running for them.
        if (data != null && data.length >= 3) {
            if (data[0] == 0x02 && data[1] == 0x00) {
                cancelTimer();
                handleGetReadyResponse(data);
            }
        }
    }

    private void handleGetReadyResponse(byte[] data) {
        byte status = data[2];
        // Only status 0x01 counts as ready; any other status byte is a failure.
        if (status == 0x01) {
            // 成功状态
            isReady.set(true);
            if (data.length >= 8) {
                // Java bytes are signed, so a byte 7 of 0x80 to 0xFF gives false here.
                needWaitCallbackFromDevice = data[7] > 0;
            }
            notifyReady();
        } else {
            // 失败状态，提取错误码
            notifyFailed(extractErrorCode(data), callback);
        }
        // Cleared after either outcome: ready() or failed() reaches the callback getReady stored.
        callback = null;
    }

    private void notifyReady() {
        if (callback != null) {
            callback.ready();
        }
    }

    private void notifyFailed(int errorCode, Callback cb) {
        if (cb != null) {
            cb.failed(errorCode);
        }
    }

    private int extractErrorCode(byte[] data) {
        // A reply shorter than 5 bytes carries no code and is reported as
        // ERROR_DEVICE_NOT_SUPPORTED. Otherwise bytes 3 and 4 are turned into the code by
        // BytesUtils.bytesToInt.
        if (data.length < 5) {
            return ERROR_DEVICE_NOT_SUPPORTED;
        }
        byte[] errorCodeBytes = Arrays.copyOfRange(data, 3, 5);
        return BytesUtils.bytesToInt(errorCodeBytes);
    }

    // 按MTU分包发送
    private void sendBytesByMTU(byte[] finalData) {
        // Each call makes its own single-thread executor. shutdown right after execute lets the
        // queued task finish, and then the thread ends.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            int currentIndex = 0;
            while (currentIndex < finalData.length && isSending.get()) {
                // Example: with mtu 247, a 600-byte frame goes out as 245, 245 and 110 bytes,
                // typed 02 01, 02 02 and 02 03. A 58-byte frame fits in a single 02 01 packet.
                int chunkSize = Math.min(mtu - 2, finalData.length - currentIndex);
                byte[] chunkData = Arrays.copyOfRange(finalData, currentIndex, currentIndex + chunkSize);

                // 确定包类型
                byte[] packageType;
                // The first packet is always 02 01, even when it also holds the frame end. A later
                // packet is 02 03 when it ends at the frame end, otherwise 02 02.
                if (currentIndex == 0) {
                    packageType = new byte[]{0x02, 0x01}; // 包头
                } else if (currentIndex + chunkData.length >= finalData.length) {
                    packageType = new byte[]{0x02, 0x03}; // 包尾
                } else {
                    packageType = new byte[]{0x02, 0x02}; // 包中
                }

                // 构建最终包
                byte[] package1 = new byte[packageType.length + chunkData.length];
                System.arraycopy(packageType, 0, package1, 0, packageType.length);
                System.arraycopy(chunkData, 0, package1, packageType.length, chunkData.length);

                // 使用CountDownLatch确保顺序发送并监听结果
                final CountDownLatch latch = new CountDownLatch(1);
                // A one-element array lets the anonymous callback set the result, since it cannot
                // assign a captured local.
                final boolean[] isSuccess = {false};
                final int finalCurrentIndex = currentIndex;

                if (printLog) {
                    Log.i(TAG, "sendBytesByMTU: (index: " + currentIndex + "): " + HexUtil.encodeHexStr(package1));
                }
                BleLog.i(HexUtil.encodeHexStr(package1));
                BluetoothSDK.writeData(package1,
                        "00006006-0000-1000-8000-00805f9b34fb",
                        "00008005-0000-1000-8000-00805f9b34fb", false, 0L,
                        new WriteCallback() {
                            @Override
                            public void onSuccess() {
                                Log.i(TAG, "写入成功回调");
                                notifyProgress(finalData.length, finalCurrentIndex);
                                isSuccess[0] = true;
                                latch.countDown();
                            }

                            @Override
                            public void onFail(int code) {
                                isSuccess[0] = false;
                                latch.countDown();
                                Log.e(TAG, "sendBytesByMTU onFail: " + code);
                            }
                        });

                try {
                    // 等待这一块数据发送完成
                    Log.i(TAG, "写入等待");
                    latch.await();
                    Log.i(TAG, "等待完成");
                    // A failed write ends the loop and is reported through failed().
                    if (!isSuccess[0] || !isSending.get()) {
                        Log.i(TAG, "不能继续: writeSuccess[0]： " + isSuccess[0] + ", isSending: " + isSending.get());
                        // The compareAndSet means only one path reports. If stop or cancel already
                        // cleared the flag, they have reported, and the worker leaves quietly.
                        if (!isSuccess[0] && isSending.compareAndSet(true, false)) {
                            failed(ERROR_BLUETOOTH_WRITE);
                        }
                        break;
                    }
                    Log.i(TAG, "已经发送了:" + chunkSize+"，延迟20ms");
                    currentIndex += chunkSize;
                    Log.i(TAG, "currentIndex: " + currentIndex);
                } catch (InterruptedException e) {
                    // An interrupt ends the loop; completed is then false unless every byte was
                    // sent.
                    break;
                }

            }
            Log.i(TAG, "发送完成");
            // Computed before the 20 ms pause and before isSending is cleared. Success needs every
            // byte sent and the flag still set.
            boolean completed = currentIndex >= finalData.length && isSending.get();

            try {
                Thread.sleep(20);
            } catch (Exception e) {
                Log.e(TAG, "sendBytesByMTU: ", e);
            }
            isSending.set(false);
            if (completed) {
                done();
            }
        });
        executor.shutdown();
    }

    private void notifyProgress(int total, int current) {
        // 可以添加进度通知逻辑
    }

    /**
     * 停止发送
     */
    public void stop() {
        // This acts only while a transfer is running. It writes 02 05 and reports
        // ERROR_USER_STOPPED at once, and the worker stops after the current packet.
        if (isSending.compareAndSet(true, false)) {
            byte[] stopData = new byte[]{0x02, 0x05};
            if (printLog) {
                Log.i(TAG, "stop: " + HexUtil.encodeHexStr(stopData));
            }
            writeBleData(stopData);
            failed(ERROR_USER_STOPPED);
        } else {
            if (printLog) {
                Log.i(TAG, "stop: not sending data");
            }
        }
    }

    /**
     * 取消发送
     */
    public void cancel() {
        // Works like stop but writes 02 04 01 and reports ERROR_USER_CANCELED.
        if (isSending.compareAndSet(true, false)) {
            byte[] cancelData = new byte[]{0x02, 0x04, 0x01};
            if (printLog) {
                Log.i(TAG, "cancel: " + HexUtil.encodeHexStr(cancelData));
            }
            writeBleData(cancelData);
            failed(ERROR_USER_CANCELED);
        } else {
            if (printLog) {
                Log.i(TAG, "cancel: not sending data");
            }
        }
    }

    /**
     * 查询是否正在发送
     */
    public boolean isSending() {
        return isSending.get();
    }

    /**
     * 是否准备完成
     */
    public boolean isReady() {
        return isReady.get();
    }

    private void writeBleData(byte[] data) {
        // Uses the same service and characteristic as the data packets. On failure the raw
        // platform code is passed to failed, which reports it to whatever callback is stored at
        // that moment.
        BluetoothSDK.writeData(data,
                "00006006-0000-1000-8000-00805f9b34fb",
                "00008005-0000-1000-8000-00805f9b34fb", false, 0L,
                new WriteCallback() {
                    @Override
                    public void onSuccess() {
                        if (printLog) {
                            Log.i(TAG, "writeBleData onSuccess");
                        }
                    }

                    @Override
                    public void onFail(int code) {
                        failed(code);
                        Log.e(TAG, "writeBleData onFail: " + code);
                    }
                });
    }

    @Override
    protected void done() {
        // Runs under the same lock as failed, init and release. super.done() runs before success
        // is reported.
        synchronized (lock) {
            super.done();
            if (callback != null) {
                callback.success();
            }
            callback = null;
        }
    }

    @Override
    public void failed(int code) {
        synchronized (lock) {
            // clear() from Task runs before the failure is reported; callback is then dropped, so
            // a second failure reaches no one.
            clear();
            if (callback != null) {
                callback.failed(code);
            }
            callback = null;
        }
    }


    /**
     * Every method has an empty default, so a caller overrides only what it needs.
     */
    public interface Callback {
        /**
         * 设备已准备好接收文件
         */
        default void ready() {

        }

        /**
         * 发送成功完成
         */
        default void success() {

        }

        /**
         * 发送过程中发生错误
         */
        default void failed(int code) {

        }
    }
}
