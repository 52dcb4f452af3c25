/*
 * Writes the plateau care switch as a single raw value unit under command 0x63 and reports success
 * through the BoolCallback.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;

/**
 * Sets plateau care (command 0x63, value unit 13, one byte), which GetPlateauCare reads.
 */
public class SetPlateauCare extends SetTask {
    private final int deviceSwitch;

    public SetPlateauCare(BoolCallback callback, int deviceSwitch) {
        super(callback);
        this.deviceSwitch = deviceSwitch;
    }

    @Override
    public byte[] sendBytes() {
        // Unit type 13 is given width 1, so the value gets one byte and only deviceSwitch values
        // from 0 to 255 fit.
        return new ProtocolDataBuilder((byte) 0x63, (byte) 0x71).addValueUnit(new ValueUnit(13, 1, deviceSwitch)).build();
    }
}
