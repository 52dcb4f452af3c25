package com.prisavan.module_interaction.ui.citylist;

import com.prisavan.module_service.core.http.RemoteListResponse;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Server search of cities by name, in the language of the request.
 */
public interface CityRemote {

    @POST("api/v1/weathers/cities/search")
    Observable<RemoteListResponse<City>> getCity(@Body CityRequest request);

    class CityRequest {
        public String lang;
        public String name;
    }
}
