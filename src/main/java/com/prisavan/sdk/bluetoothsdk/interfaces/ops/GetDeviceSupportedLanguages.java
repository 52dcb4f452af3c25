/*
 * Fetches the device's current, default and supported language codes and passes them to a
 * DeviceSupportedLanguagesCallback as raw integers. parse reads them by position from the business
 * bytes once GetTask reports DONE. done forwards whatever parse stored.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.DeviceSupportedLanguagesCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;

import java.util.ArrayList;
import java.util.List;

public class GetDeviceSupportedLanguages extends GetTask {
    private List<Integer>  supportedLanguages;
    private Integer currentLanguage;
    private Integer defaultLanguage;

    public GetDeviceSupportedLanguages(DeviceSupportedLanguagesCallback callback) {
        super(callback);
    }

    @Override
    public DataParseState parse(byte[] bytes) {
        DataParseState state = super.parse(bytes);
        if (state == DataParseState.DONE) {
            byte[] data = getBusinessBytes();
            // At least three bytes are required. Otherwise all three fields stay null and the
            // callback receives nulls.
            if (data != null && data.length >= 3) {
                supportedLanguages = new ArrayList<>();
                // Bytes are widened with sign, so codes 0x80 to 0xFF arrive as negative ints.
                currentLanguage = (int)data[0];
                defaultLanguage = (int)data[1];
                // Example: {3, 1, 1, 2, 5} gives current 3, default 1 and supported [1, 2, 5];
                // exactly three bytes give a one-element list.
                for (int i = 2; i < data.length; i++) {
                   supportedLanguages.add((int)data[i]);
                }
            }
        }
        return state;
    }

    @Override
    protected void done() {
        if (getCallback() == null) {
            super.done();
        } else {
            ((DeviceSupportedLanguagesCallback)getCallback()).onSuccess(currentLanguage, defaultLanguage, supportedLanguages);
            super.done();
        }
    }

    @Override
    public byte[] sendBytes() {
        return new byte[]{0x6F,
                0x0B,
                0x70,
                0x01,
                0x00,
                0x01,
                (byte) 0x8F};
    }
}
