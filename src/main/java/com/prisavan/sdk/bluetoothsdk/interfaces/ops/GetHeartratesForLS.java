/*
 * Fetches heart-rate points for a time window given in milliseconds. sendBytes cuts both bounds to
 * whole seconds and packs them into a 17-byte frame. The multi-packet base gathers the reply
 * arrays, and parse decodes each one as a stream of varints that alternate between field number
 * and value. Each point's time is seconds scaled back to milliseconds. done hands the combined
 * list to the callback.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.HeartratesCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.MultiGetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Heartrate;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.Tuple;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 请求手环心率数据范围的点位列表
 */
public class GetHeartratesForLS extends MultiGetTask {


    /**
     * Built fresh on each DONE parse, holding the points from every received array in arrival
     * order.
     */
    private List<Heartrate> heartrateList;
    /**
     * Start and end of the requested window in milliseconds; only whole seconds are sent.
     */
    private long startTime;
    private long endTime;

    public GetHeartratesForLS(long startTime, long endTime
            , int index, HeartratesCallback callback) {
        super(callback, index);
        this.startTime = startTime;
        this.endTime = endTime;

    }

    @Override
    public DataParseState parse(byte[] buffer) {
        DataParseState state = super.parse(buffer);
        if (state == DataParseState.DONE) {
            List<Object> recvBytesList = getRecvBytesList();
            heartrateList = new ArrayList<>();
            for (int x = 0; x < recvBytesList.size(); x++) {
                //每一个objec 都是一个数组 代表一次请求的的字节总和 所以要都解析出来
                byte[] resultBytes = (byte[]) recvBytesList.get(x);
                heartrateList.addAll(makePoints(resultBytes));
            }

        }
        return state;
    }


    /**
     * Fields 0, 1 and 2 each open a new point: 0 sets an absolute base time, 1 adds seconds to it
     * and 2 subtracts seconds from it. Field 7 sets the bpm of the most recently opened point, and
     * other field numbers are read and ignored. Example: the pairs (0,1000),(7,72),(1,60),(7,75)
     * give a point at 1,000,000 ms with 72 bpm and a point at 1,060,000 ms with 75 bpm.
     */
    private List<Heartrate> makePoints(byte[] data) {
        List<Heartrate> pointsList = new ArrayList<>();
        // Gives a field 7 that arrives before any time field an object to write to; that object is
        // never added to the list.
        Heartrate rate = new Heartrate();

        int start = 0;
        int fieldNumber = 0;
        boolean isFieldNumber = true;
        // Times from fields 1 and 2 are offsets from this value, which is zero until a field 0
        // appears in the same array.
        long baseTime = 0;

        while (start < data.length) {
            long value = 0L;
            Tuple<Long, Integer> result = new Tuple<>(0L, start);
            // A varint that cannot be read stops the scan, and the points built so far are still
            // returned.
            try {
                result = BytesUtils.varintFromBytes(data, start);
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }

            // The tuple holds the decoded value and the index just past it, and the scan moves on
            // from that index.
            start = result.b;
            value = result.a;
            if (isFieldNumber) {
                fieldNumber = (int) value;
            } else {
                switch (fieldNumber) {
                    case 0:
                        rate = new Heartrate();
                        baseTime = value * 1000;
                        rate.setTime(baseTime);
                        pointsList.add(rate);
                        break;
                    case 1:
                        rate = new Heartrate();
                        rate.setTime(baseTime + value * 1000);
                        pointsList.add(rate);
                        break;
                    case 2:
                        rate = new Heartrate();
                        rate.setTime(baseTime + (-value) * 1000);
                        pointsList.add(rate);
                        break;
                    case 7:
                        rate.setBpm((int) value);
                        break;
                }
            }
            // Toggling after every varint keeps the field/value pairing; a trailing lone field
            // number has no value applied.
            isFieldNumber = !isFieldNumber;
        }

        return pointsList;
    }


    @Override
    protected void done() {
        if (getCallback() == null) {
            super.done();
            return;
        }

        ((HeartratesCallback) getCallback()).onSuccess(heartrateList);
        super.done();
    }


    @Override
    public byte[] sendBytes() {
        // Both bounds become whole seconds written as four bytes each, at indexes 8-11 and 12-15.
        long startTimeSec = startTime / 1000;
        byte[] startTimeBytes = BytesUtils.longToBytes(startTimeSec, 4);

        long endTimeSec = endTime / 1000;
        byte[] endTimeBytes = BytesUtils.longToBytes(endTimeSec, 4);

        // The length 11 counts bytes 5 through 15, which are the three fixed bytes 4, 4, 8 plus
        // the two 4-byte times; it does not count the five header bytes or the closing byte.
        byte[] lenBytes = BytesUtils.intToBytes(11, 2);
        byte[] result = new byte[17];
        result[0] = 'o';
        result[1] = (byte) 190;
        result[2] = 'p';
        result[3] = lenBytes[0];
        result[4] = lenBytes[1];
        result[5] = 4;
        result[6] = 4;
        result[7] = 8;
        System.arraycopy(startTimeBytes, 0, result, 8, 4);
        System.arraycopy(endTimeBytes, 0, result, 12, 4);
        // Closing byte of the frame.
        result[16] = (byte) 143;
        return result;
    }
}
