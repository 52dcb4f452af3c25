/*
 * Builds the request bodies for the Retrofit calls that upload a device's heart-rate readings and
 * fetch them back, and declares those calls, each returning an RxJava Single. The static helpers
 * turn DeviceHeartRate objects into plain maps for the v1 flat upload or the v2 day-grouped
 * upload, or turn a device and time span into a query body. parseGetResponseBody maps the returned
 * rows back into DeviceHeartRate objects owned by the signed-in user. Every body built here also
 * carries the server's customer code and the app's language string, so Environment and the
 * resources must be ready before any helper runs.
 */
package com.prisavan.module_service.dao.remote;

import com.prisavan.module_service.R;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.bean.DeviceHeartRate;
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

public interface HeartRateRemote {

    @POST("api/v1/heartrates/upload")
    Single<RemoteResponse<Void>> post(@Body Map<String, Object> otaMap);
    /**
     * Sends one flat list in input order. Each reading becomes a map with bpm, deviceId, hrIndex
     * (taken from the index field) and time. An empty input gives an empty "heartrates" list, not
     * a missing key.
     */
    static Map<String, Object> postRequestBody(List<DeviceHeartRate> deviceHeartRateList) {
        List<Map<String, Object>> list = new ArrayList<>(deviceHeartRateList.size());
        for (DeviceHeartRate deviceHeartRate : deviceHeartRateList) {
            Map<String, Object> entity = new HashMap<>();
            entity.put("bpm", deviceHeartRate.bpm);
            entity.put("deviceId", deviceHeartRate.deviceId);
            entity.put("hrIndex", deviceHeartRate.index);
            entity.put("time", deviceHeartRate.time);
            list.add(entity);
        }

        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put("heartrates", list);
        requestBody.put("customerCode", Environment.server().customer_code);
        requestBody.put("locale", ResourceUtils.getString(R.string.language));
        return requestBody;
    }

    @POST("api/v2/heartrates/upload")
    Single<RemoteResponse<Void>> postV2(@Body Map<String, Object> otaMap);
    /**
     * Groups readings by calendar day for the v2 upload. A first pass collects the distinct
     * yyyy-MM-dd strings of the readings' times. Then, for each day, a second pass over the whole
     * input keeps the readings whose formatted day matches. Example: readings at 23:50 on one day
     * and at 00:10 and 08:00 the next give two day entries, holding one and two readings. Days
     * come out in HashSet iteration order, not calendar order. Each reading is formatted again for
     * every day, so the cost grows with days times readings.
     */
    static Map<String, Object> postRequestBodyV2(List<DeviceHeartRate> deviceHeartRateList) {
        //dayDataList->heartrateList
        List<Map<String, Object>> dayDataList = new ArrayList<>();
        //找出当前所需同步的日期有几个，日期总数量
        Set<String> dayStr = new HashSet<>();
        for (DeviceHeartRate deviceHeartRate : deviceHeartRateList) {
            String dailyStr1 = DateUtils.formatDate_yyyy_MM_dd(new Date(deviceHeartRate.time));
            dayStr.add(dailyStr1);
        }
        //遍历日期集合
        for (String dailyStr : dayStr) {
            //每一天的数据（每一天 heartrateList）
            Map<String, Object> oneDayData = new HashMap<>();
            List<Map<String, Object>> heartrateList = new ArrayList<>();
            for (DeviceHeartRate deviceHeartRate : deviceHeartRateList) {
                //通过心率表时间(YYYY-MM-DD)判断是同一天的数据，装进一个数组里面
                String dailyStrDB = DateUtils.formatDate_yyyy_MM_dd(new Date(deviceHeartRate.time));
                if (dailyStrDB.equals(dailyStr)) {
                    Map<String, Object> entity = new HashMap<>();
                    entity.put("bpm", deviceHeartRate.bpm);
                    entity.put("deviceId", deviceHeartRate.deviceId);
                    entity.put("hrIndex", deviceHeartRate.index);
                    entity.put("time", deviceHeartRate.time);
                    heartrateList.add(entity);
                }
            }
            // Each day entry pairs its day string with that day's readings. The reading keys are
            // the same as in the v1 upload.
            oneDayData.put("dayStr",dailyStr);
            oneDayData.put("heartrateList",heartrateList);
            dayDataList.add(oneDayData);
        }

        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put("dayDataList", dayDataList);
        requestBody.put("customerCode", Environment.server().customer_code);
        requestBody.put("locale", ResourceUtils.getString(R.string.language));
        return requestBody;
    }

    @POST("api/v1/heartrates")
    Single<RemoteListResponse<Map<String, Object>>> get(@Body Map<String, Object> otaMap);
    /**
     * startTime and endTime go into the body unchanged, and nothing checks that the start comes
     * before the end.
     */
    static Map<String, Object> getRequestBody(String deviceId, long startTime, long endTime) {
        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put("deviceId", deviceId);
        requestBody.put("startTime", startTime);
        requestBody.put("endTime", endTime);
        requestBody.put("customerCode", Environment.server().customer_code);
        requestBody.put("locale", ResourceUtils.getString(R.string.language));
        return requestBody;
    }
    /**
     * A null row list gives null, while an empty list gives an empty result. The user id is read
     * once from the session before the loop, so every record belongs to the current user. Each id
     * is joined by StringUtils.joinWith_ from deviceId, that user id and time. Every record is
     * flagged uploaded.
     */
    static List<DeviceHeartRate> parseGetResponseBody(List<Map<String, Object>> rows) {
        if (rows == null) return null;

        List<DeviceHeartRate> deviceHeartRateList = new ArrayList<>(rows.size());
        long userId = SecurityContextHolder.getUser().id;
        for (Map<String, Object> row : rows) {
            String deviceId = (String) row.get("deviceId");
            Long time = NumberUtils.parseLong(row.get("time"));
            DeviceHeartRate deviceHeartRate = new DeviceHeartRate();
            deviceHeartRate.id = StringUtils.joinWith_(deviceId, userId, time);
            deviceHeartRate.userId = userId;
            deviceHeartRate.deviceId = deviceId;
            deviceHeartRate.time = time;
            deviceHeartRate.index = NumberUtils.parseInteger(row.get("hrIndex"));
            deviceHeartRate.bpm = NumberUtils.parseInteger(row.get("bpm"));
            deviceHeartRate.uploaded = true;
            deviceHeartRateList.add(deviceHeartRate);
        }
        return deviceHeartRateList;
    }
    @POST("api/v2/heartrates/{timeRangePath}")
    Single<RemoteListResponse<Map<String, Object>>> getV2(@Path("timeRangePath") String timeRangePath, @Body Map<String, Object> body);

    /**
     * startTime and timeRangePath go to DateUtils.getTimeRangeString, and all of its returned
     * entries are copied into the body first. The deviceId, customerCode and locale puts come
     * afterwards, so they overwrite any returned key of the same name.
     */
    static Map<String, Object> getRequestBodyV2(String deviceId, long startTime, long endTime, String timeRangePath) {
        Map<String, Object> requestBody = new HashMap<>();
        Map<String, Object> time = DateUtils.getTimeRangeString(startTime,timeRangePath);
        if (!time.isEmpty()) {
            for (Map.Entry<String,Object> entry : time.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                requestBody.put(key,value);
            }
        }
        requestBody.put("deviceId", deviceId);
        requestBody.put("customerCode", Environment.server().customer_code);
        requestBody.put("locale", ResourceUtils.getString(R.string.language));
        return requestBody;
    }
}
