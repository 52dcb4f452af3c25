/*
 * Fetches stress records for a time range that the device sends over several packets. After the
 * multi-packet base task reports DONE, parse decodes each packet with makePoints and appends the
 * records in arrival order, without sorting. done gives the list to the StressCallback and then
 * finishes the base task. sendBytes frames the range as whole seconds using type 5.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.StressCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.MultiGetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Stress;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.Tuple;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取时间段内的压力数据
 * */
public class GetStressForLS extends MultiGetTask {
    /**
     * Given in milliseconds. Integer division in sendBytes drops the sub-second part.
     */
    private long startTime;
    private long endTime;
    private List<Stress> stressList;

    public GetStressForLS(long startTime, long endTime, int total, StressCallback callback) {
        super(callback, total);
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public DataParseState parse(byte[] bytes) {
        DataParseState state = super.parse(bytes);
        if(state == DataParseState.DONE) {
            List<Object> bytesList = this.getRecvBytesList();
            stressList = new ArrayList<>();
            for(int i = 0; i < bytesList.size(); i++) {
                List<Stress> stresses = makePoints((byte[]) bytesList.get(i));
                stressList.addAll(stresses);
            }
        }
        return state;
    }

    /**
     * Walks alternating varint tags and values. Tag 0 sets the base in seconds and starts a record
     * at that time in milliseconds. Tags 1 and 2 start records offset after or before the base.
     * Tag 10 sets the stress level on the latest record, and other tags are ignored. Example: tag
     * 0 value 50 gives 50000, tag 1 value 30 gives 80000, and tag 10 value 40 stores 40 on it.
     */
    private List<Stress> makePoints(byte[] bytes) {
        List<Stress> stresses = new ArrayList<Stress>();

        int fieldNumber = 0;
        int index = 0;
        boolean isTag = true;
        long base = 0;
        // Receives any tag 10 that comes before the first time tag. It is never put in the list.
        Stress stress = new Stress();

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
                        stress = new Stress();
                        base = value * 1000;
                        stress.setTime(base);
                        stresses.add(stress);
                        break;
                    case 1:
                        stress = new Stress();
                        stress.setTime(base + value * 1000);
                        stresses.add(stress);
                        break;
                    case 2:
                        stress = new Stress();
                        // Multiplying by -1000 places the record value seconds before the base.
                        // For example, a base of 50000 and a value of 3 give 47000.
                        stress.setTime(base + (-1000) * value);
                        stresses.add(stress);
                        break;
                    case 10:
                        stress.setStress((int)value);
                        break;
                    default:
                        break;
                }
                isTag = true;
            }
        }

        return stresses;
    }

    @Override
    protected void done() {
        if(this.getCallback() == null) {
            super.done();
            return;
        }
        ((StressCallback) this.getCallback()).onSuccess(stressList);
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        byte[] val_t1s = BytesUtils.longToBytes(startTime / 1000, 4);
        byte[] val_t2s = BytesUtils.longToBytes(endTime / 1000, 4);
        // 11 is the count of bytes at indexes 5 through 15, which sit between the length field and
        // the closing 0x8f.
        byte[] length = BytesUtils.intToBytes(11, 2);

        byte[] bytes = new byte[17];
        bytes[0] = (byte)0x6f;
        bytes[1] = (byte)0xbe;
        bytes[2] = (byte)0x70;
        bytes[3] = length[0];
        bytes[4] = length[1];
        bytes[5] = 5;

        bytes[6] = 5;
        bytes[7] = 8;
        System.arraycopy(val_t1s, 0, bytes, 8, 4);

        System.arraycopy(val_t2s, 0, bytes, 12, 4);

        bytes[16] = (byte)0x8f;

        return bytes;
    }
}
