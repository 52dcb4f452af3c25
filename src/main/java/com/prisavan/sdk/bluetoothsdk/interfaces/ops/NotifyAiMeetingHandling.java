/*
 * Sends a single integer type to the device as one framed command through a MultiVoidTask holding
 * a one-element list. start builds an inner value unit, wraps it via toOneCmd and starts the task.
 * Any exception is printed and swallowed, so callers get no failure signal.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.MultiVoidTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.util.ArrayList;
import java.util.List;

public class NotifyAiMeetingHandling {
    private int type;

    public NotifyAiMeetingHandling(int type) {
        this.type = type;
    }

    public void start () {
        try {
            List<byte[]> data = new ArrayList<>();

            // The single inner unit is built from code 1, length 1 and the type value.
            ValueUnit typeUnit = new ValueUnit(1, 1, type);
            List<ValueUnit> vusData = new ArrayList<>();
            vusData.add(typeUnit);
            byte[] dataBytes = ValueUnit.dataFrom(vusData);
            data.add(toOneCmd(dataBytes));

            MultiVoidTask task = new MultiVoidTask(data);
            task.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private byte[] toOneCmd(byte[] data) {
        // The encoded inner units become the data of one outer unit with code 0xff, so the payload
        // is a nested unit.
        ValueUnit vu = new ValueUnit(0xff, data.length, data);
        List<ValueUnit> dataList = new ArrayList<>();
        dataList.add(vu);

        byte[] dataBytes = ValueUnit.dataFrom(dataList);

        int businessVersionCode = dataBytes.length;
        byte[] vcBytes = BytesUtils.intToBytes(businessVersionCode, 2);

        // Five header bytes plus one trailing byte: a 4-byte payload yields a 10-byte command. The
        // later copy fills offsets 5 up to length minus 2, so it never overwrites the trailing
        // byte written first.
        byte[] bytes = new byte[businessVersionCode + 6];
        bytes[0] = 0x6f;
        bytes[1] = (byte) 0xd6;
        bytes[2] = (byte) 0x80;
        bytes[3] = vcBytes[0];
        bytes[4] = vcBytes[1];

        bytes[bytes.length-1] = (byte) 0x8f;
        System.arraycopy(dataBytes, 0, bytes, 5, dataBytes.length);

        return bytes;
    }
}
