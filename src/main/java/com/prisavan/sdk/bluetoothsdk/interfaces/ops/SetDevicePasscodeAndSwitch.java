/*
 * Sets a passcode and a switch flag on the watch in one frame, reporting through the callback held
 * by SetTask.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;

/**
 * Set command 0x7C; arguments travel as value units in constructor order.
 */
public class SetDevicePasscodeAndSwitch extends SetTask {
    /**
     * Encoded first, ahead of the passcode, following the constructor order.
     */
    private final boolean withSwitch;
    private final String passcode;

    public SetDevicePasscodeAndSwitch(BoolCallback callback, boolean withSwitch, String passcode) {
        super(callback);
        this.withSwitch = withSwitch;
        this.passcode = passcode;
    }

    @Override
    public byte[] sendBytes() {
        // Unlike SetDevicePasscode, which writes key 0x10 and the raw string bytes under command
        // 0x03, this sends the flag and passcode through OpCodec under its own command.
        return new ProtocolDataBuilder((byte) 0x7C, (byte) 0x71).setData(OpCodec.encode(withSwitch, passcode)).build();
    }
}
