/*
 * Fetches blood-pressure records that arrive in several received chunks and gives them to a
 * BloodPressuresCallback as one list. The constructor hands latestTime and the callback to
 * MultiGetTask. When its parse reports DONE, each byte array from getRecvBytesList is decoded by
 * makePoints and the results are appended in arrival order. done then passes the combined list.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BloodPressuresCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.MultiGetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.BloodPressure;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.Tuple;

import java.util.ArrayList;
import java.util.List;

public class GetBPs extends MultiGetTask {
    /**
     * Built afresh on each DONE parse, so records from an earlier pass are replaced rather than
     * added to.
     */
    private List<BloodPressure> bpList;

    public GetBPs(int latestTime, BloodPressuresCallback listener) {
        super(listener, latestTime);
    }

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState state = super.parse(data);
        if (state == DataParseState.DONE) {
            List<Object> list = getRecvBytesList();
            bpList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                List<BloodPressure> bps = makePoints((byte[]) list.get(i));
                bpList.addAll(bps);
            }
        }
        return state;
    }

    /**
     * Reads one chunk as varints taken in pairs: the first of each pair selects a type and the
     * second is its value. Types 0, 1 and 2 each start a new BloodPressure and add it to the
     * result. Types 14 and 15 set systolic and diastolic on the most recent one, and other types
     * are skipped.
     */
    private List<BloodPressure> makePoints(byte[] data) {
        List<BloodPressure> list = new ArrayList<>();
        // A placeholder that is never added to the list, so systolic or diastolic values arriving
        // before any time type are dropped.
        BloodPressure bp = new BloodPressure();
        int start = 0;
        int KEY = 1;
        int type = 0;
        // Base time shared by later offsets; only type 0 sets it, and it starts at 0.
        long time = 0L;
        // Alternating varint key/value pairs
        while (start < data.length) {
            Tuple tuple = BytesUtils.varintFromBytes(data, start);
            // varintFromBytes returns the decoded value in a and the next read position in b.
            start = (Integer) tuple.b;
            long value = (Long) tuple.a;
            if (KEY == 1) {
                type = (int) value;
            } else {
                switch (type) {
                    case 0:
                        bp = new BloodPressure();
                        // Example: the pairs (0,1000), (15,80), (1,60) give a record at 1000000
                        // with diastolic 80, then a second record at 1060000 built on the same
                        // base.
                        time = value * 1000L;
                        bp.setTime(time);
                        list.add(bp);
                        break;
                    case 1:
                        bp = new BloodPressure();
                        bp.setTime(time + value * 1000L);
                        list.add(bp);
                        break;
                    case 2:
                        bp = new BloodPressure();
                        // Type 2 is a negative offset: with base 1000000 and value 5, the time is
                        // 995000.
                        bp.setTime(time + (-value) * 1000L);
                        list.add(bp);
                        break;
                    case 14:
                        bp.setSystolic((int) value);
                        break;
                    case 15:
                        bp.setDiastolic((int) value);
                        break;
                    default:
                        break;
                }
            }
            // Flipping KEY after every varint keeps the pairs aligned; a chunk that ends right
            // after a type varint leaves that type unused.
            KEY ^= 1;
        }
        return list;
    }

    @Override
    protected void done() {
        if (getCallback() == null) {
            super.done();
            return;
        }
        ((BloodPressuresCallback) getCallback()).onSuccess(bpList);
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        // intToBytes(1, 2) gives the two bytes placed at index 3 and 4; latestTime is not used
        // here and reaches only the base class.
        byte[] bs = BytesUtils.intToBytes(1, 2);
        return new byte[]{111, -66, 112, bs[0], bs[1], 9, -113};
    }
}
