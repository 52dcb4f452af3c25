package com.prisavan.sdk.bluetoothsdk.interfaces.task;

import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

/**
 * Splits one notification frame: 0x6F, command, type, 2-byte little-endian length, body, 0x8F.
 * A frame that does not start with 0x6F or is shorter than its length leaves data null.
 */
public class DataParser {
    private byte cmd;
    private int type;
    private byte[] data;

    public void parse(byte[] value) {
        data = null;
        if (value == null || value.length < 6 || value[0] != (byte) 0x6F) {
            return;
        }
        cmd = value[1];
        type = value[2] & 0xff;
        int length = BytesUtils.bytesToInt(value, 3, 5);
        if (value.length < length + 5) {
            return;
        }
        data = new byte[length];
        System.arraycopy(value, 5, data, 0, length);
    }

    public byte getCmd() {
        return cmd;
    }

    public int getType() {
        return type;
    }

    public byte[] getData() {
        return data;
    }
}
