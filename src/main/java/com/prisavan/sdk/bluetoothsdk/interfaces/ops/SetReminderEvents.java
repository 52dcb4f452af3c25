package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.MultiSetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Reminder;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ReminderType;
import java.util.List;

/**
 * Sends the list in one frame of command 0x4D; the watch answers with the usual set acknowledgement.
 */
public class SetReminderEvents extends MultiSetTask {
    public SetReminderEvents(BoolCallback callback, ReminderType eventType, List<Reminder> list) {
        super(callback, java.util.Collections.singletonList(new ProtocolDataBuilder((byte) 0x4D, (byte) 0x71).setData(OpCodec.encode(eventType, list)).build()));
    }
}
