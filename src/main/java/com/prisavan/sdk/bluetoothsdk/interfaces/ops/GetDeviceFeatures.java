/*
 * Fetches the raw feature bytes from the device and passes them unchanged to a BytesCallback.
 * After the base parse reports DONE, the payload is split into ValueUnits and the data of the
 * first type-2 unit is kept. done then delivers it.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BytesCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;

import java.util.List;

/**
 * 获取手环支持的功能
 */
public class GetDeviceFeatures extends GetTask {
    /**
     * Stays null until a type-2 unit is found, so the callback gets null when the reply lacks one.
     */
    private byte[] bytes;

    public GetDeviceFeatures(BytesCallback listener) {
        super(listener);
    }

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState state = super.parse(data);
        if (state == DataParseState.DONE) {
            List<ValueUnit> units = ValueUnit.valueUnitsWith(getBusinessBytes());
            // A null unit list is skipped, which leaves bytes null.
            if (units != null) {
                for (int i = 0; i < units.size(); i++) {
                    ValueUnit unit = units.get(i);
                    if (unit.getType() == 2) {
                        bytes = unit.getData();
                        return state;
                    }
                }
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
        ((BytesCallback) getCallback()).onSuccess(bytes);
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        return new byte[]{111, 65, 112, 1, 0, 2, -113};
    }
}
