/*
 * Requests a list of Sport records with command 0x2B, carrying the caller's int value as the only
 * request item. parse decodes the list from the business bytes after GetTask's parse reports DONE.
 * done delivers it to the SportsCallback before the base completion.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.SportsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Sport;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import java.util.List;

/**
 * Command 0x2B; the reply body holds the callback values as value units (value n in units of type n+1).
 */
public class GetSports extends GetTask {
    /**
     * Final, so an instance always requests with the same value; a different value needs a new
     * task.
     */
    private final int value;
    private List<Sport> sports;

    public GetSports(int value, SportsCallback callback) {
        super(callback);
        this.value = value;
    }

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState state = super.parse(data);
        if (state == DataParseState.DONE) {
            byte[] bytes = getBusinessBytes();
            sports = OpCodec.decodeList(bytes, 0, Sport.class);
        }
        return state;
    }

    @Override
    protected void done() {
        if (getCallback() != null) {
            ((SportsCallback) getCallback()).onSuccess(sports);
        }
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x2B, (byte) 0x70).setData(OpCodec.encode(value)).build();
    }
}
