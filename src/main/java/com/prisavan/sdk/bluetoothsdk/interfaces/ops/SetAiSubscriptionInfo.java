package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.VoidTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends AI subscription details as nested value units inside one tag-17 unit, in a single frame.
 */
public class SetAiSubscriptionInfo extends VoidTask {
    private int type;
    private long startTime;
    private long endTime;
    private int leftCount;

    public SetAiSubscriptionInfo(int type, long startTime, long endTime, int leftCount) {
        this.type = type;
        this.startTime = startTime;
        this.endTime = endTime;
        this.leftCount = leftCount;
    }

    @Override
    public byte[] sendBytes() {
        ValueUnit i1 = new ValueUnit(
                1,
                1,
                type);

        // startTime and endTime are milliseconds sent as whole seconds in 4 bytes, e.g. 90500 ms
        // becomes 90. The seconds must fit in an int, because the cast keeps only the low 32 bits.
        ValueUnit i2 = new ValueUnit(
                2,
                4,
                (int)(startTime/1000));

        ValueUnit i3 = new ValueUnit(
                3,
                4,
                (int)(endTime/1000));

        ValueUnit i4 = new ValueUnit(
                4,
                4,
                leftCount);

        List<ValueUnit> dataList = new ArrayList<>();
        dataList.add(i1);
        // A time of zero or less is left out of the payload. type and leftCount are always sent,
        // with type in one byte.
        if(startTime > 0) {
            dataList.add(i2);
        }
        if(endTime > 0) {
            dataList.add(i3);
        }
        dataList.add(i4);

        byte[] info = ValueUnit.dataFrom(dataList);

        ValueUnit i17 = new ValueUnit(
                17,
                info.length,
                info);

        List<ValueUnit> data0 = new ArrayList<>();
        data0.add(i17);

        byte[] contents = ValueUnit.dataFrom(data0);

        // Framed like the other commands: three header bytes, a two-byte length of contents, the
        // contents, then one trailing byte.
        byte[] lenBytes = BytesUtils.intToBytes(contents.length, 2);

        byte[] subData = new byte[6 + contents.length];
        subData[0] = 111;
        subData[1] = -42;
        subData[2] = -128;
        subData[3] = lenBytes[0];
        subData[4] = lenBytes[1];
        subData[subData.length - 1] = -113;

        System.arraycopy(contents, 0, subData, 5, contents.length);

        return subData;
    }
}
