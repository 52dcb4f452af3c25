/*
 * Sets up the interaction layer. initialize always creates the main notification channel. It
 * starts MainService only when the process is in the foreground at that moment and fine, coarse
 * and background location are all granted. It also watches the bound device for as long as the
 * process lives, and when no device is bound it posts a step notification with both values at
 * zero. A static map of activity names to timestamps lets callers limit uploads to one per minute
 * for each activity name.
 */
package com.prisavan.module_interaction.app;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.prisavan.module_interaction.core.MainNotificationComponent;
import com.prisavan.module_interaction.core.MainService;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.sdk.bluetoothsdk.core.utils.Permissions;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.support.logger.Logger;

import java.util.HashMap;
import java.util.List;

public class InteractionManager {

    /**
     * Creates the notification channel unconditionally. Then starts the service if the process is
     * in the foreground at this moment and fine, coarse and background location are all granted.
     */
    public static void initialize(Application application) throws Exception {
        DeviceLogger.info("交互层初始化");
        // 创建通知渠道（无条件）；应用在前台时启动服务
        boolean appInForeground = isAppInForeground(application);
        MainNotificationComponent.createNotificationChannel(application);
        if (appInForeground) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Without all three location permissions the channel still exists, but the service
                // is not started here.
                if (Permissions.checkPermissions(application, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                    MainService.start(application);
                }
            } else {
                if (Permissions.checkPermissions(application, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                    MainService.start(application);
                }
            }
        }
        // observeForever has no lifecycle owner, so the observer stays registered for the life of
        // the process; each call to initialize adds another observer.
        DeviceBindManager.getBindDeviceLiveData().observeForever(bindDevice -> {
            if (bindDevice == null) {
                try {
                    // When the device is unbound, the main notification is replaced with a step
                    // notification showing 0 and 0. Any failure is logged and not rethrown, so the
                    // observer keeps running.
                    MainNotificationComponent.notify(Scaffold.getContext(), MainNotificationComponent.NOTIFICATION_ID, MainNotificationComponent.createStepNotification(Scaffold.getContext(), 0L, 0L));
                } catch (Exception e) {
                    Logger.Companion.error(null, e);
                }
                return;
            }
        });
    }

    /**
     * Returns true only if a running process named exactly like the package has foreground
     * importance. A null service or a null process list gives false, and processes with other
     * names do not count.
     */
    private static boolean isAppInForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    public static void destroy(Application application) throws Exception {
        Logger.Companion.info("交互层销毁");
    }

    /**
     * Static and not synchronized. Each activity name keeps only its latest time, and a later call
     * replaces the earlier one.
     */
    static HashMap<String, Long> activityMap = new HashMap<>();

    public static void setCurrentActivity(String activityName, long nowTime) {
        activityMap.put(activityName, nowTime);
    }

    /**
     * An unknown name always gives true. Example: last time 1000 and now 61000 gives a difference
     * of 60000, which is not above 60000, so the result is false; at 61001 it is true. The time is
     * not recorded here, so callers must call setCurrentActivity after uploading.
     */
    public static boolean isNeedUpload(String activityName, long nowTime) {
        Long lastTime = activityMap.get(activityName);
        if (lastTime == null) {
            return true;
        }
        return nowTime - lastTime > 60 * 1000;
    }
}
