/*
 * Asks the device how many records of each kind fall within a time range, and reports the counts
 * as one ActivityNumForLS. sendBytes wraps the range in a type 6 value unit inside a framed
 * request. After the base parse reports DONE, parse walks the reply's value units and stores the
 * count for each known type. done passes the filled object to the callback before it finishes the
 * base task.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.ActivityNumForLSCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ActivityNumForLS;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取时间段内的血氧数据数量，并解析返回的运动、活动、睡眠、心率、压力、血氧数量
 * */
public class GetSpo2NumForLS extends GetTask {
    private long startTime;
    private long endTime;
    private ActivityNumForLS activityNum;

    public GetSpo2NumForLS(long startTime, long endTime, ActivityNumForLSCallback callback) {
        super(callback);
        this.startTime = startTime;
        this.endTime = endTime;
        // Built up front, so the callback always gets an object even when the reply carries none
        // of the six types. Counts that the reply omits stay as the object was constructed.
        this.activityNum = new ActivityNumForLS();
    }

    @Override
    public DataParseState parse(byte[] bytes) {
        DataParseState state = super.parse(bytes);
        if(state == DataParseState.DONE) {
            byte[] data = getBusinessBytes();
            List<ValueUnit> units = ValueUnit.valueUnitsWith(data);
            for(ValueUnit unit: units) {
                // Types 1 to 6 map to the six counts and any other type is ignored. If a type
                // repeats, the last value read wins.
                switch(unit.getType()) {
                    case (byte)0x1:
                        activityNum.setSportNum(BytesUtils.bytesToInt(unit.getData()));
                        break;
                    case (byte)0x2:
                        activityNum.setActiveCountNum(BytesUtils.bytesToInt(unit.getData()));
                        break;
                    case (byte)0x3:
                        activityNum.setSleepNum(BytesUtils.bytesToInt(unit.getData()));
                        break;
                    case (byte)0x4:
                        activityNum.setHeartrateNum(BytesUtils.bytesToInt(unit.getData()));
                        break;
                    case (byte)0x5:
                        activityNum.setStressNum(BytesUtils.bytesToInt(unit.getData()));
                        break;
                    case (byte)0x6:
                        activityNum.setSpo2Num(BytesUtils.bytesToInt(unit.getData()));
                        break;
                }
            }
        }

        return state;
    }

    @Override
    protected void done() {
        if(this.getCallback() == null) {
            super.done();
            return;
        }
        ((ActivityNumForLSCallback) this.getCallback()).onSuccess(activityNum);
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        byte[] val_t1s = BytesUtils.longToBytes(startTime / 1000, 4);
        byte[] val_t2s = BytesUtils.longToBytes(endTime / 1000, 4);
        // Holds the start time and then the end time, four bytes each, both in whole seconds.
        byte[] value = new byte[8];
        System.arraycopy(val_t1s, 0, value, 0, 4);
        System.arraycopy(val_t2s, 0, value, 4, 4);

        List<ValueUnit> units = new ArrayList<>();
        units.add(new ValueUnit((byte)6, (byte)8, value));
        byte[] data = ValueUnit.dataFrom(units);
        // The size is one more than the data length, so it covers the zero byte at index 5 as well
        // as the units. If dataFrom yields ten bytes, the size is 11 and the frame is 17 bytes:
        // three header bytes, two size bytes, the zero byte, the data and the closing 0x8f.
        byte[] size = BytesUtils.intToBytes(data.length + 1, 2);

        byte[] bytes = new byte[data.length + 7];
        bytes[0] = (byte)0x6f;
        bytes[1] = (byte)0xbe;
        bytes[2] = (byte)0x70;
        bytes[3] = size[0];
        bytes[4] = size[1];
        bytes[5] = 0;
        System.arraycopy(data, 0, bytes, 6, data.length);
        bytes[bytes.length - 1] = (byte)0x8f;

        return bytes;
    }
}
