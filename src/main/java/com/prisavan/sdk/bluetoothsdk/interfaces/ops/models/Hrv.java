/*
 * Holds one HRV record with fatigue, SpO2 and stress bytes, parsed from a stored record of at
 * least 9 bytes or left zero by the empty constructor.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

public class Hrv {
    private int fatigue;
    private int index;
    private int spo2;
    private int stress;
    /**
     * Stored as int, so getTime widens it and OpCodec sends it in 4 bytes, not 8 as for long
     * times.
     */
    private int time;

    public Hrv() {
    }

    /**
     * One stored record: time in seconds (4 bytes), index (2), fatigue, SpO2 and stress (1 each).
     */
    public Hrv(byte[] data) {
        this.time = BytesUtils.bytesToInt(data, 0, 4);
        this.index = BytesUtils.bytesToInt(data, 4, 6);
        this.fatigue = data[6] & 0xff;
        this.spo2 = data[7] & 0xff;
        this.stress = data[8] & 0xff;
    }

    public int getFatigue() {
        return fatigue;
    }

    public int getIndex() {
        return index;
    }

    public int getSpo2() {
        return spo2;
    }

    public int getStress() {
        return stress;
    }

    public long getTime() {
        return time;
    }

}
