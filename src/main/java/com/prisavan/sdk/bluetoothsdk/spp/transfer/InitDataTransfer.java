/*
 * Sends the transfer-start request with file type, count, total length and MD5, then validates the
 * device's state reply and reports whether and where the transfer may resume. sendData starts the
 * Transfer timer and success() cancels it. Reply failures that reach the callback call it directly
 * on the receiving thread and then drop it, while success is posted to the main thread. Some
 * checks only return an error code without calling the callback. The protocol version from the
 * last reply is kept for getProtocolVersion.
 */
package com.prisavan.sdk.bluetoothsdk.spp.transfer;

import com.prisavan.sdk.bluetoothsdk.error.ErrorCode;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;
import com.prisavan.sdk.bluetoothsdk.spp.callback.InitTransferCallback;
import com.prisavan.sdk.bluetoothsdk.spp.utils.SppUtils;

import java.util.Arrays;

/**
 * 负责通知设备开始传输
 */
public class InitDataTransfer extends DataTransfer {

    private final byte[] cmd = SppUtils.GetState;

    private int type;
    private long totalLength;
    private int totalCount;
    private byte[] md5;
    /**
     * Set from the last parsed reply; 0 when the reply is too short to carry it.
     */
    private int protocolVersion;

    public InitDataTransfer(int type, long totalLength, int totalCount, byte[] md5, InitTransferCallback callback) {
        super(callback);
        this.type = type;
        this.totalLength = totalLength;
        this.totalCount = totalCount;
        this.md5 = md5;
    }

    /**
     * Leaves md5, totalLength and totalCount unset, so sendData needs an instance from the full
     * constructor.
     */
    public InitDataTransfer(InitTransferCallback callback) {
        super(callback);
        this.type = 1;
    }

    public byte[] CMD() {
        return cmd;
    }

    @Override
    public int dataUpdatedFromDevice(byte[] data) {

        // 长度至少4个字节
        if (data.length < 4) {
            return 0;
        }

        // A foreign header is reported on this thread and the callback dropped, so no later reply
        // can report again.
        if (data[0] != cmd[0] || data[1] != cmd[1]) {
            if (getCallback() != null) {
                getCallback().onFail(ErrorCode.SPP_RECV_DATA_CMD_NOT_MATCH);
            }
            this.callback = null;
            return ErrorCode.SPP_RECV_DATA_CMD_NOT_MATCH;
        }

        // 取前两个字节判断剩下的内容的长度
        int length = BytesUtils.bytesToInt(data, 2, 4);

        // 如果超过接收到的内容的长度
        if (data.length < length + 4) {
            if (getCallback() != null) {
                getCallback().onFail(ErrorCode.SPP_PROTOCOL_LENGTH_NOT_MATCH);
            }
            this.callback = null;
            return ErrorCode.SPP_PROTOCOL_LENGTH_NOT_MATCH;
        }

        // 长度不足 3
        if (length < 3) {
            if (getCallback() != null) {
                getCallback().onFail(24);
            }
            this.callback = null;
            return 24;
        }

        // 先去剩余的数据
        byte[] leavedData = Arrays.copyOfRange(data, 4, 4 + length);

        // 状态，0 表示失败
        byte status = leavedData[0];

        // Payload bytes 1 and 2 are read as a code even when status is nonzero; in that case they
        // decide the resume behaviour below.
        int errorCode = BytesUtils.bytesToInt(leavedData, 1, 3);

        if (status == 0) {
            // The device's file-type error is reported as NOT_SUPPORTED.
            if (errorCode == ErrorCode.SppStateFileTypeError) {
                errorCode = ErrorCode.NOT_SUPPORTED;
            }

            // 告知传输失败
            if (getCallback() != null) {
                getCallback().onFail(errorCode);
            }
            this.callback = null;

            return errorCode;
        }

        // 解析传输协议版本
        protocolVersion = 0;
        if (leavedData.length >= 5) {
            protocolVersion = BytesUtils.bytesToInt(leavedData, 3, 5);
        }

        // 类型为 3 且协议版本不高于 1
        if (type == 3 && protocolVersion <= 1) {
            return ErrorCode.NOT_SUPPORTED;
        }

        // 判断数据包的长度
        int maxPackageSize = 0;
        if (leavedData.length >= 7) {
            maxPackageSize = BytesUtils.bytesToInt(leavedData, 5, 7);
        }
        // 获取接收数据的包数量
        int packageCount = 0;
        if (leavedData.length >= 9) {
            packageCount = BytesUtils.bytesToInt(leavedData, 7, 9);
        }
        // 获取接收数据的大小
        int totalTransSize = 0;
        if (leavedData.length >= 13) {
            totalTransSize = BytesUtils.bytesToInt(leavedData, 9, 13);
        }
        // 继传时，获取已传输成功的总包数
        int continueFileIndex = 0;
        if (leavedData.length >= 15) {
            continueFileIndex = BytesUtils.bytesToInt(leavedData, 13, 15);
        }
        if (maxPackageSize == 0) {
            return ErrorCode.SPP_TASK_MTU_ZERO;
        }
        if (packageCount == 0) {
            return 28;
        }
        if (totalTransSize == 0) {
            return ErrorCode.SppStateStorageIsFull;
        }
        // The product is taken in long so it cannot overflow int: size 4096 with 100 packages
        // gives 409600, so a totalLength of 500000 is rejected as storage full.
        if ((long) totalTransSize * (long) packageCount < totalLength) {
            return ErrorCode.SppStateStorageIsFull;
        }
        // A resume offer counts only with a positive index, otherwise the code becomes
        // SppStateNoContinue. Every other code forces the index to 0, so the callback sees a
        // nonzero index only together with SppStateHaveContinue.
        if (errorCode == ErrorCode.SppStateHaveContinue) {
            if (continueFileIndex <= 0) {
                errorCode = ErrorCode.SppStateNoContinue;
                continueFileIndex = 0;
            }
        } else {
            continueFileIndex = 0;
        }

        if (getCallback() != null) {
            final int finalErrorCode = errorCode;
            final int finalMaxPackageSize = maxPackageSize;
            final int finalContinueFileIndex = continueFileIndex;
            success(finalErrorCode, finalMaxPackageSize, finalContinueFileIndex);
        }

        return 0;
    }

