/*
 * Holds one blood-pressure reading: two int pressures, a long time and an index.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public class BloodPressure {
    private int diastolic;
    private int systolic;
    private long time;
    /**
     * index has no setter, so apart from reflection such as OpCodec's model decoding it stays 0;
     * by name order it is type 2, between diastolic and systolic.
     */
    private int index;

    public BloodPressure() {
    }

    public int getDiastolic() {
        return diastolic;
    }

    public void setDiastolic(int diastolic) {
        this.diastolic = diastolic;
    }

    public int getSystolic() {
        return systolic;
    }

    public void setSystolic(int systolic) {
        this.systolic = systolic;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getIndex() {
        return index;
    }
}
