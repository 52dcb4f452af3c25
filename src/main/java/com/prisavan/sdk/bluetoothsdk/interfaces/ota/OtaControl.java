/*
 * Runs a firmware update over BLE as a singleton state machine driven by the device's replies.
 * start asks the SDK to put the device into OTA mode, then upload announces the total size; each
 * reply reaching otaRecvData cancels the running timer, sends the next command or data, and starts
 * a new timer. Images in otaDataList are sent head first, piece by piece, as batches of packets on
 * one characteristic, while commands go to the other. Progress, timeout and completion are posted
 * to a main-looper handler, and callbackFailed or callbackSuccess end a run by clearing the
 * working flag, the timer and the connection listener.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ota;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.core.BleManager;
import com.prisavan.sdk.bluetoothsdk.core.exception.BleException;
import com.prisavan.sdk.bluetoothsdk.core.logs.BleLog;
import com.prisavan.sdk.bluetoothsdk.core.model.Device;
import com.prisavan.sdk.bluetoothsdk.core.utils.HexUtil;
import com.prisavan.sdk.bluetoothsdk.error.ErrorCode;
import com.prisavan.sdk.bluetoothsdk.error.ErrorCodeCorrector;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.ConnectionStateCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.WriteCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class OtaControl {

    private static final String OTA_SERVICE_UUID = "00001530-0000-1000-8000-00805f9b34fb";
    private static final String OTA_NOTIFY_CHARACTER_UUID = "00001531-0000-1000-8000-00805f9b34fb";
    private static final String OTA_UNNOTIFY_CHARACTER_UUID = "00001532-0000-1000-8000-00805f9b34fb";

    private static OtaControl instance = new OtaControl();
    private ConnectionStateCallback _connectionStateCallback = null;
    /**
     * These are only initial values; upload recomputes both timeouts, in seconds, from the image
     * size before the first command is sent.
     */
    private int _getReadyTimeout = 90;
    private int _timeout = 20;
    private OtaEventHandler eventHandler = new OtaEventHandler(Looper.getMainLooper());

    // ble send mtu
    private int sendMTU = 128;

    /**
     * currentPiceceIndex is the piece of the head image being sent, and the package index and
     * count split that piece into chunks of sendMTU bytes.
     */
    private int currentPiceceIndex;
    private int currentPicecePackageIndex = 0;
    private int currentPicecePackageCount = 0;
    private int otaDataLength;
    /**
     * sentLength counts data bytes written so far against otaDataLength, the sum over all images;
     * their ratio is the reported progress.
     */
    private int sentLength;
    private List<OtaData> otaDataList;
    private OtaCallback otaCallback;
    /**
     * working covers the run from upload to its end; entering covers only the wait for enterOTA.
     */
    private boolean working;
    private boolean entering;

    public static OtaControl getInstance() {
        return instance;
    }

    private OtaControl() {
    }

    /**
     * Checks run in order: no run working or entering, a connected device, a non-empty list, and
     * an address on the first image, which is the address passed to enterOTA. Each failed check
     * reports through otaCallback only and leaves the state untouched.
     */
    public void start(List<OtaData> otaDataList, boolean resumeAvailable, OtaCallback otaCallback) {
        if (isWorking() || entering) {
            if (otaCallback != null) {
                otaCallback.onFail(ErrorCode.ALREADY_OTAING);
                BleLog.e("OTA start: ALREADY_OTAING");
            }
            return;
        }
        if (!BluetoothSDK.isConnected()) {
            if (otaCallback != null) {
                otaCallback.onFail(ErrorCode.DISCONNECTED);
                BleLog.e("OTA start: DISCONNECTED");
            }
            return;
        }
        if (otaDataList == null || otaDataList.size() == 0){
            if (otaCallback != null) otaCallback.onFail(ErrorCode.OTA_DATA_EMPTY);
            return;
        }

        // sendMTU lives on the singleton, so this can lower it across runs but never raise it back
        // to 128.
        sendMTU = Math.min(sendMTU, BluetoothSDK.getMTU());

        byte[] mainBinTargetAddr = otaDataList.get(0).getAddress();

        if (mainBinTargetAddr == null){
            if (otaCallback != null) otaCallback.onFail(ErrorCode.OTA_ADDRESS_NULL);
            return;
        }

        this.otaCallback = otaCallback;
        // Not the working flag: that would make DataManager refuse the enterOTA task with 2010.
        entering = true;

        BoolCallback callback = new BoolCallback() {
            @Override
            public void onSuccess() {
                entering = false;
                if (otaCallback != null) {
                    otaCallback.onReady();
                }
                BleLog.i("OTA enter ota success");
                // onReady fires before any data is sent; upload then takes over the run.
                upload(otaDataList, resumeAvailable, otaCallback);
            }

            @Override
            public void onFail(int i) {
                entering = false;
                BleLog.i("OTA enter ota failed:" + i);
                callbackFailed(i);
            }
        };

        BleLog.i("BluetoothSDK.enterOTA:" + HexUtil.encodeHexStr(mainBinTargetAddr));

        BluetoothSDK.enterOTA(mainBinTargetAddr, callback);
    }

    private void upload(List<OtaData> otaDataList, boolean resumeAvailable, OtaCallback otaCallback) {

        // The listener is in place before working is set, so a disconnect during the first command
        // is caught.
        addBluetoothStateListener();

        this.otaDataList = otaDataList;
        currentPiceceIndex = 0;
        currentPicecePackageIndex = 0;
        currentPicecePackageCount = 0;
        int otaDataLength = 0;
        for (int i = 0; i < otaDataList.size(); i++) {
            otaDataLength += otaDataList.get(i).getData().length;
        }

        this.otaDataLength = otaDataLength;
        this.sentLength = 0;

        // timeouts grow with the total image size in MB
        float mbSize = (float) (otaDataLength * 1.0 / 1024.0 / 1024.0);
        if (mbSize < 1) {
            mbSize = 1;
        }
        // Example: a 7 MB total gives k = 0.5, so 60 s to get ready and 20 s per step; anything up
        // to 1 MB gives 15 s and 10 s.
        float k = (mbSize - 1) / 12;
        _getReadyTimeout = (int) (15 + k * 90);
        _timeout = (int) (10 + k * 20);

        byte[] otaDataSizes = BytesUtils.intToBytes(otaDataLength,4);

        // The first command is 0x01 followed by the four bytes of the total size; the device's
        // reply with opcode 0x01 triggers sendOtaDataSettings.
        byte[] data = new byte[5];
        data[0] = 0x01; // ota set
        System.arraycopy(otaDataSizes, 0, data, 1, 4);
        setWorking(true);
        addTimeout(_timeout, 1);
        writeToNotify(data);
    }

    private void sendOtaDataSettings() {
        // Settings always describe the head of otaDataList, because otaRecvData removes each
        // finished image from the front.
        OtaData otaData = otaDataList.get(0);

        byte[] crc = otaData.getCrc();
        byte[] address = otaData.getAddress();
        byte[] byteOfLength = otaData.getBytesOfLength();
        int type = otaData.getType().getValue();
        // [0x02][type][address][length][crc][0x14]
        int length = 1 + 1 + address.length + byteOfLength.length + 1 + crc.length;
        byte[] data = new byte[length];

        data[0] = 0x02;
        data[1] = (byte) type;
        System.arraycopy(address, 0, data, 2, address.length);
        System.arraycopy(byteOfLength, 0, data, 2 + address.length, byteOfLength.length);
        System.arraycopy(crc, 0, data, 2 + address.length + byteOfLength.length, crc.length);
        data[length - 1] = (byte) 0x14;

        // Each image starts again at piece 0, and its package count is computed before the command
        // is written.
        currentPiceceIndex = 0;
        initOtaDataIndexs();
        writeToNotify(data);
    }


    /**
     * Builds the next batch from the current piece, starting at currentPicecePackageIndex.
     * Example: a 300-byte piece at sendMTU 128 is 3 packages of 128, 128 and 44 bytes, and a
     * 45-package piece goes out as batches of 20, 20 and 5.
     */
    private void sendOtaData() {
        if (!isWorking()){
            return;
        }

        OtaData otaData = otaDataList.get(0);
        byte[] dataPiece = otaData.getPieceBytesAt(currentPiceceIndex);
        int mtu = sendMTU;

        // at most 20 packages per batch
        Queue<byte[]> dataPackages = new LinkedList<>();
        for (int i = currentPicecePackageIndex; i < currentPicecePackageCount; i++) {
            if (i < currentPicecePackageIndex + 20) {
                int start = i * mtu;
                int end = (start + mtu);
                if (end > dataPiece.length) {
                    end = dataPiece.length;
                }
                byte[] data = Arrays.copyOfRange(dataPiece, start, end);
                dataPackages.offer(data);
            } else {
                break;
            }
        }
        // The index moves past the whole batch before any write, so the next batch starts right
        // after it.
        currentPicecePackageIndex += dataPackages.size();
        sendDataRecursively(dataPackages);
    }

    /**
     * Writes the queue one packet at a time, each write starting only after the previous one
     * succeeds. When the queue is empty it asks sendOtaData for the next batch until the piece's
     * package count is reached; the device's reply then moves the run to the next piece.
     */
    private void sendDataRecursively(final Queue<byte[]> dataList) {

        final byte[] pk = dataList.poll();
        if (pk == null) {
            if (currentPicecePackageIndex < currentPicecePackageCount) sendOtaData();
            return;
        }

        final OtaControl tmp = this;

        writeToUnNotify(pk, new WriteCallback() {
            @Override
            public void onSuccess() {

                sendDataRecursively(dataList);

                // sentLength grows by the packet size and progress is posted to the handler, so
                // onUpload runs on the main thread.
                tmp.sentLength += pk.length;
                Message message = eventHandler.obtainMessage();
                message.what = MSG_OTA_PROGRESS_UPDATED;
                eventHandler.sendMessageDelayed(message, 0);
            }

            @Override
            public void onFail(int i) {
                callbackFailed(i);
            }
        });
    }

    /**
     * The 0x04 command asks the device to check the CRC, and 0x05 below ends the update; both go
     * to the notify characteristic.
     */
    private void sendCheckCrcCmd() {
        byte[] data = new byte[1];
        data[0] = 0x04;
        writeToNotify(data);
    }

    private void sendEndOtaCmd() {
        byte[] data = new byte[1];
        data[0] = 0x05;
        writeToNotify(data);
    }

    private synchronized void callbackUpdateProgress(float progress) {
        if (otaCallback != null) {
            otaCallback.onUpload(progress);
        }
    }

    /**
     * Because otaCallback is set to null after notifying, repeated calls from several failure
     * paths reach the client only once.
     */
    private synchronized void callbackFailed(int errorCode) {
        setWorking(false);
        removeTimeout();
        removeBluetoothStateListener();

        if (otaCallback != null) {
            otaCallback.onFail(errorCode);
        }
        otaCallback = null;
    }

    private synchronized void callbackSuccess() {
        setWorking(false);
        removeTimeout();
        removeBluetoothStateListener();
        if (otaCallback != null) {
            otaCallback.onSuccess();
        }
        otaCallback = null;
    }

    private final static int MSG_PROTOCOL_TIMEOUT = 0x193;
    private final static int MSG_OTA_PROGRESS_UPDATED = 0x3E8;
    private final static int MSG_OTA_COMPLETED = 0x7D0;

    /**
     * At most one timeout is pending at a time, since startTimer replaces any earlier one.
     */
    private synchronized void addTimeout(int timeout, int type) {
        eventHandler.startTimer(timeout);
    }

    private synchronized void removeTimeout() {
        eventHandler.cancelTimer();
    }


    private final class OtaEventHandler extends Handler {

        OtaEventHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PROTOCOL_TIMEOUT:
                    callbackFailed(ErrorCodeCorrector.correct(MSG_PROTOCOL_TIMEOUT));
                    break;
                case MSG_OTA_PROGRESS_UPDATED:

                    float progress = (float) ((float) sentLength / (otaDataLength * 1.0));
                    callbackUpdateProgress(progress);

                    break;
                case MSG_OTA_COMPLETED:
                    callbackSuccess();
                    break;
                default:
                    super.handleMessage(msg);
            }
        }

        public void startTimer(int delaySeconds) {
            cancelTimer();
            Message msg = eventHandler.obtainMessage();
            msg.what = MSG_PROTOCOL_TIMEOUT;
            // Seconds become milliseconds, e.g. 20 becomes 20000 ms.
            eventHandler.sendMessageDelayed(msg, delaySeconds * 1000L);
        }

        public void cancelTimer() {
            removeMessages(MSG_PROTOCOL_TIMEOUT);
        }
    }

    /**
     * A command's success needs no action here because the device answers through otaRecvData,
     * while a write failure ends the run.
     */
    private void writeToNotify(byte[] data) {
        BluetoothSDK.writeData(data, OTA_SERVICE_UUID, OTA_NOTIFY_CHARACTER_UUID, new WriteCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFail(int i) {
                setWorking(false);
                callbackFailed(i);
            }
        });
    }

    private void writeToUnNotify(byte[] data, final WriteCallback writeCallback) {
        Device bleDevice = BluetoothSDK.getConnectedDevice();
        // With no connected device, neither callback is called.
        if (bleDevice == null){
            return;
        }
        // An empty packet counts as written at once, without any BLE write.
        if (data == null || data.length == 0){
            writeCallback.onSuccess();
            return;
        }
        BleLog.i("ota:" + HexUtil.encodeHexStr(data));

        BleManager.getInstance().write(bleDevice,
                OTA_SERVICE_UUID,
                OTA_UNNOTIFY_CHARACTER_UUID,
                data,
                true,
                true,
                100,
                new com.prisavan.sdk.bluetoothsdk.core.callback.WriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        // Success is reported only when current equals total, i.e. after the last
                        // part of this packet.
                        if (current == total) {
                            writeCallback.onSuccess();
                        }
                    }

                    @Override
                    public void onWriteFailure(BleException e) {
                        setWorking(false);
                        // The failure reaches both the packet callback, which itself calls
                        // callbackFailed, and callbackFailed here; the second call finds
                        // otaCallback already null.
                        int errorCode = ErrorCodeCorrector.correct(ErrorCode.DATA_SEND_ERROR);
                        writeCallback.onFail(errorCode);
                        callbackFailed(errorCode);
                    }
                });
    }


    /**
     * recvData needs at least two bytes, opcode then status, and three for opcode 0x03. Status is
     * checked before the opcode: 58 and 0 fail the run, 255 completes it at once, and any other
     * status advances the run by opcode.
     */
    public void otaRecvData(byte[] recvData, String ch) {

        BleLog.i("mDeviceBusy:" + HexUtil.encodeHexStr(recvData) + ", otaCh: " + ch);

        int opcode = recvData[0];
        int status = recvData[1] & 0xff;

        // Every reply cancels the pending timeout, and each branch that sends something starts a
        // new one.
        removeTimeout();

        if (status == 58) {
            callbackFailed(ErrorCode.CALLING_OTA_ERROR);
            return;
        }
        if (status == 0) {
            callbackFailed(2050);
            return;
        }

        // Status 255 skips the rest of the sequence, and success is reported through the handler.
        if (status == 255) {
            setWorking(false);
            Message completedMessage = eventHandler.obtainMessage();
            completedMessage.what = MSG_OTA_COMPLETED;
            eventHandler.sendMessageDelayed(completedMessage, 0);
            return;
        }

        switch (opcode) {
            // The device accepted the size, so settings for the head image go out with the longer
            // get-ready timeout.
            case 0x01:
                removeTimeout();
                sendOtaDataSettings();
                addTimeout(_getReadyTimeout, 2);
                break;
            // Settings were accepted, so the first piece starts.
            case 0x02:
                removeTimeout();
                sendOtaData();
                addTimeout(_timeout, 3);
                break;
            case 0x03:
                int subOpcode = recvData[2];
                // Sub-opcode 0x04 leads to the CRC check and 0x02 moves to the next piece of the
                // same image; any other value sends nothing and leaves no timer running.
                if (subOpcode == 0x04) {
                    removeTimeout();
                    sendCheckCrcCmd();
                    addTimeout(_getReadyTimeout, 4);
                } else if (subOpcode == 0x02) {
                    // 一片发送完毕
                    removeTimeout();
                    currentPiceceIndex++;
                    initOtaDataIndexs();
                    sendOtaData();
                    addTimeout(_timeout, 3);
                }
                break;
            // The CRC step for the head image is done: drop it, then either configure the next
            // image or, when none remain, send the end command.
            case 0x04:
                removeTimeout();
                if (otaDataList.size() > 0){
                    otaDataList.remove(0);
                }
                if (otaDataList.size() > 0) {
                    sendOtaDataSettings();
                    addTimeout(_getReadyTimeout, 2);
                } else {
                    sendEndOtaCmd();
                    addTimeout(_timeout, 5);
                }
                break;
            // Progress is forced to 1.0 on the handler, and success follows one second later.
            case 0x05:
                removeTimeout();
                Message progressMessage = eventHandler.obtainMessage();
                progressMessage.what = MSG_OTA_PROGRESS_UPDATED;
                sentLength = otaDataLength;
                eventHandler.sendMessage(progressMessage);

                Message completedMessage = eventHandler.obtainMessage();
                completedMessage.what = MSG_OTA_COMPLETED;
                eventHandler.sendMessageDelayed(completedMessage, 1000);
                break;
        }
    }


    /**
     * The package count is rounded up, e.g. 300 bytes at sendMTU 128 is 2 full packages with 44
     * bytes left over, so 3.
     */
    private void initOtaDataIndexs() {
        currentPicecePackageIndex = 0;
        byte[] dataPiece = otaDataList.get(0).getPieceBytesAt(currentPiceceIndex);
        int packageCount = dataPiece.length / sendMTU;

        if (dataPiece.length % sendMTU > 0) {
            packageCount += 1;
        }
        currentPicecePackageCount = packageCount;
    }


    public boolean isWorking() {
        return working;
    }

    public void setWorking(boolean working) {
        this.working = working;
    }

    /**
     * A disconnect fails the run only while progress is under 0.9, with BLUETOOTH_OFF when the
     * adapter is off and DISCONNECTED otherwise. Example: 900 of 1000 bytes sent is 0.9, so that
     * disconnect is ignored.
     */
    private synchronized void addBluetoothStateListener() {
        _connectionStateCallback = new ConnectionStateCallback() {
            @Override
            public void onConnectionStateChange(boolean isConnected) {

                float progress = (float) ((float) sentLength / (otaDataLength * 1.0));
                if (!isConnected && progress < 0.9) {
                    if (BluetoothSDK.isBluetoothEnabled()) {
                        callbackFailed(ErrorCode.DISCONNECTED);
                    } else {
                        callbackFailed(ErrorCode.BLUETOOTH_OFF);
                    }
                }
            }
        };

        BluetoothSDK.addConnectionStateListener(_connectionStateCallback);
    }

    /**
     * The field still holds the removed callback until the next run replaces it.
     */
    private synchronized void removeBluetoothStateListener() {
        if (_connectionStateCallback != null) {
            BluetoothSDK.removeConnectionStateListener(_connectionStateCallback);
        }
    }
}
