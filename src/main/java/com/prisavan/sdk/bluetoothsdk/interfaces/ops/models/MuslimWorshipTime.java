/*
 * Holds a day value and a list of worship time entries, each a type plus a time, and packs the
 * list into bytes with getTimeUnitsBytes.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.util.List;

public class MuslimWorshipTime {
    private List<TimeUnit> timeUnits;
    private int day;

    public MuslimWorshipTime() {
    }

    public MuslimWorshipTime(List<TimeUnit> timeUnits, int day) {
        this.timeUnits = timeUnits;
        this.day = day;
    }

    public List<TimeUnit> getTimeUnits() {
        return timeUnits;
    }

    public void setTimeUnits(List<TimeUnit> timeUnits) {
        this.timeUnits = timeUnits;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /**
     * Packs five bytes per entry: one byte with the type value at offset i*5, then four bytes of
     * time divided by 1000 at i*5+1. Two entries give ten bytes, with the second starting at
     * offset 5, and a null list gives an empty array. The division truncates, so 90999 becomes 90,
     * and day is not part of the output.
     */
    public byte[] getTimeUnitsBytes() {
        if (this.timeUnits == null) {
            return new byte[0];
        }

        byte[] timeUnitBytes = new byte[5 * this.timeUnits.size()];
        for (int i = 0; i < this.timeUnits.size(); i++) {
            TimeUnit u = this.timeUnits.get(i);

            byte[] typeBytes = BytesUtils.intToBytes(u.type.getValue(), 1);
            byte[] timeBytes = BytesUtils.longToBytes(u.time / 1000L, 4);

            System.arraycopy(typeBytes, 0, timeUnitBytes, i * 5, 1);
            System.arraycopy(timeBytes, 0, timeUnitBytes, i * 5 + 1, 4);
        }

        return timeUnitBytes;
    }

    @Override
    public String toString() {
        return "MuslimWorshipTime{" +
                "timeUnits=" + timeUnits +
                ", day=" + day +
                '}';
    }

    public static final class TimeUnit {
        public MuslimWorshipType type;
        public long time;

        @Override
        public String toString() {
            return "TimeUnit{" +
                    "type=" + type +
                    ", time=" + time +
                    '}';
        }
    }
}
