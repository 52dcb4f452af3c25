/*
 * Matches device replies against the cancel command header and reports, through the return value
 * alone, how many bytes form a complete acknowledgement; it calls no callback itself.
 */
package com.prisavan.sdk.bluetoothsdk.spp.transfer;

import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;
import com.prisavan.sdk.bluetoothsdk.spp.callback.TransferCallback;

import java.util.Arrays;

/**
 * Sends the 5-byte cancel request (its type as the one payload byte) and recognises the device's
 * reply.
 */
public class CancelledDataTransfer extends DataTransfer {

    /**
     * Two-byte command header, sent first and expected as the first two bytes of the reply.
     */
    private final byte[] cmd = {0x01, 0x04};
    private int type;

    public CancelledDataTransfer(int type, TransferCallback callback) {
        super(callback);
        this.type = type;
    }

    /**
     * Uses cancel type 1 when none is given.
     */
    public CancelledDataTransfer(TransferCallback callback) {
        super(callback);
        this.type = 1;
    }

    public byte[] CMD() {
        return cmd;
    }

    /**
     * Returns length + 4 for a whole acknowledgement and 0 otherwise, so 0 covers short, foreign
     * and unrecognised input alike. Example: with a length field of 3, the reply 01 04 len len 01
     * F0 01 returns 7.
     */
    @Override
    public int dataUpdatedFromDevice(byte[] data) {
        // 长度至少4个字节
        if (data.length < 4) {
            return 0;
        }

        if (data[0] != cmd[0] || data[1] != cmd[1]) {
            return 0;
        }

        // 取前两个字节判断剩下的内容的长度
        int length = BytesUtils.bytesToInt(data, 2, 4);

        // 如果超过接收到的内容的长度
        if (data.length < length + 4) {
            return 0;
        }

        // 长度不足 3 时不处理
        if (length < 3) {
            return 0;
        }

        // 取剩余内容
        byte[] leavedData = Arrays.copyOfRange(data, 4, length + 4);

        // 第一个字节为 0 时不处理
        if (leavedData[0] == 0x0) {
            return 0;
        }

        byte[] successBytes = new byte[]{(byte) 0xF0, 0x01};
        byte[] failedBytes = new byte[]{(byte) 0xF0, 0x00};

        // 接着两个字节
        if ((leavedData[1] == failedBytes[0] && leavedData[2] == failedBytes[1])
                || (leavedData[1] == successBytes[0] && leavedData[2] == successBytes[1])) {
            return length + 4;
        }

        return 0;
    }

    /**
     * type is cast to a byte, so only its low 8 bits are sent.
     */
    @Override
    public byte[] sendData() {
        // 剩余长度占2个字节（低位在前），这里是1：类型
        return new byte[]{cmd[0], cmd[1], 0x01, 0x00, (byte) type};
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
