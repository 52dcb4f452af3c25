/*
 * Wraps Android runtime permission requests as RxJava Completables that complete once the
 * permissions are held and fail with an IllegalStateException when the user declines at any step.
 * Most public request methods choose a permission set by API level and pass it to a private
 * requestPermission overload. That overload shows a rationale dialog, then the system prompt
 * through RxPermissions, and on a permanent denial a second dialog that can open the app's
 * settings. SMS uses a variant whose grant check goes through NotificationUtils, and two native
 * variants skip the app's own dialogs. Separate static state, guarded by the class lock, tracks
 * the single Bluetooth-disabled dialog together with the hash code of the activity that showed it.
 */
package com.prisavan.module_interaction.util;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.util.Pair;

import androidx.fragment.app.FragmentActivity;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.ui.base.AlertDialogSingle;
import com.prisavan.module_interaction.ui.page.notification.NotificationUtils;
import com.prisavan.module_service.bluetooth.BluetoothSupport;
import com.prisavan.module_service.util.ResourceUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.helper.SettingsHelper;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.support.permission.PermissionSupport;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.atomic.AtomicBoolean;

import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * Holds only static members. Each request method returns a cold Completable, so no check, dialog
 * or prompt happens until it is subscribed, and every new subscription runs the whole flow again.
 * The one exception is requestForWeatherOnlyOnce, which updates its preference flag as soon as it
 * is called.
 */
public class NewPermissionUtils {

    public static final String REQUEST_BLUETOOTH_HAS_REFUSE = "REQUEST_BLUETOOTH_HAS_REFUSE";


