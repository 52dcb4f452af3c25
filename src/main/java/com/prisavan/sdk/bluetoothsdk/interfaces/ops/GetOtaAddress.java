/*
 * Asks the device for an address tied to a caller-given numeric id and hands the result to a
 * BytesCallback. The request frame embeds the id as four bytes. parse waits for the base task to
 * report DONE, then keeps the reply after its first byte, or null when the first four of those
 * bytes are all 0xff. done passes that array on.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BytesCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.util.Arrays;

public class GetOtaAddress extends GetTask {
    private long id;
    private byte[] bytes;

    public GetOtaAddress(BytesCallback callback, long id) {
        super(callback);
        this.id = id;
    }

    @Override
    public DataParseState parse(byte[] recvBytes) {
        DataParseState state = super.parse(recvBytes);
        if (state == DataParseState.DONE) {
            byte[] bytes = getBusinessBytes();

            // Five bytes is the floor because the first byte is dropped and the all-0xff test then
            // reads indexes 0 to 3 of what remains.
            if (bytes == null || bytes.length < 5) {
                state = DataParseState.ERROR;
            } else {
                this.bytes = Arrays.copyOfRange(bytes, 1, bytes.length);
                // An address of all 0xff means no address is set
                if (this.bytes[0] == (byte) 0xff && this.bytes[1] == (byte) 0xff && this.bytes[2] == (byte) 0xff && this.bytes[3] == (byte) 0xff) {
                    this.bytes = null;
                }
            }
        }

        return state;
    }

    @Override
    protected void done() {
        if (getCallback() == null) {
            super.done();
            return;
        }
        ((BytesCallback) getCallback()).onSuccess(bytes);
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        // The id is cut to four bytes, which fill positions 6 to 9 of the fixed eleven-byte frame.
        byte[] idBytes = BytesUtils.longToBytes(id, 4);
        return new byte[]{(byte) 0x6f, 0x1e, 0x70, 0x05, 0x00, 0x01, idBytes[0], idBytes[1], idBytes[2], idBytes[3], (byte) 0x8f};
    }
}
