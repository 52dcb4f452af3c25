/*
 * Holds one athlete token and an OkHttp client that attaches it to every request, built through
 * withToken and Builder. The API address is a static volatile field shared by all instances and
 * threads. setApiUrl adds a missing trailing slash, as AuthenticationConfig does.
 */
package com.prisavan.strava.common.api;

import android.util.Log;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Calls to Strava's REST API made with one athlete's access token. The API address can be
 * pointed elsewhere (a local stand-in) with [setApiUrl].
 */
public class StravaConfig {

    private static volatile String apiUrl = "https://www.strava.com/api/v3/";

    private final String token;
    private final OkHttpClient client;

    private StravaConfig(String token, boolean debug) {
        this.token = token;
        // header() replaces any Authorization value already set. A token like "abc" becomes
        // "Bearer abc", while one already starting with "Bearer" is sent unchanged, so
        // Token.toString() output also works. The token must not be null, or the interceptor
        // throws on each request.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("Authorization", token.startsWith("Bearer") ? token : "Bearer " + token)
                        .build()));
        if (debug) {
            builder.addInterceptor(chain -> {
                Log.d("StravaConfig", chain.request().method() + " " + chain.request().url());
                return chain.proceed(chain.request());
            });
        }
        this.client = builder.build();
    }

    public static void setApiUrl(String url) {
        apiUrl = url.endsWith("/") ? url : url + "/";
    }

    public static String getApiUrl() {
        return apiUrl;
    }

    public static Builder withToken(String token) {
        return new Builder(token);
    }

    public String getToken() {
        return token;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public static class Builder {
        private final String token;
        private boolean debug;

        private Builder(String token) {
            this.token = token;
        }

        /** Logs each request. */
        public Builder debug() {
            this.debug = true;
            return this;
        }

        public StravaConfig build() {
            return new StravaConfig(token, debug);
        }
    }
}
