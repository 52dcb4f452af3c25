/*
 * Serializes blood pressure readings into request maps for upload and for range queries, and turns
 * the server's list of maps back into local DeviceBloodPressure records. Both request builders add
 * the customer code from Environment and the locale string from resources. The Retrofit methods
 * post these maps as request bodies.
 */
package com.prisavan.module_service.dao.remote;

import com.prisavan.module_service.R;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.bean.DeviceBloodPressure;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.http.RemoteListResponse;
import com.prisavan.module_service.core.http.RemoteResponse;
import com.prisavan.module_service.util.NumberUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.StringUtils;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BloodPressureRemote {
    static Map<String, Object> postRequestBody(List<DeviceBloodPressure> deviceBloodPressureList) {
        // Each reading becomes a flat map of five fields under the bloodPressures key; an empty
        // input list yields an empty array.
        List<Map<String, Object>> bloodPressures = new ArrayList<>(deviceBloodPressureList.size());
        for (DeviceBloodPressure bloodPressure : deviceBloodPressureList) {
            Map<String, Object> bloodPressureMap = new HashMap<>();
            bloodPressureMap.put("userId", bloodPressure.userId);
            bloodPressureMap.put("deviceId", bloodPressure.deviceId);
            bloodPressureMap.put("time", bloodPressure.time);
            bloodPressureMap.put("systolic", bloodPressure.systolic);
            bloodPressureMap.put("diastolic", bloodPressure.diastolic);
            bloodPressures.add(bloodPressureMap);
        }

        Map<String, Object> map = new HashMap<>();
        map.put("bloodPressures", bloodPressures);
        map.put("customerCode", Environment.server().customer_code);
        map.put("locale", ResourceUtils.getString(R.string.language));
        return map;
    }
    /**
     * Both time bounds are sent exactly as passed, with no unit or zone conversion.
     */
    static Map<String, Object> getRequestBody(String deviceId, long startTime, long  endTime ) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceId", deviceId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("customerCode", Environment.server().customer_code);
        map.put("locale", ResourceUtils.getString(R.string.language));
        return map;
    }
    static List<DeviceBloodPressure> parseGetResponseBody(List<Map<String, Object>> list) {
        // A null list returns null, not an empty list, so callers must check for it.
        if (list == null) return null;

        List<DeviceBloodPressure> realms = new ArrayList<>(list.size());
        // The user id comes from the signed-in user rather than from each map, so every parsed
        // record belongs to the current user.
        long id = SecurityContextHolder.getUser().id;
        for (Map<String, Object> map : list) {
            String deviceId = (String) map.get("deviceId");
            Long time = NumberUtils.parseLong(map.get("time"));

            DeviceBloodPressure realm = new DeviceBloodPressure();
            // The local id joins device id, user id and time, so two replies with the same device
            // and timestamp produce the same id.
            realm.id = StringUtils.joinWith_(deviceId, id, time);
            realm.userId = id;
            realm.deviceId = deviceId;
            realm.time = time;
            realm.index = NumberUtils.parseInteger(map.get("index"));
            realm.systolic = NumberUtils.parseInteger(map.get("systolic"));
            realm.diastolic = NumberUtils.parseInteger(map.get("diastolic"));

            // Marked uploaded because it was read from the server.
            realm.uploaded = true;

            realms.add(realm);
        }
        return realms;
    }
    @POST("api/v1/bloodpressures/upload")
    Single<RemoteResponse<Void>> post(@Body Map<String, Object> map);

    @POST("api/v1/bloodpressures")
    Single<RemoteListResponse<Map<String, Object>>> get(@Body Map<String, Object> map);

}
