/*
 * Builds the command 0x90 frame that sends one PrayerBeadsInteractiveType value and reports the
 * watch's acknowledgement through the BoolCallback.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.PrayerBeadsInteractiveType;

/**
 * Set command 0x90; arguments travel as value units in constructor order.
 */
public class SetPrayerBeadsSwitchInteractiveType extends SetTask {
    private final PrayerBeadsInteractiveType type;

    public SetPrayerBeadsSwitchInteractiveType(BoolCallback callback, PrayerBeadsInteractiveType type) {
        super(callback);
        this.type = type;
    }

    @Override
    public byte[] sendBytes() {
        // The type is taken as given; this class does not check it.
        return new ProtocolDataBuilder((byte) 0x90, (byte) 0x71).setData(OpCodec.encode(type)).build();
    }
}
