/*
 * Asks the device how many records of several kinds fall inside a time window and collects the
 * counts into one ActivityNumForLS. sendBytes puts the window, in whole seconds, into a single
 * ValueUnit of type 4 and frames it. parse reads the reply's business bytes as ValueUnits and
 * routes each by type to the matching count. done passes the object to the callback.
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
 * 根据给出的时间段，获取一些道理个数，如心率个数
 */
public class GetHeartratesNumForLS extends GetTask {

    /**
     * Created in the constructor, so the callback gets a non-null object even when no unit
     * matched; counts that were not sent keep the model's defaults.
     */
    private ActivityNumForLS activityNum;
    private long startTime;
    private long endTime;

    public GetHeartratesNumForLS(long startTime, long endTime, ActivityNumForLSCallback callback) {
        super(callback);
        this.startTime = startTime;
        this.endTime = endTime;
        activityNum = new ActivityNumForLS();
    }

    @Override
    public DataParseState parse(byte[] buffer) {
        DataParseState state = super.parse(buffer);
        if (state == DataParseState.DONE) {
            // Types 1 to 6 go to sport, active-count, sleep, heart-rate, stress and SpO2 counts in
            // that order. Other types are ignored, and a repeated type overwrites the earlier
            // value.
            List<ValueUnit> units = ValueUnit.valueUnitsWith(getBusinessBytes());
            for (ValueUnit unit : units) {

                switch (unit.getType()) {
                    case 1:
                        activityNum.setSportNum(BytesUtils.bytesToInt(unit.getData()));
                        break;
                    case 2:
                        activityNum.setActiveCountNum(BytesUtils.bytesToInt(unit.getData()));
                        break;
                    case 3:
                        activityNum.setSleepNum(BytesUtils.bytesToInt(unit.getData()));
                        break;
                    case 4:
                        activityNum.setHeartrateNum(BytesUtils.bytesToInt(unit.getData()));
                        break;
                    case 5:
                        activityNum.setStressNum(BytesUtils.bytesToInt(unit.getData()));
                        break;
                    case 6:
                        activityNum.setSpo2Num(BytesUtils.bytesToInt(unit.getData()));
                        break;
                }
            }
        }

        return state;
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
        long startTimeSec = startTime / 1000;
        byte[] startTimeBytes = BytesUtils.longToBytes(startTimeSec, 4);

        long endTimeSec = endTime / 1000;
        byte[] endTimeBytes = BytesUtils.longToBytes(endTimeSec, 4);

        // The unit value is 8 bytes: start seconds at 0-3 and end seconds at 4-7.
        byte[] valuesBytes = new byte[8];
        System.arraycopy(startTimeBytes, 0, valuesBytes, 0, 4);
        System.arraycopy(endTimeBytes, 0, valuesBytes, 4, 4);

        List<ValueUnit> units = new ArrayList<>();
        ValueUnit unit = new ValueUnit((byte) 4, 8, valuesBytes);
        units.add(unit);
        // dataFrom serializes the unit list into the business bytes; their length sets both the
        // frame size and the length field.
        byte[] data = ValueUnit.dataFrom(units);
        int businessLen = data.length;
        // The length counts the zero byte at index 5 plus the business bytes, but not the header
        // or the closing byte. Example: 10 business bytes give length 11 and a 17-byte frame.
        byte[] dataBytes = BytesUtils.intToBytes(businessLen + 1, 2);
        byte[] result = new byte[6 + businessLen + 1];
        result[0] = 'o';
        result[1] = (byte) 190;
        result[2] = 'p';
        result[3] = dataBytes[0];
        result[4] = dataBytes[1];
        result[5] = 0;

        System.arraycopy(data, 0, result, 6, data.length);
        // The business bytes end at index length-2, leaving the last slot for the closing 143.
        result[result.length - 1] = (byte) 143;

        return result;
    }
}
