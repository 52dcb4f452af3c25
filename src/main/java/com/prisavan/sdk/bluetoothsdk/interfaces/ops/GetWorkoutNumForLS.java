/*
 * Requests two counts for a time window from the device and reports them through a
 * WorkoutNumForLSCallback. sendBytes frames the window's start and end, in seconds, as two value
 * units. Once the base parse reports DONE, parse reads the reply's value units into a
 * WorkoutNumForLS. done then hands that object to the callback before the base task finishes.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.core.logs.BleLog;
import com.prisavan.sdk.bluetoothsdk.core.utils.HexUtil;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.WorkoutNumForLSCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutNumForLS;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.util.ArrayList;
import java.util.List;

public class GetWorkoutNumForLS extends GetTask {
    private long startTime;
    private long endTime;
    /**
     * Created in the constructor, so done always has an object to deliver, even when the reply
     * carries neither type 7 nor type 8.
     */
    private WorkoutNumForLS workoutNum;

    public GetWorkoutNumForLS(long startTime, long endTime, WorkoutNumForLSCallback callback) {
        super(callback);

        this.startTime = startTime;
        this.endTime = endTime;
        workoutNum = new WorkoutNumForLS();
    }

    @Override
    public DataParseState parse(byte[] bytes) {
        DataParseState state = super.parse(bytes);
        if(state == DataParseState.DONE) {
            bytes = getBusinessBytes();
            BleLog.d("recv: " + HexUtil.formatHexString(bytes));

            // Units of any type other than 7 or 8 are skipped. A later unit of the same type
            // overwrites the value from an earlier one.
            List<ValueUnit> valueUnitList = ValueUnit.valueUnitsWith(bytes);
            for (ValueUnit valueUnit : valueUnitList) {
                switch (valueUnit.getType()) {
                    case 7:
                        workoutNum.setWorkoutNum(BytesUtils.bytesToInt(valueUnit.getData()));
                        break;
                    case 8:
                        workoutNum.setDetailsNum(BytesUtils.bytesToInt(valueUnit.getData()));
                        break;
                }
            }
        }
        return state;
    }

    @Override
    protected void done() {
        if(getCallback() == null) {
            super.done();
            return;
        }

        ((WorkoutNumForLSCallback) getCallback()).onSuccess(workoutNum);
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        // Dividing by 1000 turns a millisecond time into whole seconds, e.g. 1,700,000,123 ms
        // becomes 1,700,000. Each value is written as a 4-byte field.
        byte [] startTimeBytes = BytesUtils.longToBytes(startTime / 1000, 4);
        byte [] endTimeBytes = BytesUtils.longToBytes(endTime / 1000, 4);
        byte [] dataBytes = new byte[8];
        System.arraycopy(startTimeBytes, 0, dataBytes, 0, 4);
        System.arraycopy(endTimeBytes, 0, dataBytes, 4, 4);

        List<ValueUnit> workoutNum = new ArrayList<>();
        // Both units carry the same 8 bytes: the start seconds followed by the end seconds.
        workoutNum.add(new ValueUnit((byte) 7, (byte) 8, dataBytes));
        workoutNum.add(new ValueUnit((byte) 8, (byte) 8, dataBytes));
        byte[] data = ValueUnit.dataFrom(workoutNum);

        // The length counts the encoded units plus the byte at index 5, so a 20-byte payload gives
        // 21. The frame adds 3 header bytes, 2 length bytes, that byte and a trailing byte, hence
        // 7 + data.length.
        byte[] lenB = BytesUtils.intToBytes(data.length + 1, 2);
        byte[] result = new byte[7 + data.length];
        result[0] = (byte) 0x6F;
        result[1] = (byte) 0xBE;
        result[2] = (byte) 0x70;
        result[3] = lenB[0];
        result[4] = lenB[1];
        result[5] = 0x00;
        System.arraycopy(data, 0, result, 6, data.length);
        result[result.length - 1] = (byte) 0x8F;
        return result;
    }
}
