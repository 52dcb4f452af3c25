/*
 * Asks the device how many records of several kinds fall in a time range, and reports the counts
 * to an ActivityNumForLSCallback. sendBytes packs the start and end times into one type-3 value
 * unit. Once the base parse reports DONE, each returned unit is routed by its type to an
 * ActivityNumForLS field, and done passes that object on.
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

public class GetSleepNumForLS extends GetTask {

    /**
     * Both bounds are divided by 1000 before sending, so they are given in units 1000 times finer
     * than what goes on the wire.
     */
    private long startTime;
    private long endTime;
    /**
     * Built in the constructor, so counts missing from the reply keep the object's defaults.
     */
    private ActivityNumForLS activityNum;

    public GetSleepNumForLS(long startTime, long endTime, ActivityNumForLSCallback callback) {
        super(callback);

        this.startTime = startTime;
        this.endTime = endTime;
        activityNum = new ActivityNumForLS();
    }

    @Override
    public DataParseState parse(byte[] recvBytes) {
        DataParseState state = super.parse(recvBytes);
        if (state == DataParseState.DONE) {
            byte[] data = getBusinessBytes();
            List<ValueUnit> valueUnits = ValueUnit.valueUnitsWith(data);

            // Types 1 to 6 map to six counts; other types are ignored, and a repeated type
            // overwrites the earlier value.
            for (ValueUnit unit : valueUnits) {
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
        ((ActivityNumForLSCallback)getCallback()).onSuccess(activityNum);
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        // Integer division truncates, so 5999 becomes 5; each result is then cut to four bytes.
        byte[] startTimeBytes = BytesUtils.longToBytes(startTime / 1000L, 4);
        byte[] endTimeBytes = BytesUtils.longToBytes(endTime / 1000L, 4);

        int timeLen = 8;
        // The start time fills bytes 0 to 3 and the end time bytes 4 to 7 of the eight-byte unit
        // value.
        byte[] timeBytes = new byte[timeLen];
        System.arraycopy(startTimeBytes, 0, timeBytes, 0, 4);
        System.arraycopy(endTimeBytes, 0, timeBytes, 4, 4);

        List<ValueUnit> sendUnits = new ArrayList<>();
        sendUnits.add(new ValueUnit(0x03, 8, timeBytes));
        byte[] unitBytes = ValueUnit.dataFrom(sendUnits);

        int dataLength = unitBytes.length;
        // The layout matches the other requests that keep a zero byte at index 5: n unit bytes
        // give an n+7 frame with a length field of n+1.
        int packetSize = dataLength + 6 + 1;
        int businessLen = dataLength + 1;
        byte[] dataLengthBytes = BytesUtils.intToBytes(businessLen, 2);


        byte[] sendBytes = new byte[packetSize];

        sendBytes[0] = (byte)0x6f;
        sendBytes[1] = (byte)0xbe;
        sendBytes[2] = (byte)0x70;
        sendBytes[3] = dataLengthBytes[0];
        sendBytes[4] = dataLengthBytes[1];
        sendBytes[5] = (byte)0x00;
        System.arraycopy(unitBytes, 0, sendBytes, 6, unitBytes.length);

        sendBytes[packetSize - 1] = (byte)0x8f;

        return sendBytes;
    }
}
