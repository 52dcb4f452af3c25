/*
 * Sends a face screen setting to the watch as one encoded object, with the outcome reported
 * through the callback held by SetTask.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.FaceScreen;

/**
 * Set command 0x3F; arguments travel as value units in constructor order.
 */
public class SetFaceScreen extends SetTask {
    /**
     * Stored by reference, so the frame shows the object's state when sendBytes runs; its byte
     * layout comes from OpCodec.encode.
     */
    private final FaceScreen faceScreen;

    public SetFaceScreen(BoolCallback callback, FaceScreen faceScreen) {
        super(callback);
        this.faceScreen = faceScreen;
    }

    @Override
    public byte[] sendBytes() {
        // No validation of the face screen happens before encoding.
        return new ProtocolDataBuilder((byte) 0x3F, (byte) 0x71).setData(OpCodec.encode(faceScreen)).build();
    }
}
