/*
 * Downloads per-point workout records for a time window, spread over several packets, and returns
 * sample points and GPS points. sendBytes frames the window's start and end in seconds. When the
 * multi-packet base parse reports DONE, parse decodes each packet with makePoints and then sorts
 * the samples. makePoints fills the GPS list directly and returns samples that already carry
 * absolute times. done hands both lists to the WorkoutPointsCallback. Unlike the plain point
 * request, times are resolved within each packet, and field keys are written as char constants.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.core.logs.BleLog;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.WorkoutPointsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.MultiGetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutGpsPoint;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutPoint;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.Tuple;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GetWorkoutPointsForLS extends MultiGetTask {
    private long startTime;
    private long endTime;
    private List<WorkoutPoint> workoutPointList;
    /**
     * Rebuilt on each DONE parse and filled by makePoints. GPS points keep packet order and are
     * not sorted.
     */
    private List<WorkoutGpsPoint> workoutGpsPointList;

    public GetWorkoutPointsForLS(long startTime, long endTime, int workoutCount, WorkoutPointsCallback callback) {
        super(callback, workoutCount);
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public DataParseState parse(byte[] bytes) {
        DataParseState state = super.parse(bytes);
        if(state == DataParseState.DONE) {
            List<Object> bytesList = getRecvBytesList();
            workoutPointList = new ArrayList<>();
            workoutGpsPointList = new ArrayList<>();
            for (int i = 0; i < bytesList.size(); i++) {
                workoutPointList.addAll(makePoints((byte[]) bytesList.get(i)));
            }
            // Sorts the merged samples from all packets by time. The sort is stable, so equal
            // times keep their decoded order.
            Collections.sort(workoutPointList, new Comparator<WorkoutPoint>() {
                @Override
                public int compare(WorkoutPoint o1, WorkoutPoint o2) {
                    if (o1.getTime() == o2.getTime()) {
                        return 0;
                    }
                    if (o1.getTime() > o2.getTime()) {
                        return 1;
                    }
                    return -1;
                }
            });
        }
        return state;
    }

    /**
     * Reads alternating varint key/value pairs, but resolves each time as it goes. Because
     * baseTime starts at 0 for every packet, an offset point that comes before the packet's first
     * key 0 is timed from 0.
     */
    private List<WorkoutPoint> makePoints(byte [] businessBytes) {
        List<WorkoutPoint> workoutPointList = new ArrayList<>();
        // This placeholder is never added to the list, so values that arrive before the first key
        // 0, 1 or 2 are discarded.
        WorkoutPoint workoutPoint = new WorkoutPoint();
        WorkoutGpsPoint workoutGpsPoint = null;
        long baseTime = 0;
        long time = baseTime;
        int pos = 0;
        long key = 0;
        boolean isKey = true;
        double longitudeOffset = 1;
        double latitudeOffset = 1;
        while(pos < businessBytes.length) {
            Tuple<Long, Integer> tuple = BytesUtils.varintFromBytes(businessBytes, pos);
            pos = tuple.b;
            // 奇数是字段代号
            // 偶数是内容
            if(isKey) {
                key = tuple.a;
            } else {
                switch ((int) key) {
                    case 0:
                        workoutPoint = new WorkoutPoint();
                        // Converts seconds to ms. This becomes the base for the offsets that
                        // follow in this packet.
                        baseTime = tuple.a * 1000;
                        time = 0;
                        workoutPoint.setTime(tuple.a * 1000);
                        workoutPointList.add(workoutPoint);
                        break;
                    case 1:
                        workoutPoint = new WorkoutPoint();
                        time = tuple.a * 1000;
                        // E.g. a base of 1,700,000,000,000 and a value of 30 give
                        // 1,700,000,030,000.
                        workoutPoint.setTime(time + baseTime);
                        workoutPointList.add(workoutPoint);
                        break;
                    case 2:
                        workoutPoint = new WorkoutPoint();
                        // E.g. a value of 5 with the same base gives 1,699,999,995,000.
                        workoutPoint.setTime(-tuple.a * 1000 + baseTime);
                        workoutPointList.add(workoutPoint);
                        time = -tuple.a * 1000;
                        break;
                    case 3:
                        workoutPoint.setStep(tuple.a);
                        break;
                    case 4:
                        workoutPoint.setCalories(tuple.a);
                        break;
                    case 5:
                        workoutPoint.setDistance(tuple.a);
                        break;
                    case 6:
                        workoutPoint.setDuration((int) (long) tuple.a);
                        break;
                    case 7:
                        // The heart rate is stored raw; 0 and 255 are not mapped to anything
                        // special here.
                        workoutPoint.setBpm((int) (long) tuple.a);
                        break;
                    case 8:
                        workoutPoint.setPace((int) (long) tuple.a);
                        break;
                    case 9:
                        workoutPoint.setSpeed((int) (long) tuple.a);
                        break;
                    // Char constants compare by their code. '$' matches key 36, and the GPS keys
                    // that follow match 37 to 41. 'T' is 84, and '9' to '@' are 57 to 64.
                    case '$':
                        // 有GPS点, 取消Point
                        workoutPointList.remove(workoutPoint);

                        // A GPS record replaces the current sample and is timed at the base plus
                        // the current offset.
                        workoutGpsPoint = new WorkoutGpsPoint();
                        workoutGpsPoint.setTime(time + baseTime);
                        workoutGpsPointList.add(workoutGpsPoint);
                        BleLog.i("baseTime:" + baseTime + ", offsetTime:" + time + ", 最终时间：" + baseTime);
                        // Bit 0 means valid, and a clear bit 3 means suspended. Bits 1 and 2
                        // negate latitude and longitude. No turn-back bit is read here.
                        byte [] flags = BytesUtils.longToBytes(tuple.a, 1);
                        boolean valid = (flags[0] & 1) > 0;
                        boolean suspended = (flags[0] & (1 << 3)) == 0;
                        int latOffset = (flags[0] & (1 << 1)) == 0 ? 1 : -1;
                        latitudeOffset = latOffset;
                        int lonOffset = (flags[0] & (1 << 2)) == 0 ? 1 : - 1;
                        longitudeOffset = lonOffset;

                        workoutGpsPoint.setValid(valid);
                        workoutGpsPoint.setSuspended(suspended);

                        break;
                    case '%':
                        if (workoutGpsPoint != null) {
                            // The value is in microdegrees: 31,230,000 gives 31.23, or -31.23 when
                            // bit 1 was set.
                            workoutGpsPoint.setLatitude(tuple.a * latitudeOffset / 1000000);
                        }
                        break;
                    case '&':
                        if (workoutGpsPoint != null) {
                            workoutGpsPoint.setLongitude(tuple.a * longitudeOffset / 1000000);
                        }
                        break;
                    case '\'':
                        // The value is in hundredths of km/h: 1,800 is 18 km/h, which is stored as
                        // 5 m/s.
                        if (workoutGpsPoint != null) {
                            // 公里/小时 * 1000 / 3600 = 米 / 秒
                            workoutGpsPoint.setSpeed(tuple.a * 1000.0d / 3600.0d / 100.0d);
                        }
                        break;
                    case '(':
                        // The value is in hundredths of a metre: 12,345 gives 123.45.
                        if (workoutGpsPoint != null) {
                            workoutGpsPoint.setAltitude(tuple.a / 100.0d);
                        }
                        break;
                    case ')':
                        // The value is in hundredths: 150 gives 1.5.
                        if (workoutGpsPoint != null) {
                            workoutGpsPoint.setAccuracy((float) tuple.a / 100.0f);
                        }
                        break;
                    case 'T':
                        if (workoutGpsPoint != null) {
                            workoutGpsPoint.setCurrentSteps((int) (long) tuple.a);
                        }
                        break;

                    case '9':
                        if (workoutPoint != null) {
                            workoutPoint.setActionPosture((int) (long) tuple.a);
                        }
                        break;
                    case ':':
                        if (workoutPoint != null) {
                            workoutPoint.setCurrentSwolf((int) (long) tuple.a);
                        }
                        break;
                    case ';':
                        if (workoutPoint != null) {
                            workoutPoint.setActionCount((int) (long) tuple.a);
                        }
                        break;
                    case '<':
                        if (workoutPoint != null) {
                            workoutPoint.setCurrentDuration((int) (long) tuple.a);
                        }
                        break;
                    case '=':
                        if (workoutPoint != null) {
                            workoutPoint.setAvgActionRate((int) (long) tuple.a);
                        }
                        break;
                    case '>':
                        if (workoutPoint != null) {
                            workoutPoint.setMaxActionRate((int) (long) tuple.a);
                        }
                        break;
                    case '?':
                        if (workoutPoint != null) {
                            workoutPoint.setCurrentAvgPace((int) (long) tuple.a);
                        }
                        break;
                    case '@':
                        if (workoutPoint != null) {
                            workoutPoint.setConsecutiveActionCount((int) (long) tuple.a);
                        }
                        break;
                }
            }
            // Keys and values alternate. Unknown keys are skipped along with their values.
            isKey = !isKey;
        }
        return workoutPointList;
    }

    @Override
    protected void done() {
        // Without a callback nothing is delivered, but the base still finishes the task.
        if(getCallback() == null) {
            super.done();
            return;
        }

        ((WorkoutPointsCallback) getCallback()).onSuccess(workoutPointList, workoutGpsPointList);

        // Runs after the callback, so the lists are delivered before the base finishes the task.
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        // Dividing by 1000 turns millisecond times into seconds, each written as 4 bytes.
        byte[] intervalBytes = BytesUtils.longToBytes(startTime / 1000, 4);
        byte[] intervalEndBytes = BytesUtils.longToBytes(endTime / 1000, 4);
        // The length of 11 counts indexes 5 to 15: three fixed bytes, then the 8 time bytes. The
        // 17-byte frame adds 3 header bytes, 2 length bytes and the trailing byte.
        byte[] dataLenB = BytesUtils.intToBytes(11, 2);
        byte[] result = new byte[17];
        result[0] = (byte) 0x6F;
        result[1] = (byte) 0xBE;
        result[2] = (byte) 0x70;
        result[3] = dataLenB[0];
        result[4] = dataLenB[1];
        result[5] = 0x08;
        result[6] = 0x08;
        result[7] = 0x08;
        System.arraycopy(intervalBytes, 0, result, 8, 4);
        System.arraycopy(intervalEndBytes, 0, result, 12, 4);
        result[16] = (byte) 0x8F;
        return result;
    }
}
