/*
 * Sends track information to the watch as a frame built from the stored object, with no callback,
 * so the sender learns nothing about delivery.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.VoidTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.DeviceMusicInfo;

/**
 * Fire-and-forget frame of command 0x7A (no acknowledgement is awaited).
 */
public class SetDeviceMusicInfo extends VoidTask {
    /**
     * Kept by reference, so edits to the info object before sendBytes runs reach the watch.
     */
    private final DeviceMusicInfo deviceMusicInfo;

    public SetDeviceMusicInfo(DeviceMusicInfo deviceMusicInfo) {
        this.deviceMusicInfo = deviceMusicInfo;
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x7A, (byte) 0x71).setData(OpCodec.encode(deviceMusicInfo)).build();
    }
}
