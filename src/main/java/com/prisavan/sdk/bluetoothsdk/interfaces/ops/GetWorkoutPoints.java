/*
 * Downloads stored per-point workout records spread over several packets and turns them into timed
 * sample points and GPS points. When the multi-packet base parse reports DONE, parse decodes each
 * received packet with makePoints, which fills the GPS list directly and returns the sample
 * points. dealWithList then resolves the relative times and sorts the samples. done passes both
 * lists to the WorkoutPointsCallback, so the lists only hold data after a DONE parse has rebuilt
 * the fields. sendBytes supplies the fixed request frame.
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

public class GetWorkoutPoints extends MultiGetTask {
    /**
     * Null until a DONE parse, and rebuilt on each one.
     */
    private List<WorkoutPoint> workoutPointList;
    /**
     * Filled by makePoints as a side effect, in packet order, and never sorted.
     */
    private List<WorkoutGpsPoint> workoutGpsPointList;

    public GetWorkoutPoints(int workoutCount, WorkoutPointsCallback callback) {
        super(callback, workoutCount);
    }

    @Override
    public DataParseState parse(byte[] bytes) {
        DataParseState state = super.parse(bytes);
        if(state == DataParseState.DONE) {
            List<Object> bytesList = getRecvBytesList();
            workoutPointList = new ArrayList<>();
            workoutGpsPointList = new ArrayList<>();
            // Packets are concatenated before times are resolved. An offset-only point at the
            // start of a packet therefore takes its base from the last absolute time seen in the
            // earlier packets.
            List<WorkoutPoint> tmpPointList = new ArrayList<>();
            for (int i = 0; i < bytesList.size(); i++) {
                tmpPointList.addAll(makePoints((byte[]) bytesList.get(i)));
            }

            workoutPointList = dealWithList(tmpPointList);
        }
        return state;
    }

    /**
     * Reads the packet as alternating varints, a field key then its value, and builds points as a
     * small state machine. Keys 0, 1 and 2 start a new sample point, and the other keys fill the
     * most recent sample or GPS point. Unknown keys are ignored, but their value is still
     * consumed, which keeps the key/value alternation aligned.
     */
    private List<WorkoutPoint> makePoints(byte [] businessBytes) {
        List<WorkoutPoint> workoutPointList = new ArrayList<>();
        // This placeholder is never added to the list, so values that arrive before the first key
        // 0, 1 or 2 land on it and are dropped.
        WorkoutPoint workoutPoint = new WorkoutPoint();
        WorkoutGpsPoint workoutGpsPoint = null;
        long time = 0;
        // baseTime holds the last absolute time in ms, and time holds the offset since it. Both
        // restart at zero for every packet.
        long baseTime = time;
        int pos = 0;
        long key = 0;
        boolean isKey = true;
        // The latitude and longitude multipliers are reset by each GPS flag byte (key 10).
        // altitudeOffset is changed only by key 24 and keeps its sign for the rest of the packet.
        double longitudeOffset = 1;
        double latitudeOffset = 1;
        double altitudeOffset = 1;
        while(pos < businessBytes.length) {
            // The decoded value comes back in a, and b is the position the loop reads next.
            Tuple<Long, Integer> tuple = BytesUtils.varintFromBytes(businessBytes, pos);
            pos = tuple.b;
            // 奇数是字段代号
            // 偶数是内容
            if(isKey) {
                key = tuple.a;
            } else {
                switch ((int) key) {
                    // Absolute time in seconds, stored as ms: e.g. 1,700,000,000 becomes
                    // 1,700,000,000,000. It becomes the base for later offsets and GPS points in
                    // this packet.
                    case 0:
                        workoutPoint = new WorkoutPoint();
                        workoutPointList.add(workoutPoint);
                        time = tuple.a * 1000;
                        baseTime = time;
                        time = 0;
                        workoutPoint.setTime(tuple.a * 1000);
                        break;
                    // A positive offset in seconds, kept only as offsetTime. dealWithList later
                    // adds the base, so 30 becomes 30,000 ms after the last absolute time.
                    case 1:
                        workoutPoint = new WorkoutPoint();
                        workoutPointList.add(workoutPoint);
                        time = tuple.a * 1000;
                        workoutPoint.setOffsetTime(tuple.a * 1000);
                        break;
                    // A negative offset: a value of 5 stores -5,000 ms.
                    case 2:
                        workoutPoint = new WorkoutPoint();
                        workoutPointList.add(workoutPoint);
                        workoutPoint.setOffsetTime(-tuple.a * 1000);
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
                        workoutPoint.setDuration(tuple.a);
                        break;
                    case 7:
                        // bpm为255时使用-1表示，为0时使用-2表示
                        if (tuple.a == 255) {
                            workoutPoint.setBpm(-1);
                        } else if (tuple.a == 0) {
                            workoutPoint.setBpm(-2);
                        } else {
                            workoutPoint.setBpm((int) (long) tuple.a);
                        }
                        break;
                    case 8:
                        workoutPoint.setPace((int) (long) tuple.a);
                        break;
                    case 9:
                        workoutPoint.setSpeed((int) (long) tuple.a);
                        break;
                    case 10:
                        // 有GPS点, 取消Point
                        workoutPointList.remove(workoutPoint);

                        workoutGpsPoint = new WorkoutGpsPoint();
                        workoutGpsPoint.setTime(baseTime + time);
                        workoutGpsPointList.add(workoutGpsPoint);
                        BleLog.i("baseTime:" + baseTime + ", offsetTime:" + time + ", 最终时间：" + baseTime);
                        // The low byte holds the flags. Bit 0 means valid, a clear bit 3 means
                        // suspended, and bit 4 marks a turn-back. Bits 1 and 2 make latitude and
                        // longitude negative. E.g. 0x03 gives a valid, suspended point with
                        // negative latitude and positive longitude.
                        byte [] flags = BytesUtils.longToBytes(tuple.a, 1);
                        boolean valid = (flags[0] & 1) > 0;
                        boolean suspended = (flags[0] & (1 << 3)) == 0;
                        boolean turningPoint = (flags[0] & (1 << 4)) > 0;
                        int latOffset = (flags[0] & (1 << 1)) == 0 ? 1 : -1;
                        latitudeOffset = latOffset;
                        int lonOffset = (flags[0] & (1 << 2)) == 0 ? 1 : - 1;
                        longitudeOffset = lonOffset;

                        workoutGpsPoint.setValid(valid);
                        workoutGpsPoint.setSuspended(suspended);
                        workoutGpsPoint.setTurnBack(turningPoint);
                        break;
                    case 11:
                        if (workoutGpsPoint != null) {
                            // The value is in microdegrees and takes the sign from the flag byte:
                            // 31,230,000 with bit 1 set gives -31.23.
                            workoutGpsPoint.setLatitude(tuple.a * latitudeOffset / 1000000);
                        }
                        break;
                    case 12:
                        if (workoutGpsPoint != null) {
                            workoutGpsPoint.setLongitude(tuple.a * longitudeOffset / 1000000);
                        }
                        break;
                    case 13:
                        // The value is in hundredths of km/h: 3,600 is 36 km/h, which is stored as
                        // 10 m/s.
                        if (workoutGpsPoint != null) {
                            // 公里/小时 * 1000 / 3600 = 米 / 秒
                            workoutGpsPoint.setSpeed(tuple.a * 1000.0d / 3600.0d / 100.0d);
                        }
                        break;
                    case 14:
                        // The value is in hundredths of a metre: 12,345 gives 123.45.
                        if (workoutGpsPoint != null) {
                            workoutGpsPoint.setAltitude(tuple.a / 100.0d);
                        }
                        break;
                    case 15:
                        // The value is in hundredths: 250 gives 2.5.
                        if (workoutGpsPoint != null) {
                            workoutGpsPoint.setAccuracy((float) tuple.a / 100.0f);
                        }
                        break;
                    case 16:
                        if (workoutPoint != null) {
                            workoutPoint.setActionPosture((int) (long) tuple.a);
                        }
                        break;
                    case 17:
                        if (workoutPoint != null) {
                            workoutPoint.setCurrentSwolf((int) (long) tuple.a);
                        }
                        break;
                    case 18:
                        if (workoutPoint != null) {
                            workoutPoint.setActionCount((int) (long) tuple.a);
                        }
                        break;
                    case 19:
                        if (workoutPoint != null) {
                            workoutPoint.setCurrentDuration((int) (long) tuple.a);
                        }
                        break;
                    case 20:
                        if (workoutPoint != null) {
                            workoutPoint.setAvgActionRate((int) (long) tuple.a);
                        }
                        break;
                    case 21:
                        if (workoutPoint != null) {
                            workoutPoint.setMaxActionRate((int) (long) tuple.a);
                        }
                        break;
                    case 22:
                        if (workoutPoint != null) {
                            workoutPoint.setCurrentAvgPace((int) (long) tuple.a);
                        }
                        break;
                    case 23:
                        if (workoutPoint != null) {
                            workoutPoint.setConsecutiveActionCount((int) (long) tuple.a);
                        }
                        break;
                    case 24:
                        // A value of 1 marks a negative altitude. If key 14 already set a positive
                        // altitude, it is negated now. Otherwise the sign is kept in
                        // altitudeOffset for a later key 25. Any other value does nothing.
                        if (workoutGpsPoint != null && tuple.a == 1) {
                            if (workoutGpsPoint.getAltitude() > 0) {
                                workoutGpsPoint.setAltitude(-1 * workoutGpsPoint.getAltitude());
                            } else {
                                altitudeOffset = -1;
                            }
                        }
                        break;
                    case 25:
                        if (workoutGpsPoint != null) {
                            // Unlike key 14, this value is used unscaled and multiplied by the
                            // stored sign, e.g. 120 after key 24 gives -120.
                            workoutGpsPoint.setAltitude(tuple.a * altitudeOffset);
                        }
                        break;
                    case 26:
                        if (workoutGpsPoint != null) {
                            workoutGpsPoint.setRssi((int) (long) tuple.a);
                        }
                        break;
                    case 27:
                        if (workoutPoint != null) {
                            workoutPoint.setState((int) (long) tuple.a);
                        }
                        break;
                    case 28:
                        if (workoutGpsPoint != null) {
                            workoutGpsPoint.setCurrentSteps((int) (long) tuple.a);
                        }
                        break;
                }
            }
            // The flag flips after every varint, so keys and values must strictly alternate. If a
            // packet ends right after a key, that key is simply dropped.
            isKey = !isKey;
        }
        return workoutPointList;
    }

    /**
     * 如果时间没有叠加，则进行叠加
     */
    private List<WorkoutPoint> dealWithList(List<WorkoutPoint> workoutPointList) {
        // The copy shares the same point objects, so the times set in the loop below also appear
        // in the returned list.
        List<WorkoutPoint> pListFinal = new ArrayList<>();
        pListFinal.addAll(workoutPointList);
        long baseTime = 0;
        for (int i = 0; i < workoutPointList.size(); i++) {
            WorkoutPoint workoutPoint = workoutPointList.get(i);
            // A positive time marks an absolute point and becomes the new base. Every other point
            // gets its offset plus the base, e.g. a base of 1,700,000,000,000 and an offset of
            // -5,000 give 1,699,999,995,000. Points that come before any absolute point use a base
            // of 0.
            if (workoutPoint.getTime() > 0) {
                baseTime = workoutPoint.getTime();
            } else {
                workoutPoint.setTime(workoutPoint.getOffsetTime() + baseTime);
            }
        }

        // 对生成完时间的列表进行时间排序
        Collections.sort(pListFinal, new Comparator<WorkoutPoint>() {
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
        return pListFinal;
    }

    @Override
    protected void done() {
        // Without a callback the lists are not delivered, but the base still finishes the task.
        if(getCallback() == null) {
            super.done();
            return;
        }

        ((WorkoutPointsCallback) getCallback()).onSuccess(workoutPointList, workoutGpsPointList);

        // The callback runs first, so the lists are delivered before the base finishes the task.
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        // A fixed request with no time window, framed like the other requests from 0x6F to 0x8F.
        byte[] result = new byte[] {
                (byte) 0x6F,
                (byte) 0xBC,
                (byte) 0x70,
                (byte) 0x01,
                (byte) 0x00,
                (byte) 0x01,
                (byte) 0x8F
        };
        return result;
    }
}
