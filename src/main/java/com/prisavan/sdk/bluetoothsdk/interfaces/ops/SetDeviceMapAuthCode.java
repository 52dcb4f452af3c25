/*
 * Sends a map vendor string and an auth code to the watch in one frame, reporting through the
 * BoolCallback passed to SetTask.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;

/**
 * Set command 0x76; arguments travel as value units in constructor order.
 */
public class SetDeviceMapAuthCode extends SetTask {
    /**
     * Both strings are passed on as given, with no trimming, emptiness or null check in this
     * class.
     */
    private final String mapVenderStr;
    private final String authCode;

    public SetDeviceMapAuthCode(BoolCallback callback, String mapVenderStr, String authCode) {
        super(callback);
        this.mapVenderStr = mapVenderStr;
        this.authCode = authCode;
    }

    @Override
    public byte[] sendBytes() {
        // The vendor string precedes the auth code in the payload; both have the same type, so a
        // swapped call still compiles but sends the fields in the wrong slots.
        return new ProtocolDataBuilder((byte) 0x76, (byte) 0x71).setData(OpCodec.encode(mapVenderStr, authCode)).build();
    }
}
