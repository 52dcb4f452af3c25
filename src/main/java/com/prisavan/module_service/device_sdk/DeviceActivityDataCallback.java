package com.prisavan.module_service.device_sdk;

import com.prisavan.module_service.bean.DeviceHRV;
import com.prisavan.module_service.bean.DeviceHeartRate;
import com.prisavan.module_service.bean.DevicePAI;
import com.prisavan.module_service.bean.DeviceSleepWithPoint;
import com.prisavan.module_service.bean.DeviceSport;

import java.util.List;

/**
 * 用于设备端通知手机同步活动时，手机端请求数据时的回调接口。
 */
public interface DeviceActivityDataCallback {

    /**
     * 当获取到心率列表时回调
     * @param heartrates 心率列表
     */
    void onHeartrates(List<DeviceHeartRate> heartrates);

    /**
     * 当获取到pai列表时回调
     * @param pais pai列表
     */
    void onPais(List<DevicePAI> pais);

    /**
     * 当获取到睡眠列表时回调
     * @param sleeps 睡眠列表
     */
    void onSleeps(List<DeviceSleepWithPoint> sleeps);

    /**
     * 当获取到运动列表时回调
     * @param sports 运动列表
     */
    void onSports(List<DeviceSport> sports);

    /**
     * 当获取到hrv列表时回调
     * @param hrvs hrv列表
     */
    void onHrvs(List<DeviceHRV> hrvs);

    /**
     * 当发生错误时回调
     */
    void onError(Exception e);
}
