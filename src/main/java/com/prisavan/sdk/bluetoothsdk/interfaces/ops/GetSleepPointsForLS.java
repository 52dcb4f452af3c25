/*
 * Fetches sleep points for a time range over several packets and hands the merged list to a
 * SleepPointsCallback. sendBytes writes the range as two four-byte values in a hand-built frame.
 * MultiGetTask collects packets up to totalNum, and once its parse reports DONE, makePoints
 * decodes each packet on its own into timed points with a state. done then passes the list on.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.SleepPointsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.MultiGetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SleepPoint;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SleepPointState;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.Tuple;

import java.util.ArrayList;
import java.util.List;

public class GetSleepPointsForLS extends MultiGetTask {
    /**
     * Used only to build the request; the points in the reply are not filtered by this range.
     */
    private long startTime;
    private long endTime;
    /**
     * Null until a parse reaches DONE, then rebuilt on each such parse.
     */
    private List<SleepPoint> sleepPointList;

    public GetSleepPointsForLS(long startTime, long endTime, int totalNum, SleepPointsCallback callback) {
        super(callback, totalNum);

        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public DataParseState parse(byte[] recvBytes) {
        DataParseState state = super.parse(recvBytes);
        if (state == DataParseState.DONE) {
            List<Object> bytesList = getRecvBytesList();
            sleepPointList = new ArrayList<>();

            // Each packet starts with a base time of 0, so key 1 or key 2 offsets need a key 0
            // earlier in the same packet.
            for (int i = 0; i < bytesList.size(); i++) {
                List<SleepPoint> points = makePoints((byte[]) bytesList.get(i));
                sleepPointList.addAll(points);
            }
        }

        return state;
    }


    // Data is a sequence of varint key/value pairs; keys 0-2 start a new point
    private List<SleepPoint> makePoints(byte[] bytes) {
        List<SleepPoint> points = new ArrayList<>();

        int index = 0;
        boolean isKey = true;
        int key = 0;
        // A state that arrives before any time key lands on this object, which is never added to
        // the list.
        SleepPoint point = new SleepPoint();
        long baseTs = 0;

        while (index < bytes.length) {
            Tuple value = BytesUtils.varintFromBytes(bytes, index);
            // b holds the index just past the varint just read, so varints of any byte length
            // advance the loop correctly.
            index = (Integer) value.b;

            long v = (Long) value.a;
            if (isKey) {
                key = (int) v;
            } else {
                switch (key) {
                    case 0: {
                        point = new SleepPoint();
                        // Example: key 0 with value 200 sets a base of 200000; a following key 1
                        // with value 60 gives 260000, and key 2 with value 60 gives 140000.
                        baseTs = 1000 * v;
                        point.setTime(baseTs);
                        points.add(point);
                        break;
                    }
                    case 1: {
                        point = new SleepPoint();
                        point.setTime(baseTs + 1000 * v);
                        points.add(point);
                        break;
                    }
                    case 2: {
                        point = new SleepPoint();
                        point.setTime(baseTs + (-1000 * v));
                        points.add(point);
                        break;
                    }
                    case 13: {
                        // Key 13 sets the state of the most recent point through
                        // SleepPointState.valueOf; other keys are skipped.
                        point.setState(SleepPointState.valueOf((int)v));
                        break;
                    }
                }
            }

            // Keys and values strictly alternate, so a trailing key without a value is read and
            // dropped.
            isKey = !isKey;
        }

        return points;
    }


    @Override
    protected void done() {
        if (getCallback() == null) {
            super.done();
            return;
        }
        ((SleepPointsCallback) getCallback()).onSuccess(sleepPointList);
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        // Integer division truncates, so 1999 becomes 1.
        long st = startTime / 1000;
        long et = endTime / 1000;
        byte[] stB = BytesUtils.longToBytes(st, 4);
        byte[] etB = BytesUtils.longToBytes(et, 4);

        // The length 11 counts the bytes between the length field and the trailer: the two 0x03
        // bytes, the 0x08 byte and the eight time bytes.
        byte[] p = BytesUtils.intToBytes(11, 2);
        byte[] bytes = new byte[]{
                (byte) 0x6f, (byte) 0xbe, (byte) 0x70, p[0], p[1],
                (byte) 0x03, (byte) 0x03,
                (byte) 0x08, stB[0], stB[1], stB[2], stB[3], etB[0], etB[1], etB[2], etB[3],
                (byte) 0x8f
        };

        return bytes;
    }
}
