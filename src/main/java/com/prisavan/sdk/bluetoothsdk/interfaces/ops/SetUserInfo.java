package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.UserInfo;

/**
 * Writes the user profile (command 0x30) in the layout GetUserInfo reads: gender, age, height (1 byte each), weight (2), birth year (2), month and day (1 each), little-endian.
 */
public class SetUserInfo extends SetTask {
    private final UserInfo info;

    public SetUserInfo(BoolCallback callback, UserInfo info) {
        super(callback);
        this.info = info;
    }

    @Override
    public byte[] sendBytes() {
        byte[] w = BytesUtils.intToBytes(info.getWeight(), 2);
        byte[] y = BytesUtils.intToBytes(info.getBirthdayYear(), 2);
        byte[] data = new byte[]{(byte) (info.getGender() != null ? info.getGender().getValue() : 0), (byte) info.getAge(),
                (byte) info.getHeight(), w[0], w[1], y[0], y[1], (byte) info.getBirthdayMonth(), (byte) info.getBirthdayDay()};
        return new ProtocolDataBuilder((byte) 0x30, (byte) 0x71).setData(data).build();
    }
}
