/*
 * Holds one HRV sample for a user's device at a given time and index, with three integer measures
 * and two boolean flags.
 */
package com.prisavan.module_service.bean;

import java.io.Serializable;
import java.util.Objects;

/**
 * <p>Title: HRV健康数据 </p>
 * <p>Description: DeviceHRV </p>
 *
 */

public class DeviceHRV implements Serializable {
    public String id;
    public Long userId;
    public String deviceId;
    public Long time;
    public Integer index;
    public Integer fatigue; // 疲劳度
    public Integer stress; // 压力值
    public Integer spo2; // 血氧

    /**
     * Both flags start as true but take no part in equals or hashCode, so two samples that differ
     * only in these flags are equal. For example, a HashSet holding one with uploaded true reports
     * contains as true for a copy with uploaded false.
     */
    public boolean uploaded = true;

    /**
     * 标记该数据是否有同步至GoogleFit
     */
    public boolean has_sync_google = true;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceHRV deviceHRV = (DeviceHRV) o;
        return Objects.equals(id, deviceHRV.id) && Objects.equals(userId, deviceHRV.userId) && Objects.equals(deviceId, deviceHRV.deviceId) && Objects.equals(time, deviceHRV.time) && Objects.equals(index, deviceHRV.index) && Objects.equals(fatigue, deviceHRV.fatigue) && Objects.equals(stress, deviceHRV.stress) && Objects.equals(spo2, deviceHRV.spo2);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, userId, deviceId, time, index, fatigue, stress, spo2);
    }

    @Override
    public String toString() {
        return "DeviceHRV{" +
                "id='" + id + '\'' +
                ", userId=" + userId +
                ", deviceId='" + deviceId + '\'' +
                ", time=" + time +
                ", index=" + index +
                ", fatigue=" + fatigue +
                ", stress=" + stress +
                ", spo2=" + spo2 +
                ", uploaded=" + uploaded +
                ", has_sync_google=" + has_sync_google +
                '}';
    }
}
