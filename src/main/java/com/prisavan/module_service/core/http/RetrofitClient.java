/*
 * Builds and caches the Retrofit instance for the app's API. retrofit() creates it lazily under a
 * class lock, and resetRetrofit clears it so the next call rebuilds it with the base URL that
 * Environment gives at that time. newEmptyRetrofit builds an uncached instance for any base URL
 * with only the header interceptor. Both kinds share JSON mapping that ignores unknown fields and
 * the RxJava2 call adapter.
 */
package com.prisavan.module_service.core.http;

import android.util.Log;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.util.DeviceLogger;
import com.cydetro.android.scaffold.support.network.OkHttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class RetrofitClient {

    /**
     * volatile makes an instance written inside the lock fully visible to threads that read it on
     * the unlocked fast path.
     */
    private static volatile Retrofit retrofit;

    /**
     * Instances already handed out are not affected; callers holding one keep the old base URL.
     */
    public static void resetRetrofit() {
        synchronized (RetrofitClient.class) {
            DeviceLogger.info("BASE_URL = 27 置空");
            retrofit = null;
        }
    }

    public static Retrofit retrofit() {
        // Reading the field once into a local saves a second volatile read. The repeated check
        // inside the lock stops two racing threads from both building an instance.
        Retrofit result = retrofit;
        if (result == null) {
            synchronized (RetrofitClient.class) {
                result = retrofit;
                if (result == null) {
                    result = newRetrofit();
                    retrofit = result;
                }
            }
        }
        return result;
    }

    private static Retrofit newRetrofit() {
        AuthorizationInterceptor authInterceptor = new AuthorizationInterceptor();
        AddRequestHeaderInterceptor headerInterceptor = new AddRequestHeaderInterceptor();
        // Application interceptors run in the order they were added. Authorization is outermost,
        // so the logger sees the token and headers, and the re-login retry passes through the
        // header and logging interceptors again.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .dns(new IPv4Dns()) // 优先采用 IPv4 地址
                .retryOnConnectionFailure(true)
                .addInterceptor(authInterceptor)
                .addInterceptor(headerInterceptor)
                .addInterceptor(new OkHttpLoggingInterceptor(message -> {
                    Log.d("RetrofitClient", message);
                    return Unit.INSTANCE;
                }, OkHttpLoggingInterceptor.Level.BODY, new String[0], 12880L))
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .build();
        DeviceLogger.info("BASE_URL = 67 重建 retrofit " + Environment.server().BASE_URL());
        return new Retrofit.Builder()
                .baseUrl(Environment.server().BASE_URL())
                .addConverterFactory(JacksonConverterFactory.create(objectMapper()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

    /**
     * Each call builds a new client with no token handling and no IPv4-first DNS, does not retry
     * failed connections, and logs only headers.
     */
    public static Retrofit newEmptyRetrofit(String baseUrl) {
        AddRequestHeaderInterceptor headerInterceptor = new AddRequestHeaderInterceptor();
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(false)
                .addInterceptor(headerInterceptor)
                .addInterceptor(new OkHttpLoggingInterceptor(message -> {
                    Log.d("RetrofitClient", message);
                    return Unit.INSTANCE;
                }, OkHttpLoggingInterceptor.Level.HEADERS, new String[0], 128L))
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(JacksonConverterFactory.create(objectMapper()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

    @NonNull
    private static ObjectMapper objectMapper() {
        ObjectMapper objectMapper = new ObjectMapper();
        // Responses may carry fields that the bean classes lack without failing deserialization.
        objectMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        return objectMapper;
    }
}
