package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import android.location.Location;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;

/**
 * Set command 0x78; arguments travel as value units in constructor order.
 */
public class SetDeviceMapRange extends SetTask {
    private final Location location;
    private final double number;
    private final double number2;
    private final double number3;
    private final double number4;

    public SetDeviceMapRange(BoolCallback callback, Location location, double number, double number2, double number3, double number4) {
        super(callback);
        this.location = location;
        this.number = number;
        this.number2 = number2;
        this.number3 = number3;
        this.number4 = number4;
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x78, (byte) 0x71).setData(OpCodec.encode(location, number, number2, number3, number4)).build();
    }
}
