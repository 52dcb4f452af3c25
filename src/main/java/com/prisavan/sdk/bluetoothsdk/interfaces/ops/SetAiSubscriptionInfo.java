/*
 * Builds, as a VoidTask, the frame that sends AI subscription details to the device. sendBytes
 * packs type, start time, end time and remaining count as ValueUnit tags 1 to 4. It nests them
 * inside a ValueUnit tag 17 and wraps that in the same lead, length and end bytes as the other
 * senders.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.VoidTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.util.ArrayList;
import java.util.List;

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
        ValueUnit typeUnit = new ValueUnit(
                1,
                1,
                type);

        // Times are divided by 1000 and cast to int, dropping the remainder; e.g. 90500 becomes
        // 90.
        ValueUnit startTimeUnit = new ValueUnit(
                2,
                4,
                (int)(startTime/1000));

        ValueUnit endTimeUnit = new ValueUnit(
                3,
                4,
                (int)(endTime/1000));

        ValueUnit leftCountUnit = new ValueUnit(
                4,
                4,
                leftCount);

        List<ValueUnit> dataList = new ArrayList<>();
        dataList.add(typeUnit);
        // A start or end time of 0 or less leaves its unit out entirely, while type (declared 1
        // byte long) and leftCount are always sent.
        if(startTime > 0) {
            dataList.add(startTimeUnit);
        }
        if(endTime > 0) {
            dataList.add(endTimeUnit);
        }
        dataList.add(leftCountUnit);

        byte[] info = ValueUnit.dataFrom(dataList);

        ValueUnit infoUnit = new ValueUnit(
                17,
                info.length,
                info);

        List<ValueUnit> outerUnits = new ArrayList<>();
        outerUnits.add(infoUnit);

        byte[] contents = ValueUnit.dataFrom(outerUnits);

        byte[] lenBytes = BytesUtils.intToBytes(contents.length, 2);

        // The frame is contents plus 6 bytes: three fixed lead bytes, two length bytes, contents
        // from offset 5, and one fixed end byte.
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
