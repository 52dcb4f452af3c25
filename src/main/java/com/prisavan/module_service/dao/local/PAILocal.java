/*
 * Declares the same ten operations as HRVLocal, for DevicePAI rows: batch writes that return
 * Completable, reads that return Single and filter by both user ids, device and time, and two
 * direct reads.
 */
package com.prisavan.module_service.dao.local;

import com.prisavan.module_service.bean.DevicePAI;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * PAI数据库操作
 *
 */
public interface PAILocal {

    Completable insertOrUpdate(List<DevicePAI> devicePAIList);

    Completable insert(List<DevicePAI> devicePAIList);

    Single<List<DevicePAI>> select(long userId, String userInfoId, String deviceId, long minTime, long maxTime);

    /**
     * Returns one DevicePAI for an exact time rather than a list, and blocks the caller until the
     * read is done.
     */
    DevicePAI selectByTime(long userId, String userInfoId, String deviceId, long time);

    Single<List<DevicePAI>> selectNotUploaded(long userId, String userInfoId, String deviceId);

    Single<List<DevicePAI>> select2(long userId, String userInfoId, long minTime, long maxTime);

    Single<List<DevicePAI>> selectLastDateSpo2(long userId, String userInfoId, String deviceId);

    Single<List<DevicePAI>> selectLastDateStress(long userId, String userInfoId, String deviceId);

    Single<List<DevicePAI>> selectSameTime(long userId, String userInfoId, String deviceId, long time);

    List<DevicePAI> selectByDate(long userId, String userInfoId, String deviceId, long minTime, long maxTime);
}
