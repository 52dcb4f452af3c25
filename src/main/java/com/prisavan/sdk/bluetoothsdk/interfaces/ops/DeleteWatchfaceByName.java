/*
 * Builds the frame that deletes a watch face by name. The name is sent as UTF-8 after a zero byte
 * and a length byte.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.nio.charset.StandardCharsets;

public class DeleteWatchfaceByName extends SetTask {
    private String name;

    public DeleteWatchfaceByName(BoolCallback callback, String name) {
        super(callback);
        this.name = name;
    }

    @Override
    public byte[] sendBytes() {
        // A null name is sent as an empty name, giving a zero length byte and no name bytes. It
        // also overwrites the field.
        name = name == null ? "" : name;
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        byte[] data = new byte[2 + nameBytes.length];
        data[0] = 0;
        data[1] = (byte) nameBytes.length;
        System.arraycopy(nameBytes, 0, data, 2, nameBytes.length);

        // The length counts the packet id plus the data. For "Face1" (5 bytes), the data is 7
        // bytes, the length field is 8 and the frame is 14 bytes.
        byte[] length = BytesUtils.intToBytes(1 + data.length, 2);
        byte[] bytes = new byte[6
                                    + data.length
                                    + 1];
        byte packetId = 1;
        bytes[0] = (byte) 0x6F;
        bytes[1] = (byte) 0x11;
        bytes[2] = (byte) 0x71;
        bytes[3] = length[0];
        bytes[4] = length[1];
        bytes[5] = packetId;
        System.arraycopy(data, 0, bytes, 6, data.length);
        bytes[bytes.length - 1] = (byte) 0x8F;

        return bytes;
    }
}
