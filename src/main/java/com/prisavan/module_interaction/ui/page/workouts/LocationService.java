/*
 * Keeps the workout running while the phone is locked: it runs as a foreground service with a
 * location-typed notification and holds a partial wake lock from onCreate until onDestroy. While
 * it lives, a screen-off broadcast brings the workout lock-screen activity to the front, reusing
 * an existing task if there is one. The current workout type is read from PhoneWorkoutManager and
 * passed to that activity. createNotificationChannel must run before startForeground, because it
 * builds the notification that startForeground shows.
 */
package com.prisavan.module_interaction.ui.page.workouts;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.device.PhoneWorkoutManager;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;
import com.prisavan.sdk.bluetoothsdk.core.utils.Permissions;

import java.util.List;

/**
 * 定位用前台服务
 */
public class LocationService extends Service {

    /**
     * Must match the channel id given to Notification.Builder, or the notification is posted to a
     * channel that was never created.
     */
    private static final String CHANNEL_ID = "location_service_channel";
    private static final String CHANNEL_NAME = "Location Service Channel";
    /**
     * The id that startForeground posts under; stopForeground(true) in onDestroy removes this same
     * notification.
     */
    private static final int NOTIFICATION_ID = 123;
    /**
     * 通知
     */
    private Notification notification;

    /**
     * 电源锁
     */
    private PowerManager.WakeLock mWakeLock;

    /**
     * 广播
     */
    private BroadcastReceiver receiver;

    public LocationService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // 通知栏通知
        createNotificationChannel();
        // Foreground mode is entered only when the location permission check passes; otherwise the
        // receiver and wake lock below are still set up, but the service stays a plain started
        // service.
        if (Permissions.checkPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            // From Android 10 the location foreground-service type must be declared for a
            // foreground service to use location.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
            } else {
                startForeground(NOTIFICATION_ID, notification);
            }
        }

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                    // 锁屏
                    DeviceLogger.info("收到锁屏广播");
                    // Looks through this app's own tasks first, so a second lock-screen activity
                    // is not stacked on top of an existing one.
                    ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                    List<ActivityManager.AppTask> appTaskList = am.getAppTasks();
                    for (ActivityManager.AppTask appTask : appTaskList) {
                        ActivityManager.RecentTaskInfo taskInfo = appTask.getTaskInfo();
                        String className = taskInfo.baseIntent.getComponent().getClassName();
                        if (className.equals("com.prisavan.module_interaction.ui.page.workouts.WorkoutsLockScreenActivity")) {
                            appTask.moveToFront();
                            // The early return skips starting a new activity once the existing
                            // task has been moved to the front.
                            return;
                        }
                    }

                    Intent activityIntent = new Intent(LocationService.this, WorkoutsLockScreenActivity.class);
                    // NEW_TASK is required because the activity is started from a Service context,
                    // not from an activity.
                    activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The running workout's type, handed on as the running screen is handed it (none
                    // once the workout is torn down: the lock view then reads Unknown).
                    WorkoutType workoutType = PhoneWorkoutManager.INSTANCE.currWorkoutType();
                    if (workoutType != null) activityIntent.putExtra(WorkoutsDoingGpsActivity.BUNDLE_KEY_WORKOUT_TYPE, workoutType.getValue());
                    startActivity(activityIntent);
                }
            }
        };
        // SCREEN_ON and USER_PRESENT are registered too, but onReceive acts only on SCREEN_OFF, so
        // those actions reach the receiver and are ignored.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);
        // Android 13 and later require an explicit export flag when a receiver is registered at
        // runtime.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(receiver, intentFilter);
        }

        // 申请电源锁保活
        PowerManager mPowerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // A partial lock keeps the CPU running after the screen turns off. It is acquired with no
        // timeout, so it is held until onDestroy releases it.
        mWakeLock = mPowerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "LocationService.WakeLocak");
        mWakeLock.acquire();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing true also removes the foreground notification.
        stopForeground(true);

        // The null check and reset ensure the lock is released at most once.
        if (mWakeLock != null) {
            mWakeLock.release();
            mWakeLock = null;
        }
    }

    /**
     * Calling createNotificationChannel again with an existing id does not create a duplicate, so
     * this can run on every onCreate. NotificationChannel needs Android 8 or later.
     */
    private void createNotificationChannel() {
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(channel);

        this.notification = new Notification.Builder(this, CHANNEL_ID)
                .setContentTitle("正在后台定位")
                .setContentText("您的运动数据将会被持续更新")
                .setSmallIcon(R.mipmap.main_notification_small_icon)
                .build();
    }
}
