/*
 * Builds the notifications shown on one high-importance channel: the ongoing daily-step
 * notification, a find-phone notification, a watch OTA progress notification and a workout
 * notification. Tapping any of them opens SplashActivity. Step counts are kept in static fields
 * and saved to preferences, so createNotification can rebuild the last step notification, as
 * MainService does when it enters the foreground. The find-phone and OTA builders set their flags,
 * and building a step notification clears both. createNotificationChannel uses the platform
 * NotificationChannel class, which exists only from API 26, and must run before posting on those
 * versions.
 */
package com.prisavan.module_interaction.core;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.boot.SplashActivity;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.SM;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 每日步数通知显示组件
 */
public class MainNotificationComponent {

  /**
   * Channel used by every builder here; on API 26 and above, notifications posted to it are not
   * shown until createNotificationChannel has registered it.
   */
  public static final String CHANNEL_ID = "MAIN_CHANNEL";

  /**
   * Id that MainService uses for its foreground notification; posting another notification with
   * the same id through notify replaces it.
   */
  public static final int NOTIFICATION_ID = 28256;

  public final static AtomicBoolean FINDING_PHONE = new AtomicBoolean(false); // 正在找手机
  public final static AtomicBoolean OTA_ING_WATCH = new AtomicBoolean(false); // 正在传输手表OTA

  /**
   * Last counts passed to createStepNotification; both stay zero until the first one is built.
   */
  private static long steps = 0L, yesterdaySteps = 0L;

  // 创建通知渠道
  public static void createNotificationChannel(Context context) {
    NotificationChannel channel = new NotificationChannel(
      CHANNEL_ID,
      "main",
      NotificationManager.IMPORTANCE_HIGH);
    // Ongoing status notifications here carry no launcher badge.
    channel.setShowBadge(false);
    NotificationManagerCompat.from(context).createNotificationChannel(channel);
  }

  /**
   * Rebuilds from the stored counts; before any step notification exists both are zero, so the
   * no-steps text is shown.
   */
  public static Notification createNotification(Context context) {
    return createStepNotification(context, steps, yesterdaySteps);
  }

  // 创建步数通知
  @SuppressLint("StringFormatInvalid")
  public static Notification createStepNotification(Context context, long steps, long yesterdaySteps) {
    // Persists both counts and clears both activity flags, so building a step notification marks
    // the end of any find-phone or OTA display.
    SM.spSaveLong(context, "STEP_TODAY", steps);
    SM.spSaveLong(context, "STEP_YESTERDAY", yesterdaySteps);
    FINDING_PHONE.set(false);
    OTA_ING_WATCH.set(false);
    MainNotificationComponent.steps = steps;
    MainNotificationComponent.yesterdaySteps = yesterdaySteps;
    String title = ResourceUtils.getString(R.string.main_notification_title_step, steps);
    String message;
    // Message choice, e.g. 0 and 0 gives the no-steps text; 5000 today vs 3200 yesterday gives the
    // more-than text with 1800; 0 today vs 400 yesterday gives the less-than text with 400.
    if (steps <= 0 && yesterdaySteps <= 0) {
      message = context.getString(R.string.app_main_activity_steps_none);
    } else if (steps == yesterdaySteps) {
      message = context.getString(R.string.app_main_activity_steps_yesterday_same);
    } else if (steps > yesterdaySteps) {
      message = ResourceUtils.getString(R.string.main_notification_title_step_yesterday_more, (steps - yesterdaySteps) + "");
    } else {
      message = ResourceUtils.getString(R.string.main_notification_title_step_yesterday_less, (yesterdaySteps - steps) + "");
    }
    // Ongoing and alert-once, so repeated updates with new counts replace it silently and the user
    // cannot swipe it away. The immediate foreground behaviour skips the system's display delay
    // for foreground services.
    return new NotificationCompat.Builder(context, CHANNEL_ID)
      .setSmallIcon(R.mipmap.main_notification_small_icon)
      .setColor(ContextCompat.getColor(context, R.color.primary_color))
      .setContentTitle(title)
      .setContentText(message)
      .setContentIntent(newContentIntent(context))
      .setPriority(NotificationCompat.PRIORITY_HIGH)
      .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
      .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
      .setShowWhen(false)
      .setOnlyAlertOnce(true)
      .setOngoing(true)
      .build();
  }

