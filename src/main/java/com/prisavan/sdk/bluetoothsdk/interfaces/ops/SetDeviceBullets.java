/*
 * Sends a list of bullets together with a format flag to the watch as one frame, reporting through
 * the callback held by SetTask.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.DeviceBullet;
import java.util.List;

/**
 * Set command 0x75; arguments travel as value units in constructor order.
 */
public class SetDeviceBullets extends SetTask {
    /**
     * Encoded before the list, following the constructor order; swapping the two arguments in
     * encode would change the payload layout the watch reads.
     */
    private final boolean isParagraphFormat;
    /**
     * Stored by reference without copying or a size check; an empty list still produces a frame,
     * and its encoding is left to OpCodec.
     */
    private final List<DeviceBullet> bullets;

    public SetDeviceBullets(BoolCallback callback, boolean isParagraphFormat, List<DeviceBullet> bullets) {
        super(callback);
        this.isParagraphFormat = isParagraphFormat;
        this.bullets = bullets;
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x75, (byte) 0x71).setData(OpCodec.encode(isParagraphFormat, bullets)).build();
    }
}
