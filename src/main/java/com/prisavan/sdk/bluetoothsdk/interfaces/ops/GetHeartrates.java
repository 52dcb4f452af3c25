/*
 * Requests stored heart-rate records from the device with a fixed eight-byte frame and turns the
 * reply into a list of Heartrate objects. The multi-packet base task collects the reply arrays.
 * Once parse sees DONE, it builds one record from each array. done then passes that list to the
 * callback before the base completion runs.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.core.logs.BleLog;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.HeartratesCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.MultiGetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Heartrate;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;

import java.util.ArrayList;
import java.util.List;

public class GetHeartrates extends MultiGetTask {
    /**
     * Stays null until a parse call returns DONE, and is rebuilt on each such call.
     */
    private List<Heartrate> heartrateList;

    public GetHeartrates(int index, HeartratesCallback callback) {
        super(callback, index);
    }

    @Override
    public DataParseState parse(byte[] buffer) {
        DataParseState state = super.parse(buffer);
        if (state == DataParseState.DONE) {
            List<Object> recvBytesList = getRecvBytesList();
            heartrateList = new ArrayList<>();
            for (int x = 0; x < recvBytesList.size(); x++) {
                //返回的大小就是一个byte数组
                byte[] resultBytes = (byte[]) recvBytesList.get(x);
                // A record that fails to build is logged and skipped, so the list can be shorter
                // than the number of received arrays.
                try {
                    heartrateList.add(new Heartrate(resultBytes));
                } catch (Exception e) {
                    BleLog.e("GetHeartrates parse e " + e);
                }
            }
        }

        return state;
    }

    @Override
    protected void done() {
        // With no callback the result is dropped and only the base completion runs.
        if (getCallback() == null) {
            super.done();
            return;
        }

        ((HeartratesCallback) getCallback()).onSuccess(heartrateList);
        super.done();
    }


    @Override
    public byte[] sendBytes() {
        // The request never varies: 'o', command byte, 'p', length 2, two zero payload bytes, then
        // the closing 143.
        return new byte[]{'o', (byte) 91, 'p', (byte) 2, (byte) 0, (byte) 0, (byte) 0, (byte) 143};

    }
}
