/*
 * Declares the Retrofit endpoints that upload device sport records and fetch them back by time
 * range, together with static helpers that build the request maps and parse the returned rows.
 * Callers turn a list of DeviceSport into a body with postRequestBody or postRequestBodyV2 and
 * send it with post or postV2. For reading, they build a body with getRequestBody or
 * getRequestBodyV2 and call get or getV2, then feed the rows to parseGetResponseBody. Every body
 * builder adds the same customerCode and locale pair, read from Environment and the string
 * resource at call time.
 */
package com.prisavan.module_service.dao.remote;

import com.prisavan.module_service.R;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.bean.DeviceSport;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.http.RemoteListResponse;
import com.prisavan.module_service.core.http.RemoteResponse;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.NumberUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.StringUtils;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface SportRemote {

    /**
     * 上传设备运动数据
     *
     * @param requestBody
     * @return
     */
    @POST("api/v1/sports/upload")
    Single<RemoteResponse<Void>> post(@Body Map<String, Object> requestBody);

    /**
     * Version 2 upload; the body is expected in the per-day grouped shape that postRequestBodyV2
     * builds, not the flat list of the v1 endpoint.
     */
    @POST("api/v2/sports/upload")
    Single<RemoteResponse<Void>> postV2(@Body Map<String, Object> requestBody);

    /**
     * 拉取设备运动数据
     *
     * @param requestBody
     * @return
     */
    @POST("api/v1/sports")
    Single<RemoteListResponse<Map<String, Object>>> get(@Body Map<String, Object> requestBody);

    /**
     * The time range goes into the URL path, so the caller picks the range segment while the rest
     * of the query travels in the body built by getRequestBodyV2.
     */
    @POST("api/v2/sports/{timeRangePath}")
    Single<RemoteListResponse<Map<String, Object>>> getV2(@Path("timeRangePath") String timeRangePath, @Body Map<String, Object> requestBody);

    /**
     * 构建POST请求Body
     *
     * @param sports
     * @return
     */
    static Map<String, Object> postRequestBody(List<DeviceSport> sports) {
        // Presized to the input count, because every DeviceSport yields exactly one map; an empty
        // input gives an empty "sports" array.
        List<Map<String, Object>> sportsList = new ArrayList<>(sports.size());
        for (DeviceSport item : sports) {
            Map<String, Object> sportsMap = new HashMap<>();
            sportsMap.put("calorie", item.calorie);
            sportsMap.put("deviceId", item.deviceId);
            sportsMap.put("distance", item.distance);
            sportsMap.put("duration", item.duration);
            sportsMap.put("staticCalorie", item.staticCalorie);
            sportsMap.put("step", item.step);
            sportsMap.put("time", item.time);
            // Offset in milliseconds of the device's default zone at that record's instant, so
            // daylight saving is applied per record; for example a UTC+8 zone gives 28800000.
            sportsMap.put("timezoneOffset", TimeZone.getDefault().getOffset(item.time));
            sportsList.add(sportsMap);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("sports", sportsList);
        map.put("customerCode", Environment.server().customer_code);
        map.put("locale", ResourceUtils.getString(R.string.language));
        return map;
    }

    /**
     * Groups the records by calendar day so the v2 upload carries one entry per day with its
     * records nested under "sportList".
     */
    static Map<String, Object> postRequestBodyV2(List<DeviceSport> sports) {
        List<Map<String, Object>> dayDataListMap = new ArrayList<>();
        // A set, so several records on the same day produce one key; because it is a HashSet, the
        // order of the day entries does not follow the input order.
        Set<String> keyAll = new HashSet<>();
        for (DeviceSport deviceSport : sports) {
            keyAll.add(DateUtils.formatDate_yyyy_MM_dd(new Date(deviceSport.time)));
        }
        for (String key : keyAll) {
            Map<String, Object> dayDataMap = new HashMap<>();
            List<Map<String, Object>> sportList = new ArrayList<>();
            // Rescans the whole input for each day key, so the work grows with days times records,
            // but each record lands in exactly one day.
            for (DeviceSport deviceSport : sports) {

                // Uses the same formatting call as the key set, so every record matches the key it
                // produced.
                if (DateUtils.formatDate_yyyy_MM_dd(new Date(deviceSport.time)).equals(key)) {
                    Map<String, Object> sportsMap = new HashMap<>();
                    sportsMap.put("calorie", deviceSport.calorie);
                    sportsMap.put("deviceId", deviceSport.deviceId);
                    sportsMap.put("distance", deviceSport.distance);
                    sportsMap.put("duration", deviceSport.duration);
                    sportsMap.put("staticCalorie", deviceSport.staticCalorie);
                    sportsMap.put("step", deviceSport.step);
                    sportsMap.put("time", deviceSport.time);
                    sportsMap.put("timezoneOffset", TimeZone.getDefault().getOffset(deviceSport.time));
                    sportList.add(sportsMap);
                }
            }
            dayDataMap.put("dayStr", key);
            dayDataMap.put("sportList", sportList);
            dayDataListMap.add(dayDataMap);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("dayDataList", dayDataListMap);
        map.put("customerCode", Environment.server().customer_code);
        map.put("locale", ResourceUtils.getString(R.string.language));
        return map;
    }

    /**
     * 构建GET请求Body
     *
     * @param startTime
     * @param endTime
     * @return
     */
    static Map<String, Object> getRequestBody(String deviceId, long startTime, long endTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceId", deviceId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("customerCode", Environment.server().customer_code);
        map.put("locale", ResourceUtils.getString(R.string.language));
        return map;
    }

    /**
     * endTime is not written to the body; the range fields come only from
     * DateUtils.getTimeRangeString applied to startTime and timeRange.
     */
    static Map<String, Object> getRequestBodyV2(String deviceId, long startTime, long endTime, String timeRange) {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> timeRangeMap = DateUtils.getTimeRangeString(startTime, timeRange);
        // The map returned by getTimeRangeString must not be null, because isEmpty is called on
        // it.
        if (!timeRangeMap.isEmpty()) {
            for (Map.Entry<String, Object> entry : timeRangeMap.entrySet()) {
                map.put(entry.getKey(), entry.getValue());
            }
        }
        // Written after the range entries, so if the range map holds a key with the same name it
        // is overwritten here.
        map.put("deviceId", deviceId);
        map.put("customerCode", Environment.server().customer_code);
        map.put("locale", ResourceUtils.getString(R.string.language));
        return map;
    }

    /**
     * 解析GET返回数据
     *
     * @param rows
     * @return
     */
    static List<DeviceSport> parseGetResponseBody(List<Map<String, Object>> rows) {
        // A null row list yields null rather than an empty list; an empty list yields an empty
        // result.
        if (rows == null)
            return null;
        List<DeviceSport> deviceSports = new ArrayList<>(rows.size());
        // Read once before the loop; every parsed record gets this user id, so a signed-in user
        // must be available.
        long userId = SecurityContextHolder.getUser().id;

        for (Map<String, Object> item : rows) {
            // A direct cast: a non-string deviceId value in the response throws
            // ClassCastException.
            String deviceId = (String) item.get("deviceId");
            Long time = NumberUtils.parseLong(item.get("time"));
            DeviceSport deviceSport = new DeviceSport();
            // Builds a composite id from device, user and timestamp, so two rows for the same
            // device and time map to the same id.
            deviceSport.id = StringUtils.joinWith_(deviceId, userId, time);
            deviceSport.userId = userId;
            deviceSport.deviceId = deviceId;
            deviceSport.time = time;
            deviceSport.step = NumberUtils.parseLong(item.get("step"));
            deviceSport.calorie = NumberUtils.parseLong(item.get("calorie"));
            deviceSport.staticCalorie = NumberUtils.parseLong(item.get("staticCalorie"));
            deviceSport.distance = NumberUtils.parseLong(item.get("distance"));
            deviceSport.duration = NumberUtils.parseLong(item.get("duration"));
            // Marks the record as already on the server, since it came from the download.
            deviceSport.uploaded = true;
            deviceSports.add(deviceSport);
        }

        return deviceSports;
    }

}
