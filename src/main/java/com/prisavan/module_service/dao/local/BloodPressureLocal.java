/*
 * Declares blood pressure storage with the same signatures as the heart-rate DAO in this package:
 * two list writes, a time-range read, and two reads of rows not yet uploaded or synced. Each is
 * filtered by user id, second user id string and device id, and returns an Rx Completable or
 * Single.
 */
package com.prisavan.module_service.dao.local;

import com.prisavan.module_service.bean.DeviceBloodPressure;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface BloodPressureLocal {

    Completable insert(List<DeviceBloodPressure> deviceBloodPressureList);

    Completable insertOrUpdate(List<DeviceBloodPressure> deviceBloodPressureList);

    Single<List<DeviceBloodPressure>> select(long userId, String userInfoId, String deviceId, long minTime, long maxTime);

    Single<List<DeviceBloodPressure>> selectNotUploaded(long userId, String userInfoId, String deviceId);

    Single<List<DeviceBloodPressure>> selectNotSyncGoogle(long userId, String userInfoId, String deviceId);
}
