/*
 * Declares the workout endpoints of a Retrofit service and the static helpers that build their
 * request bodies and read their responses. postWorkoutsRequestBody turns each
 * DeviceWorkoutWithPoint into nested maps and lists, works out heart-rate minimum, maximum and
 * average from its points, and wraps the result with the customer code and locale for
 * postWorkouts. getWorkoutsRequestBody builds the time-range body for getWorkouts, and
 * parseGetWorkoutsResponseBody turns that call's list of maps back into DeviceWorkoutWithPoint
 * objects, deriving their ids from device, user and time. Each endpoint returns an RxJava Single.
 * The helpers read the server environment, a string resource and, when parsing, the logged-in
 * user, and the parser also draws on the shared idWorker.
 */
package com.prisavan.module_service.dao.remote;

import static com.prisavan.module_service.util.NumberUtils.parseBooleanSafe;
import static com.prisavan.module_service.util.NumberUtils.parseDouble;
import static com.prisavan.module_service.util.NumberUtils.parseDoubleSafe;
import static com.prisavan.module_service.util.NumberUtils.parseFloatSafe;
import static com.prisavan.module_service.util.NumberUtils.parseIntSafe;
import static com.prisavan.module_service.util.NumberUtils.parseInteger;
import static com.prisavan.module_service.util.NumberUtils.parseLong;
import static com.prisavan.module_service.util.NumberUtils.parseLongSafe;