    /**
     * Captures the callback now, posts onSuccess to the main thread and clears the callback there;
     * the timer is cancelled at once on this thread.
     */
    private void success(final int code, final int maxPackageSize, final int continueFileIndex) {
        final InitTransferCallback callback = (InitTransferCallback) getCallback();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(code, maxPackageSize, continueFileIndex);
                }
                InitDataTransfer.this.setCallback(null);
            }
        });
        cancelTimer();
    }

    @Override
    public byte[] sendData() {

        // Starts the Transfer timer, so each call begins timing the device's reply.
        start();

        // md5 长度
        int total = this.md5.length;

        // 文件总长度
        byte[] lengthBytes = BytesUtils.longToBytes(totalLength, 4);
        // 文件个数
        byte[] countBytes = BytesUtils.intToBytes(this.totalCount, 2);
        // 剩余长度：固定 11 字节 + MD5 长度
        byte[] totalLengthBytes = BytesUtils.intToBytes(11 + total, 2);

        // Layout: command, two-byte remaining length, two-byte value 1, two 0x01 bytes, type,
        // two-byte file count, four-byte total length, then the MD5. A 16-byte MD5 gives a 31-byte
        // packet whose length field holds 27.
        byte[] data = new byte[15 + total];
        data[0] = cmd[0];
        data[1] = cmd[1];
        // 剩余长度
        data[2] = totalLengthBytes[0];
        data[3] = totalLengthBytes[1];
        byte[] continueDataBytes = BytesUtils.intToBytes(1, 2);
        data[4] = continueDataBytes[0];
        data[5] = continueDataBytes[1];
        data[6] = (byte) 0x01;
        data[7] = (byte) 0x01;
        // Only the low 8 bits of type are sent.
        data[8] = (byte) type;
        // 文件个数
        data[9] = countBytes[0];
        data[10] = countBytes[1];
        // 文件总长度
        data[11] = lengthBytes[0];
        data[12] = lengthBytes[1];
        data[13] = lengthBytes[2];
        data[14] = lengthBytes[3];
        // 追加 MD5
        System.arraycopy(this.md5, 0, data, 15, this.md5.length);

        return data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getProtocolVersion() {
        return protocolVersion;
    }
}
