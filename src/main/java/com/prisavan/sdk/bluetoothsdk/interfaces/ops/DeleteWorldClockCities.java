/*
 * Builds the frame that deletes world clock cities, sending each id as two bytes.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.util.ArrayList;
import java.util.List;

public class DeleteWorldClockCities extends SetTask {
    private List<Integer> idList;// ids are short

    public DeleteWorldClockCities(BoolCallback callback, List<Integer> idList) {
        super(callback);
        this.idList = idList;
        // A null list becomes empty, so the frame still builds with no ids.
        if (idList == null) this.idList = new ArrayList<>();
    }

    @Override
    public byte[] sendBytes() {
        byte[] length = BytesUtils.intToBytes(2 + idList.size() * 2, 2);
        // For n ids the frame holds 9 + 2n bytes and the length field is 2 + 2n.
        byte[] bytes = new byte[6
                                    + 2
                                    + idList.size()
                                    * 2 + 1];
        byte packetId = 4;
        bytes[0] = (byte) 0x6F;
        bytes[1] = (byte) 0x40;
        bytes[2] = (byte) 0x71;
        bytes[3] = length[0];
        bytes[4] = length[1];
        bytes[5] = packetId;
        bytes[bytes.length - 1] = (byte) 0x8F;
        // Ids are written from byte 6, right after the packet id, so the two bytes before the
        // closing 0x8F stay zero. With 2 ids the length is 6 and the frame is 13 bytes: the ids
        // fill bytes 6 to 9, and bytes 10 and 11 are zero.
        int offset = 6;
        for (int i = 0; i < idList.size(); i++) {
            byte[] idData = BytesUtils.intToBytes(idList.get(i), 2);
            System.arraycopy(idData, 0, bytes, offset, 2);
            offset += 2;
        }

        return bytes;
    }
}
