/*
 * One SpO2 value with a long time, both plain mutable fields that start at 0.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public class Spo2 {
    private int spo2;
    private long time;

    public Spo2() {
    }

    public int getSpo2() {
        return spo2;
    }

    public void setSpo2(int spo2) {
        this.spo2 = spo2;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
