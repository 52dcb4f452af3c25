/*
 * Builds the frame that deletes album files by id, writing each id as four bytes.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.util.List;

public class DelAlbumFiles extends SetTask {
    private List<Integer> idList;

    public DelAlbumFiles(BoolCallback callback, List<Integer> idList) {
        super(callback);
        this.idList = idList;
    }

    @Override
    public byte[] sendBytes() {
        // The frame is 0x6F 0x63 0x71, then two length bytes, then packet id 6, then a byte count
        // of the id data (not the number of ids), then the ids, then 0x8F. The length counts the
        // packet id, the count byte and the ids, which is 2 + data.length. For 3 ids the data is
        // 12 bytes, the length field is 14 and the frame is 20 bytes.
        byte[] data = new byte[idList.size()*4];
        for (int i = 0; i < idList.size(); i++) {
            byte[] idData = BytesUtils.intToBytes(idList.get(i), 4);
            System.arraycopy(idData, 0, data, i*idData.length, idData.length);
        }
        byte[] length = BytesUtils.intToBytes(2 + data.length, 2);
        byte[] bytes = new byte[6
                                    + 1
                                    + data.length
                                    + 1];
        byte packetId = 6;
        bytes[0] = (byte) 0x6F;
        bytes[1] = (byte) 0x63;
        bytes[2] = (byte) 0x71;
        bytes[3] = length[0];
        bytes[4] = length[1];
        bytes[5] = packetId;
        bytes[6] = (byte) data.length;
        System.arraycopy(data, 0, bytes, 7, data.length);
        bytes[bytes.length - 1] = (byte) 0x8F;

        return bytes;
    }
}
