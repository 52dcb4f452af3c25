/*
 * Sends a new order for a list of ids as one frame from ProtocolDataBuilder with the bytes 0x42
 * and 0x71. Its data is a leading 4 followed by a 3-byte entry for each Sorting.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Sorting;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.util.List;

public class SortElectronicCards extends SetTask
{
    private final List<Sorting> sortings;

    public SortElectronicCards(BoolCallback callback, List<Sorting> sortings)
    {
        super(callback);
        this.sortings = sortings;
    }

    @Override
    public byte[] sendBytes()
    {
        ProtocolDataBuilder builder = new ProtocolDataBuilder((byte) 0x42, (byte) 0x71);
        // Each entry holds the 2-byte id and then the index as one byte, so two sortings give 1 +
        // 2 * 3 = 7 bytes, with the second entry at offsets 4 to 6. An empty list sends only the
        // 4.
        byte[] sendData = new byte[sortings.size() * 3 + 1];
        sendData[0] = 4;
        for (int i = 0; i < sortings.size(); i++)
        {
            Sorting sorting = sortings.get(i);
            byte[] idBytes = BytesUtils.intToBytes(sorting.getId(),2);
            System.arraycopy(idBytes, 0, sendData, i * 3 + 1, idBytes.length);
            sendData[i * 3 + 3] = (byte) sorting.getIndex();
        }
        builder.setData(sendData);
        return builder.build();
    }
}
