/*
 * Collects sport records for a time range that the device returns over several packets. sendBytes
 * sends the range as whole seconds in a fixed 17-byte frame. Once the multi-packet base task
 * reports DONE, parse decodes every received packet with makePoints, merges the records and sorts
 * them by time. done hands the sorted list to the SportsCallback and then finishes the base task.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.SportsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.MultiGetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Sport;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.Tuple;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GetSportsForLS extends MultiGetTask {
    /**
     * Given in milliseconds. sendBytes divides by 1000, so any sub-second part is dropped.
     */
    private long startTime;
    private long endTime;
    private List<Sport> sportList;

    public GetSportsForLS(long startTime, long endTime, int total, SportsCallback callback) {
        super(callback, total);
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public DataParseState parse(byte[] bytes) {
        DataParseState state = super.parse(bytes);
        if(state == DataParseState.DONE) {
            List<Object> bytesList = this.getRecvBytesList();
            sportList = new ArrayList<>();
            for(int i = 0; i < bytesList.size(); i++) {
                List<Sport> sports = makePoints((byte[]) bytesList.get(i));
                sportList.addAll(sports);
            }

            // Sorts the merged records by ascending time, so the list is ordered even when packets
            // are not. Records with equal times keep their relative order, because
            // Collections.sort is stable.
            Collections.sort(sportList, new Comparator<Sport>() {
                @Override
                public int compare(Sport lhs, Sport rhs) {
                    long lhsTime = lhs.getTime();
                    long rhsTime = rhs.getTime();
                    // Compares the values directly rather than subtracting them, so a large time
                    // gap cannot overflow the int result.
                    return lhsTime == rhsTime ? 0 : (lhsTime > rhsTime ? 1 : -1);
                }
            });
        }

        return state;
    }

    /**
     * Reads alternating varint tags and values. Tag 0 sets a base in seconds and starts a record
     * at base times 1000. Tags 1 and 2 start records at the base plus or minus their value in
     * milliseconds. Tags 3 to 6 fill step, calorie, distance and duration on the latest record.
     * Example: tag 0 value 200 gives 200000, tag 1 value 60 gives 260000, and tag 3 value 42 then
     * sets 42 steps on that record.
     */
    private List<Sport> makePoints(byte[] bytes) {
        List<Sport> sports = new ArrayList<Sport>();

        int fieldNumber = 0;
        int index = 0;
        boolean isTag = true;
        long base = 0;
        // A holder for fields that arrive before any time tag. It is never added, so such fields
        // are lost.
        Sport sport = new Sport();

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
                        sport = new Sport();
                        base = value * 1000;
                        sport.setTime(base);
                        sports.add(sport);
                        break;
                    case 1:
                        sport = new Sport();
                        sport.setTime(base + value * 1000);
                        sports.add(sport);
                        break;
                    case 2:
                        sport = new Sport();
                        sport.setTime(base - value * 1000);
                        sports.add(sport);
                        break;
                    case 3:
                        sport.setStep(value);
                        break;
                    case 4:
                        sport.setCalorie(value);
                        break;
                    case 5:
                        sport.setDistance(value);
                        break;
                    case 6:
                        // The duration is narrowed to int, unlike the other three fields, which
                        // keep the full long value.
                        sport.setDuration((int)value);
                        break;
                    default:
                        break;
                }
                isTag = true;
            }
        }

        return sports;
    }

    @Override
    protected void done() {
        if(this.getCallback() == null) {
            super.done();
            return;
        }
        ((SportsCallback) this.getCallback()).onSuccess(sportList);
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        byte[] val_t1s = BytesUtils.longToBytes(startTime / 1000, 4);
        byte[] val_t2s = BytesUtils.longToBytes(endTime / 1000, 4);
        // 11 covers bytes 5 to 15: the type byte, the unit tag, its length and the two times.
        byte[] length = BytesUtils.intToBytes(11, 2);

        byte[] bytes = new byte[17];
        bytes[0] = (byte)0x6f;
        bytes[1] = (byte)0xbe;
        bytes[2] = (byte)0x70;
        bytes[3] = length[0];
        bytes[4] = length[1];
        bytes[5] = 1;

        bytes[6] = 1;
        bytes[7] = 8;
        System.arraycopy(val_t1s, 0, bytes, 8, 4);

        System.arraycopy(val_t2s, 0, bytes, 12, 4);

        bytes[16] = (byte)0x8f;

        return bytes;
    }
}
