/*
 * Sends the request that opens a transfer, carrying the maximum package size and a flag for a file
 * interrupted mid-send. It turns the device's reply into one success or failure callback. sendData
 * builds the 10-byte packet and starts a 120 timer; dataUpdatedFromDevice stops that timer and
 * validates the framed reply. After the first report the callback is nulled, so later frames
 * cannot report again.
 */
package com.prisavan.sdk.bluetoothsdk.spp.transfer;

import com.prisavan.sdk.bluetoothsdk.error.ErrorCode;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;
import com.prisavan.sdk.bluetoothsdk.spp.callback.StartedTransferCallback;
import com.prisavan.sdk.bluetoothsdk.spp.utils.SppUtils;

import java.util.Arrays;

/** 开始传输指令，发送最大包尺寸等内容 */
public class StartedDataTransfer extends DataTransfer {
    private final byte[] cmd = SppUtils.Started;
    private int lastStepCode;
    private int maxPackageSize; // 最大包尺寸
    private int continueFileIndex; // 当前的文件索引

    public StartedDataTransfer(int lastStepCode, int maxPackageSize, int continueFileIndex, StartedTransferCallback callback) {
        super(callback);

        this.lastStepCode = lastStepCode;
        this.maxPackageSize = maxPackageSize;
        this.continueFileIndex = continueFileIndex;
    }

    public byte[] CMD() {
        return cmd;
    }

    @Override
    public int dataUpdatedFromDevice(byte[] data) {
        // Stopped first, so even a frame too short to parse ends the wait.
        cancelTimer();
        if (data.length < 4) {
            return 0; // 数据包长度至少为4
        }
        if (data[0] != cmd[0] || data[1] != cmd[1]) {
            if (getCallback() != null) {
                getCallback().onFail(ErrorCode.SPP_RECV_DATA_CMD_NOT_MATCH);

                this.callback = null;
            }

            return ErrorCode.SPP_RECV_DATA_CMD_NOT_MATCH; // 数据包cmd错误
        }

        int len = BytesUtils.bytesToInt(data, 2, 4);

        if (data.length < len + 4) {
            if (getCallback() != null) {
                getCallback().onFail(ErrorCode.SPP_PROTOCOL_LENGTH_NOT_MATCH);

                this.callback = null;
            }

            return ErrorCode.SPP_PROTOCOL_LENGTH_NOT_MATCH; // 数据包没有包含此次命令全部的数据
        }
        if (len < 3) {
            if (getCallback() != null) {
                getCallback().onFail(ErrorCode.SPP_PROTOCOL_DATA_NOT_ENOUGH);

                this.callback = null;
            }

            return ErrorCode.SPP_PROTOCOL_DATA_NOT_ENOUGH; // 这条消息不符合预期
        }

        byte[] responseData = Arrays.copyOfRange(data, 4, len + 4);

        // 状态为 0x00 ，失败了。
        if (responseData[0] == 0) {
            // On a zero status, the code is read from the payload bytes after the status byte,
            // handed to onFail and returned.
            int code = BytesUtils.bytesToInt(responseData, 1, 3);

            if (getCallback() != null) {
                getCallback().onFail(code);

                this.callback = null;
            }

            return code;
        }

        if (getCallback() != null) {
            ((StartedTransferCallback) getCallback()).onSuccess();

            this.callback = null;
        }
        return 0;
    }

    @Override
    public byte[] sendData() {
        startTimer(120);
        int lastSendingFileExist = 0;

        // The flag is 1 only when lastStepCode equals SppStateHaveContinue and continueFileIndex >
        // 0; for example, resuming at index 2 sends 1 and at index 0 sends 0.
        if (lastStepCode == ErrorCode.SppStateHaveContinue) {
            // 如果上次传输失败了，本次是续传，继续传的文件索引是大于 0 的，这里表示是在传一个文件相当中断了。
            if (continueFileIndex > 0) {
                lastSendingFileExist = 1;
            }
        }
        // Reset after use, so a second sendData call on this instance computes the flag from index
        // 0 and sends 0.
        continueFileIndex = 0; // 这里归 0

        // 6 counts the bytes after the length field (package size 2, compress 1, appId 2, flag 1),
        // giving 10 bytes in all.
        byte[] eachLength = BytesUtils.intToBytes(6, 2);
        byte[] maxPackageSize = BytesUtils.intToBytes(this.maxPackageSize, 2);

        int maxCompress = 1;
        int appId = 0; // 两字节写00
        byte[] bytes = new byte[10];
        int i = 0;
        bytes[i] = cmd[0];
        bytes[++i] = cmd[1];

        bytes[++i] = eachLength[0];
        bytes[++i] = eachLength[1];
        bytes[++i] = maxPackageSize[0];
        bytes[++i] = maxPackageSize[1];
        bytes[++i] = (byte) maxCompress;
        bytes[++i] = (byte) appId;
        bytes[++i] = (byte) appId;
        bytes[++i] = (byte) lastSendingFileExist;

        return bytes;
    }

}
