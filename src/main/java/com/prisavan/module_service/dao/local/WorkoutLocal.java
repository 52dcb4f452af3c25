/*
 * Defines the local store for device workouts and their child records: sample points, paused
 * sections, GPS points and locations. Its one composite write, the default
 * insertOrUpdateDeviceWorkout, runs synchronously on the caller's thread. It first checks
 * findById, then writes the workout row and each non-empty child list through the void
 * insertOrUpdate methods. saveDeviceWorkout wraps that same work in a Completable. The other
 * queries filter by user id, mcu code and device id, or by workout id, and return RxJava types or
 * plain values.
 */
package com.prisavan.module_service.dao.local;

import android.util.Log;

import com.prisavan.module_service.bean.DeviceWorkout;
import com.prisavan.module_service.bean.DeviceWorkoutGpsPoint;
import com.prisavan.module_service.bean.DeviceWorkoutLocation;
import com.prisavan.module_service.bean.DeviceWorkoutPoint;
import com.prisavan.module_service.bean.DeviceWorkoutSuspendedSection;
import com.prisavan.module_service.bean.DeviceWorkoutWithPoint;
import com.prisavan.module_service.util.DeviceLogger;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

public interface WorkoutLocal {
    // 已存在且有开始时间的运动不再保存
    default void insertOrUpdateDeviceWorkout(DeviceWorkout workout, List<DeviceWorkoutPoint> deviceWorkoutPoints,
                                             List<DeviceWorkoutSuspendedSection> deviceWorkoutSuspendedSections, List<DeviceWorkoutGpsPoint> deviceWorkoutGpsPoints, List<DeviceWorkoutLocation> workoutLocations) {
        // Logs the workout, the point list and the paused-section list before any check, so
        // skipped saves still appear in the log.
        Log.i("【保存数据库】","workout: " +workout);
        Log.i("【保存数据库】","deviceWorkoutPoints: " + deviceWorkoutPoints);
        Log.i("【保存数据库】","deviceWorkoutSuspendedSections: " + deviceWorkoutSuspendedSections);
        // Blocking lookup; a null result means no workout with this id is stored, and the save
        // goes ahead.
        DeviceWorkout findWorkout = findById(workout.id);
        // A stored workout with startTime above zero ends the call with nothing written, child
        // lists included. For example, a stored row with startTime 0 is overwritten, while one
        // with a positive start time is kept as is.
        if (findWorkout != null && findWorkout.startTime > 0) {
            return;
        }
        // The parent workout is written before any of its child lists.
        insertOrUpdateDeviceWorkout(workout);

        // Null and empty lists are both skipped, so they leave any stored child rows as they are
        // rather than clearing them.
        if (deviceWorkoutPoints != null && !deviceWorkoutPoints.isEmpty()) {

            Log.i("【保存数据库】","deviceWorkoutPoints 个数: " + deviceWorkoutPoints.size());


            insertOrUpdateDeviceWorkoutPoints(deviceWorkoutPoints);
        }

        if (deviceWorkoutSuspendedSections != null && !deviceWorkoutSuspendedSections.isEmpty()) {
            insertOrUpdateDeviceWorkoutSuspendedSections(deviceWorkoutSuspendedSections);
        }

        if (deviceWorkoutGpsPoints != null && !deviceWorkoutGpsPoints.isEmpty()) {
            insertOrUpdateDeviceWorkoutGpsPoints(deviceWorkoutGpsPoints);
        }else{
            // A missing GPS list is reported through DeviceLogger instead of failing the save; the
            // other lists log no such message when absent.
            DeviceLogger.info("GPS点没有");
        }

        if (workoutLocations != null && !workoutLocations.isEmpty()) {
            insertOrUpdateDeviceWorkoutLocations(workoutLocations);
        }
    }

    default Completable saveDeviceWorkout (DeviceWorkout workout, List<DeviceWorkoutPoint> deviceWorkoutPoints,
                                                                      List<DeviceWorkoutSuspendedSection> deviceWorkoutSuspendedSections, List<DeviceWorkoutGpsPoint> deviceWorkoutGpsPoints, List<DeviceWorkoutLocation> workoutLocations) {
        // fromAction defers the whole synchronous save until subscription and turns any exception
        // thrown by it into onError; the caller picks the thread with subscribeOn.
        return Completable.fromAction(() -> insertOrUpdateDeviceWorkout(workout, deviceWorkoutPoints, deviceWorkoutSuspendedSections, deviceWorkoutGpsPoints, workoutLocations));
    }

