/*
 * Collects a list of integer ids from the device for an IntArrayCallback. After the base parse
 * reports DONE, every ValueUnit of type 8 is cut into consecutive 4-byte slices. Each slice is
 * turned into an int by BytesUtils and appended to one shared list, which done then passes on.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.IntArrayCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.util.ArrayList;
import java.util.List;

public class GetAlbumFilesIdList extends GetTask {
    /**
     * Filled across all type-8 units and never cleared, so each DONE parse adds to what an earlier
     * one left; an empty reply gives an empty list, not null.
     */
    private List<Integer> list = new ArrayList<>();

    public GetAlbumFilesIdList(IntArrayCallback listener) {
        super(listener);
    }

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState state = super.parse(data);
        if (state == DataParseState.DONE) {
            List<ValueUnit> units = ValueUnit.valueUnitsWith(getBusinessBytes());
            for (int i = 0; i < units.size(); i++) {
                ValueUnit unit = units.get(i);
                if (unit.getType() == 8) {
                    // A type-8 unit with no data adds nothing, and the scan moves to the next
                    // unit.
                    if (unit.getData() == null) {
                        continue;
                    }
                    // j advances by 4 on each pass: 12 data bytes give the slices 0-4, 4-8 and
                    // 8-12, so three ids in the order they were sent.
                    for (int j = 0; j < unit.getData().length; ) {
                        int k = j + 4;
                        int id = BytesUtils.bytesToInt(unit.getData(), j, k);
                        list.add(id);
                        j = k;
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
        ((IntArrayCallback) getCallback()).onSuccess(list);
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        return new byte[]{111, 65, 112, 1, 0, 8, -113};
    }
}
