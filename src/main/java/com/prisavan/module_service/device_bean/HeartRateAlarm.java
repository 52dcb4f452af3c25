package com.prisavan.module_service.device_bean;

import java.io.Serializable;

/**
 * The watch's heart-rate alarm: on/off and the lower and upper bpm limits.
 */
public class HeartRateAlarm implements Serializable {
    public boolean on;
    public int lowerLimit;
    public int upperLimit;

    public HeartRateAlarm(boolean on, int lowerLimit, int upperLimit) {
        this.on = on;
        this.lowerLimit = lowerLimit;
        this.upperLimit = upperLimit;
    }

    @Override
    public String toString() {
        return "HeartRateAlarm{on=" + on + ", lowerLimit=" + lowerLimit + ", upperLimit=" + upperLimit + '}';
    }
}
