package com.prisavan.module_service.dao.remote;

import com.prisavan.module_service.bean.AppUpgradeInfo;
import com.prisavan.module_service.core.http.RemoteResponse;

import java.util.Map;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The app's own newest version for this customer and app name.
 */
public interface AppUpgradeRemote {

    @GET("api/v1/apps/{customerCode}/app/upgrades")
    Single<RemoteResponse<Map<String, Object>>> checkUpgrade(@Path("customerCode") String customerCode, @Query("name") String name, @Query("locale") String locale);

    /** Same mapping as OthersRemote.getResponseBody. */
    static AppUpgradeInfo getResponseBody(Map<String, Object> result) {
        return OthersRemote.getResponseBody(result);
    }
}
