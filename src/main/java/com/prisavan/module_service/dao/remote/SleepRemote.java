/*
 * Converts sleep sessions, each with its list of sleep points, to and from the maps exchanged with
 * the sleep endpoints, and declares those Retrofit calls. Downloaded rows go through
 * parseGetResponseBody, which rebuilds DeviceSleep records and their nested DeviceSleepPoint lists
 * for the signed-in user and links each point to its sleep through sleepId. Uploads go through
 * postRequestBodyV2, which files each session under the day it ended. Query bodies come from
 * getRequestBody for a fixed span or from getRequestBodyV2 for a range path. Every body carries
 * the server's customer code and the app's language string.
 */
package com.prisavan.module_service.dao.remote;

import com.prisavan.module_service.R;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.bean.DeviceSleep;
import com.prisavan.module_service.bean.DeviceSleepPoint;
import com.prisavan.module_service.bean.DeviceSleepWithPoint;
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

public interface SleepRemote {

    /**
     * Both bounds are sent unchanged with no ordering check.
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
     * Null rows give null. The sleep id joins deviceId, the session user's id and startTime. Each
     * point id extends that sleep id with the point's time and state, so a point's id and its
     * sleepId both lead back to the same session.
     */
    @SuppressWarnings("unchecked")
    static List<DeviceSleepWithPoint> parseGetResponseBody(List<Map<String, Object>> rows) {
        if (rows == null) return null;

        List<DeviceSleepWithPoint> list = new ArrayList<>(rows.size());
        long userId = SecurityContextHolder.getUser().id;
        for (Map<String, Object> row : rows) {
            String deviceId = (String) row.get("deviceId");
            Long startTime = NumberUtils.parseLong(row.get("startTime"));//睡眠id是根据起始时间而来
            DeviceSleep deviceSleep = new DeviceSleep();
            deviceSleep.id = StringUtils.joinWith_(deviceId, userId, startTime);
            deviceSleep.userId = userId;
            deviceSleep.deviceId = deviceId;
            deviceSleep.startTime = startTime;
            deviceSleep.endTime = NumberUtils.parseLong(row.get("endTime"));
            deviceSleep.awakeDuration = NumberUtils.parseLong(row.get("awakeDuration"));
            deviceSleep.lightDuration = NumberUtils.parseLong(row.get("lightDuration"));
            deviceSleep.deepDuration = NumberUtils.parseLong(row.get("deepDuration"));
            deviceSleep.remDuration = NumberUtils.parseLong(row.get("remDuration"));
            // totalDuration is end minus start, and stays unset when either time is missing.
            // Example: start 1000 and end 5000 give 4000. The stage durations are taken as sent
            // and are not checked against this total.
            if (deviceSleep.startTime != null && deviceSleep.endTime != null) {
                deviceSleep.totalDuration = deviceSleep.endTime - deviceSleep.startTime ;
            }
            deviceSleep.awakeCount = NumberUtils.parseInteger(row.get("awakeCount"));

            // A missing sleepPoints entry gives an empty list rather than null. The server's
            // "status" key fills state and "spIndex" fills index.
            List<DeviceSleepPoint> deviceSleepPointList = new ArrayList<>();
            List<Map<String, Object>> sleepPoints = (List<Map<String, Object>>) row.get("sleepPoints");
            if (sleepPoints != null) {
                for (Map<String, Object> sleepPoint : sleepPoints) {
                    Long time = NumberUtils.parseLong(sleepPoint.get("time"));
                    Integer state = NumberUtils.parseInteger(sleepPoint.get("status"));
                    DeviceSleepPoint deviceSleepPoint = new DeviceSleepPoint();
                    deviceSleepPoint.id = StringUtils.joinWith_(deviceSleep.id, time, state);
                    deviceSleepPoint.userId = userId;
                    deviceSleepPoint.sleepId = deviceSleep.id;
                    deviceSleepPoint.deviceId = deviceId;
                    deviceSleepPoint.time = time;
                    deviceSleepPoint.index = NumberUtils.parseInteger(sleepPoint.get("spIndex"));
                    deviceSleepPoint.state = state;
                    deviceSleepPointList.add(deviceSleepPoint);
                }
            }

            DeviceSleepWithPoint deviceSleepWithPoint = new DeviceSleepWithPoint();
            deviceSleepWithPoint.sleep = deviceSleep;
            deviceSleepWithPoint.sleepPoints = deviceSleepPointList;
            // The uploaded flag is set through the wrapper, on the same DeviceSleep object built
            // above.
            deviceSleepWithPoint.sleep.uploaded = true;
            list.add(deviceSleepWithPoint);
        }
        return list;
    }
    /**
     * startTime and timeRangePath go to DateUtils.getTimeRangeString, and its entries are copied
     * into the body first. The deviceId, customerCode and locale puts that follow overwrite any
     * returned key of the same name.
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

    @POST("api/v1/sleeps/upload")
    Single<RemoteResponse<Void>> post(@Body Map<String, Object> otaMap);

    @POST("api/v1/sleeps")
    Single<RemoteListResponse<Map<String, Object>>> get(@Body Map<String, Object> otaMap);


    @POST("api/v2/sleeps/upload")
    Single<RemoteResponse<Void>> postV2(@Body Map<String, Object> otaMap);
    /**
     * Groups sessions by the yyyy-MM-dd of endTime, not startTime, so a sleep from 23:00 to 07:00
     * is filed under the day it ended. A first pass collects the distinct end days, then each day
     * rescans every session. Days follow HashSet iteration order. Each matching session is sent
     * together with all of its points.
     */
    static Map<String, Object> postRequestBodyV2(List<DeviceSleepWithPoint> deviceSleepWithPointList) {
        //dayDataList->sleepList
        List<Map<String, Object>> dayDataList = new ArrayList<>();
        //找出当前所需同步的日期有几个，日期总数量（按睡眠结束时间）
        Set<String> dayStr = new HashSet<>();
        for (DeviceSleepWithPoint deviceSleepWithPoint : deviceSleepWithPointList) {
            String dailyStr1 = DateUtils.formatDate_yyyy_MM_dd(new Date(deviceSleepWithPoint.sleep.endTime));
            dayStr.add(dailyStr1);
        }
        //遍历日期集合
        for (String dailyStr : dayStr) {
            //每一天的数据（每一天 sleepList）
            Map<String, Object> oneDayData = new HashMap<>();
            List<Map<String, Object>> sleepList = new ArrayList<>();
            for (DeviceSleepWithPoint deviceSleepWithPoint : deviceSleepWithPointList) {
                //通过睡眠结束时间(YYYY-MM-DD)判断是同一天的数据，装进一个数组里面
                String dailyStrDB = DateUtils.formatDate_yyyy_MM_dd(new Date(deviceSleepWithPoint.sleep.endTime));
                if (dailyStrDB.equals(dailyStr)) {
                    List<Map<String, Object>> sleepPoints = new ArrayList<>();
                    //该次睡眠的睡眠点
                    for (DeviceSleepPoint sleepPoint : deviceSleepWithPoint.sleepPoints) {
                        Map<String, Object> sleepPoint1 = new HashMap<>();
                        sleepPoint1.put("time", sleepPoint.time);
                        sleepPoint1.put("spIndex", sleepPoint.index);
                        sleepPoint1.put("status", sleepPoint.state);
                        sleepPoints.add(sleepPoint1);
                    }
                    // Only startTime, deviceId, endTime and the points are sent. The stage
                    // durations, totalDuration and awakeCount held on DeviceSleep are left out of
                    // the upload.
                    Map<String, Object> entity = new HashMap<>();
                    entity.put("startTime", deviceSleepWithPoint.sleep.startTime);
                    entity.put("deviceId", deviceSleepWithPoint.sleep.deviceId);
                    entity.put("endTime", deviceSleepWithPoint.sleep.endTime);
                    entity.put("sleepPoints", sleepPoints);
                    sleepList.add(entity);
                }
            }
            oneDayData.put("dayStr",dailyStr);
            oneDayData.put("sleepList",sleepList);
            dayDataList.add(oneDayData);
        }

        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put("dayDataList", dayDataList);
        requestBody.put("customerCode", Environment.server().customer_code);
        requestBody.put("locale", ResourceUtils.getString(R.string.language));
        return requestBody;
    }
    @POST("api/v2/sleeps/{timeRangePath}")
    Single<RemoteListResponse<Map<String, Object>>> getV2(@Path("timeRangePath") String timeRangePath, @Body Map<String, Object> body);
}
