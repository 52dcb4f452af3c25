/*
 * Holds one OkHttp client with 30-second connect and read timeouts, plus an optional request
 * logger, built through Builder. The OAuth address is a static volatile field shared by every
 * instance and thread.
 */
package com.prisavan.strava.common.api;

import android.util.Log;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Calls to Strava's OAuth endpoints. The OAuth address can be pointed elsewhere (a local
 * stand-in) with [setOauthUrl].
 */
public class AuthenticationConfig {

    private static volatile String oauthUrl = "https://www.strava.com/oauth/";

    private final OkHttpClient client;

    private AuthenticationConfig(boolean debug) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);
        if (debug) {
            // Logs only the method and URL at debug level, so form bodies carrying the client
            // secret are not printed.
            builder.addInterceptor(chain -> {
                Log.d("AuthenticationConfig", chain.request().method() + " " + chain.request().url());
                return chain.proceed(chain.request());
            });
        }
        this.client = builder.build();
    }

    public static void setOauthUrl(String url) {
        oauthUrl = url.endsWith("/") ? url : url + "/";
    }

    public static String getOauthUrl() {
        return oauthUrl;
    }

    public static Builder create() {
        return new Builder();
    }

    public OkHttpClient getClient() {
        return client;
    }

    public static class Builder {
        private boolean debug;

        public Builder debug() {
            this.debug = true;
            return this;
        }

        public AuthenticationConfig build() {
            return new AuthenticationConfig(debug);
        }
    }
}
