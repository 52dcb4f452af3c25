/*
 * Requests stored HRV records with a fixed eight-byte frame and returns them as a list of Hrv
 * objects. The multi-packet base collects the reply arrays. When parse reaches DONE it builds one
 * Hrv per array. done passes the list to the callback before the base completion.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.core.logs.BleLog;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.HrvsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.MultiGetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Hrv;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;

import java.util.ArrayList;
import java.util.List;

public class GetHrv extends MultiGetTask {
    /**
     * Stays null until a parse call returns DONE, and is rebuilt on each such call.
     */
    private List<Hrv> hrvList;

    public GetHrv(int index, HrvsCallback callback) {
        super(callback, index);
    }

    @Override
    public DataParseState parse(byte[] buffer) {
        DataParseState state = super.parse(buffer);
        if (state == DataParseState.DONE) {
            List<Object> recvBytesList = getRecvBytesList();
            hrvList = new ArrayList<>();
            for (int x = 0; x < recvBytesList.size(); x++) {
                //返回的大小就是一个byte数组
                byte[] resultBytes = (byte[]) recvBytesList.get(x);
                // An array that fails to convert is logged and skipped, so the list may be shorter
                // than the received data.
                try {
                    hrvList.add(new Hrv(resultBytes));
                } catch (Exception e) {
                    BleLog.e("GetHrv parse e " + e);
                }
            }
        }

        return state;
    }

    @Override
    protected void done() {
        // Without a callback the list is discarded, but the task still completes through the base
        // class.
        if (getCallback() == null) {
            super.done();
            return;
        }

        ((HrvsCallback) getCallback()).onSuccess(hrvList);
        super.done();
    }


    @Override
    public byte[] sendBytes() {
        // Fixed request with length 2 and two zero payload bytes.
        return new byte[]{'o', (byte) 95, 'p', (byte) 2, (byte) 0, (byte) 0, (byte) 0, (byte) 143};

    }

}
