/*
 * Fetches one card's content text, choosing the card by its hash. sendBytes packs the hash into
 * the body. After the reply parses as DONE, parse decodes the text into value, and done hands it
 * to the typed callback.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.TypedBaseInterfaceCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

/**
 * Reads one card's content: command 0x42, sub-command 2 and the card's 4-byte hash; the reply's
 * value unit of type 1 is the content text.
 */
public class GetElectronicCardValue extends GetTask {
    private final int hash;
    private String value;

    public GetElectronicCardValue(int hash, TypedBaseInterfaceCallback<String> callback) {
        super(callback);
        this.hash = hash;
    }

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState state = super.parse(data);
        if (state == DataParseState.DONE) {
            // If parse does not reach DONE, value stays null and done delivers null.
            value = OpCodec.decode(getBusinessBytes(), 0, String.class);
        }
        return state;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void done() {
        if (getCallback() != null) {
            ((TypedBaseInterfaceCallback<String>) getCallback()).onSuccess(value);
        }
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        // intToBytes yields four bytes, and these are copied in order after the sub-command byte
        // 2. The body is always five bytes, for example [2, h[0], h[1], h[2], h[3]].
        byte[] h = BytesUtils.intToBytes(hash, 4);
        return new ProtocolDataBuilder((byte) 0x42, (byte) 0x70).setData(new byte[]{2, h[0], h[1], h[2], h[3]}).build();
    }
}
