package com.prisavan.module_service.app;

import android.content.ComponentName;
import android.content.Context;

import com.prisavan.module_service.core.SearchDeviceFilter;

import io.reactivex.Completable;

/**
 * Tasks only the app module can do (it sees the activities and services of the upper layers).
 * The Application supplies the concrete instance through ServiceManager.initialize.
 */
public abstract class GlobalTaskManager {

    public static GlobalTaskManager instance;

    public static void startMainActivity(Context context) {
        instance.onStartMainActivity(context);
    }

    public static void backLoginActivity() {
        instance.onBackLoginActivity();
    }

    /** Ends the session (server, local data, watch) and goes back to login. */
    public static Completable logout() {
        return instance.onLogout();
    }

    /** A string resource id describing the error. */
    public static int getErrorMessage(Throwable throwable) {
        return instance.errorMessage(throwable, 0);
    }

    /** A string resource id describing the error, defaultResId when none matches. */
    public static int getErrorMessage(Throwable throwable, int defaultResId) {
        return instance.errorMessage(throwable, defaultResId);
    }

    /** A string resource id for an SDK result code, defaultResId (may be null) when none matches. */
    public static int getSDKInvokeCodeMessage(int code, Integer defaultResId) {
        return instance.sdkInvokeCodeMessage(code, defaultResId);
    }

    public static ComponentName getNotificationListenerComponent() {
        return instance.notificationListenerComponent();
    }

    public static void startMainNotificationService() {
        instance.onStartMainNotificationService();
    }

    /** The watch looks for the phone: ring and show the find-phone dialog. */
    public static void startFindPhone() {
        instance.onStartFindPhone();
    }

    public static void stopFindPhone() {
        instance.onStopFindPhone();
    }

    /** Tells the watch that the phone was found. */
    public static Completable devicePhoneFound() {
        return instance.onDevicePhoneFound();
    }

    public static SearchDeviceFilter searchDeviceFilter() {
        return instance.onSearchDeviceFilter();
    }

    /** Completes when the SMS permissions are granted. */
    public static Completable smsPermission() {
        return instance.onSmsPermission();
    }

    protected abstract void onStartMainActivity(Context context);

    protected abstract void onBackLoginActivity();

    protected abstract Completable onLogout();

    protected abstract int errorMessage(Throwable throwable, int defaultResId);

    protected abstract int sdkInvokeCodeMessage(int code, Integer defaultResId);

    protected abstract ComponentName notificationListenerComponent();

    protected abstract void onStartMainNotificationService();

    protected abstract void onStartFindPhone();

    protected abstract void onStopFindPhone();

    protected abstract Completable onDevicePhoneFound();

    protected abstract SearchDeviceFilter onSearchDeviceFilter();

    protected abstract Completable onSmsPermission();
}
