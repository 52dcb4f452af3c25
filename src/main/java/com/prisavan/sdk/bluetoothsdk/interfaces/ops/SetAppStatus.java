/*
 * Wraps one app status object for the watch as a single frame built on demand, with no callback,
 * so the caller gets no confirmation that it arrived.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.VoidTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.AppStatus;

/**
 * Fire-and-forget frame of command 0x6B (no acknowledgement is awaited).
 */
public class SetAppStatus extends VoidTask {
    /**
     * Stored by reference, so changes made to the object before sendBytes runs show up in the
     * frame.
     */
    private final AppStatus appStatus;

    public SetAppStatus(AppStatus appStatus) {
        this.appStatus = appStatus;
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x6B, (byte) 0x71).setData(OpCodec.encode(appStatus)).build();
    }
}
