/*
 * Declares the storage operations for DeviceHRV rows: batch writes that return Completable,
 * filtered list reads that return Single, and selectByTime and selectByDate, which return their
 * results directly and block the caller until the read is done. Every read takes both a numeric
 * userId and a string userInfoId.
 */
package com.prisavan.module_service.dao.local;

import com.prisavan.module_service.bean.DeviceHRV;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface HRVLocal {

    Completable insertOrUpdate(List<DeviceHRV> deviceHRVList);

    Completable insert(List<DeviceHRV> deviceHRVList);

    Single<List<DeviceHRV>> select(long userId, String userInfoId, String deviceId, long minTime, long maxTime);

    DeviceHRV selectByTime(long userId, String userInfoId, String deviceId, long time);

    Single<List<DeviceHRV>> selectNotUploaded(long userId, String userInfoId, String deviceId);

    /**
     * Unlike every other read here, takes no deviceId, so its results are not limited to one
     * device.
     */
    Single<List<DeviceHRV>> select2(long userId, String userInfoId, long minTime, long maxTime);

    Single<List<DeviceHRV>> selectLastDateSpo2(long userId, String userInfoId, String deviceId);

    Single<List<DeviceHRV>> selectLastDateStress(long userId, String userInfoId, String deviceId);

    Single<List<DeviceHRV>> selectSameTime(long userId, String userInfoId, String deviceId, long time);

    List<DeviceHRV> selectByDate(long userId, String userInfoId, String deviceId, long minTime, long maxTime);
}
