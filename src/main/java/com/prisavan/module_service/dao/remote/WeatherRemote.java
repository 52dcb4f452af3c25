/*
 * Requests weather in one of two ways. By city id, lang, customerCode and locale go in the query;
 * by position, the request carries a map body built by queryByCoordinateRequestBody.
 */
package com.prisavan.module_service.dao.remote;

import com.prisavan.module_service.core.http.RemoteResponse;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Weather of a city (by id) or of a position: today plus daily forecasts.
 */
public interface WeatherRemote {

    @GET("api/v1/weathers/cities/{cityId}")
    Single<RemoteResponse<Map<String, Object>>> queryByCity(@Path("cityId") String cityId, @Query("lang") String lang, @Query("customerCode") String customerCode, @Query("locale") String locale);

    @POST("api/v1/weathers/coordinate")
    Single<RemoteResponse<Map<String, Object>>> queryByCoordinate(@Body Map<String, Object> body);

    /**
     * Builds the map for queryByCoordinate. Longitude and latitude are boxed as Double and not
     * range-checked, and a null lang is stored as a null value. Unlike queryByCity, no
     * customerCode or locale is sent.
     */
    static Map<String, Object> queryByCoordinateRequestBody(double longitude, double latitude, String lang) {
        Map<String, Object> body = new HashMap<>();
        body.put("longitude", longitude);
        body.put("latitude", latitude);
        body.put("lang", lang);
        return body;
    }
}