    /**
     * 判断是否有蓝牙权限，返回true为有权限
     */
    public static boolean isBluetoothGranted(Context context) {
        // BLUETOOTH_SCAN and BLUETOOTH_CONNECT became runtime permissions in API 31 (S). Below
        // that they cannot be granted at runtime, so the method reports them as held.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return true;
        }
        // Passes both permissions to PermissionSupport in one call and returns its answer
        // unchanged.
        return PermissionSupport.INSTANCE.checkSelfPermission(
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT);
    }


    /**
     * 申请蓝牙权限
     */
    public static Completable requestBluetooth(final FragmentActivity activity) {
        // Matches isBluetoothGranted: below API 31 there is nothing to ask for, so the Completable
        // completes at once without any dialog.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return Completable.complete();
        }
        // The third argument is a String, so the String overload is chosen. The resource id gives
        // the first rationale text, and the formatted string, which has the app name inserted,
        // becomes the text of the later settings dialog if the user denies permanently.
        return requestPermission(
                activity,
                R.string.base_permission_request_bluetooth_sdk31,
                ResourceUtils.getString(R.string.base_permission_request_bluetooth_sdk31_2, ResourceUtils.getString(R.string.app_name)),
                new String[]{
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_CONNECT
                });
    }

    /**
     * 申请天气权限
     */
    public static Completable requestForWeather(final FragmentActivity activity) {
        // Asks for fine and coarse location together, on every API level. Because the request is
        // combined, a denial of either permission fails the Completable.
        return requestPermission(
                activity,
                R.string.base_permission_request_function_weather,
                ResourceUtils.getString(R.string.base_permission_request_function_weather_2, ResourceUtils.getString(R.string.app_name)),
                new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                });
    }

    /**
     * 申请相机权限
     */
    public static Completable requestForCamera(final FragmentActivity activity) {
        // On API 33 (TIRAMISU) and up only CAMERA is requested. Below 33 the same dialog texts go
        // with a three-permission request that adds both external storage permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return requestPermission(
                    activity,
                    R.string.base_permission_request_function_camera,
                    ResourceUtils.getString(R.string.base_permission_request_function_camera_2, ResourceUtils.getString(R.string.app_name)),
                    new String[]{
                            Manifest.permission.CAMERA
                    });
        } else {
            // requestEachCombined reports the three permissions as one result, so CAMERA alone is
            // not enough here: a denial of either storage permission also ends in an error.
            return requestPermission(
                    activity,
                    R.string.base_permission_request_function_camera,
                    ResourceUtils.getString(R.string.base_permission_request_function_camera_2, ResourceUtils.getString(R.string.app_name)),
                    new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    });
        }
    }

    /**
     * 申请意见反馈存储权限
     */
    public static Completable requestForFeedback(final FragmentActivity activity){
        // Asks for both external storage permissions on every API level, using the feedback
        // rationale text and the formatted settings message.
        return requestPermission(
                activity,
                R.string.base_permission_request_function_feedback,
                ResourceUtils.getString(R.string.base_permission_request_function_feedback_2, ResourceUtils.getString(R.string.app_name)),
                new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                });
    }

    /**
     * 申请个人信息(拍照)权限
     */
    public static Completable requestForUserInfoCamera(final FragmentActivity activity){
        // Asks for CAMERA alone, with its own rationale and settings texts.
        return requestPermission(
                activity,
                R.string.base_permission_request_function_userinfo_camera,
                ResourceUtils.getString(R.string.base_permission_request_function_userinfo_camera_2, ResourceUtils.getString(R.string.app_name)),
                new String[]{
                        Manifest.permission.CAMERA
                });
    }


    /**
     * 申请蓝牙绑定扫码权限
     */
    public static Completable requestForBindScan(final FragmentActivity activity){
        // From API 31 a binding scan needs the camera plus the two new Bluetooth permissions, and
        // it uses its own sdk31 texts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return requestPermission(
                    activity,
                    R.string.base_permission_request_function_bind_scan_sdk31,
                    ResourceUtils.getString(R.string.base_permission_request_function_bind_scan_sdk31_2, ResourceUtils.getString(R.string.app_name)),
                    new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.BLUETOOTH_SCAN,
                            Manifest.permission.BLUETOOTH_CONNECT
                    });
        }
        // Below API 31, Bluetooth device discovery relies on location permission, so camera is
        // paired with fine and coarse location instead.
        return requestPermission(
                activity,
                R.string.base_permission_request_function_bind_scan,
                ResourceUtils.getString(R.string.base_permission_request_function_bind_scan_2, ResourceUtils.getString(R.string.app_name)),
                new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                });
    }

    /**
     * Asks for the permissions to search for a device to bind. It follows the same API 31 split as
     * requestForBindScan but without the camera: Bluetooth scan and connect from S, location below
     * it.
     */
    public static Completable requestForBindSearch(final FragmentActivity activity){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return requestPermission(
                    activity,
                    R.string.base_permission_request_function_bind_search_sdk31,
                    ResourceUtils.getString(R.string.base_permission_request_function_bind_search_sdk31_2, ResourceUtils.getString(R.string.app_name)),
                    new String[]{
                            Manifest.permission.BLUETOOTH_SCAN,
                            Manifest.permission.BLUETOOTH_CONNECT,
                    });
        }
        // Below API 31 the search uses location permissions in place of the Bluetooth ones, with
        // the non-sdk31 texts.
        return requestPermission(
                activity,
                R.string.base_permission_request_function_bind_search,
                ResourceUtils.getString(R.string.base_permission_request_function_bind_search_2, ResourceUtils.getString(R.string.app_name)),
                new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                });
    }


    /**
     * 申请拍照权限(表盘部分)
     */
    public static Completable requestForWatchface2(final FragmentActivity activity){
        // Asks for CAMERA alone, with the watchface2 rationale and settings texts.
        return requestPermission(
                activity,
                R.string.base_permission_request_function_watchface2,
                ResourceUtils.getString(R.string.base_permission_request_function_watchface2_2, ResourceUtils.getString(R.string.app_name)),
                new String[]{
                        Manifest.permission.CAMERA,
                });
    }

    /**
     * 录音权限
     */
    public static Completable requestForWatchface5(final FragmentActivity activity){
        // Both branches pass RECORD_AUDIO alone with the same two strings, so the result is the
        // same on every API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return requestPermission(
                    activity,
                    R.string.base_permission_request_function_watchface5,
                    ResourceUtils.getString(R.string.base_permission_request_function_watchface5_2, ResourceUtils.getString(R.string.app_name)),
                    new String[]{
                            Manifest.permission.RECORD_AUDIO
                    }
            );
        } else {
            return requestPermission(
                    activity,
                    R.string.base_permission_request_function_watchface5,
                    ResourceUtils.getString(R.string.base_permission_request_function_watchface5_2, ResourceUtils.getString(R.string.app_name)),
                    new String[]{
                            Manifest.permission.RECORD_AUDIO
                    }
            );
        }
    }

    /**
     * 申请分享运动的拍照权限
     */
    public static Completable requestForShareWorkouts1(final FragmentActivity activity){
        // Asks for CAMERA alone. The settings message comes from the share1_1 resource, formatted
        // with the app name.
        return requestPermission(
                activity,
                R.string.base_permission_request_function_share1,
                ResourceUtils.getString(R.string.base_permission_request_function_share1_1, ResourceUtils.getString(R.string.app_name)),
                new String[]{
                        Manifest.permission.CAMERA,
                });
    }

    public static Completable requestForShareWorkouts3(final FragmentActivity activity){
        // Storage is requested only below API 33. From API 33 the legacy storage permissions are
        // no longer granted, so it is skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return requestPermission(
                    activity,
                    R.string.base_permission_request_function_share3,
                    ResourceUtils.getString(R.string.base_permission_request_function_share2_2, ResourceUtils.getString(R.string.app_name)),
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    });
        }
        // From API 33 this completes at once with no dialog and no permission check.
        return Completable.complete();
    }

    /**
     * 申请来电通话通知权限
     */
    public static Completable requestForNotificationCall(final FragmentActivity activity){
        // Asks for five phone, call log, contacts and SMS permissions in one combined request.
        // Because requestEachCombined only reports granted when every permission is granted,
        // refusing any single one fails the whole Completable and leads to the [2], [3] or [4]
        // path.
        return requestPermission(
                activity,
                R.string.base_permission_request_function_notification_call,
                ResourceUtils.getString(R.string.base_permission_request_function_notification_call_2,ResourceUtils.getString(R.string.app_name)),
                new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CALL_LOG,
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.ANSWER_PHONE_CALLS,
                Manifest.permission.SEND_SMS
        });
    }

    /**
     * 短信权限
     */
    public static Completable requestForNotificationSms(final FragmentActivity activity){
        // Goes through requestSMSPermission rather than requestPermission. The array below is what
        // the system prompt asks for, but whether the step is skipped, and whether a grant counts,
        // is decided by NotificationUtils.isSmsPermissionGranted.
        return requestSMSPermission(
                activity,
                R.string.base_permission_request_function_notification_sms,
                ResourceUtils.getString(R.string.base_permission_request_function_notification_sms_2, ResourceUtils.getString(R.string.app_name)),
                new String[]{
                Manifest.permission.RECEIVE_SMS,
                Manifest.permission.RECEIVE_MMS,
                Manifest.permission.READ_SMS,
                Manifest.permission.SEND_SMS
        });
    }

    /**
     * 未接来电
     */
    public static Completable requestForNotificationMissCall(final FragmentActivity activity){
        // Asks for call log and contacts together, with the missed-call rationale and settings
        // texts.
        return requestPermission(
                activity,
                R.string.base_permission_request_function_notification_misscall,
                ResourceUtils.getString(R.string.base_permission_request_function_notification_misscall_2, ResourceUtils.getString(R.string.app_name)),
                new String[]{
                Manifest.permission.READ_CALL_LOG,
                Manifest.permission.READ_CONTACTS,
        });
    }
    /**
     * 申请联系人权限
     */
    public static Completable requestForContacts(final FragmentActivity activity){
        // Asks for READ_CONTACTS alone. The first dialog uses the contacts text, and the settings
        // dialog is formatted from the missed-call message resource.
        return requestPermission(
                activity,
                R.string.device_ui_module_contacts_dialog_permission_mgs,
                ResourceUtils.getString(R.string.base_permission_request_function_notification_misscall_2, ResourceUtils.getString(R.string.app_name)),
                new String[]{
                Manifest.permission.READ_CONTACTS
        });
    }
    
      /**
     * 申请日历权限
     */
    public static Completable requestForNotificationCalendar(final FragmentActivity activity){
        // Asks for READ_CALENDAR alone, with the calendar rationale and settings texts.
        return requestPermission(
                activity,
                R.string.base_permission_request_function_notification_calendar,
                ResourceUtils.getString(R.string.base_permission_request_function_notification_calendar_2, ResourceUtils.getString(R.string.app_name)),
                new String[]{
                Manifest.permission.READ_CALENDAR
        });
    }

    /**
     * 天气定位权限只在首次时申请一次
     */
    public static final String ONLY_FIRST_REQUEST = "HUAWEI_ONLY_FIRST_REQUEST";

    /**
     * Makes at most one location request per install, and only after NotificationUtils reports
     * that its boot dialog has been shown. It uses the native variant, so the system prompt
     * appears with no app dialogs around it. In every other case it completes at once. Example: on
     * the first call after that dialog, the flag reads true, is written false, and the prompt
     * runs; every later call finds false and completes straight away.
     */
    public static Completable requestForWeatherOnlyOnce(final FragmentActivity activity){
        // The default is true, so on a fresh install, where the key is absent, the first call
        // counts as the first request.
        boolean isOnlyFirst = SPUtils.getInstance().getBoolean(ONLY_FIRST_REQUEST, true);
        if (NotificationUtils.hasShowOnceNotificationBootDialog()&&isOnlyFirst){
            // This runs as soon as the method is called, outside any subscription, and before the
            // prompt is answered. A denial, an error, or a caller that never subscribes still uses
            // up the single attempt.
            SPUtils.getInstance().put(ONLY_FIRST_REQUEST, false);
            return  requestNativePermissionForWeather(activity);
        }else {
            // Completing here means callers cannot tell a skipped request from a granted one; they
            // must check the permissions themselves if that matters.
            return Completable.complete();
        }
    }
    /**
     * 申请短信权限
     */
    public static Completable requestSMS(final FragmentActivity activity) {
        // Asks for the four SMS and MMS permissions through the system prompt only, with no
        // rationale or settings dialog. It completes or fails according to the combined result.
        return Completable.create(emitter -> {
            String[] permissions = new String[]{
                    Manifest.permission.RECEIVE_SMS,
                    Manifest.permission.RECEIVE_MMS,
                    Manifest.permission.READ_SMS,
                    Manifest.permission.SEND_SMS
            };
            try {
                // If PermissionSupport reports the set as already held, it completes without
                // prompting.
                if (PermissionSupport.INSTANCE.checkSelfPermission(permissions)) {
                    emitter.onComplete();
                } else {
                    // RxPermissions works through the activity. subscribeOn(mainThread) at the end
                    // makes this create body run on the main thread, where the prompt has to be
                    // started from.
                    RxPermissions rxPermissions = new RxPermissions(activity);
                    // requestEachCombined emits one Permission for the whole array. Its granted
                    // flag is true only when every permission in the array is granted.
                    rxPermissions
                            .requestEachCombined(permissions)
                            .subscribe(permission -> {
                                if (permission.granted) {
                                    emitter.onComplete();
                                } else {
                                    // Any refusal, whether plain or permanent, ends in the same
                                    // error; there is no rationale or settings handling here.
                                    emitter.onError(new IllegalStateException(
                                            "Permission denied"));
                                }
                            }, emitter::onError);
                }
            } catch (Exception e) {
                // Turns exceptions thrown synchronously while checking or starting the request
                // into onError, so they reach the subscriber instead of escaping from create.
                emitter.onError(e);
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Same flow as requestSMS for fine and coarse location: the system prompt only, with no app
     * dialogs. requestForWeatherOnlyOnce uses it.
     */
    public static Completable requestNativePermissionForWeather(final FragmentActivity activity) {
        return Completable.create(emitter -> {
            String[] permissions = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            };
            try {
                // If PermissionSupport reports both location permissions as held, it completes
                // with no prompt.
                if (PermissionSupport.INSTANCE.checkSelfPermission(permissions)) {
                    emitter.onComplete();
                } else {
                    RxPermissions rxPermissions = new RxPermissions(activity);
                    // The combined result is granted only if both location permissions are
                    // granted.
                    rxPermissions
                            .requestEachCombined(permissions)
                            .subscribe(permission -> {
                                if (permission.granted) {
                                    emitter.onComplete();
                                } else {
                                    // Both plain and permanent refusals end in this single error.
                                    emitter.onError(new IllegalStateException(
                                            "Permission denied"));
                                }
                            }, emitter::onError);
                }
            } catch (Exception e) {
                // Synchronous failures are routed to the subscriber as errors.
                emitter.onError(e);
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Follows the same dialog flow as the String requestPermission overload, with two differences.
     * Grants are judged by NotificationUtils.isSmsPermissionGranted instead of PermissionSupport.
     * And after the system prompt reports a grant, that check is run again: if it still fails, the
     * settings dialog is shown, as for a permanent denial. The error tags match the other
     * overloads: [1] rationale refused, [2] denied but askable again, [3] settings declined, [4]
     * sent to settings.
     */
    private static Completable requestSMSPermission(
            final FragmentActivity activity,
            final int contentResId,
            final String message,
            final String... permissions
    ) {
        return Completable.create(
                emitter -> {
                    try {
                        // An SMS state that is already granted skips every dialog and completes at
                        // once.
                        if (NotificationUtils.isSmsPermissionGranted(activity)) {
                            emitter.onComplete();
                        } else {
                            // First dialog: the rationale from contentResId. The system prompt is
                            // only shown after the user agrees here.
                            DialogSupport.ConfirmDialog(activity, DialogSupport.AlertDialogType.NORMAL)
                                    .setTitleResource(R.string.device_ui_module_get_permission_dialog_title)
                                    .setContentResource(contentResId)
                                    .setNegativeButtonTextResource(
                                            R.string.base_permission_request_dialog_no,
                                            new AlertDialogSingle.OnCancelListener() {
                                                @Override
                                                public void onCancel() {
                                                    // [1]: the user refused in the app's own dialog, so
                                                    // the system was never asked.
                                                    emitter.onError(
                                                            new IllegalStateException("[1] Permission denied")
                                                    );
                                                }
                                            }
                                    )
                                    .setPositiveButtonTextResource(
                                            R.string.base_permission_request_dialog_yes,
                                            new AlertDialogSingle.OnConfirmListener() {
                                                @Override
                                                public void onConfirm() {
                                                    // A new RxPermissions is created for each
                                                    // confirmation and bound to the same activity that
                                                    // showed the dialog.
                                                    RxPermissions rxPermissions = new RxPermissions(activity);
                                                    rxPermissions
                                                            .requestEachCombined(permissions)
                                                            .subscribe(permission -> {
                                                                if (permission.granted) {
                                                                    // The system reported the requested array as
                                                                    // granted, but the check NotificationUtils uses can
                                                                    // still fail. In that case the user is sent towards
                                                                    // settings instead of completing.
                                                                    if (!NotificationUtils.isSmsPermissionGranted(activity)) {
                                                                        DialogSupport.ConfirmDialog(activity, DialogSupport.AlertDialogType.NORMAL)
                                                                                .setTitleResource(R.string.device_ui_module_get_permission_dialog_title)
                                                                                .setContent(message)
                                                                                .setNegativeButtonTextResource(
                                                                                        R.string.base_permission_request_dialog_no,
                                                                                        new AlertDialogSingle.OnCancelListener() {
                                                                                            @Override
                                                                                            public void onCancel() {
                                                                                                // [3]: the user declined to open settings after the
                                                                                                // grant check still failed.
                                                                                                emitter.onError(
                                                                                                        new IllegalStateException("[3] Permission denied")
                                                                                                );
                                                                                            }
                                                                                        }
                                                                                )
                                                                                .setPositiveButtonTextResource(
                                                                                        R.string.base_permission_request_dialog_settings,
                                                                                        new AlertDialogSingle.OnConfirmListener() {
                                                                                            @Override
                                                                                            public void onConfirm() {
                                                                                                // [4] is emitted before settings are opened, so the
                                                                                                // Completable has already failed even if the user
                                                                                                // grants there. The caller has to subscribe again
                                                                                                // afterwards.
                                                                                                emitter.onError(
                                                                                                        new IllegalStateException("[4] Permission denied")
                                                                                                );
                                                                                                // Builds an intent from this app's package name
                                                                                                // through SettingsHelper and starts it.
                                                                                                SettingsHelper.INSTANCE.startSettingsActivity(
                                                                                                        SettingsHelper.INSTANCE.newIntentForApplicationDetailsSettings(
                                                                                                                Scaffold.getContext().getPackageName()
                                                                                                        )
                                                                                                );
                                                                                            }
                                                                                        }
                                                                                );
                                                                    } else {
                                                                        // The system grant and the NotificationUtils check
                                                                        // agree, so the flow succeeds.
                                                                        emitter.onComplete();
                                                                    }
                                                                } else {
                                                                    // A rationale flag of true means the user refused
                                                                    // but can still be asked, so the flow just fails
                                                                    // with [2]. False after a refusal means the system
                                                                    // will no longer show the prompt, so the settings
                                                                    // dialog below is offered.
                                                                    if (permission.shouldShowRequestPermissionRationale) {
                                                                        emitter.onError(
                                                                                new IllegalStateException("[2] Permission denied")
                                                                        );
                                                                    } else {
                                                                        // This second dialog shows the preformatted message
                                                                        // string, not a resource.
                                                                        DialogSupport.ConfirmDialog(activity, DialogSupport.AlertDialogType.NORMAL)
                                                                                .setTitleResource(R.string.device_ui_module_get_permission_dialog_title)
                                                                                .setContent(message)
                                                                                .setNegativeButtonTextResource(
                                                                                        R.string.base_permission_request_dialog_no,
                                                                                        new AlertDialogSingle.OnCancelListener() {
                                                                                            @Override
                                                                                            public void onCancel() {
                                                                                                // [3]: the permission is permanently refused and the
                                                                                                // user declined to open settings.
                                                                                                emitter.onError(
                                                                                                        new IllegalStateException("[3] Permission denied")
                                                                                                );
                                                                                            }
                                                                                        }
                                                                                )
                                                                                .setPositiveButtonTextResource(
                                                                                        R.string.base_permission_request_dialog_settings,
                                                                                        new AlertDialogSingle.OnConfirmListener() {
                                                                                            @Override
                                                                                            public void onConfirm() {
                                                                                                // [4]: the error goes out first, and then settings
                                                                                                // are opened. A grant made there is not reported
                                                                                                // through this Completable.
                                                                                                emitter.onError(
                                                                                                        new IllegalStateException("[4] Permission denied")
                                                                                                );
                                                                                                SettingsHelper.INSTANCE.startSettingsActivity(
                                                                                                        SettingsHelper.INSTANCE.newIntentForApplicationDetailsSettings(
                                                                                                                Scaffold.getContext().getPackageName()
                                                                                                        )
                                                                                                );
                                                                                            }
                                                                                        }
                                                                                );
                                                                    }
                                                                }
                                                            }, emitter::onError);
                                                }
                                            }
                                    );
                        }
                    } catch (Exception e) {
                        // Exceptions thrown while checking or building the first dialog become
                        // errors for the subscriber.
                        emitter.onError(e);
                    }
                }
        ).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Main flow behind most public methods. If the set is held it completes. Otherwise it shows a
     * rationale dialog, then the combined system prompt, and on a permanent refusal a dialog that
     * can open settings. Example: requestForCamera on API 34 without CAMERA shows the camera
     * rationale; the user taps yes; in the system prompt they refuse with "don't ask again"; the
     * rationale flag is false, so the formatted message dialog appears; tapping settings emits [4]
     * and opens the settings page.
     */
    private static Completable requestPermission(
            final FragmentActivity activity,
            final int contentResId,
            final String message,
            final String... permissions
    ) {
        return Completable.create(
                emitter -> {
                    try {
                        // If PermissionSupport reports the set as held, no dialog is shown and it
                        // completes.
                        if (PermissionSupport.INSTANCE.checkSelfPermission(permissions)) {
                            emitter.onComplete();
                        } else {
                            // Shows the rationale from contentResId. Every path after this ends in
                            // exactly one of onComplete or an error tagged [1] to [4], apart from
                            // exceptions passed through.
                            DialogSupport.ConfirmDialog(activity, DialogSupport.AlertDialogType.NORMAL)
                                    .setTitleResource(R.string.device_ui_module_get_permission_dialog_title)
                                    .setContentResource(contentResId)
                                    .setNegativeButtonTextResource(
                                            R.string.base_permission_request_dialog_no,
                                            new AlertDialogSingle.OnCancelListener() {
                                                @Override
                                                public void onCancel() {
                                                    // [1]: the user refused before the system prompt, so
                                                    // the permission state is unchanged.
                                                    emitter.onError(
                                                            new IllegalStateException("[1] Permission denied")
                                                    );
                                                }
                                            }
                                    )
                                    .setPositiveButtonTextResource(
                                            R.string.base_permission_request_dialog_yes,
                                            new AlertDialogSingle.OnConfirmListener() {
                                                @Override
                                                public void onConfirm() {
                                                    // Creating RxPermissions here, inside the confirm
                                                    // callback, means the system prompt only starts
                                                    // after the user has agreed.
                                                    RxPermissions rxPermissions = new RxPermissions(activity);
                                                    rxPermissions
                                                            .requestEachCombined(permissions)
                                                            .subscribe(permission -> {
                                                                // Combined result: granted only when every listed
                                                                // permission is granted.
                                                                if (permission.granted) {
                                                                    emitter.onComplete();
                                                                } else {
                                                                    if (permission.shouldShowRequestPermissionRationale) {
                                                                        // [2]: at least one permission was refused but can
                                                                        // still be asked for again, so no settings dialog is
                                                                        // shown.
                                                                        emitter.onError(
                                                                                new IllegalStateException("[2] Permission denied")
                                                                        );
                                                                    } else {
                                                                        // Reached only when the system will no longer
                                                                        // prompt, since the rationale flag is false after a
                                                                        // refusal. Its text is the message string the caller
                                                                        // formatted.
                                                                        DialogSupport.ConfirmDialog(activity, DialogSupport.AlertDialogType.NORMAL)
                                                                                .setTitleResource(R.string.device_ui_module_get_permission_dialog_title)
                                                                                .setContent(message)
                                                                                .setNegativeButtonTextResource(
                                                                                        R.string.base_permission_request_dialog_no,
                                                                                        new AlertDialogSingle.OnCancelListener() {
                                                                                            @Override
                                                                                            public void onCancel() {
                                                                                                // [3]: the user declined to go to settings.
                                                                                                emitter.onError(
                                                                                                        new IllegalStateException("[3] Permission denied")
                                                                                                );
                                                                                            }
                                                                                        }
                                                                                )
                                                                                .setPositiveButtonTextResource(
                                                                                        R.string.base_permission_request_dialog_settings,
                                                                                        new AlertDialogSingle.OnConfirmListener() {
                                                                                            @Override
                                                                                            public void onConfirm() {
                                                                                                // [4] is emitted before the settings page opens, so
                                                                                                // this subscription has already ended in failure. A
                                                                                                // grant made in settings has to be picked up by a
                                                                                                // fresh subscription.
                                                                                                emitter.onError(
                                                                                                        new IllegalStateException("[4] Permission denied")
                                                                                                );
                                                                                                SettingsHelper.INSTANCE.startSettingsActivity(
                                                                                                        SettingsHelper.INSTANCE.newIntentForApplicationDetailsSettings(
                                                                                                                Scaffold.getContext().getPackageName()
                                                                                                        )
                                                                                                );
                                                                                            }
                                                                                        }
                                                                                );
                                                                    }
                                                                }
                                                            }, emitter::onError);
                                                }
                                            }
                                    );
                        }
                    } catch (Exception e) {
                        // Exceptions thrown synchronously in this body, such as from dialog
                        // building, are passed on as errors.
                        emitter.onError(e);
                    }
                }
        ).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Identical to the String overload except that the settings-dialog text comes from
     * messageResId. requestMusicPermissions and requestPicture use it with the same id for both
     * dialogs, so the rationale and settings dialogs show the same text.
     */
    private static Completable requestPermission(
            final FragmentActivity activity,
            final int contentResId,
            final int messageResId,
            final String... permissions
    ) {
        return Completable.create(
                emitter -> {
                    try {
                        // If PermissionSupport reports the set as held, it completes without
                        // dialogs.
                        if (PermissionSupport.INSTANCE.checkSelfPermission(permissions)) {
                            emitter.onComplete();
                        } else {
                            DialogSupport.ConfirmDialog(activity, DialogSupport.AlertDialogType.NORMAL)
                                    .setTitleResource(R.string.device_ui_module_get_permission_dialog_title)
                                    .setContentResource(contentResId)
                                    .setNegativeButtonTextResource(
                                            R.string.base_permission_request_dialog_no,
                                            new AlertDialogSingle.OnCancelListener() {
                                                @Override
                                                public void onCancel() {
                                                    // [1]: the rationale dialog was refused, so the
                                                    // system prompt is never shown.
                                                    emitter.onError(
                                                            new IllegalStateException("[1] Permission denied")
                                                    );
                                                }
                                            }
                                    )
                                    .setPositiveButtonTextResource(
                                            R.string.base_permission_request_dialog_yes,
                                            new AlertDialogSingle.OnConfirmListener() {
                                                @Override
                                                public void onConfirm() {
                                                    RxPermissions rxPermissions = new RxPermissions(activity);
                                                    // One combined result for the whole array; granted
                                                    // needs every permission.
                                                    rxPermissions
                                                            .requestEachCombined(permissions)
                                                            .subscribe(permission -> {
                                                                if (permission.granted) {
                                                                    emitter.onComplete();
                                                                } else {
                                                                    if (permission.shouldShowRequestPermissionRationale) {
                                                                        // [2]: the user refused but the system can still
                                                                        // prompt again later.
                                                                        emitter.onError(
                                                                                new IllegalStateException("[2] Permission denied")
                                                                        );
                                                                    } else {
                                                                        // The permanent-refusal dialog takes its text from
                                                                        // messageResId.
                                                                        DialogSupport.ConfirmDialog(activity, DialogSupport.AlertDialogType.NORMAL)
                                                                                .setTitleResource(R.string.device_ui_module_get_permission_dialog_title)
                                                                                .setContentResource(messageResId)
                                                                                .setNegativeButtonTextResource(
                                                                                        R.string.base_permission_request_dialog_no,
                                                                                        new AlertDialogSingle.OnCancelListener() {
                                                                                            @Override
                                                                                            public void onCancel() {
                                                                                                // [3]: the user declined the settings dialog.
                                                                                                emitter.onError(
                                                                                                        new IllegalStateException("[3] Permission denied")
                                                                                                );
                                                                                            }
                                                                                        }
                                                                                )
                                                                                .setPositiveButtonTextResource(
                                                                                        R.string.base_permission_request_dialog_settings,
                                                                                        new AlertDialogSingle.OnConfirmListener() {
                                                                                            @Override
                                                                                            public void onConfirm() {
                                                                                                // [4]: the error comes first, then the settings page
                                                                                                // opens, as in the other overloads.
                                                                                                emitter.onError(
                                                                                                        new IllegalStateException("[4] Permission denied")
                                                                                                );
                                                                                                SettingsHelper.INSTANCE.startSettingsActivity(
                                                                                                        SettingsHelper.INSTANCE.newIntentForApplicationDetailsSettings(
                                                                                                                Scaffold.getContext().getPackageName()
                                                                                                        )
                                                                                                );
                                                                                            }
                                                                                        }
                                                                                );
                                                                    }
                                                                }
                                                            }, emitter::onError);
                                                }
                                            }
                                    );
                        }
                    } catch (Exception e) {
                        // Synchronous exceptions become errors for the subscriber.
                        emitter.onError(e);
                    }
                }
        ).subscribeOn(AndroidSchedulers.mainThread());
    }

    private static final AtomicBoolean ONCE_WEATHER = new AtomicBoolean(false);

    /**
     * Runs the runnable synchronously on the calling thread only if Bluetooth is enabled.
     * Otherwise it shows the disabled dialog, and the runnable is dropped: it is not queued to run
     * if the user later turns Bluetooth on.
     */
    public static void requestBluetoothServiceAndRun(final FragmentActivity activity, final Runnable runnable) {
        if (BluetoothSupport.INSTANCE.isBluetoothEnabled()) {
            runnable.run();
        } else {
            showBluetoothServiceDisabledDialog(activity);
        }
    }

    /**
     * The hash code of the activity that showed the current Bluetooth-disabled dialog, paired with
     * that dialog. It is null when none is tracked. It is read and written only inside the two
     * synchronized methods.
     */
    private static Pair<Integer, AlertDialogSingle> bluetoothServiceActivityAndDialog = null;

    /**
     * Keeps at most one tracked dialog. It first clears any earlier one, dismissing it if the same
     * activity showed it, then shows a new dialog and records it.
     */
    public static synchronized void showBluetoothServiceDisabledDialog(final FragmentActivity activity) {
        // The earlier dialog is dismissed only when it belongs to this activity; an entry from
        // another activity is dropped from tracking without being dismissed.
        dismissBluetoothServiceDisabledDialog(activity);

        AlertDialogSingle dialog = DialogSupport.ConfirmDialog(activity, DialogSupport.AlertDialogType.NORMAL)
                .setContentResource(R.string.base_permission_go_to_bluetooth_settings_title)
                .setNegativeButtonTextResource(
                        R.string.base_permission_go_to_bluetooth_settings_no,
                        new AlertDialogSingle.OnCancelListener() {
                            // Cancelling only closes the dialog; nothing is requested or run.
                            @Override
                            public void onCancel() {

                            }
                        }
                )
                .setPositiveButtonTextResource(
                        R.string.base_permission_go_to_bluetooth_settings_yes,
                        new AlertDialogSingle.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // On confirm it first requests the Bluetooth permissions (this
                                // completes at once below API 31) and then asks BluetoothSupport
                                // to enable Bluetooth. A refusal tagged [1] to [4] is only logged,
                                // and Bluetooth is then left off.
                                NewPermissionUtils.requestBluetooth(activity).subscribe(
                                        () -> BluetoothSupport.INSTANCE.enableBluetooth(activity, 0),
                                        throwable -> Logger.Companion.error(null, throwable)
                                );
                            }
                        }
                );

        dialog.show();

        // Recorded after show(), so the next show or dismiss call for this activity can find and
        // dismiss this dialog.
        bluetoothServiceActivityAndDialog = new Pair<>(activity.hashCode(), dialog);
    }

    /**
     * Dismisses the tracked dialog only if the given activity's hash code matches the recorded
     * one, then forgets it either way.
     */
    public static synchronized void dismissBluetoothServiceDisabledDialog(final FragmentActivity activity) {
        try {
            if (bluetoothServiceActivityAndDialog != null) {
                // The Integer field is unboxed for ==, so this compares hash values, not object
                // identity. Example: if activity A recorded 12345 and activity B calls with 67890,
                // nothing is dismissed, but the entry is still cleared.
                if (bluetoothServiceActivityAndDialog.first == activity.hashCode()) {
                    bluetoothServiceActivityAndDialog.second.dismiss();
                }
            }
            // Clearing happens whether or not the activities matched. If dismiss() throws, this
            // line is skipped and the entry stays.
            bluetoothServiceActivityAndDialog = null;
        } catch (Exception e) {
            // Exceptions are logged at info level and swallowed, so callers never see a failure
            // from dismissing.
            Logger.Companion.info(null, e);
        }
    }

    /**
     * Asks for permission to read music files. The same resource id is used for both the rationale
     * and the settings dialog, so both show the same text.
     */
    public static Completable requestMusicPermissions(final FragmentActivity activity){
        //音乐权限，Android 13 及以上使用READ_MEDIA_AUDIO，否则使用旧的外部存储权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Asks for READ_MEDIA_AUDIO alone through the int overload.
            return requestPermission(
                    activity,
                    R.string.add_music_need_perimission,
                    R.string.add_music_need_perimission,
                    new String[]{
                            Manifest.permission.READ_MEDIA_AUDIO
                    }
            );
        } else {
            // The pre-33 path asks for both external storage permissions, which are combined into
            // one result.
            return requestPermission(
                    activity,
                    R.string.add_music_need_perimission,
                    R.string.add_music_need_perimission,
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    }
            );
        }
    }

    /**
     * Asks for permission to read images: READ_MEDIA_IMAGES from API 33 (TIRAMISU), and both
     * external storage permissions below. The one hint resource is used in both dialogs.
     */
    public static Completable requestPicture(final FragmentActivity activity){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The int overload is chosen here, so the settings dialog repeats the rationale hint.
            return requestPermission(
                    activity,
                    R.string.device_ui_module_photo_add_permission_hint,
                    R.string.device_ui_module_photo_add_permission_hint,
                    new String[]{
                            Manifest.permission.READ_MEDIA_IMAGES,
                    }
            );
        } else {
            // Below API 33 both storage permissions are requested together, and refusing either
            // one fails the request.
            return requestPermission(
                    activity,
                    R.string.device_ui_module_photo_add_permission_hint,
                    R.string.device_ui_module_photo_add_permission_hint,
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    }
            );
        }
    }
}
