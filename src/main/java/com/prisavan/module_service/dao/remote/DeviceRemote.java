/*
 * Declares the Retrofit calls for device firmware upgrades, GPS and AGPS data, device binding
 * records, OTA logs and app configuration. It also holds static helpers that build request maps
 * and parse the firmware upgrade reply. Callers build a body with upgradesRequestBody or
 * upgradesGpsRequestBody and post it. parseUpgradesResponseBody turns a raw reply map into a
 * DeviceUpgradeInfo. PostBindsRequestBody carries the bind record and fills in customer code and
 * locale when it is constructed.
 */
package com.prisavan.module_service.dao.remote;

import com.prisavan.module_service.R;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.bean.AppConfigInfo;
import com.prisavan.module_service.bean.DeviceGpsInfo;
import com.prisavan.module_service.bean.DeviceUpgradeAGpsInfo;
import com.prisavan.module_service.bean.DeviceUpgradeGpsInfo;
import com.prisavan.module_service.bean.DeviceUpgradeInfo;
import com.prisavan.module_service.bean.OtaLogRequest;
import com.prisavan.module_service.core.http.RemoteResponse;
import com.prisavan.module_service.util.NumberUtils;
import com.prisavan.module_service.util.ResourceUtils;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DeviceRemote {

    // 上报OTA日志
    @POST("api/v1/otalogs")
    Completable postOtaInfo(@Body OtaLogRequest userBean);

    /**
     * Firmware check body: the build is sent as a Long under currentBuild, and customer code is
     * included but locale is not.
     */
    static Map<String,Object> upgradesRequestBody(String appVersion,String productCode,Long build,String deviceId){
        Map<String,Object> map  = new HashMap<>();
        map.put("currentVersion", appVersion);
        map.put("productCode",productCode);
        map.put("currentBuild",build);
        map.put("customerCode", Environment.server().customer_code);
        map.put("deviceId",deviceId);
        return map;
    }
    static DeviceUpgradeInfo parseUpgradesResponseBody(Map<String, Object> upgradesInfoObject){
        // A null map yields null rather than an empty upgrade info.
        if (upgradesInfoObject == null) {
            return null;
        }
        DeviceUpgradeInfo upgradeInfo = new DeviceUpgradeInfo();
        upgradeInfo.build = NumberUtils.parseLong(upgradesInfoObject.get("build"));
        // String.valueOf turns a missing version into the text "null", whereas updateContent below
        // uses Objects.toString with a null default and stays null.
        upgradeInfo.version = String.valueOf(upgradesInfoObject.get("version"));
        // A missing forceUpdate stays null, and a value that is not a Boolean throws
        // ClassCastException.
        upgradeInfo.forceUpdate = (Boolean) upgradesInfoObject.get("forceUpdate");
        upgradeInfo.updateContent = Objects.toString(upgradesInfoObject.get("updateContent"), null);
        // Raw types: each element is cast to Map without checking, and a missing firmwares key
        // leaves firmwares unset.
        List<Map> fs = (List) upgradesInfoObject.get("firmwares");
        if (fs != null) {
            List<DeviceUpgradeInfo.Firmware> firmwareList = new ArrayList<>();
            for (Map firmwareMap : fs) {
                DeviceUpgradeInfo.Firmware firmware = new DeviceUpgradeInfo.Firmware();
                // Every firmware string field goes through String.valueOf, so absent keys become
                // the text "null".
                firmware.id = String.valueOf(firmwareMap.get("id"));
                firmware.name = String.valueOf(firmwareMap.get("name"));
                // The numeric type goes through NumberUtils.parseInteger rather than a direct
                // cast.
                firmware.type = NumberUtils.parseInteger(firmwareMap.get("type"));
                firmware.url = String.valueOf(firmwareMap.get("url"));
                firmware.md5 = String.valueOf(firmwareMap.get("md5"));
                firmwareList.add(firmware);
            }
            upgradeInfo.firmwares = firmwareList;
        }
        return upgradeInfo;
    }
    @POST("api/v1/devices/upgrades")
    Single<RemoteResponse<DeviceUpgradeInfo>> upgrades(@Body Map<String,Object> map);

    /**
     * Same endpoint as getGps below, read into a different response type.
     */
    @POST("api/v1/gps/upgrades")
    Single<RemoteResponse<DeviceUpgradeGpsInfo>> upgradesGps(@Body Map<String,Object> map);

    /**
     * days fills the path segment and gpsType is sent as the clipType query parameter; getAGps
     * below requests the same URL with a different response type.
     */
    @GET("api/v1/gps/agps/{days}")
    Single<RemoteResponse<DeviceUpgradeAGpsInfo>> upgradesAGps(@Path("days") Integer days, @Query("clipType") String gpsType);
    @POST("api/v1/gps/upgrades")
    Single<RemoteResponse<DeviceGpsInfo.ServerGpsInfo>> getGps(@Body Map<String, Object> body);

    @GET("api/v1/gps/agps/{days}")
    Single<RemoteResponse<DeviceGpsInfo.ServerAGpsInfo>> getAGps(@Path("days") Integer days, @Query("clipType") String gpsType);

    /**
     * GPS check body: build is an Integer here and locale is included, while customer code and
     * device id are not, unlike upgradesRequestBody.
     */
    static Map<String,Object> upgradesGpsRequestBody(String appVersion,String productCode,Integer build){
        Map<String,Object> map  = new HashMap<>();
        map.put("currentVersion", appVersion);
        map.put("productCode",productCode);
        map.put("currentBuild",build);
        map.put("locale", ResourceUtils.getString(R.string.language));
        return map;
    }


    /**
     * Customer code and locale go as query parameters, and the device id goes as a path segment.
     */
    @DELETE("api/v1/devices/binds/{deviceId}")
    Single<RemoteResponse<Void>> deleteBinds(@Path("deviceId") String deviceId, @Query("customerCode") String customerCode, @Query("locale")  String locale);

    /**
     * Returns the bind data as an untyped map.
     */
    @GET("api/v1/devices/binds")
    Single<RemoteResponse<Map<String, Object>>> getBinds(@Query("customerCode") String customerCode, @Query("locale")  String locale);


//    用户设备绑定记录
    @POST("api/v1/devices/binds")
    Single<RemoteResponse<Void>> postBinds(@Body PostBindsRequestBody body);

    /**
     * Field defaults run at construction, so customer code and locale reflect Environment and the
     * language resource at that moment, and they can be overwritten before posting.
     */
    class PostBindsRequestBody {
        public String deviceId;
        public String deviceMac;
        public String deviceName;
        public String firmwareVersion;
        public String productCode;
        public String supportedFeatures;
        public String version;
        public String customerCode = Environment.server().customer_code;
        public String locale = ResourceUtils.getString(R.string.language);
        public Long build ;
        public String phoneName;
        public String phoneOsVersion;
        public String appVersion;

        public String country;
        public String ip;


        public String timeZone;

        public String appName ;
        /**
         * Prints every field for logging, including deviceMac and ip.
         */
        @Override
        public String toString() {
            return "PostBindsRequestBody{" +
                    "build=" + build +
                    ", deviceId='" + deviceId + '\'' +
                    ", deviceMac='" + deviceMac + '\'' +
                    ", deviceName='" + deviceName + '\'' +
                    ", firmwareVersion='" + firmwareVersion + '\'' +
                    ", productCode='" + productCode + '\'' +
                    ", version='" + version + '\'' +
                    ", supportedFeatures='" + supportedFeatures + '\'' +
                    ", customerCode='" + customerCode + '\'' +
                    ", locale='" + locale + '\'' +
                    ", phoneName='" + phoneName + '\'' +
                    ", phoneOsVersion='" + phoneOsVersion + '\'' +
                    ", appVersion='" + appVersion + '\'' +
                    ", country='" + country + '\'' +
                    ", ip='" + ip + '\'' +
                    ", timeZone='" + timeZone + '\'' +
                    ", appName='" + appName + '\'' +
                    '}';
        }
    }

    /**
     * 获取APP配置信息
     *
     * @param lastUpdateTime 上一次更新时间
     * @return 配置信息
     */
    @GET("/api/v1/apps/config")
    Single<RemoteResponse<AppConfigInfo>> getDeviceConfig(@Query("lastUpdateTime") String lastUpdateTime);

    /**
     * 获取APP配置信息
     *
     * @param lastUpdateTime 上一次更新时间
     * @return 配置信息
     */
    @GET("/api/v2/apps/config")
    Single<RemoteResponse<String>> getDeviceConfig2(@Query("lastUpdateTime") String lastUpdateTime);
}
