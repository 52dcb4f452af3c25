/*
 * Pairs an ActivityState with a long time; under OpCodec the state goes as its int value in type 1
 * and the time in type 2.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public class Active {
    private ActivityState state;
    private long time;

    public Active() {
    }

    public ActivityState getState() {
        return state;
    }

    public void setState(ActivityState state) {
        this.state = state;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
