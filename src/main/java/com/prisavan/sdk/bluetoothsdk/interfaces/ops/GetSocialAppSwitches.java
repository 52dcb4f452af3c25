/*
 * Reads the device's list of SocialAppSwitch entries with command 0x54 and an empty request
 * payload. Once GetTask.parse returns DONE, parse decodes the list from offset 0 of the business
 * bytes into a field. done later passes that field to the SocialAppSwitchesCallback and then runs
 * the base completion.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.SocialAppSwitchesCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialAppSwitch;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import java.util.List;

/**
 * Command 0x54; the reply body holds the callback values as value units (value n in units of type n+1).
 */
public class GetSocialAppSwitches extends GetTask {
    /**
     * Null until a DONE reply is decoded; done forwards whatever it holds.
     */
    private List<SocialAppSwitch> socialAppSwitches;

    public GetSocialAppSwitches(SocialAppSwitchesCallback callback) {
        super(callback);
    }

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState state = super.parse(data);
        if (state == DataParseState.DONE) {
            byte[] bytes = getBusinessBytes();
            socialAppSwitches = OpCodec.decodeList(bytes, 0, SocialAppSwitch.class);
        }
        return state;
    }

    @Override
    protected void done() {
        if (getCallback() != null) {
            ((SocialAppSwitchesCallback) getCallback()).onSuccess(socialAppSwitches);
        }
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        // The second builder byte is 0x70 in every get command here and 0x71 in the set commands
        // further down.
        return new ProtocolDataBuilder((byte) 0x54, (byte) 0x70).setData(OpCodec.encode()).build();
    }
}