import com.prisavan.module_service.R;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.app.SnowflakeIdWorker;
import com.prisavan.module_service.bean.DeviceWorkout;
import com.prisavan.module_service.bean.DeviceWorkoutGpsPoint;
import com.prisavan.module_service.bean.DeviceWorkoutLocation;
import com.prisavan.module_service.bean.DeviceWorkoutPoint;
import com.prisavan.module_service.bean.DeviceWorkoutSuspendedSection;
import com.prisavan.module_service.bean.DeviceWorkoutWithPoint;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.http.RemoteListResponse;
import com.prisavan.module_service.core.http.RemoteResponse;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.StringUtils;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface WorkoutRemote {

    /**
     * A field in an interface is implicitly public, static and final, so this one id generator is
     * shared by every call to parseGetWorkoutsResponseBody, where it gives each parsed point its
     * own id suffix.
     */
    SnowflakeIdWorker idWorker = new SnowflakeIdWorker(1, 3);

    /**
     * Expects the map built by postWorkoutsRequestBody as its body and carries no payload back on
     * success.
     */
    @POST("api/v2/workouts/upload")
    Single<RemoteResponse<Void>> postWorkouts(@Body Map<String, Object> deviceWorkoutWithPointList);

    /**
     * Sent as a POST with a body, not as a GET with query parameters. The body comes from
     * getWorkoutsRequestBody, and the list inside the response is meant for
     * parseGetWorkoutsResponseBody.
     */
    @POST("api/v2/workouts")
    Single<RemoteListResponse<Map<String, Object>>> getWorkouts(@Body Map<String, Object> body);

    /**
     * The outer list and, for each entry, its workoutPoints, suspendedSections, workoutLocations
     * and workoutGpsPoints lists must be non-null, because their size() or isEmpty() is called
     * with no null check. An empty outer list still gives a body with an empty workouts list.
     */
    static Map<String, Object> postWorkoutsRequestBody(List<DeviceWorkoutWithPoint> deviceWorkoutWithPointList) {
        final List<Map<String, Object>> workouts = new ArrayList<>(deviceWorkoutWithPointList.size());
        for (DeviceWorkoutWithPoint deviceWorkoutWithPoint : deviceWorkoutWithPointList) {

            // Points are copied field by field into one map each. In the same pass, heart-rate
            // totals are built up, so there is no second loop over the points.
            final List<Map<String, Object>> points = new ArrayList<>(deviceWorkoutWithPoint.workoutPoints.size());
            // The starting values are sentinels that any positive bpm up to 255 replaces. If no
            // point has a positive bpm, the workout is sent with maxBpm -255 and minBpm 255 as
            // they stand.
            long maxBpm = -255, minBpm = 255;
            long totalBpm = 0, totalBpmCount = 0;
            for (DeviceWorkoutPoint workoutPoint : deviceWorkoutWithPoint.workoutPoints) {
                Map<String, Object> point = new HashMap<>();
                point.put("speed", workoutPoint.speed);
                point.put("pace", workoutPoint.pace);
                point.put("bpm", workoutPoint.bpm);
                point.put("calorie", workoutPoint.calories);
                point.put("deviceId", workoutPoint.deviceId);
                point.put("distance", workoutPoint.distance);
                point.put("duration", workoutPoint.duration);
                point.put("step", workoutPoint.step);
                point.put("time", workoutPoint.time);
                point.put("userId", workoutPoint.userId);
                // Each point map carries the start time of its parent workout, taken from the
                // workout and not from the point.
                point.put("workoutStartTime", deviceWorkoutWithPoint.workout.startTime);
                points.add(point);

                // Only non-null bpm values greater than zero count toward minimum, maximum and
                // average. Points with null or zero bpm are still uploaded, but they do not pull
                // the statistics down.
                if (workoutPoint.bpm != null && workoutPoint.bpm > 0) {
                    minBpm = workoutPoint.bpm < minBpm ? workoutPoint.bpm : minBpm;
                    maxBpm = workoutPoint.bpm > maxBpm ? workoutPoint.bpm : maxBpm;
                    totalBpmCount++;
                    totalBpm += workoutPoint.bpm;
                }
            }

            // Each suspended section becomes a map with just its start and end times.
            final List<Map<String, Object>> suspendedSections = new ArrayList<>(deviceWorkoutWithPoint.suspendedSections.size());
            for (DeviceWorkoutSuspendedSection suspendedSection : deviceWorkoutWithPoint.suspendedSections) {
                Map<String, Object> data = new HashMap<>();
                data.put("startTime", suspendedSection.startTime);
                data.put("endTime", suspendedSection.endTime);
                suspendedSections.add(data);
            }

            // Device locations and GPS points go into this one list, which is sent under the key
            // gpsPoints. The locations come first, followed by the GPS points.
            final List<Map<String, Object>> gpsLocations = new ArrayList<>(deviceWorkoutWithPoint.workoutLocations.size());
            if (!deviceWorkoutWithPoint.workoutLocations.isEmpty()) {
                for (DeviceWorkoutLocation workoutLocation : deviceWorkoutWithPoint.workoutLocations) {
                    Map<String, Object> gpsLocation = new HashMap<>();
                    gpsLocation.put("longitude", workoutLocation.longitude);
                    gpsLocation.put("latitude", workoutLocation.latitude);
                    gpsLocation.put("altitude", workoutLocation.altitude);
                    gpsLocation.put("heading", workoutLocation.time);
                    gpsLocation.put("time", workoutLocation.time);
                    gpsLocation.put("isWGS84", workoutLocation.WGS84);
                    gpsLocations.add(gpsLocation);
                }
            }

            final List<DeviceWorkoutGpsPoint> workoutGpsPoints = deviceWorkoutWithPoint.workoutGpsPoints;
            if (!workoutGpsPoints.isEmpty()) {
                // GPS point maps carry more keys than location maps: offsetTime, valid, speed,
                // accuracy, state and turnBack.
                for (DeviceWorkoutGpsPoint gpsPoint : workoutGpsPoints) {
                    Map<String, Object> configEntity = new HashMap<>();
                    configEntity.put("time", gpsPoint.time);
                    configEntity.put("offsetTime", gpsPoint.offsetTime);
                    configEntity.put("valid", gpsPoint.valid);
                    configEntity.put("longitude", gpsPoint.longitude);
                    configEntity.put("latitude", gpsPoint.latitude);
                    configEntity.put("speed", gpsPoint.speed);
                    configEntity.put("altitude", gpsPoint.altitude);
                    configEntity.put("accuracy", gpsPoint.accuracy);
                    // The suspended flag is sent as the number 1 or 0.
                    // parseGetWorkoutsResponseBody reads it back as suspended only when state
                    // equals 1.
                    configEntity.put("state", gpsPoint.suspended ? 1 : 0);
                    configEntity.put("turnBack", gpsPoint.turnBack);
                    configEntity.put("isWGS84", gpsPoint.WGS84);
                    gpsLocations.add(configEntity);
                }
            }

            // Some workout values are fixed rather than taken from the source: name and remark are
            // empty, workoutId is 0 and dataFromManual is false. Every other summary value is
            // copied from the DeviceWorkout.
            Map<String, Object> workout = new HashMap<>();
            workout.put("suspendedSections", suspendedSections);
            workout.put("gpsPoints", gpsLocations);
            workout.put("points", points);
            // This is integer division. For bpm values 70 and 71, totalBpm is 141 and
            // totalBpmCount is 2, so 70 is sent. Math.max keeps the divisor at least 1, so with no
            // counted point the result is 0 and there is no division by zero.
            workout.put("avgBpm", totalBpm / Math.max(totalBpmCount, 1L));
            workout.put("dataFromManual", false);
            workout.put("maxBpm", maxBpm);
            workout.put("minBpm", minBpm);
            workout.put("name", "");
            workout.put("remark", "");
            workout.put("workoutId", 0);
            workout.put("deviceId", deviceWorkoutWithPoint.workout.deviceId);
            workout.put("startTime", deviceWorkoutWithPoint.workout.startTime);
            workout.put("endTime", deviceWorkoutWithPoint.workout.endTime);
            workout.put("type", deviceWorkoutWithPoint.workout.type);
            workout.put("step", deviceWorkoutWithPoint.workout.step);
            workout.put("calorie", deviceWorkoutWithPoint.workout.calories);
            workout.put("distance", deviceWorkoutWithPoint.workout.distance);
            workout.put("duration", deviceWorkoutWithPoint.workout.duration);
            workout.put("pace", deviceWorkoutWithPoint.workout.pace);
            workout.put("speed", deviceWorkoutWithPoint.workout.speed);
            workout.put("lapDuration", deviceWorkoutWithPoint.workout.lapDuration);
            workout.put("warmUpDuration", deviceWorkoutWithPoint.workout.warmupDuration);
            workout.put("burningDuration", deviceWorkoutWithPoint.workout.burningDuration);
            workout.put("aerobicDuration", deviceWorkoutWithPoint.workout.aerobicDuration);
            workout.put("anaerobicDuration", deviceWorkoutWithPoint.workout.anaerobicDuration);
            workout.put("limitDuration", deviceWorkoutWithPoint.workout.limitDuration);
            workout.put("restDuration", deviceWorkoutWithPoint.workout.restDuration);
            workout.put("elevationGain", deviceWorkoutWithPoint.workout.elevationGain);
            workout.put("elevationLoss", deviceWorkoutWithPoint.workout.elevationLoss);
            workout.put("elevationNow", deviceWorkoutWithPoint.workout.elevationNow);
            workout.put("actionCount", deviceWorkoutWithPoint.workout.actionCount);
            workout.put("swolf", deviceWorkoutWithPoint.workout.swolf);
            workout.put("actionPosture", deviceWorkoutWithPoint.workout.actionPosture);
            workout.put("laps", deviceWorkoutWithPoint.workout.laps);
            workout.put("actionRate", deviceWorkoutWithPoint.workout.actionRate);
            workout.put("maxConsecutiveActionCount", deviceWorkoutWithPoint.workout.maxConsecutiveActionCount);
            workout.put("interruptActionCount", deviceWorkoutWithPoint.workout.interruptActionCount);
            workout.put("actualDuration1", deviceWorkoutWithPoint.workout.actualDuration1);
            workout.put("actualDuration2", deviceWorkoutWithPoint.workout.actualDuration2);
            workout.put("actualDuration3", deviceWorkoutWithPoint.workout.actualDuration3);
            workout.put("aerobicTrainingEffect", deviceWorkoutWithPoint.workout.aerobicTrainingEffect);
            workout.put("anaerobicTrainingEffect", deviceWorkoutWithPoint.workout.anaerobicTrainingEffect);
            workout.put("strike", deviceWorkoutWithPoint.workout.strike);
            workout.put("recoveryTime", deviceWorkoutWithPoint.workout.recoveryTime);
            workout.put("cadence", deviceWorkoutWithPoint.workout.cadence);
            workout.put("poolLength", deviceWorkoutWithPoint.workout.poolLength);
            workout.put("vo2max", deviceWorkoutWithPoint.workout.vo2max);
            workout.put("maxPressure", deviceWorkoutWithPoint.workout.maxPressure);
            workout.put("minPressure", deviceWorkoutWithPoint.workout.minPressure);

            workouts.add(workout);
        }

        // The top-level body wraps all workouts together with the customer code of the current
        // server environment and the language string resource. The same two values are added to
        // the body built by getWorkoutsRequestBody.
        Map<String, Object> body = new HashMap<>();
        body.put("workouts", workouts);
        body.put("customerCode", Environment.server().customer_code);
        body.put("locale", ResourceUtils.getString(R.string.language));
        return body;
    }

    /**
     * Builds the body for getWorkouts. The device id and the time range are passed through without
     * checks, so the range's units and order are whatever the caller supplies.
     */
    static Map<String, Object> getWorkoutsRequestBody(String deviceId, long startTime, long endTime) {
        Map<String, Object> data = new HashMap<>();
        data.put("deviceId", deviceId);
        data.put("startTime", startTime);
        data.put("endTime", endTime);
        data.put("customerCode", Environment.server().customer_code);
        data.put("locale", ResourceUtils.getString(R.string.language));
        return data;
    }

    /**
     * A null list gives null and an empty list gives an empty list. Every parsed workout, point,
     * section and GPS point gets the logged-in user's id, which is read once per call.
     */
    static List<DeviceWorkoutWithPoint> parseGetWorkoutsResponseBody(List<Map<String, Object>> list) {
        if (list == null) {
            return null;
        }
        final List<DeviceWorkoutWithPoint> deviceWorkoutWithPoints = new ArrayList<>(list.size());
        final long userId = SecurityContextHolder.getUser().id;
        for (Map<String, Object> workoutMap : list) {
            // The device id must already be a String in the map. Any other type makes the cast
            // throw ClassCastException.
            final String deviceId = (String) workoutMap.get("deviceId");
            // endTime is parsed before anything else because the workout id built from it below is
            // also used in the ids of all child records.
            final Long endTime = parseLong(workoutMap.get("endTime"));

            final DeviceWorkout workout = new DeviceWorkout();
            // The workout id is built only from device id, user id and end time. Downloading the
            // same workout again therefore gives the same id.
            workout.id = StringUtils.joinWith_(deviceId, userId, endTime);
            workout.userId = userId;
            workout.deviceId = deviceId;
            workout.startTime = parseLong(workoutMap.get("startTime"));
            workout.endTime = endTime;
            workout.type = parseInteger(workoutMap.get("type"));
            workout.step = parseLong(workoutMap.get("step"));
            workout.calories = parseLong(workoutMap.get("calorie"));
            workout.distance = parseLong(workoutMap.get("distance"));
            workout.duration = parseLong(workoutMap.get("duration"));
            workout.pace = parseLong(workoutMap.get("pace"));
            workout.speed = parseDouble(workoutMap.get("speed"));

            // The server's avgBpm is stored in the workout's bpm field. It is the value
            // postWorkoutsRequestBody works out from the points on upload.
            workout.lapDuration = parseLong(workoutMap.get("lapDuration"));
            workout.bpm = parseInteger(workoutMap.get("avgBpm"));
            workout.warmupDuration = parseLong(workoutMap.get("warmUpDuration"));
            workout.burningDuration = parseLong(workoutMap.get("burningDuration"));
            workout.aerobicDuration = parseLong(workoutMap.get("aerobicDuration"));
            workout.anaerobicDuration = parseLong(workoutMap.get("anaerobicDuration"));
            workout.limitDuration = parseLong(workoutMap.get("limitDuration"));
            // Workouts read from the server are marked as uploaded.
            workout.uploaded = true;
            workout.restDuration = parseLong(workoutMap.get("restDuration"));
            workout.elevationGain = parseInteger(workoutMap.get("elevationGain"));
            workout.elevationLoss = parseInteger(workoutMap.get("elevationLoss"));
            workout.elevationNow = parseInteger(workoutMap.get("elevationNow"));
            workout.actionCount = parseInteger(workoutMap.get("actionCount"));
            workout.swolf = parseInteger(workoutMap.get("swolf"));
            workout.actionPosture = parseInteger(workoutMap.get("actionPosture"));
            workout.laps = parseInteger(workoutMap.get("laps"));
            workout.actionRate = parseInteger(workoutMap.get("actionRate"));
            workout.maxConsecutiveActionCount = parseInteger(workoutMap.get("maxConsecutiveActionCount"));
            workout.interruptActionCount = parseInteger(workoutMap.get("interruptActionCount"));
            workout.actualDuration1 = parseInteger(workoutMap.get("actualDuration1"));
            workout.actualDuration2 = parseInteger(workoutMap.get("actualDuration2"));
            workout.actualDuration3 = parseInteger(workoutMap.get("actualDuration3"));
            workout.aerobicTrainingEffect = parseInteger(workoutMap.get("aerobicTrainingEffect"));
            workout.anaerobicTrainingEffect = parseInteger(workoutMap.get("anaerobicTrainingEffect"));
            workout.strike = parseInteger(workoutMap.get("strike"));
            workout.recoveryTime = parseInteger(workoutMap.get("recoveryTime"));
            workout.cadence = parseInteger(workoutMap.get("cadence"));
            workout.vo2max = parseInteger(workoutMap.get("vo2max"));
            workout.minPressure = parseInteger(workoutMap.get("minPressure"));
            workout.maxPressure = parseInteger(workoutMap.get("maxPressure"));

            final List<DeviceWorkoutPoint> workoutPoints = new ArrayList<>();
            // This is an unchecked cast. If points is present but is not a list of maps, an
            // exception is thrown when it is cast or iterated. A missing key just leaves the point
            // list empty.
            List<Map<String, Object>> points = (List<Map<String, Object>>) workoutMap.get("points");
            if (points != null) {
                for (Map<String, Object> pointMap : points) {
                    DeviceWorkoutPoint workoutPoint = new DeviceWorkoutPoint();
                    workoutPoint.time = parseLong(pointMap.get("time"));
                    // Point ids join the workout id with a fresh value from the shared idWorker,
                    // so two points with the same time still get different ids.
                    workoutPoint.id = StringUtils.joinWith_(workout.id, idWorker.nextId());
                    workoutPoint.userId = userId;
                    workoutPoint.workoutId = workout.id;
                    // Unlike sections and GPS points, a point takes its device id from its own
                    // map, not from the parent workout.
                    workoutPoint.deviceId = (String) pointMap.get("deviceId");
                    workoutPoint.step = parseLong(pointMap.get("step"));
                    workoutPoint.calories = parseLong(pointMap.get("calorie"));
                    workoutPoint.distance = parseLong(pointMap.get("distance"));
                    workoutPoint.duration = parseLong(pointMap.get("duration"));
                    workoutPoint.bpm = parseInteger(pointMap.get("bpm"));
                    workoutPoint.pace = parseInteger(pointMap.get("pace"));
                    workoutPoint.speed = parseInteger(pointMap.get("speed"));
                    workoutPoint.actionPosture = parseInteger(pointMap.get("actionPosture"));
                    workoutPoint.currentSwolf = parseInteger(pointMap.get("currentSwolf"));
                    workoutPoint.actionCount = parseInteger(pointMap.get("actionCount"));
                    workoutPoint.currentDuration = parseInteger(pointMap.get("currentDuration"));
                    workoutPoint.avgActionRate = parseInteger(pointMap.get("avgActionRate"));
                    workoutPoint.maxActionRate = parseInteger(pointMap.get("maxActionRate"));
                    workoutPoint.currentAvgPace = parseInteger(pointMap.get("currentAvgPace"));
                    workoutPoint.consecutiveActionCount = parseInteger(pointMap.get("consecutiveActionCount"));
                    workoutPoints.add(workoutPoint);
                }
            }

            List<DeviceWorkoutSuspendedSection> suspendedSections = new ArrayList<>();
            List<Map<String, Object>> sections = (List<Map<String, Object>>) workoutMap.get("suspendedSections");
            if (sections != null) {
                for (Map<String, Object> sectionMap : sections) {
                    DeviceWorkoutSuspendedSection section = new DeviceWorkoutSuspendedSection();
                    section.startTime = parseLong(sectionMap.get("startTime"));
                    section.endTime = parseLong(sectionMap.get("endTime"));
                    // A section id is built from the workout id and both section times, so two
                    // sections with identical times share an id.
                    section.id = StringUtils.joinWith_(workout.id, section.startTime, section.endTime);
                    section.userId = userId;
                    section.workoutId = workout.id;
                    section.deviceId = deviceId;
                    suspendedSections.add(section);
                }
            }

            // The server returns locations and GPS points in one gpsPoints list. All of its
            // entries are read back as GPS points.
            List<Map<String, Object>> gpsPointMaps = (List<Map<String, Object>>) workoutMap.get("gpsPoints");
            List<DeviceWorkoutGpsPoint> gpsPoints = new ArrayList<>();
            if (gpsPointMaps != null) {
                for (Map<String, Object> gpsPointMap : gpsPointMaps) {
                    DeviceWorkoutGpsPoint gpsPoint = new DeviceWorkoutGpsPoint();
                    // GPS fields use the Safe parsers. Their results are compared with 0 just
                    // below, so a missing time or coordinate ends up filtered out.
                    gpsPoint.time = parseLongSafe(gpsPointMap.get("time"));
                    // A GPS point id is built from the workout id and the point's time alone, so
                    // two points with the same time get the same id.
                    gpsPoint.id = StringUtils.joinWith_(workout.id, gpsPoint.time);
                    gpsPoint.userId = userId;
                    gpsPoint.workoutId = workout.id;
                    gpsPoint.deviceId = deviceId;
                    gpsPoint.offsetTime = parseLongSafe(gpsPointMap.get("offsetTime"));
                    gpsPoint.longitude = parseDoubleSafe(gpsPointMap.get("longitude"));
                    gpsPoint.latitude = parseDoubleSafe(gpsPointMap.get("latitude"));
                    gpsPoint.altitude = parseDoubleSafe(gpsPointMap.get("altitude"));
                    gpsPoint.speed = parseDoubleSafe(gpsPointMap.get("speed"));
                    gpsPoint.accuracy = parseFloatSafe(gpsPointMap.get("accuracy"));
                    // The numeric state 1 is turned back into the suspended flag. Any other value,
                    // or a missing one, means not suspended.
                    gpsPoint.suspended = parseIntSafe(gpsPointMap.get("state")) == 1;
                    gpsPoint.turnBack = parseBooleanSafe(gpsPointMap.get("turnBack"));
                    gpsPoint.WGS84 = parseBooleanSafe(gpsPointMap.get("isWGS84"));
                    // Points without a position or time are dropped
                    if (gpsPoint.latitude != 0 && gpsPoint.longitude != 0 && gpsPoint.time != 0) {
                        gpsPoints.add(gpsPoint);
                    }
                }
            }
            final DeviceWorkoutWithPoint workoutWithPoint = new DeviceWorkoutWithPoint();
            workoutWithPoint.workout = workout;
            workoutWithPoint.workoutPoints = workoutPoints;
            workoutWithPoint.suspendedSections = suspendedSections;
            workoutWithPoint.workoutGpsPoints = gpsPoints;
            // workoutLocations is set to an empty list rather than left null.
            // postWorkoutsRequestBody calls size() on it when a downloaded workout is uploaded
            // again.
            workoutWithPoint.workoutLocations = new ArrayList<>();
            deviceWorkoutWithPoints.add(workoutWithPoint);
        }

        return deviceWorkoutWithPoints;
    }

    /**
     * The workout version and type are sent as URL query parameters. The call has no request body.
     */
    @GET("api/v1/products/workoutItem")
    Single<RemoteResponse<Map<String, Object>>> getWorkoutTypeGif(@Query("workoutVersion") String workoutVersion, @Query("type") String type);

    /**
     * Builds a map whose keys match the query parameter names of getWorkoutTypeGif. Both values
     * are stored as given, nulls included.
     */
    static Map<String, Object> getWorkoutGifRequestBody(String workoutVersion, String type) {
        Map<String, Object> body = new HashMap<>();
        body.put("workoutVersion", workoutVersion);
        body.put("type", type);
        return body;
    }
}
