/*
 * Sends a device type name string to the watch as one encoded value, with the outcome reported
 * through the callback held by SetTask.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;

/**
 * Set command 0x7E; arguments travel as value units in constructor order.
 */
public class SetDeviceTypeName extends SetTask {
    /**
     * Passed to OpCodec exactly as given; there is no length or null check in this class.
     */
    private final String deviceType;

    public SetDeviceTypeName(BoolCallback callback, String deviceType) {
        super(callback);
        this.deviceType = deviceType;
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x7E, (byte) 0x71).setData(OpCodec.encode(deviceType)).build();
    }
}
