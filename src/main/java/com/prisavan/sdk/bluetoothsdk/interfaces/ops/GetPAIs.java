/*
 * Fetches a list of PAI records spread over several packets and hands the merged list to a
 * PAIsCallback. MultiGetTask gathers the received packets, sized by the totalNum passed in. Once
 * its parse reports DONE, each packet is decoded on its own by makePoints and the points are
 * appended in packet order. done then passes the list to the callback, and the fixed request frame
 * asks for the data.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.PAIsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.MultiGetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.PAI;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.Tuple;

import java.util.ArrayList;
import java.util.List;

public class GetPAIs extends MultiGetTask {
    /**
     * Null until a parse reaches DONE, and rebuilt from scratch on each such parse.
     */
    private List<PAI> paiList;

    public GetPAIs(int totalNum, PAIsCallback callback) {
        super(callback, totalNum);
    }

    @Override
    public DataParseState parse(byte[] recvBytes) {
        DataParseState state = super.parse(recvBytes);
        if (state == DataParseState.DONE) {
            List<Object> bytesList = getRecvBytesList();
            paiList = new ArrayList<>();

            // Time bases do not carry across packets, since makePoints starts each packet with a
            // baseTs of 0.
            for (int i = 0; i < bytesList.size(); i++) {
                List<PAI> points = makePoints((byte[]) bytesList.get(i));
                paiList.addAll(points);
            }
        }

        return state;
    }

    // Data is a sequence of varint key/value pairs; keys 0-2 start a new point
    private List<PAI> makePoints(byte[] bytes) {
        List<PAI> points = new ArrayList<>();

        // Varints alternate key then value, so isKey flips after every read; a key left without a
        // value at the end of the array is read and then dropped.
        int index = 0;
        boolean isKey = true;
        int key = 0;
        // Values for keys 48 to 54 that arrive before any time key land on this starting object,
        // which is never added to the list.
        PAI point = new PAI();
        long baseTs = 0;

        while (index < bytes.length) {
            Tuple value = BytesUtils.varintFromBytes(bytes, index);
            // varintFromBytes returns the value in a and the index just past it in b, so the loop
            // advances by however many bytes the varint took.
            index = (Integer) value.b;

            long v = (Long) value.a;
            if (isKey) {
                key = (int) v;
            } else {
                switch (key) {
                    case 0: {
                        point = new PAI();
                        // Key 0 sets an absolute time and resets the base that keys 1 and 2 offset
                        // from; for example, value 500 gives a time and base of 500000.
                        baseTs = 1000 * v;
                        point.setTime(baseTs);
                        points.add(point);
                        break;
                    }
                    case 1: {
                        point = new PAI();
                        // With that base of 500000, key 1 with value 30 gives 530000, and key 2
                        // with value 30 gives 470000.
                        point.setTime(baseTs + 1000 * v);
                        points.add(point);
                        break;
                    }
                    case 2: {
                        point = new PAI();
                        point.setTime(baseTs + (-1000 * v));
                        points.add(point);
                        break;
                    }
                    // Keys 48 to 54 fill in fields of the most recent point; each value is cut to
                    // int, and unknown keys are skipped.
                    case 48: {
                        point.setTotalValue((int) v);
                        break;
                    }
                    case 49: {
                        point.setLowValue((int) v);
                        break;
                    }
                    case 50: {
                        point.setMedialValue((int) v);
                        break;
                    }
                    case 51: {
                        point.setHighValue((int) v);
                        break;
                    }
                    case 52: {
                        point.setLowDuration((int) v);
                        break;
                    }
                    case 53: {
                        point.setMedialDuration((int) v);
                        break;
                    }
                    case 54: {
                        point.setHighDuration((int) v);
                        break;
                    }
                }
            }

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
        ((PAIsCallback) getCallback()).onSuccess(paiList);
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        // The two-byte length of 1 counts the single 0x0a byte between the length field and the
        // closing 0x8f.
        byte[] lengthBytes = BytesUtils.intToBytes(1, 2);
        return new byte[]{(byte)0x6f, (byte)0xbe, (byte)0x70, lengthBytes[0], lengthBytes[1], (byte)0x0a, (byte)0x8f, };
    }
}
