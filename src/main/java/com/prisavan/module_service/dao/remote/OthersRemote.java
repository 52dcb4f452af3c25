/*
 * Declares Retrofit calls for Strava client registration and lookup, offline map download and map
 * authorization, each returning an RxJava Single of a raw map. getResponseBody stands alone and
 * turns an app-upgrade map into an AppUpgradeInfo with an optional Android section.
 */
package com.prisavan.module_service.dao.remote;

import com.prisavan.module_service.bean.AppUpgradeInfo;
import com.prisavan.module_service.core.http.RemoteResponse;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface OthersRemote {


    /**
     * Because of the leading slash, Retrofit resolves this path from the host root and drops any
     * path part of the base URL. The relative getStravaClient path below does not do this.
     */
    @PUT("/api/v1/apps/{customerCode}/app/strava/client/{idcode}")
    Single<RemoteResponse<Map<String, Object>>> putStravaCode(@Path("customerCode") String customerCode,@Path("idcode") String idcode, @Query("name") String customerName);

    @GET("api/v1/apps/{customerCode}/app/strava/client")
    Single<RemoteResponse<Map<String, Object>>> getStravaClient(@Path("customerCode") String customerCode, @Query("name") String customerName, @Query("packageName") String packageName);

    @POST("/api/v1/devices/pimap/download")
    Single<RemoteResponse<Map<String, Object>>> getOfflineMap(@Body Map<String, Object> otaMap);

    @POST("/api/v1/devices/pimap/authInfo")
    Single<RemoteResponse<Map<String, Object>>> getMapAuthorized(@Body Map<String, Object> otaMap);

    /**
     * Every field is filled through String.valueOf, so a missing or null key becomes the text
     * "null" rather than a null reference, and a number becomes its text form. androidVo stays
     * unset when the response has no androidVo entry. The nested map is cast unchecked, so a value
     * of any other type throws at the cast.
     */
    @SuppressWarnings("unchecked")
    static AppUpgradeInfo getResponseBody(Map<String, Object> result) {
        if (result == null) return null;

        AppUpgradeInfo appUpgradeInfo = new AppUpgradeInfo();
        appUpgradeInfo.name = String.valueOf(result.get("name"));
        appUpgradeInfo.customerCode = String.valueOf(result.get("customerCode"));
        appUpgradeInfo.h5 = String.valueOf(result.get("h5"));
        if (result.get("androidVo") != null) {
            Map<String, Object> map = (Map<String, Object>) result.get("androidVo");
            AppUpgradeInfo.AndroidVoDTO androidVoDTO = new AppUpgradeInfo.AndroidVoDTO();
            androidVoDTO.id = String.valueOf(map.get("id"));
            androidVoDTO.appId = String.valueOf(map.get("appId"));
            androidVoDTO.version = String.valueOf(map.get("version"));
            androidVoDTO.forceUpdateVersion = String.valueOf(map.get("forceUpdateVersion"));
            androidVoDTO.updateContentKey = String.valueOf(map.get("updateContentKey"));
            androidVoDTO.updateContent = String.valueOf(map.get("updateContent"));
            androidVoDTO.googlePlayUrl = String.valueOf(map.get("googlePlayUrl"));
            androidVoDTO.qqUrl = String.valueOf(map.get("qqUrl"));
            androidVoDTO.huaweiUrl = String.valueOf(map.get("huaweiUrl"));
            androidVoDTO.xiaomiUrl = String.valueOf(map.get("xiaomiUrl"));
            androidVoDTO.vivoUrl = String.valueOf(map.get("vivoUrl"));
            androidVoDTO.oppoUrl = String.valueOf(map.get("oppoUrl"));
            appUpgradeInfo.androidVo = androidVoDTO;
        }

        return appUpgradeInfo;
    }
}
