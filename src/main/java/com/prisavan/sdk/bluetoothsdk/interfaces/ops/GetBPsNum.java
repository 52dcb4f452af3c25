/*
 * Gets a count from the device and passes it to an IntValueCallback. sendBytes builds the request
 * around one ValueUnit of type 9 with no data. After the base parse reports DONE, parse reads the
 * count from the type-9 unit of the reply, and done delivers it.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.IntValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取BP点数
 */
public class GetBPsNum extends GetTask {
    /**
     * Defaults to 0 when the reply carries no type-9 unit.
     */
    private int bpNum;

    public GetBPsNum(IntValueCallback listener) {
        super(listener);
    }

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState state = super.parse(data);
        if (state == DataParseState.DONE) {
            List<ValueUnit> valueUnitList = ValueUnit.valueUnitsWith(getBusinessBytes());
            for (ValueUnit unit : valueUnitList) {
                // There is no break, so if several type-9 units arrive, the last one's value is
                // kept.
                if (unit.getType() != 9) continue;
                bpNum = BytesUtils.bytesToInt(unit.getData());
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
        ((IntValueCallback) getCallback()).onSuccess(bpNum);
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        byte[] SYNCED = {};
        List<ValueUnit> units = new ArrayList<>();
        units.add(new ValueUnit((byte) 9, 0, SYNCED));
        byte[] unitBytes = ValueUnit.dataFrom(units);
        // The size counts the unit bytes plus one: for n unit bytes it is n + 1, written as two
        // bytes at index 3 and 4.
        byte[] size = BytesUtils.intToBytes(unitBytes.length + 1, 2);
        // n unit bytes need n + 7 slots: five header bytes, the byte at index 5, the units from
        // index 6 to n + 5, and a final byte at n + 6.
        byte[] sendBytes = new byte[7 + unitBytes.length];
        sendBytes[0] = 0x6F;
        sendBytes[1] = (byte) 0xBE;
        sendBytes[2] = 0x70;
        sendBytes[3] = size[0];
        sendBytes[4] = size[1];
        sendBytes[5] = 0x00;
        System.arraycopy(unitBytes, 0, sendBytes, 6, unitBytes.length);
        sendBytes[sendBytes.length - 1] = (byte) 0x8F;
        return sendBytes;
    }
}
