/*
 * Asks the device for one integer and hands it to an IntValueCallback. sendBytes supplies a fixed
 * request. Once GetTask's parse reports DONE, parse splits the payload into ValueUnits and takes
 * the integer from the first unit of type 7. done then reports that integer, or -1 when no such
 * unit arrived.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.IntValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.util.List;

public class GetAlbumFilesCount extends GetTask {
    /**
     * Starts at -1 so the callback can tell a reply without a type-7 unit from a real value.
     */
    private int KB = -1;

    public GetAlbumFilesCount(IntValueCallback listener) {
        super(listener);
    }

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState state = super.parse(data);
        if (state == DataParseState.DONE) {
            List<ValueUnit> units = ValueUnit.valueUnitsWith(getBusinessBytes());
            for (int i = 0; i < units.size(); i++) {
                ValueUnit unit = units.get(i);
                // Only the first type-7 unit is used, because the early return skips any later
                // ones.
                if (unit.getType() == 7) {
                    KB = BytesUtils.bytesToInt(unit.getData());
                    return state;
                }
            }
        }
        return state;
    }

    @Override
    protected void done() {
        // Without a callback the task still finishes through super.done(), so completion never
        // depends on a listener being set.
        if (getCallback() == null) {
            super.done();
            return;
        }
        ((IntValueCallback) getCallback()).onSuccess(KB);
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        return new byte[]{111, 65, 112, 1, 0, 7, -113};
    }
}
