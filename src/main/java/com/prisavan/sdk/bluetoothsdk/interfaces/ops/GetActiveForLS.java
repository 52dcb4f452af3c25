/*
 * Fetches activity points for a time range as a multi-packet transfer, where packetsCount is
 * handed to MultiGetTask. sendBytes frames the start and end times in seconds. parse lets the base
 * class gather packets. Only once the base class reports DONE does parse decode every collected
 * packet through makePoints into one combined list. done then passes that list to the
 * ActiveCallback before finishing the task.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.ActiveCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.MultiGetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Active;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ActivityState;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.Tuple;

import java.util.ArrayList;
import java.util.List;

public class GetActiveForLS extends MultiGetTask {

    public GetActiveForLS(long startTime, long endTime, int packetsCount, ActiveCallback callback) {
        super(callback, packetsCount);
        this.startTime = startTime;
        this.endTime = endTime;
    }

    private long startTime;
    private long endTime;
    private List<Active> activeList;

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState parseState = super.parse(data);
        if (parseState == DataParseState.DONE) {
            // The list is rebuilt whenever DONE arrives. If no packets were collected, it stays
            // empty and an empty list is delivered rather than null.
            List<Object> dataList = getRecvBytesList();
            activeList = new ArrayList<>();
            if (dataList == null) {
                return DataParseState.DONE;
            }
            for (int i = 0; i < dataList.size(); i++) {
                byte[] itemData = (byte[]) dataList.get(i);
                List<Active> list = makePoints(itemData);
                activeList.addAll(list);
            }
        }
        return parseState;
    }

    // Data is a sequence of varint pairs: a type key followed by its value
    private List<Active> makePoints(byte[] data) {
        // A key of 0 sets the base time (seconds, converted to milliseconds) and starts a point.
        // Key 1 adds a point itemVal seconds after that base, and key 2 adds one itemVal seconds
        // before it. Key 12 sets the state of the latest point, and any other key is ignored. For
        // example, pairs (0,100),(1,60),(12,3) give points at 100000 ms and 160000 ms, with state
        // 3 on the second.
        List<Active> list = new ArrayList<>();
        boolean isValue = false;
        long time = 0;
        int type = 0;
        // This placeholder is never added to the list, so a key 12 arriving before any point
        // changes nothing that is returned.
        Active point = new Active();
        for (int i = 0; i < data.length; ) {
            Tuple tuple = BytesUtils.varintFromBytes(data, i);
            // The tuple holds the decoded value and the index just after it, which advances the
            // loop by the varint's width.
            i = (int) tuple.b;
            long itemVal = (long) tuple.a;
            if (isValue) {
                if (type != 0) {
                    switch (type) {
                        case 1:
                            point = new Active();
                            point.setTime(time + itemVal * 1000);
                            list.add(point);
                            break;
                        case 2:
                            point = new Active();
                            point.setTime(time + itemVal * -1000);
                            list.add(point);
                            break;

                        case 12:
                            point.setState(ActivityState.valueOf((int) itemVal));
                            break;
                    }
                } else {
                    point = new Active();
                    time = itemVal * 1000;
                    point.setTime(time);
                    list.add(point);
                }
            } else {
                type = (int) itemVal;
            }
            // Keys and values strictly alternate, so the flag flips after every varint whether or
            // not the key was recognised.
            isValue = !isValue;
        }
        return list;
    }

    @Override
    protected void done() {
        // With no callback registered, the task still finishes through super.done.
        if (getCallback() == null) {
            super.done();
            return;
        }
        ((ActiveCallback) getCallback()).onSuccess(activeList);
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        // Millisecond times are sent as 4-byte second counts.
        byte[] startTimeBytes = BytesUtils.longToBytes(startTime / 1000, 4);
        byte[] endTimeBytes = BytesUtils.longToBytes(endTime / 1000, 4);
        // The length 11 covers the three bytes 0x02 0x01 0x08 plus the 8 time bytes.
        byte[] numBytes = BytesUtils.intToBytes(11, 2);
        byte[] itemBytes = new byte[]{
                (byte) 0x6F, (byte) 0xBE, (byte) 0x70,
                numBytes[0], numBytes[1],
                0x02, 0x01, 0x08};
        // The frame has 8 fixed bytes, 8 time bytes and the 0x8F trailer, 17 in total.
        byte[] bytes = new byte[itemBytes.length + 8 + 1];
        System.arraycopy(itemBytes, 0, bytes, 0, itemBytes.length);
        System.arraycopy(startTimeBytes, 0, bytes, itemBytes.length, 4);
        System.arraycopy(endTimeBytes, 0, bytes, itemBytes.length + 4, 4);
        bytes[itemBytes.length + 8] = (byte) 0x8F;
        return bytes;
    }
}
