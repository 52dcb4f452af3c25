package com.prisavan.module_service.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A sleep record with its sleep-stage points; sleepPoints may be null.
 */
public class DeviceSleepWithPoint implements Serializable {

    public DeviceSleep sleep;
    public List<DeviceSleepPoint> sleepPoints;

    @Override
    public String toString() {
        return "DeviceSleepWithPoint{sleep=" + sleep + ", sleepPoints=" + sleepPoints + '}';
    }
}
