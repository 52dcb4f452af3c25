/*
 * Reads a four-byte address from the device with a fixed seven-byte request and reports it to a
 * BytesCallback. parse accepts the reply only when the base task reports DONE and the business
 * bytes are exactly four long. Anything else turns the state into ERROR and leaves address null.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BytesCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;

public class GetSocialAppsOtaAddress extends GetTask {
    private byte[] address;

    public GetSocialAppsOtaAddress(BytesCallback callback) {
        super(callback);
    }

    @Override
    public DataParseState parse(byte[] recvBytes) {
        DataParseState state = super.parse(recvBytes);
        if (state == DataParseState.DONE) {
            byte[] bytes = getBusinessBytes();
            // Unlike the id-based address request, the reply is used as it is, with no leading
            // byte dropped and no all-0xff check.
            if (bytes == null || bytes.length != 4) {
                state = DataParseState.ERROR;
            }
            else {
                address = bytes;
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
        ((BytesCallback)getCallback()).onSuccess(address);
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        return new byte[] {(byte)0x6f,(byte)0x9E, (byte) 0x70, 0x01,0, 0x02, (byte)0x8f};
    }

}
