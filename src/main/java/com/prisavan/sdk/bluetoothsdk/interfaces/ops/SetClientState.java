/*
 * Tells the watch whether the client is in the foreground, as one boolean encoded by OpCodec, and
 * reports through the BoolCallback kept by SetTask.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;

/**
 * Set command 0x72; arguments travel as value units in constructor order.
 */
public class SetClientState extends SetTask {
    private final boolean foreground;

    /**
     * super must run first, so the callback reaches SetTask before the flag is stored; sendBytes
     * only reads the flag later.
     */
    public SetClientState(BoolCallback callback, boolean foreground) {
        super(callback);
        this.foreground = foreground;
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x72, (byte) 0x71).setData(OpCodec.encode(foreground)).build();
    }
}
