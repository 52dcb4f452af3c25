/*
 * Reads the available and total music storage amounts from the device. The request asks for items
 * 3 and 13. parse maps reply ValueUnits of type 0x03 to the available amount and type 0x0D to the
 * total. done reports both, or DATA_PARSE_ERROR if either was never read.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.error.ErrorCode;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.AvailableStorageCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.util.List;

public class GetMusicAvailableStorage extends GetTask {
    /**
     * Available amount, -1 until a type 0x03 unit is parsed.
     */
    private int KB = -1;
    /**
     * Total amount, -1 until a type 0x0D unit is parsed.
     */
    private int totalKB = -1;

    public GetMusicAvailableStorage(AvailableStorageCallback callback) {
        super(callback);
    }

    @Override
    public DataParseState parse(byte[] buffer) {
        DataParseState state = super.parse(buffer);
        if (state == DataParseState.DONE) {
            List<ValueUnit> units = ValueUnit.valueUnitsWith(getBusinessBytes());
            // A later unit of the same type overwrites the earlier one, and unknown types are
            // ignored.
            for (int x = 0; x < units.size(); x++) {
                ValueUnit valueUnit = units.get(x);
                switch (valueUnit.getType()) {
                    case 0x03:
                        KB = BytesUtils.bytesToInt(valueUnit.getData());
                        break;
                    case 0x0D:
                        totalKB = BytesUtils.bytesToInt(valueUnit.getData());
                        break;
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

        AvailableStorageCallback callback = (AvailableStorageCallback) getCallback();
        // Both values must be non-negative. For example, a reply with only type 0x03 leaves
        // totalKB at -1 and fails.
        if (!(KB >= 0 && totalKB >= 0)) {
            callback.onFail(ErrorCode.DATA_PARSE_ERROR);
            super.done();
            return;
        }

        callback.onSuccess(KB, totalKB);
        super.done();
    }


    @Override
    public byte[] sendBytes() {
        // Length 2 covers the two requested item types, 3 and 0x0D.
        return new byte[]{'o', (byte) 65,
                'p',
                (byte) 2, (byte) 0, (byte) 3,
                0x0D, (byte) 143};
    }
}
