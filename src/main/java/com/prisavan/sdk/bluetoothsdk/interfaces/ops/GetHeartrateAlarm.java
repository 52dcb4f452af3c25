/*
 * Reads the heart rate alarm settings: an on/off flag plus lower and upper limits. The request is
 * empty. On a DONE parse the three values are decoded into separate fields, and done passes them
 * together to the HeartrateAlarmCallback.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.HeartrateAlarmCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;

/**
 * Command 0x47; the reply body holds the callback values as value units (value n in units of type n+1).
 */
public class GetHeartrateAlarm extends GetTask {
    private boolean enable;
    private int lowerLimit;
    private int upperLimit;

    public GetHeartrateAlarm(HeartrateAlarmCallback callback) {
        super(callback);
    }

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState state = super.parse(data);
        if (state == DataParseState.DONE) {
            byte[] bytes = getBusinessBytes();
            // The values are read by position. Position 0 holds the flag, 1 the lower limit and 2
            // the upper limit, the same order as the arguments of onSuccess.
            enable = OpCodec.decode(bytes, 0, Boolean.class);
            lowerLimit = OpCodec.decode(bytes, 1, Integer.class);
            upperLimit = OpCodec.decode(bytes, 2, Integer.class);
        }
        return state;
    }

    @Override
    protected void done() {
        if (getCallback() != null) {
            ((HeartrateAlarmCallback) getCallback()).onSuccess(enable, lowerLimit, upperLimit);
        }
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x47, (byte) 0x70).setData(OpCodec.encode()).build();
    }
}
