/*
 * Turns a bitmask from the device into 99 booleans for a CollectedAllahIndexsCallback. The
 * constructor fills the list with false. After the base parse reports DONE, the data of the first
 * ValueUnit sets an entry to true wherever its bit is set, and done hands the list on.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.CollectedAllahIndexsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;

import java.util.ArrayList;
import java.util.List;

public class GetCollectedAllahIndexs extends GetTask {
    /**
     * Entries are only ever set to true and never reset, so a second DONE parse can add flags but
     * not clear them.
     */
    private List<Boolean> list = new ArrayList<>();

    public GetCollectedAllahIndexs(CollectedAllahIndexsCallback listener) {
        super(listener);
        for (int i = 0; i < 99; i++) {
            list.add(false);
        }
    }

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState state = super.parse(data);
        if (state == DataParseState.DONE) {
            List<ValueUnit> unitList = ValueUnit.valueUnitsWith(getBusinessBytes());
            // With no units, every entry stays false.
            if (unitList == null || unitList.isEmpty()) {
                return state;
            }
            byte[] bytes = unitList.get(0).getData();
            // Bits are read low bit first within each byte: index 10 is byte 1, bit 2 (mask 0x04).
            // The loop stops at 99 entries or when the bytes run out, leaving any later entries
            // false.
            for (int i = 0; i < list.size() && i / 8 < bytes.length; i++) {
                int word = i / 8;
                int bit = i % 8;
                if ((bytes[word] & (0b1 << bit)) != 0) {
                    list.set(i, true);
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
        ((CollectedAllahIndexsCallback) getCallback()).onSuccess(list);
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        return new byte[]{111, -25, 112, 2, 0, 8, 0, -113};
    }
}
