/*
 * Sends a playback state and track name to the watch in a frame built on demand, with no callback
 * for delivery.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.VoidTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.MusicState;

/**
 * Fire-and-forget frame of command 0x84 (no acknowledgement is awaited).
 */
public class SetMusicState extends VoidTask {
    /**
     * State goes ahead of the name in the payload, following the constructor order.
     */
    private final MusicState musicState;
    private final String musicName;

    public SetMusicState(MusicState musicState, String musicName) {
        this.musicState = musicState;
        this.musicName = musicName;
    }

    @Override
    public byte[] sendBytes() {
        // The name is encoded as given, with no null or length check here.
        return new ProtocolDataBuilder((byte) 0x84, (byte) 0x71).setData(OpCodec.encode(musicState, musicName)).build();
    }
}
