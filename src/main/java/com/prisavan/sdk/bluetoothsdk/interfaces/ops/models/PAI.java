/*
 * Decodes a PAI record from device bytes into a time, a total, three level values and three level
 * durations, with plain getters and setters for each. The byte constructor reads each field from a
 * fixed offset, so a field is set only when the array reaches far enough to hold it.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

public class PAI {
    private long time;
    private int totalValue;
    private int lowValue;
    private int medialValue;
    private int highValue;
    private int lowDuration;
    private int medialDuration;
    private int highDuration;

    public PAI() {
    }

    /**
     * Layout: offsets 0 to 4 hold time, 4 total, 5 low, 6 medial and 7 high value, then 8 to 10,
     * 10 to 12 and 12 to 14 hold the low, medial and high durations, all read through
     * BytesUtils.bytesToInt. Null or empty input leaves every field 0.
     */
    public PAI(byte[] data) {
        if (data == null || data.length == 0) {
            return;
        }

        if (data.length >= 4) {
            time = BytesUtils.bytesToInt(data, 0,4);
        }

        if (data.length >= 5) {
            totalValue = BytesUtils.bytesToInt(data, 4,5);
        }

        if (data.length >= 6) {
            lowValue = BytesUtils.bytesToInt(data, 5,6);
        }

        if (data.length >= 7) {
            medialValue = BytesUtils.bytesToInt(data, 6,7);
        }

        if (data.length >= 8) {
            highValue = BytesUtils.bytesToInt(data, 7,8);
        }

        // Each duration needs the full span ending at its offset. For example, a 9-byte array
        // fills time and the four values but leaves all three durations 0, since the first
        // duration needs 10 bytes.
        if (data.length >= 10) {
            lowDuration = BytesUtils.bytesToInt(data, 8,10);
        }

        if (data.length >= 12) {
            medialDuration = BytesUtils.bytesToInt(data, 10,12);
        }

        if (data.length >= 14) {
            highDuration = BytesUtils.bytesToInt(data, 12,14);
        }
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(int totalValue) {
        this.totalValue = totalValue;
    }

    public int getLowValue() {
        return lowValue;
    }

    public void setLowValue(int lowValue) {
        this.lowValue = lowValue;
    }

    public int getMedialValue() {
        return medialValue;
    }

    public void setMedialValue(int medialValue) {
        this.medialValue = medialValue;
    }

    public int getHighValue() {
        return highValue;
    }

    public void setHighValue(int highValue) {
        this.highValue = highValue;
    }

    public int getLowDuration() {
        return lowDuration;
    }

    public void setLowDuration(int lowDuration) {
        this.lowDuration = lowDuration;
    }

    public int getMedialDuration() {
        return medialDuration;
    }

    public void setMedialDuration(int medialDuration) {
        this.medialDuration = medialDuration;
    }

    public int getHighDuration() {
        return highDuration;
    }

    public void setHighDuration(int highDuration) {
        this.highDuration = highDuration;
    }

    @Override
    public String toString() {
        return "PAI{" +
                "time=" + time +
                ", totalValue=" + totalValue +
                ", lowValue=" + lowValue +
                ", medialValue=" + medialValue +
                ", highValue=" + highValue +
                ", lowDuration=" + lowDuration +
                ", medialDuration=" + medialDuration +
                ", highDuration=" + highDuration +
                '}';
    }
}
