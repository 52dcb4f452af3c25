/*
 * Declares the storage operations for DeviceHeartRate rows: insert and insertOrUpdate batch writes
 * that return Completable, reads that return Single and filter by time window or flags, and
 * selectByDate, which returns its list directly.
 */
package com.prisavan.module_service.dao.local;

import com.prisavan.module_service.bean.DeviceHeartRate;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface HeartRateLocal {

    Completable insertOrUpdate(List<DeviceHeartRate> deviceHeartRate);

    Completable insert(List<DeviceHeartRate> deviceHeartRate);

    Single<List<DeviceHeartRate>> select(long userId, String userInfoId, String deviceId, long minTime, long maxTime);

    Single<List<DeviceHeartRate>> selectNotUploaded(long userId, String userInfoId, String deviceId);

    Single<List<DeviceHeartRate>> selectNotSyncGoogle(long userId, String userInfoId, String deviceId);

    Single<List<DeviceHeartRate>> select2(long userId, String userInfoId, long minTime, long maxTime);

    Single<List<DeviceHeartRate>> selectLastDate(long userId, String userInfoId, String deviceId);

    /**
     * Returns its list directly rather than through a Single, so it blocks the caller until the
     * rows are read.
     */
    List<DeviceHeartRate> selectByDate(long userId, String userInfoId, String deviceId, long minTime, long maxTime);

}
