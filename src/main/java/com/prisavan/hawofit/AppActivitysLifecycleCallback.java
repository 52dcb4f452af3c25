/*
 * Watches activity lifecycle events for the whole application to tell when it moves between
 * foreground and background, and remembers the activity resumed most recently. init creates one
 * shared instance and registers it with the application, and after that the framework drives the
 * callbacks. A counter of started-minus-stopped activities reports Foreground to BluetoothSDK and
 * true to AIManager.appIsForeground when it leaves 0. It reports the opposite when it returns to
 * 0. getLastActivity reads the same shared instance.
 */
package com.prisavan.hawofit;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_service.device_manager.AIManager;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.AppStatus;

public class AppActivitysLifecycleCallback implements Application.ActivityLifecycleCallbacks {
    private final static String TAG = "AppActivitysLifecycleCallback";
    private static AppActivitysLifecycleCallback instance = null;
    /**
     * Started activities that are not yet stopped; because the incoming activity starts before the
     * outgoing one stops, the count stays above 0 across a switch.
     */
    private int count = 0;
    private Activity lastActivity;

    /**
     * Only the first call creates and registers the instance; later calls return it and ignore the
     * passed application.
     */
    public static AppActivitysLifecycleCallback init(Application application) {
        if (instance == null) {
            instance = new AppActivitysLifecycleCallback();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    /**
     * Returns null before init, before any activity has resumed, or after the last resumed one is destroyed.
     */
    public static Activity getLastActivity() {
        if(instance!=null){
            return instance.lastActivity;
        }
        return null;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Reports only the 0-to-1 step, so a second started activity sends nothing.
        if (count == 0) {
            BluetoothSDK.setAppStatus(AppStatus.Foreground);
            AIManager.appIsForeground.setValue(true);
        }
        count++;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // This is not cleared on pause; it is cleared when this activity is destroyed.
        lastActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        count--;
        if (count == 0) {
            BluetoothSDK.setAppStatus(AppStatus.Background);
            AIManager.appIsForeground.setValue(false);
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Identity check, so destroying any other activity keeps the remembered one.
        if (lastActivity == activity) {
            lastActivity = null;
        }

    }
}
