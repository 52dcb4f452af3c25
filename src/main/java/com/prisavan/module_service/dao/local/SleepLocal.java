/*
 * Declares the RxJava-based storage operations for sleep records and their points: writes return
 * Completable and reads return Single lists of DeviceSleepWithPoint. Reads are filtered by user id
 * and device id, with product code and start and end bounds added where the parameters include
 * them; select2 takes no product code.
 */
package com.prisavan.module_service.dao.local;

import com.prisavan.module_service.bean.DeviceSleep;
import com.prisavan.module_service.bean.DeviceSleepPoint;
import com.prisavan.module_service.bean.DeviceSleepWithPoint;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface SleepLocal {
    Completable insertDeviceSleep(List<DeviceSleep> deviceSleeps);

    Completable insertOrUpdateDeviceSleep(List<DeviceSleep> deviceSleeps);

    Completable insertOrUpdateDeviceSleepPoint(List<DeviceSleepPoint> deviceSleepPoints);

    Single<List<DeviceSleepWithPoint>> select(long userId, String deviceId, String productCode, long start, long end);

    Single<List<DeviceSleepWithPoint>> select2(long userId, String deviceId, long start, long end);

    Single<List<DeviceSleepWithPoint>> selectLastDate(long userId, String deviceId, String productCode);

    Single<List<DeviceSleepWithPoint>> selectNotSyncGoogle(long userId, String deviceId, String productCode);

    Single<List<DeviceSleepWithPoint>> selectNotUploaded(long userId, String deviceId, String productCode);

    Completable updateGoogleUploaded(String id, boolean uploaded);
}