  // 创建找手机通知
  public static Notification createFindPhoneNotification(Context context) {
    // Readers can see that the shared notification slot now shows find-phone content until the
    // next step notification clears the flag.
    FINDING_PHONE.set(true);
    return new NotificationCompat.Builder(context, CHANNEL_ID)
      .setSmallIcon(R.mipmap.main_notification_small_icon)
      .setColor(ContextCompat.getColor(context, R.color.primary_color))
      .setContentTitle(ResourceUtils.getString(R.string.main_notification_title_find_phone, ResourceUtils.getString(R.string.app_name)))
      .setContentIntent(newContentIntent(context))
      .setPriority(NotificationCompat.PRIORITY_HIGH)
      .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
      .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
      .setOnlyAlertOnce(true)
      .setOngoing(true)
      .build();
  }

  // 创建设备升级通知
  public static Notification createDeviceUpgradeNotification(Context context, int percent) {
    // percent is drawn against a maximum of 100, so the expected range is 0 to 100.
    OTA_ING_WATCH.set(true);
    return new NotificationCompat.Builder(context, CHANNEL_ID)
      .setSmallIcon(R.mipmap.main_notification_small_icon)
      .setColor(ContextCompat.getColor(context, R.color.primary_color))
      .setContentTitle(ResourceUtils.getString(R.string.main_notification_title_device_upgrade, ResourceUtils.getString(R.string.app_name)))
      .setContentIntent(newContentIntent(context))
      .setProgress(100, percent, false)
      .setPriority(NotificationCompat.PRIORITY_HIGH)
      .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
      .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
      .setOnlyAlertOnce(true)
      .setOngoing(true)
      .build();
  }

  // 创建设备运动通知
  public static Notification createDeviceWorkoutNotification(Context context) {
    return new NotificationCompat.Builder(context, CHANNEL_ID)
      .setSmallIcon(R.mipmap.main_notification_small_icon)
      .setColor(ContextCompat.getColor(context, R.color.primary_color))
      .setContentTitle(ResourceUtils.getString(R.string.app_main_navigation_workouts, ResourceUtils.getString(R.string.app_name)))
      .setContentText(ResourceUtils.getString(R.string.prevent_abnormal_exit_during_exercise))
      .setContentIntent(newContentIntent(context))
      .setPriority(NotificationCompat.PRIORITY_HIGH)
      .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
      .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
      .setOnlyAlertOnce(true)
      .setOngoing(true)
      .build();
  }

  // 发通知
  public static void notify(Context context, int id, Notification notification) {
    // Posts the notification, or replaces the one already shown under this id.
    NotificationManagerCompat.from(context).notify(id, notification);
  }

  // 指定通知点击行为
  private static PendingIntent newContentIntent(Context context) {
    // Launcher-style intent pinned to SplashActivity in this package, so a tap enters the app
    // through its splash screen.
    Intent intent = new Intent(Intent.ACTION_MAIN);
    intent.addCategory(Intent.CATEGORY_LAUNCHER);
    intent.setPackage(context.getPackageName());
    intent.setClass(context, SplashActivity.class);
    // Needed because the activity is started from a notification, outside any existing task.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // Request code 0 with the same intent gives every builder the same equivalent PendingIntent;
    // FLAG_IMMUTABLE is required for apps targeting Android 12 and later.
    return PendingIntent.getActivity(
      context,
      0,
      intent,
      PendingIntent.FLAG_IMMUTABLE);
  }
}
