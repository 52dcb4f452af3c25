/*
 * Queries available storage for map data and reports it as an integer. The request names the
 * single item 14. parse scans the reply's ValueUnits for type 14 and stores its value. done
 * reports that value, or DATA_PARSE_ERROR when none was read.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.error.ErrorCode;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.IntValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.util.List;

public class GetMapAvailableStorage extends GetTask {
    /**
     * -1 means nothing has been read yet, and done treats any negative value as a parse failure.
     */
    private int KB = -1;

    public GetMapAvailableStorage(IntValueCallback callback) {
        super(callback);
    }

    @Override
    public DataParseState parse(byte[] buffer) {
        DataParseState state = super.parse(buffer);
        if (state == DataParseState.DONE) {
            List<ValueUnit> units = ValueUnit.valueUnitsWith(getBusinessBytes());
            //falsh空间剩余是字节数不对 应该是kb
            for (int i = 0; i < units.size(); i++) {
                ValueUnit valueUnit = units.get(i);
                // If several units carry type 14, the last one wins.
                if (valueUnit.getType() == 14) {
                    KB = BytesUtils.bytesToInt(valueUnit.getData());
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

        IntValueCallback callback = (IntValueCallback) getCallback();
        // The failure path also calls super.done, so the task completes on both outcomes.
        if (KB < 0) {
            callback.onFail(ErrorCode.DATA_PARSE_ERROR);
            super.done();
            return;
        }

        callback.onSuccess(KB);
        super.done();
    }


    @Override
    public byte[] sendBytes() {
        // The payload is the single byte 14, the same type parse looks for; length 1 counts only
        // that byte.
        return new byte[]{'o', 'A', 'p', (byte) 1, (byte) 0, (byte) 14, (byte) 143};
    }
}
