/*
 * Asks the device how many records of each kind fall within a time range, and collects the answer
 * into one ActivityNumForLS. sendBytes encodes the range as a single ValueUnit of type 0x02. parse
 * runs after the base GetTask reports DONE. It splits the business bytes into ValueUnits and
 * stores each recognised type (1 to 6) in the matching count field. Because activityNum is created
 * in the constructor, done hands a non-null object to the callback even when the reply carries no
 * business data.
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

public class GetActiveNumForLS extends GetTask {

    public GetActiveNumForLS(long startTime, long endTime, ActivityNumForLSCallback callback) {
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
            // Types outside 1 to 6 are skipped. A type that appears twice keeps its last value.
            List<ValueUnit> valueUnits = ValueUnit.valueUnitsWith(businessData);
            for (ValueUnit valueUnit: valueUnits) {
                switch (valueUnit.getType()) {
                    case 0x01:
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
        // The start and end times, each as 4 bytes of seconds, form the 8-byte payload of the
        // ValueUnit.
        byte[] timeBytes = new byte[4 + 4];
        System.arraycopy(startTimeBytes, 0, timeBytes, 0, 4);
        System.arraycopy(endTimeBytes, 0, timeBytes, 4, 4);

        List<ValueUnit> valueUnitList = new ArrayList<>();

        valueUnitList.add(new ValueUnit(0x02, 8, timeBytes));

        byte[] valThingBytes = ValueUnit.dataFrom(valueUnitList);

        // The +1 accounts for the 0x00 byte placed right after the header. If dataFrom yields N
        // bytes, the length field is N+1 and the frame is N+7 bytes.
        int len = valThingBytes.length + 1;
        byte[] lenBytes = BytesUtils.intToBytes(len, 2);
        byte[] headBytes = new byte[]{(byte) 0x6F, (byte) 0xBE, 0x70, lenBytes[0], lenBytes[1]};
        // The frame is the header, the 0x00 byte, the value units and the 0x8F trailer.
        byte[] bytes = new byte[headBytes.length + 1 + valThingBytes.length + 1];
        System.arraycopy(headBytes, 0, bytes, 0, headBytes.length);
        bytes[headBytes.length] = 0x00;
        System.arraycopy(valThingBytes, 0, bytes, headBytes.length + 1, valThingBytes.length);
        bytes[bytes.length - 1] = (byte) 0x8F;
        return bytes;
    }

}
