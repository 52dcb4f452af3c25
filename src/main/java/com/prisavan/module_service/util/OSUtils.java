/*
 * Answers runtime-permission and notification-state questions for the app and opens the matching
 * system settings screens. Each permission check asks PermissionChecker about one or more
 * permissions and reports true only when all of them are granted. Notification state is read
 * through reflection on platform internals, and the reflection failures that are caught are logged
 * and reported as disabled. isNotificationEnabled uses only the NotificationManager path. The
 * settings helpers build intents from the app's own package name, and gotoNotificationSetting
 * reports back to the calling activity with a fixed request code.
 */
package com.prisavan.module_service.util;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.PermissionChecker;

import com.cydetro.android.scaffold.support.logger.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class OSUtils {
    /**
     * Request code used by gotoNotificationSetting; the calling activity's onActivityResult
     * receives it for both the direct screen and the fallback screen.
     */
    private static final int REQUEST_SETTING_NOTIFICATION = 36882;
    /**
     * Method name looked up on AppOpsManager by isEnableV19.
     */
    private static String CHECK_OP_NO_THROW = "checkOpNoThrow";
    /**
     * Field name whose static value isEnableV19 passes as the operation code.
     */
    private static String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

    public static boolean isLocationEnable(Activity context) {
        final int fineLocation = PermissionChecker.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION");
        final int coarseLocation = PermissionChecker.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION");
        // Both fine and coarse location must be granted, so having only coarse reports false.
        return (fineLocation == PackageManager.PERMISSION_GRANTED) && (coarseLocation == PackageManager.PERMISSION_GRANTED);
    }

    public static boolean isCallEnable(Activity context) {
        final int callPhone = PermissionChecker.checkSelfPermission(context, "android.permission.CALL_PHONE");
        return callPhone == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isCallPhoneEnable(Activity context) {
        final int phoneState = PermissionChecker.checkSelfPermission(context, "android.permission.READ_PHONE_STATE");
        return phoneState == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isSMSEnable(final Activity context) {
        final int receiveSms = PermissionChecker.checkSelfPermission(context, "android.permission.RECEIVE_SMS");
        final int receiveMms = PermissionChecker.checkSelfPermission(context, "android.permission.RECEIVE_MMS");
        final int sendSms = PermissionChecker.checkSelfPermission(context, "android.permission.SEND_SMS");
        final int readSms = PermissionChecker.checkSelfPermission(context, "android.permission.READ_SMS");
        // All four SMS and MMS permissions must be granted for a true result.
        return (receiveSms == PackageManager.PERMISSION_GRANTED) &&
                (receiveMms == PackageManager.PERMISSION_GRANTED) &&
                (sendSms == PackageManager.PERMISSION_GRANTED) &&
                (readSms == PackageManager.PERMISSION_GRANTED);
    }

    public static boolean isAddressBoosEnable(Activity context) {
        final int readContacts = PermissionChecker.checkSelfPermission(context, "android.permission.READ_CONTACTS");
        return readContacts == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isCallLogEnable(Activity context) {
        final int readCallLog = PermissionChecker.checkSelfPermission(context, "android.permission.READ_CALL_LOG");
        return readCallLog == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isCameraEnable(AppCompatActivity context) {
        final int camera = PermissionChecker.checkSelfPermission(context, "android.permission.CAMERA");
        return camera == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isStorageEnable(Activity context) {
        // From API 33 (TIRAMISU), storage access is checked through READ_MEDIA_IMAGES; older
        // releases check READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return PermissionChecker.checkSelfPermission(context, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED;
        } else {
            return PermissionChecker.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * 获取手机品牌
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static void toSelfSetting(Context context) {
        Intent intent = new Intent();
        intent.addFlags(268435456);
        // Opens the system app-details screen for this package, identified by a package: URI built
        // from the context's package name.
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", context.getPackageName(), (String) null));
        context.startActivity(intent);
    }

    /**
     * 跳转到通知设置界面
     */
    public static void gotoNotificationSetting(Activity activity) {
        final ApplicationInfo applicationInfo = activity.getApplicationInfo();
        final String packageName = activity.getApplicationContext().getPackageName();
        final int uid = applicationInfo.uid;
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            // Both the Settings extras and the plain app_package and app_uid extras are set on the
            // same intent, and EXTRA_CHANNEL_ID receives the uid value.
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName);
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, uid);

            intent.putExtra("app_package", packageName);
            intent.putExtra("app_uid", uid);
            activity.startActivityForResult(intent, REQUEST_SETTING_NOTIFICATION);
        } catch (Exception e) {
            // If launching the notification screen throws, the general settings screen opens
            // instead, with the same request code.
            activity.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), REQUEST_SETTING_NOTIFICATION);
        }
    }

    public static boolean isNotificationEnabled(Context context) {
        // Only the reflective NotificationManager check is used; isEnableV19 is not consulted.
        return isEnableV26(context);
    }

    /**
     * 4.4及以下是否开启了通知
     */
    public static boolean isEnableV19(Context context) {
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String packageName = context.getApplicationContext().getPackageName();
        int uid = applicationInfo.uid;

        try {
            Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
            // Resolves checkOpNoThrow(int, int, String) and the OP_POST_NOTIFICATION constant by
            // name. get is passed Integer.class, but reading a static field ignores that argument.
            // The result is true only when the returned mode equals MODE_ALLOWED.
            Method checkOpMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
            int op = (Integer) appOpsClass.getDeclaredField(OP_POST_NOTIFICATION).get(Integer.class);
            return (Integer) checkOpMethod.invoke(appOpsManager, op, uid, packageName) == AppOpsManager.MODE_ALLOWED;
        } catch (ClassNotFoundException e) {
            Logger.Companion.error(null, e);
        } catch (NoSuchMethodException e) {
            Logger.Companion.error(null, e);
        } catch (NoSuchFieldException e) {
            Logger.Companion.error(null, e);
        } catch (InvocationTargetException e) {
            Logger.Companion.error(null, e);
        } catch (IllegalAccessException e) {
            Logger.Companion.error(null, e);
        }

        // Each caught reflection failure is logged and ends up here as false.
        return false;
    }

    /**
     * 8.0之后是否开启了通知
     */
    public static boolean isEnableV26(Context context) {
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Calls NotificationManager's getService, then
            // areNotificationsEnabledForPackage(String, int) on the returned service with this
            // app's package name and uid. setAccessible lets both calls through even if the
            // methods are not public.
            Method getServiceMethod = notificationManager.getClass().getDeclaredMethod("getService");
            getServiceMethod.setAccessible(true);
            Object service = getServiceMethod.invoke(notificationManager);
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            String packageName = context.getApplicationContext().getPackageName();
            int uid = applicationInfo.uid;
            Method enabledMethod = service.getClass().getDeclaredMethod("areNotificationsEnabledForPackage", String.class, Integer.TYPE);
            enabledMethod.setAccessible(true);
            return (Boolean) enabledMethod.invoke(service, packageName, uid);
        } catch (Exception e) {
            // Any failure, including a missing method, is logged and reported as false, so false
            // means either disabled or not determinable.
            Logger.Companion.error(null, e);
            return false;
        }
    }
}
