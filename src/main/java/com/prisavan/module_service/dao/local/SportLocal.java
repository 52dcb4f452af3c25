/*
 * Declares storage operations for DeviceSport records, filtered by user id, device id and product
 * code, with start and end bounds on the range queries. Writes return Completable and most reads
 * return Single, while selectByDate returns its list directly; the two update methods set one flag
 * on the record with the given id.
 */
package com.prisavan.module_service.dao.local;

import com.prisavan.module_service.bean.DeviceSport;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface SportLocal {
    Completable insert(List<DeviceSport> deviceSports);

    Completable insertOrUpdate(List<DeviceSport> deviceSports);

    Single<List<DeviceSport>> select(long userId, String deviceId, String productCode, long start, long end);

    Single<List<DeviceSport>> selectAll(long userId, String deviceId, String productCode);

    List<DeviceSport> selectByDate(long userId, String deviceId, String productCode, long start, long end);

    Single<List<DeviceSport>> selectLastDate(long userId, String deviceId, String productCode);

    Single<List<DeviceSport>> selectNotSyncGoogle(long userId, String deviceId, String productCode);

    Single<List<DeviceSport>> selectNotUploaded(long userId, String deviceId, String productCode);

    Completable updateHasSyncGoogle(String id, boolean hasSyncGoogle);

    Completable updateUploaded(String id, boolean uploaded);
}
