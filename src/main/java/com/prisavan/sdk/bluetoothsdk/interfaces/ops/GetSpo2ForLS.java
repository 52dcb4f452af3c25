/*
 * Fetches SpO2 records for a time range that the device sends over several packets, and returns
 * them as one list. Once the multi-packet base task reports DONE, parse decodes each received
 * packet with makePoints and appends the results in packet order. The list is not sorted
 * afterwards. done hands the combined list to the Spo2Callback and then finishes the base task.
 * sendBytes builds the request frame from the range, given in whole seconds.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.Spo2Callback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.MultiGetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Spo2;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.Tuple;

import java.util.ArrayList;
import java.util.List;

public class GetSpo2ForLS extends MultiGetTask {
    /**
     * Given in milliseconds. sendBytes divides by 1000 and drops the remainder, so 1500 is sent as
     * 1.
     */
    private long startTime;
    private long endTime;
    private List<Spo2> spo2List;

    public GetSpo2ForLS(long startTime, long endTime, int total, Spo2Callback callback) {
        super(callback, total);
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public DataParseState parse(byte[] bytes) {
        DataParseState state = super.parse(bytes);
        if(state == DataParseState.DONE) {
            List<Object> bytesList = this.getRecvBytesList();
            spo2List = new ArrayList<>();
            for(int i = 0; i < bytesList.size(); i++) {
                List<Spo2> spo2s = makePoints((byte[]) bytesList.get(i));
                spo2List.addAll(spo2s);
            }
        }
        return state;
    }

    /**
     * Decodes a packet as alternating varint tags and values. Tags 0, 1 and 2 each start a new
     * record. Tag 0 sets an absolute base in seconds, tag 1 adds its value to that base and tag 2
     * subtracts it, and every result is scaled to milliseconds. Tag 11 sets the SpO2 on the latest
     * record, and other tags are skipped. Example: tag 0 value 100 gives time 100000, tag 2 value
     * 5 gives 95000, and tag 11 value 97 stores 97 on that second record.
     */
    private List<Spo2> makePoints(byte[] bytes) {
        List<Spo2> spo2s = new ArrayList<Spo2>();

        int fieldNumber = 0;
        int index = 0;
        boolean isTag = true;
        long base = 0;
        // A placeholder, so that a tag 11 arriving before any time tag still has a target. This
        // record is never added to the list.
        Spo2 spo2 = new Spo2();

        while(index < bytes.length) {
            Tuple indexAndValue = BytesUtils.varintFromBytes(bytes, index);
            index = (Integer) indexAndValue.b;
            long value = (Long) indexAndValue.a;

            if(isTag) {
                fieldNumber = (int) value;
                isTag = false;
            }
            else {
                switch(fieldNumber) {
                    case 0:
                        spo2 = new Spo2();
                        base = value * 1000;
                        spo2.setTime(base);
                        spo2s.add(spo2);
                        break;
                    case 1:
                        spo2 = new Spo2();
                        spo2.setTime(base + value * 1000);
                        spo2s.add(spo2);
                        break;
                    case 2:
                        spo2 = new Spo2();
                        spo2.setTime(base + (-1000) * value);
                        spo2s.add(spo2);
                        break;
                    case 11:
                        spo2.setSpo2((int)value);
                        break;
                    default:
                        break;
                }
                isTag = true;
            }
        }

        return spo2s;
    }

    @Override
    protected void done() {
        if(this.getCallback() == null) {
            super.done();
            return;
        }
        ((Spo2Callback) this.getCallback()).onSuccess(spo2List);
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        byte[] val_t1s = BytesUtils.longToBytes(startTime / 1000, 4);
        byte[] val_t2s = BytesUtils.longToBytes(endTime / 1000, 4);
        // 11 counts the bytes at indexes 5 through 15: the type byte, the unit tag, its length and
        // the two four-byte times.
        byte[] length = BytesUtils.intToBytes(11, 2);

        byte[] bytes = new byte[17];
        bytes[0] = (byte)0x6f;
        bytes[1] = (byte)0xbe;
        bytes[2] = (byte)0x70;
        bytes[3] = length[0];
        bytes[4] = length[1];
        bytes[5] = 6;

        bytes[6] = 6;
        bytes[7] = 8;
        System.arraycopy(val_t1s, 0, bytes, 8, 4);

        System.arraycopy(val_t2s, 0, bytes, 12, 4);

        bytes[16] = (byte)0x8f;

        return bytes;
    }
}
