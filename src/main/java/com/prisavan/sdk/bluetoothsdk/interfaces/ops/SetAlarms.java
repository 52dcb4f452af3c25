package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.MultiSetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Alarm;
import java.util.List;

/**
 * Sends the list in one frame of command 0x6A; the watch answers with the usual set acknowledgement.
 */
public class SetAlarms extends MultiSetTask {
    public SetAlarms(BoolCallback callback, List<Alarm> alarmList) {
        super(callback, java.util.Collections.singletonList(new ProtocolDataBuilder((byte) 0x6A, (byte) 0x71).setData(OpCodec.encode(alarmList)).build()));
    }
}
