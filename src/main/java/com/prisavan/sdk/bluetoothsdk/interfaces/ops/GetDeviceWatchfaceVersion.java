/*
 * Reads the device's watch face version as an int for an IntValueCallback, the same way as the
 * protocol version request. parse scans all business bytes as ValueUnits and converts the data of
 * the first unit of type 0x0A with BytesUtils.bytesToInt. If no such unit is present, done reports
 * 0.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.IntValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.util.List;

public class GetDeviceWatchfaceVersion extends GetTask {
    private int version = 0;

    public GetDeviceWatchfaceVersion(IntValueCallback callback) {
        super(callback);
    }

    @Override
    public DataParseState parse(byte[] bytes) {
        DataParseState state = super.parse(bytes);
        if (state == DataParseState.DONE) {
            List<ValueUnit> units = ValueUnit.valueUnitsWith(getBusinessBytes());
            for (int i = 0; i < units.size(); i++) {
                ValueUnit unit = units.get(i);
                // Stops at the first match, so a later unit of this type is not read.
                if (unit.getType() == 0x0A) {// 表盘版本号
                    version = BytesUtils.bytesToInt(unit.getData());
                    return state;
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
            ((IntValueCallback) getCallback()).onSuccess(version);
            super.done();
        }
    }

    @Override
    public byte[] sendBytes() {
        // The sixth byte, 0x0A, matches the unit type looked up in parse; the rest of the frame
        // equals the protocol version request.
        return new byte[]{0x6F,
                0x41,
                0x70,
                0x01,
                0x00,
                0x0A,
                (byte) 0x8F};
    }
}
