/*
 * Holds one heart-rate sample, built either empty for the setters or from a stored byte record;
 * the byte constructor leaves name null. Under OpCodec the fields go in name order: bpm, index,
 * name, time, valueType.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

public class Heartrate {
    private int bpm;
    private String name;
    private long time;
    private int valueType;
    private int index;

    public Heartrate() {
    }

    /**
     * One stored record: time in seconds (4 bytes), index (2), bpm (1), value type (1), little-endian.
     */
    public Heartrate(byte[] data) {
        this.time = BytesUtils.bytesToLong(data, 0, 4);
        this.index = BytesUtils.bytesToInt(data, 4, 6);
        // Masking makes the byte unsigned: 0xB4 gives 180, not -76.
        this.bpm = data[6] & 0xff;
        // A 7-byte record has no type byte and gets 0; fewer than 7 bytes throw at data[6].
        this.valueType = data.length > 7 ? data[7] & 0xff : 0;
    }

    public int getBpm() {
        return bpm;
    }

    public void setBpm(int bpm) {
        this.bpm = bpm;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getValueType() {
        return valueType;
    }

    public void setValueType(int valueType) {
        this.valueType = valueType;
    }

    public int getIndex() {
        return index;
    }

}
