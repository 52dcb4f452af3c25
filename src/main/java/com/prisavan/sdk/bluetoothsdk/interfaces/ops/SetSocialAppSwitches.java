/*
 * Builds the command 0x54 frame that sends many SocialAppSwitch entries in one list, the batch
 * form of SetSocialAppSwitch under 0x97.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialAppSwitch;
import java.util.List;

/**
 * Set command 0x54; arguments travel as value units in constructor order.
 */
public class SetSocialAppSwitches extends SetTask {
    /**
     * The caller's list, not a copy, is encoded when sendBytes runs, so changes made before then
     * are sent.
     */
    private final List<SocialAppSwitch> socialAppSwitches;

    public SetSocialAppSwitches(BoolCallback callback, List<SocialAppSwitch> socialAppSwitches) {
        super(callback);
        this.socialAppSwitches = socialAppSwitches;
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x54, (byte) 0x71).setData(OpCodec.encode(socialAppSwitches)).build();
    }
}
