/*
 * Holds the device's music status: track name, duration, position, play state and a volumn int.
 * Fields are already in name order, so OpCodec numbers them 1 to 5 as declared, with state sent as
 * its MusicState value.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public class DeviceMusicInfo {
    private long duration;
    private String name;
    private long position;
    private MusicState state;
    /**
     * An int, so OpCodec sends it in 4 bytes while duration and position take 8.
     */
    private int volumn;

    public DeviceMusicInfo() {
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public MusicState getState() {
        return state;
    }

    public void setState(MusicState state) {
        this.state = state;
    }

    public int getVolumn() {
        return volumn;
    }

    public void setVolumn(int volumn) {
        this.volumn = volumn;
    }
}
