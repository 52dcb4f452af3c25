/*
 * Converts HRV readings, which carry fatigue, stress and blood oxygen values, to and from the
 * server's map form for two API generations. Version one posts a flat fatigues list and queries by
 * start and end time. Version two groups readings by calendar day before posting, and builds its
 * query window from a start time and a range path segment through DateUtils. Every request map
 * carries the customer code and locale. parseGetResponseBody turns a list of reply maps into local
 * DeviceHRV records.
 */
package com.prisavan.module_service.dao.remote;

import com.prisavan.module_service.R;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.bean.DeviceHRV;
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

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface HRVRemote {
    static Map<String, Object> postRequestBody(List<DeviceHRV> deviceHRVList) {
        List<Map<String, Object>> fatigues = new ArrayList<>(deviceHRVList.size());
        for (DeviceHRV hrv : deviceHRVList) {
            Map<String, Object> hrvMap = new HashMap<>();
            hrvMap.put("time", hrv.time);
            hrvMap.put("deviceId", hrv.deviceId);
            hrvMap.put("fatigue", hrv.fatigue);
            // The wire key is spO2 while the local field is spo2; parseGetResponseBody reads the
            // same key back.
            hrvMap.put("spO2", hrv.spo2);
            hrvMap.put("stress", hrv.stress);
            hrvMap.put("userId", hrv.userId);
            fatigues.add(hrvMap);
        }

        Map<String, Object> map = new HashMap<>();
        map.put("fatigues", fatigues);
        map.put("customerCode", Environment.server().customer_code);
        map.put("locale", ResourceUtils.getString(R.string.language));
        return map;
    }


    static Map<String, Object> postRequestBodyV2(List<DeviceHRV> deviceHRVList) {
        List<Map<String, Object>> fatigueListTemp = new ArrayList<>();
        // Collects the distinct day strings first so that each day gets exactly one entry.
        final Set<String> datesSet = new HashSet<>();
        for (DeviceHRV hrv : deviceHRVList) {
            // Days are cut by DateUtils.formatDate_yyyy_MM_dd, so the day a reading falls on
            // depends on the zone that formatter uses.
            datesSet.add(DateUtils.formatDate_yyyy_MM_dd(new Date(hrv.time)));
        }
        // Day order follows HashSet iteration, not date order. Every reading is rescanned once per
        // day, so work grows with days times readings. For example, two readings on one day and
        // one on the next give two day entries, holding two readings and one reading.
        for (String day : datesSet) {
            Map<String, Object> dayMap = new HashMap<>();
            List<Map<String, Object>> fatigueListTemp2 = new ArrayList<>();
            for (DeviceHRV hrv : deviceHRVList) {
                if (DateUtils.formatDate_yyyy_MM_dd(new Date(hrv.time)).equals(day)){
                    Map<String, Object> hrvMap = new HashMap<>();
                    hrvMap.put("time", hrv.time);
                    hrvMap.put("deviceId", hrv.deviceId);
                    hrvMap.put("fatigue", hrv.fatigue);
                    hrvMap.put("spO2", hrv.spo2);
                    hrvMap.put("stress", hrv.stress);
                    hrvMap.put("userId", hrv.userId);
                    fatigueListTemp2.add(hrvMap);
                }
            }
            dayMap.put("dayStr", day);
            dayMap.put("fatigueList", fatigueListTemp2);
            fatigueListTemp.add(dayMap);
        }

        Map<String, Object> map = new HashMap<>();
        map.put("dayDataList", fatigueListTemp);
        map.put("customerCode", Environment.server().customer_code);
        map.put("locale", ResourceUtils.getString(R.string.language));
        return map;
    }
    static Map<String, Object> getRequestBody(String deviceId, long startTime, long  endTime ) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceId", deviceId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("customerCode", Environment.server().customer_code);
        map.put("locale", ResourceUtils.getString(R.string.language));
        return map;
    }
    /**
     * Keys that DateUtils.getTimeRangeString builds from the start time and range path are copied
     * first. The deviceId, customerCode and locale puts that follow would replace any key of the
     * same name from that map.
     */
    static Map<String, Object> getRequestBodyV2(String deviceId, long startTime, long  endTime, String timeRangePath ) {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> timeHashMap = DateUtils.getTimeRangeString(startTime, timeRangePath);
        // An empty range map leaves only deviceId, customerCode and locale in the body.
        if (!timeHashMap.isEmpty()){
            for (Map.Entry<String, Object> entry : timeHashMap.entrySet()) {
                map.put(entry.getKey(), entry.getValue());
            }
        }
        map.put("deviceId", deviceId);
        map.put("customerCode", Environment.server().customer_code);
        map.put("locale", ResourceUtils.getString(R.string.language));
        return map;
    }
    static List<DeviceHRV> parseGetResponseBody(List<Map<String, Object>> list) {
        // A null list returns null, not an empty list.
        if (list == null) return null;

        List<DeviceHRV> realms = new ArrayList<>(list.size());
        // Every record takes the signed-in user's id, not a user id from the reply.
        long id = SecurityContextHolder.getUser().id;
        for (Map<String, Object> map : list) {
            String deviceId = (String) map.get("deviceId");
            Long time = NumberUtils.parseLong(map.get("time"));

            DeviceHRV realm = new DeviceHRV();
            // The local id joins device id, user id and time, so replies with the same device and
            // time share one id.
            realm.id = StringUtils.joinWith_(deviceId, id, time);

            realm.userId = id;
            realm.deviceId = deviceId;
            realm.time = time;
            realm.index = NumberUtils.parseInteger(map.get("index"));
            realm.fatigue = NumberUtils.parseInteger(map.get("fatigue"));
            realm.stress = NumberUtils.parseInteger(map.get("stress"));
            realm.spo2 = NumberUtils.parseInteger(map.get("spO2"));

            // Flagged uploaded because it came from the server.
            realm.uploaded = true;

            realms.add(realm);
        }
        return realms;
    }
    @POST("api/v1/heartrates/fatigues/upload")
    Single<RemoteResponse<Void>> post(@Body Map<String, Object> map);

    @POST("api/v1/heartrates/fatigues")
    Single<RemoteListResponse<Map<String, Object>>> get(@Body Map<String, Object> map);

    @POST("api/v2/fatigues/upload")
    Single<RemoteResponse<Void>> postV2(@Body Map<String, Object> map);

    /**
     * timeRangePath fills the final path segment of the version two query URL.
     */
    @POST("api/v2/fatigues/{timeRangePath}")
    Single<RemoteListResponse<Map<String, Object>>> getV2(@Path("timeRangePath") String timeRangePath, @Body Map<String, Object> map);

}