    // 查询所有运动
    Single<List<DeviceWorkoutWithPoint>> select(long userId, String mcuCode, String deviceId, long start, long end);
    Single<List<DeviceWorkoutLocation>> selectMyFreeLocation(long userId, String mcuCode, String deviceId, long start, long end);

    /**
     * Unlike select, the end bound here is an int while start stays a long.
     */
    Single<List<DeviceWorkoutWithPoint>> selectByTime(long userId, String mcuCode, String deviceId, long start, int end);
    Single<List<DeviceWorkoutWithPoint>> selectNotUploaded(long userId, String mcuCode, String deviceId);
    Single<List<DeviceWorkoutWithPoint>> selectNotSyncGoogle(long userId, String mcuCode, String deviceId);
    Single<List<DeviceWorkoutWithPoint>> selectSyncedGoogle(long userId, String mcuCode, String deviceId);
    Single<List<DeviceWorkoutWithPoint>> selectStravaNotUploaded(long userId, String mcuCode, String deviceId);

    // 查询最后一条运动
    Maybe<DeviceWorkoutWithPoint> findLast(long userId, String mcuCode, String deviceId);
    Single<DeviceWorkoutWithPoint> find(String id);
    Single<DeviceWorkoutWithPoint> findNoTransaction(String id);


    Single<List<DeviceWorkoutGpsPoint>> findDeviceWorkoutGpsPointList(String workoutId);
    Single<List<DeviceWorkoutLocation>> findDeviceWorkoutLocationList(String workoutId);

    // 保存数据
    Completable insertOrUpdateDeviceWorkoutPoint(List<DeviceWorkoutPoint> workoutPoints);
    Completable insertOrUpdateDeviceWorkoutSuspendedSection(List<DeviceWorkoutSuspendedSection> workoutSuspendedSections);
    Completable insertOrUpdateDeviceWorkoutGpsPoint(List<DeviceWorkoutGpsPoint> workoutGpsPoints);

    Completable deleteDeviceWorkoutLocation(List<DeviceWorkoutLocation> workoutLocations);

    /**
     * These void writes block, and they are the ones the default composite save calls; the
     * Completable variants above are separate methods.
     */
    void insertOrUpdateDeviceWorkout(DeviceWorkout workout);
    void insertOrUpdateDeviceWorkoutLocations(List<DeviceWorkoutLocation> workoutLocations);
    void insertOrUpdateDeviceWorkoutPoints(List<DeviceWorkoutPoint> workoutPoints);
    void insertOrUpdateDeviceWorkoutSuspendedSections(List<DeviceWorkoutSuspendedSection> workoutSuspendedSections);
    void insertOrUpdateDeviceWorkoutGpsPoints(List<DeviceWorkoutGpsPoint> workoutGpsPoints);

    Completable insertOrUpdateDeviceWorkouts(List<DeviceWorkout> workouts);

    // 更新数据
    Completable updateUploaded(String id, boolean uploaded);
    Completable updateHasSyncGoogle(String id, boolean hasSync);
    Completable updateHasSyncStrava(String id, boolean hasSync);

    // 删除数据
    Completable deleteDeviceWorkoutPoint(List<DeviceWorkoutPoint> workoutPoints);
    Completable deleteDeviceWorkoutSuspendedSection(List<DeviceWorkoutSuspendedSection> workoutSuspendedSections);
    Completable deleteDeviceWorkoutGpsPoint(List<DeviceWorkoutGpsPoint> workoutGpsPoints);

    Completable insertDeviceWorkout(List<DeviceWorkout> workouts);

    /**
     * Synchronous lookup used by the composite save, which treats a null return as no stored
     * workout.
     */
    DeviceWorkout findById(String workoutId);
    List<DeviceWorkoutPoint> findPointsByWorkoutId(String workoutId);
    List<DeviceWorkoutGpsPoint> findGpsPointsByWorkoutId(String workoutId);
    List<DeviceWorkoutLocation> findLocationsByWorkoutId(String workoutId);

    DeviceWorkoutWithPoint findBySportID(String sportId);
}
