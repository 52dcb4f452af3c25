/*
 * One stress value with a long time, both set and read through plain accessors and 0 until set.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public class Stress {
    private int stress;
    private long time;

    public Stress() {
    }

    public int getStress() {
        return stress;
    }

    public void setStress(int stress) {
        this.stress = stress;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
