/*
 * Requests from the device six activity counts over a time window and hands them to an
 * ActivityNumForLSCallback. sendBytes packs the window, given in milliseconds, as two 4-byte
 * second values inside one value unit and wraps it in a length-prefixed frame. parse waits until
 * the GetTask base reports DONE, then reads the reassembled payload as value units into one
 * ActivityNumForLS. done then delivers that object, so it must run after parse has finished.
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

public class GetStressNumForLS extends GetTask {

    public GetStressNumForLS(long startTime, long endTime, ActivityNumForLSCallback callback) {
        super(callback);
        this.startTime = startTime;
        this.endTime = endTime;
        // Created up front so done always has a non-null object to pass, even when no matching
        // unit arrives; counts without a unit keep the model's defaults.
        activityNum = new ActivityNumForLS();
    }

    @Override
    public DataParseState parse(byte[] recvBytes) {
        // The base decides whether the reply is complete; units are only read on DONE, so partial
        // packets leave activityNum untouched.
        DataParseState state = super.parse(recvBytes);
        if (state == DataParseState.DONE) {
            byte[] businessBytes = getBusinessBytes();
            List<ValueUnit> units = ValueUnit.valueUnitsWith(businessBytes);
            // Unit types 0x01 to 0x06 each fill one count; other types are skipped, and a repeated
            // type overwrites the earlier value.
            for (ValueUnit unit : units) {
                switch (unit.getType()) {
                    case 0x01:
                        activityNum.setSportNum(BytesUtils.bytesToInt(unit.getData()));
                        break;
                    case 0x02:
                        activityNum.setActiveCountNum(BytesUtils.bytesToInt(unit.getData()));
                        break;
                    case 0x03:
                        activityNum.setSleepNum(BytesUtils.bytesToInt(unit.getData()));
                        break;
                    case 0x04:
                        activityNum.setHeartrateNum(BytesUtils.bytesToInt(unit.getData()));
                        break;
                    case 0x05:
                        activityNum.setStressNum(BytesUtils.bytesToInt(unit.getData()));
                        break;
                    case 0x06:
                        activityNum.setSpo2Num(BytesUtils.bytesToInt(unit.getData()));
                        break;
                }
            }
        }
        return state;
    }

    /**
     * Window bounds in milliseconds, as passed to the constructor; sendBytes converts them to
     * seconds.
     */
    private long startTime;
    private long endTime;

    private ActivityNumForLS activityNum;

    @Override
    protected void done() {
        // With no callback the task still finishes through super.done; otherwise the result is
        // delivered before the base completes.
        if (getCallback() == null) {
            super.done();
            return;
        }
        ((ActivityNumForLSCallback) getCallback()).onSuccess(activityNum);
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        // Integer division drops sub-second parts: 1,700,000,000,500 ms becomes 1,700,000,000 s,
        // then stored in 4 bytes.
        byte[] startBytes = BytesUtils.longToBytes(startTime / 1000, 4);
        byte[] endBytes = BytesUtils.longToBytes(endTime / 1000, 4);
        byte[] stressData = new byte[8];
        System.arraycopy(startBytes, 0, stressData, 0, 4);
        System.arraycopy(endBytes, 0, stressData, 4, 4);
        List<ValueUnit> valueUnitsForStress = new ArrayList<>();
        valueUnitsForStress.add(new ValueUnit(0x05, 0x08, stressData));
        byte[] sendData = ValueUnit.dataFrom(valueUnitsForStress);
        // The length field counts the unit bytes plus the zero byte at index 5, so a unit encoding
        // of N bytes gives N + 1 and a frame of N + 7 bytes.
        byte[] dataLength = BytesUtils.intToBytes(sendData.length + 1, 2);

        byte[] sendBytes = new byte[sendData.length + 7];
        sendBytes[0] = 0x6f;
        sendBytes[1] = (byte) 0xBE;
        sendBytes[2] = 0x70;
        sendBytes[3] = dataLength[0];
        sendBytes[4] = dataLength[1];
        sendBytes[5] = 0;
        // Unit bytes start at index 6, after the three fixed bytes, the two length bytes and the
        // zero byte; 0x8f closes the frame.
        System.arraycopy(sendData, 0, sendBytes, 6, sendData.length);
        sendBytes[6 + sendData.length] = (byte) 0x8f;
        return sendBytes;
    }
}
