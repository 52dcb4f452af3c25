/*
 * Builds the request bodies for the Retrofit calls that upload a device's PAI records grouped by
 * day and fetch them back, and declares those calls, each returning an RxJava Single.
 * postRequestBodyV2 produces the day-grouped upload body. getRequestBody and getRequestBodyV2
 * build query bodies for a fixed span or for a range path. parseGetResponseBody maps returned rows
 * into DevicePAI objects owned by the signed-in user. Every body also carries the server's
 * customer code and the app's language string.
 */
package com.prisavan.module_service.dao.remote;

import com.prisavan.module_service.R;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.bean.DevicePAI;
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

public interface PAIRemote {

    /**
     * Groups records by the yyyy-MM-dd string of their time. A first pass collects the distinct
     * days, then each day rescans the whole list for matching records. Example: three records
     * spread over two days produce two entries under dayDataList, each holding dayStr and its
     * paiList. Day order follows HashSet iteration, not the calendar. An empty input gives an
     * empty dayDataList.
     */
    static Map<String, Object> postRequestBodyV2(List<DevicePAI> devicePAIList) {
        //dayDataList->paiList
        List<Map<String, Object>> dayDataList = new ArrayList<>();
        //找出当前所需同步的日期有几个，日期总数量
        Set<String> dayStr = new HashSet<>();
        for (DevicePAI devicePAI : devicePAIList) {
            String dailyStr1 = DateUtils.formatDate_yyyy_MM_dd(new Date(devicePAI.time));
            dayStr.add(dailyStr1);
        }
        //遍历日期集合
        for (String dailyStr : dayStr) {
            //每一天的数据（每一天 paiList）
            Map<String, Object> oneDayData = new HashMap<>();
            List<Map<String, Object>> paiList = new ArrayList<>();
            for (DevicePAI devicePAI : devicePAIList) {
                //通过PAI时间(YYYY-MM-DD)判断是同一天的数据，装进一个数组里面
                String dailyStrDB = DateUtils.formatDate_yyyy_MM_dd(new Date(devicePAI.time));
                if (dailyStrDB.equals(dailyStr)) {
                    // Each entry carries the total, the three value levels, the three durations
                    // and the record's own userId. parseGetResponseBody reads the same value and
                    // duration keys back, including medialValue and medialDuration, so a rename
                    // has to change both places.
                    Map<String, Object> entity = new HashMap<>();
                    entity.put("time", devicePAI.time);
                    entity.put("deviceId", devicePAI.deviceId);
                    entity.put("totalValue", devicePAI.totalValue);
                    entity.put("lowValue", devicePAI.lowValue);
                    entity.put("medialValue", devicePAI.medialValue);
                    entity.put("highValue", devicePAI.highValue);
                    entity.put("lowDuration", devicePAI.lowDuration);
                    entity.put("medialDuration", devicePAI.medialDuration);
                    entity.put("highDuration", devicePAI.highDuration);
                    entity.put("userId", devicePAI.userId);
                    paiList.add(entity);
                }
            }
            oneDayData.put("dayStr",dailyStr);
            oneDayData.put("paiList",paiList);
            dayDataList.add(oneDayData);
        }

        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put("dayDataList", dayDataList);
        requestBody.put("customerCode", Environment.server().customer_code);
        requestBody.put("locale", ResourceUtils.getString(R.string.language));
        return requestBody;
    }

    /**
     * Query body for a fixed span: both bounds are sent unchanged alongside deviceId.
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
     * The time keys come from DateUtils.getTimeRangeString, using startTime and timeRangePath, and
     * are copied in first. The fixed deviceId, customerCode and locale puts come afterwards and
     * overwrite any returned key of the same name.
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
    /**
     * Null rows give null, and empty rows give an empty list. The owner is the session user, read
     * once. Any userId in a row is not read. Ids join deviceId, that user id and time through
     * StringUtils.joinWith_. Every value and duration field goes through NumberUtils.parseInteger,
     * and each record is flagged uploaded.
     */
    static List<DevicePAI> parseGetResponseBody(List<Map<String, Object>> rows) {
        if (rows == null) return null;

        List<DevicePAI> devicePAIList = new ArrayList<>(rows.size());
        long userId = SecurityContextHolder.getUser().id;
        for (Map<String, Object> row : rows) {
            String deviceId = (String) row.get("deviceId");
            Long time = NumberUtils.parseLong(row.get("time"));
            DevicePAI devicePAI = new DevicePAI();
            devicePAI.id = StringUtils.joinWith_(deviceId, userId, time);
            devicePAI.userId = userId;
            devicePAI.deviceId = deviceId;
            devicePAI.time = time;
            devicePAI.totalValue = NumberUtils.parseInteger(row.get("totalValue"));
            devicePAI.lowValue = NumberUtils.parseInteger(row.get("lowValue"));
            devicePAI.medialValue = NumberUtils.parseInteger(row.get("medialValue"));
            devicePAI.highValue = NumberUtils.parseInteger(row.get("highValue"));
            devicePAI.lowDuration = NumberUtils.parseInteger(row.get("lowDuration"));
            devicePAI.medialDuration = NumberUtils.parseInteger(row.get("medialDuration"));
            devicePAI.highDuration = NumberUtils.parseInteger(row.get("highDuration"));
            devicePAI.uploaded = true;
            devicePAIList.add(devicePAI);
        }
        return devicePAIList;
    }
    /**
     * Takes the day-grouped body that postRequestBodyV2 builds.
     */
    @POST("api/v2/pais/upload")
    Single<RemoteResponse<Void>> postV2(@Body Map<String, Object> otaMap);
    /**
     * timeRangePath fills the URL segment, and the body carries the matching time keys.
     */
    @POST("api/v2/pais/{timeRangePath}")
    Single<RemoteListResponse<Map<String, Object>>> getV2(@Path("timeRangePath") String timeRangePath, @Body Map<String, Object> body);


}
