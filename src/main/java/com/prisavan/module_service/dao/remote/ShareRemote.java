package com.prisavan.module_service.dao.remote;

import com.prisavan.module_service.core.http.RemoteResponse;
import com.prisavan.module_service.util.NumberUtils;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * On how many days the watch has been used (shown on the share card).
 */
public interface ShareRemote {

    @GET("api/v1/devices/{deviceId}/days")
    Single<RemoteResponse<Object>> getShareNumber(@Path("deviceId") String deviceId, @Query("customerCode") String customerCode, @Query("locale") String locale);

    /** The day count; 1 when the data holds none. */
    static int parseGetShareNumber(Object data) {
        Integer days = NumberUtils.parseInteger(data);
        return days == null || days < 1 ? 1 : days;
    }
}
