/*
 * Validates the reply to a fixed four-byte request under command 0x01 0x05. The reply needs two
 * matching command bytes, a length field, and a payload of at least 3 bytes from index 4. The
 * payload's status byte must be non-zero, and payload bytes 1 and 2 must match either the pause
 * pair or the stateStartOld pair.
 */
package com.prisavan.sdk.bluetoothsdk.spp.transfer;

import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;
import com.prisavan.sdk.bluetoothsdk.spp.callback.TransferCallback;

import java.util.Arrays;

public class ResumedDataTransfer extends DataTransfer {
    private final byte[] cmd = new byte[]{(byte) 0x01, (byte) 0x05};
    private int type;

    public ResumedDataTransfer(int type, TransferCallback callback) {
        super(callback);

        this.type = type;
    }

    public ResumedDataTransfer( TransferCallback callback) {
        super(callback);

        this.type = 1;
    }

    public byte[] CMD() {
        return cmd;
    }

    @Override
    public int dataUpdatedFromDevice(byte[] data) {
        if (data.length < 4) {
            return 0; // 数据包长度至少为4
        }
        if (data[0] != cmd[0] || data[1] != cmd[1]) {
            return 0; // 数据包cmd错误
        }
        // Payload length from the header; since the payload starts at index 4, a full frame is len
        // + 4 bytes.
        int len = BytesUtils.bytesToInt(data, 2, 4);
        if (data.length < len + 4) {
            return 0; // 数据包没有包含此次命令全部的数据，需等待下次
        }
        if (len < 3) {
            return 0; // 这条消息不符合预期
        }
        byte[] responseData = Arrays.copyOfRange(data, 4, len + 4);

        // 状态为 0x00 ，失败了。
        if (responseData[0] == 0) {
            return 0;
        }

        byte[] pause = new byte[]{(byte) 0xf0, (byte) 0x00};

        byte[] stateStartOld = new byte[]{(byte) 0xf0, (byte) 0x01};

        if ((responseData[1] == pause[0] && responseData[2] == pause[1])
                || (responseData[1] == stateStartOld[0] && responseData[2] == stateStartOld[1])) {
            // Returns the full frame size, for example 7 for a 3-byte payload; every rejected case
            // returns 0, which carries no error code.
            return 4 + len;
        }

        return 0;
    }

    @Override
    public byte[] sendData() {
        return new byte[]{cmd[0], cmd[1], (byte) 0x00, (byte) 0x01};
    }
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
