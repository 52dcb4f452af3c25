/*
 * Builds the command 0x97 frame for a single SocialAppSwitch; SetSocialAppSwitches sends a list of
 * them under 0x54 instead.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialAppSwitch;

/**
 * Set command 0x97; arguments travel as value units in constructor order.
 */
public class SetSocialAppSwitch extends SetTask {
    private final SocialAppSwitch socialAppSwitch;

    public SetSocialAppSwitch(BoolCallback callback, SocialAppSwitch socialAppSwitch) {
        super(callback);
        this.socialAppSwitch = socialAppSwitch;
    }

    @Override
    public byte[] sendBytes() {
        // Only this one switch is encoded; other switches need their own task or the list form.
        return new ProtocolDataBuilder((byte) 0x97, (byte) 0x71).setData(OpCodec.encode(socialAppSwitch)).build();
    }
}
