package com.prisavan.module_service.dao.remote;

import java.util.Map;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * WeChat sign-in: exchanging the auth code for an access token and reading the user.
 */
public interface WeChatRemote {

    @GET("sns/oauth2/access_token")
    Single<Map<String, Object>> accessToken(@QueryMap Map<String, String> parameters);

    @GET("sns/userinfo")
    Single<Map<String, Object>> userInfo(@QueryMap Map<String, String> parameters);
}
