/*
 * Requests a body-state record and hands it to a BodyStateCallback as a BodyState built from the
 * raw payload. sendBytes writes a 10-byte frame holding a 4-byte selector that combines the two
 * public flag constants. After the base parse reports DONE, parse wraps the payload in a
 * BodyState, and done delivers it.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BodyStateCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.BodyState;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

public class GetBodyState extends GetTask {
    /**
     * Each flag sits in its own bit, so OR-ing them keeps both: 0x1 | 0x2 gives 3. These fields
     * are static and not final, so changing them changes what every later sendBytes call writes.
     */
    public static int cmdRecoveryTime = 0x1;
    public static int cmdLastWorkout = 0x2;

    private BodyState bodyState;

    public GetBodyState(BodyStateCallback listener) {
        super(listener);
    }

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState state = super.parse(data);
        if (state == DataParseState.DONE) {
            byte[] bytes = getBusinessBytes();
            // An empty payload turns the state into ERROR and leaves bodyState unset.
            if (bytes.length == 0) {
                return DataParseState.ERROR;
            }
            bodyState = new BodyState(bytes);
        }
        return state;
    }

    @Override
    protected void done() {
        if (getCallback() == null) {
            super.done();
            return;
        }
        ((BodyStateCallback) getCallback()).onSuccess(bodyState);
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        int cmd = cmdRecoveryTime | cmdLastWorkout;
        byte[] cmdBytes = BytesUtils.intToBytes(cmd, 4);
        // The length field holds 4, the size of the selector bytes that follow the header.
        byte[] dataSize = BytesUtils.intToBytes(4, 2);
        byte[] header = new byte[5];
        header[0] = 0x6F;
        header[1] = 0x64;
        header[2] = 0x70;
        header[3] = dataSize[0];
        header[4] = dataSize[1];
        // The length of 10 is 5 header bytes, 4 selector bytes and 1 final byte; the final byte at
        // index 9 fits only while the selector stays 4 bytes long.
        byte[] bodyStateBytes = new byte[10];
        System.arraycopy(header, 0, bodyStateBytes, 0, header.length);
        System.arraycopy(cmdBytes, 0, bodyStateBytes, header.length, cmdBytes.length);
        bodyStateBytes[9] = (byte) 0x8F;
        return bodyStateBytes;
    }
}
