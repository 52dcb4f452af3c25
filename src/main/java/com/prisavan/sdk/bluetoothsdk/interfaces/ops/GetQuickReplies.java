/*
 * Reads quick reply texts, asking for a given number of them. The number is the only request
 * argument. After a DONE parse the replies are decoded into a list, and done hands that list to
 * the QuickRepliesCallback.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.QuickRepliesCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.QuickReply;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import java.util.List;

/**
 * Command 0x49; the reply body holds the callback values as value units (value n in units of type n+1).
 */
public class GetQuickReplies extends GetTask {
    /**
     * Used only in the request. The decoded list is not checked against it, so its length follows
     * the reply.
     */
    private final int count;
    private List<QuickReply> quickReplies;

    public GetQuickReplies(int count, QuickRepliesCallback callback) {
        super(callback);
        this.count = count;
    }

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState state = super.parse(data);
        if (state == DataParseState.DONE) {
            byte[] bytes = getBusinessBytes();
            // Decodes every unit from position 0 onward. If parse never reaches DONE, quickReplies
            // stays null.
            quickReplies = OpCodec.decodeList(bytes, 0, QuickReply.class);
        }
        return state;
    }

    @Override
    protected void done() {
        if (getCallback() != null) {
            ((QuickRepliesCallback) getCallback()).onSuccess(quickReplies);
        }
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x49, (byte) 0x70).setData(OpCodec.encode(count)).build();
    }
}
