/*
 * Registers the watch with the AFlash service by building a WatchInfo from AiDeviceInfo and
 * calling initialize. A failed attempt is retried on the main thread with exponential backoff.
 * init resets the retry counter and calls doInit. The failure callback reschedules doInit through
 * a main-looper Handler until the retry limit is reached, while success is only logged.
 */
package com.prisavan.ai.handler.impl;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.prisavan.ai.AiCenter;
import com.prisavan.ai.handler.IInitSDK;
import com.prisavan.ai.handler.model.AiDeviceInfo;
import com.prisavan.ai.utils.LocaleUtils;
import com.prisavan.ai.utils.SpUtils;
import com.ralvomex.lib.AFlash;
import com.qw.lib.data.ErrorCode;
import com.qw.lib.data.WatchInfo;
import com.qw.lib.enums.PaymentModel;
import com.qw.lib.enums.Region;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AFlashInitSDK implements IInitSDK {
    private static final String TAG = "AFlashInitSDK";
    private static final int MAX_RETRY_COUNT = 5;
    private static final long INITIAL_RETRY_DELAY = 2000; // 初始延迟2秒
    /**
     * Shared across the whole retry chain and reset only by init; a second init while a retry is
     * pending does not remove that pending post.
     */
    private int retryCount = 0;
    private Handler handler;

    public AFlashInitSDK() {
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void init(AiDeviceInfo deviceInfo) {
        retryCount = 0;
        AiCenter.i(TAG, "AFlash init: " + deviceInfo);
        doInit(deviceInfo);
    }

    private void doInit(AiDeviceInfo deviceInfo) {
        // Resolutions are "width*height", for example "466*466"; the separator means these strings
        // are never empty.
        String resolution = deviceInfo.getWidth() + "*" + deviceInfo.getHeight();
        String thumbResolution = deviceInfo.getThumbnailWidth() + "*" + deviceInfo.getThumbnailHeight();
        String supportedLanguages = Arrays.toString(deviceInfo.getSupportedLocales());
        // Strips the brackets Arrays.toString adds, so {"en","zh"} becomes "[en, zh]" and then
        // "en, zh".
        if (supportedLanguages.length() > 2) {
            supportedLanguages = supportedLanguages.substring(1, supportedLanguages.length() - 1);
        }
        String locale = LocaleUtils.toSupportedLocale(deviceInfo.getCurrentLocale());
        // The payment model is fixed to LICENSE_PAY and the watch is identified by the device id.
        WatchInfo watchInfo = new WatchInfo(PaymentModel.LICENSE_PAY, deviceInfo.getId());
        if (!TextUtils.isEmpty(locale)) watchInfo.setLanguage(locale);
        if (!TextUtils.isEmpty(resolution)) watchInfo.setResolution(resolution);
        if (!TextUtils.isEmpty(supportedLanguages)) watchInfo.setSupportedLanguages(supportedLanguages);
        if (!TextUtils.isEmpty(thumbResolution)) watchInfo.setThuResolution(thumbResolution);
        AiCenter.i(TAG, "AFlash init, watchInfo: " + watchInfo);
        // The casts to the local callback interfaces give the lambdas their Kotlin function types
        // for initialize.
        AFlash.Companion.getInstance().initialize(AiCenter.getInstance().getContext(), Region.OVERSEAS, new WatchInfo[]{watchInfo}, (SuccessCallback) watchInfoResults -> {
            AiCenter.i(TAG, "Init Success: " + watchInfoResults);
            return Unit.INSTANCE;
        }, (FailureCallback) errorCode -> {
            AiCenter.i(TAG, "Init Failure: " + errorCode);
            // Allows 5 retries after the first attempt, so initialize runs at most 6 times.
            if (retryCount < MAX_RETRY_COUNT) {
                retryCount++;
                // 使用指数退避策略
                long delay = (long) (INITIAL_RETRY_DELAY * Math.pow(2, retryCount - 1));
                AiCenter.i(TAG, "Retry #" + retryCount + " in " + delay + "ms");
                
                handler.postDelayed(() -> doInit(deviceInfo), delay);
            } else {
                AiCenter.i(TAG, "Max retry attempts (" + MAX_RETRY_COUNT + ") reached");
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Returns the id stored under "uuid", creating and storing a random one on the first call so
     * later calls return the same value.
     */
    private String getUUID() {
        String uuid = SpUtils.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            SpUtils.putString("uuid", uuid);
        }
        return uuid;
    }

    /**
     * These interfaces name the Kotlin function types so the initialize lambdas can be cast to
     * them.
     */
    interface SuccessCallback extends Function1<List<WatchInfo>, Unit> {
    }
    interface FailureCallback extends Function1<ErrorCode, Unit> {
    }
}
