/*
 * Fetches the list of SocialApp entries with command 0x55. sendBytes sends an empty payload. parse
 * runs GetTask's own parsing first and decodes the list from the business bytes only when that
 * yields DONE. done forwards the list to the SocialAppsCallback and then lets the base class
 * complete.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.SocialAppsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialApp;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import java.util.List;

/**
 * Command 0x55; the reply body holds the callback values as value units (value n in units of type n+1).
 */
public class GetSocialApps extends GetTask {
    private List<SocialApp> socialApps;

    public GetSocialApps(SocialAppsCallback callback) {
        super(callback);
    }

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState state = super.parse(data);
        if (state == DataParseState.DONE) {
            byte[] bytes = getBusinessBytes();
            // Decoding starts at offset 0 of what getBusinessBytes holds after the base parse has
            // reported DONE.
            socialApps = OpCodec.decodeList(bytes, 0, SocialApp.class);
        }
        return state;
    }

    @Override
    protected void done() {
        if (getCallback() != null) {
            ((SocialAppsCallback) getCallback()).onSuccess(socialApps);
        }
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x55, (byte) 0x70).setData(OpCodec.encode()).build();
    }
}
