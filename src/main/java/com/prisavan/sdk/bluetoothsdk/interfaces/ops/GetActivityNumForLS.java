/*
 * Asks the device for record counts across six kinds within one time range. sendBytes sends the
 * same 8-byte range once per type, 0x01 to 0x06, as a list of ValueUnits. parse waits for the base
 * GetTask to report DONE, then maps each returned ValueUnit type onto the matching count in
 * activityNum. done delivers that object, which already exists from the constructor, so the
 * callback never receives null. Unlike the other counting request, which sends only type 0x02,
 * this one asks for every type that parse understands.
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

public class GetActivityNumForLS extends GetTask {

    public GetActivityNumForLS(long startTime, long endTime, ActivityNumForLSCallback callback) {
        super(callback);
        this.startTime = startTime;
        this.endTime = endTime;
        activityNum = new ActivityNumForLS();
    }

    private long startTime;
    private long endTime;
    private ActivityNumForLS activityNum;

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState parseState = super.parse(data);
        if (parseState == DataParseState.DONE) {
            byte[] businessData = getBusinessBytes();
            if (businessData == null) {
                return DataParseState.DONE;
            }
            // Every returned unit is examined. Unknown types are ignored, and a repeated type
            // overwrites the earlier count.
            List<ValueUnit> valueUnits = ValueUnit.valueUnitsWith(businessData);
            for (ValueUnit valueUnit: valueUnits) {
                switch (valueUnit.getType()) {
                    case 0x01:
                        // bytesToInt takes the whole data array of the unit, so the count's width
                        // follows whatever length the device sent.
                        activityNum.setSportNum(BytesUtils.bytesToInt(valueUnit.getData()));
                        break;
                    case 0x02:
                        activityNum.setActiveCountNum(BytesUtils.bytesToInt(valueUnit.getData()));
                        break;
                    case 0x03:
                        activityNum.setSleepNum(BytesUtils.bytesToInt(valueUnit.getData()));
                        break;
                    case 0x04:
                        activityNum.setHeartrateNum(BytesUtils.bytesToInt(valueUnit.getData()));
                        break;
                    case 0x05:
                        activityNum.setStressNum(BytesUtils.bytesToInt(valueUnit.getData()));
                        break;
                    case 0x06:
                        activityNum.setSpo2Num(BytesUtils.bytesToInt(valueUnit.getData()));
                        break;
                }
            }
        }
        return parseState;
    }

    @Override
    protected void done() {
        if (getCallback() == null) {
            super.done();
            return;
        }
        ((ActivityNumForLSCallback) getCallback()).onSuccess(activityNum);
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        byte[] startTimeBytes = BytesUtils.longToBytes(startTime / 1000, 4);
        byte[] endTimeBytes = BytesUtils.longToBytes(endTime / 1000, 4);
        // One shared 8-byte buffer, start seconds then end seconds, is reused as the payload for
        // all six units.
        byte[] timeBytes = new byte[4 + 4];
        System.arraycopy(startTimeBytes, 0, timeBytes, 0, 4);
        System.arraycopy(endTimeBytes, 0, timeBytes, 4, 4);

        List<ValueUnit> valueUnitList = new ArrayList<>();

        //添加获取6个类型的信息
        valueUnitList.add(new ValueUnit(0x01, 8, timeBytes));
        valueUnitList.add(new ValueUnit(0x02, 8, timeBytes));
        valueUnitList.add(new ValueUnit(0x03, 8, timeBytes));
        valueUnitList.add(new ValueUnit(0x04, 8, timeBytes));
        valueUnitList.add(new ValueUnit(0x05, 8, timeBytes));
        valueUnitList.add(new ValueUnit(0x06, 8, timeBytes));

        byte[] valThingBytes = ValueUnit.dataFrom(valueUnitList);

        // The body length includes the extra 0x00 byte written after the header. N bytes from
        // dataFrom give a length of N+1 and a frame of N+7.
        int len = valThingBytes.length + 1;
        byte[] lenBytes = BytesUtils.intToBytes(len, 2);
        byte[] headBytes = new byte[]{(byte) 0x6F, (byte) 0xBE, 0x70, lenBytes[0], lenBytes[1]};
        // The layout is the header (5), the 0x00 byte, the six encoded units and the 0x8F trailer.
        byte[] bytes = new byte[headBytes.length + 1 + valThingBytes.length + 1];
        System.arraycopy(headBytes, 0, bytes, 0, headBytes.length);
        bytes[headBytes.length] = 0x00;
        System.arraycopy(valThingBytes, 0, bytes, headBytes.length + 1, valThingBytes.length);
        bytes[bytes.length - 1] = (byte) 0x8F;
        return bytes;
    }
    
}
