/*
 * Static helpers that check and request notification-listener access and the phone, SMS, call-log,
 * contacts and calendar runtime permissions. Whether the one-time guidance dialog was attempted or
 * answered is kept per bound device in SPHelper preferences, by storing that device's deviceId.
 * The two request methods return Completables that are created on the main thread. They complete
 * once access is granted and otherwise fail with IllegalStateException("Permission denied").
 * allNotificationPermissions and checkPermissNeedShow both work from the same nine runtime
 * permissions, so the dialog lists exactly the permissions that its yes button requests.
 */
package com.prisavan.module_interaction.ui.page.notification;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.app.AppOpsManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.DialogNotificationPermissionBinding;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.ui.base.AlertDialogSingle;
import com.prisavan.module_interaction.ui.widget.PermissionNotificationAccessDialog;
import com.prisavan.module_service.core.AbstractMainNotificationService;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.util.PhoneType;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialType;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.helper.SPHelper;
import com.cydetro.android.scaffold.helper.SettingsHelper;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.support.permission.PermissionSupport;
import com.cydetro.android.scaffold.ui.dialog.CustomDialog;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class NotificationUtils {

    public static final String KEY_NOTIFICATION_RATIONALE = "KEY_NOTIFICATION_RATIONALE";
    /**
     * Preference key holding the deviceId of the bound device for which the guidance dialog was
     * last attempted; it is written before the dialog is shown.
     */
    public static final String KEY_ONCE_NOTIFICATION_BOOT_DIALOG = "ONCE_NOTIFICATION_BOOT_DIALOG";

    /**
     * Preference key holding the deviceId of the bound device whose user answered the guidance
     * dialog, either by declining or by opening the notification screen.
     */
    private static final String KEY_ONCE_NOTIFICATION_BOOT_DIALOG_SHOWED = "ONCE_NOTIFICATION_BOOT_DIALOG_SHOWED";


    /**
     *  以设备为单位，判断当前绑定设备是否已展示过引导弹窗
     */
    public static boolean hasShowOnceNotificationBootDialog() {
        // Locks on the same monitor as the static synchronized showOnceNotificationBootDialog, so
        // this read cannot interleave with that method's reads and writes. It is true only when
        // the stored id equals the current device's id, so a newly bound device gives false.
        // Objects.equals copes with a null stored value.
        synchronized (NotificationUtils.class) {
            BindDevice bindDevice = DeviceBindManager.getBindDevice();
            if (bindDevice != null) {
                return Objects.equals(SPHelper.Companion.getString(KEY_ONCE_NOTIFICATION_BOOT_DIALOG_SHOWED, null),bindDevice.deviceId);
            } else {
                return false;
            }
        }
    }

    /**
     * Runs at most once per bound device, because KEY_ONCE_NOTIFICATION_BOOT_DIALOG is compared
     * with and then set to the current deviceId. The confirm dialog is built inside the callback
     * passed to DeviceInterceptor.interceptIfNotConnect, so it only appears when that interceptor
     * runs the callback.
     */
    public static synchronized void showOnceNotificationBootDialog(FragmentActivity activity) {
        BindDevice bindDevice = DeviceBindManager.getBindDevice();
        if (bindDevice == null) { // If no bound device
            return;
        }
        if (Objects.equals(SPHelper.Companion.getString(KEY_ONCE_NOTIFICATION_BOOT_DIALOG, null),bindDevice.deviceId)) { // If already requested
            return;
        }
        // The attempt is recorded before the grant check, so a device whose permissions are
        // already complete is marked too and will not be prompted on later calls.
        SPHelper.Companion.putString(KEY_ONCE_NOTIFICATION_BOOT_DIALOG, bindDevice.deviceId);
        // Skipping the dialog needs both listener access and every runtime permission checked by
        // isAllPermissionGranted.
        if (isNotificationAccessGranted(activity) && isAllPermissionGranted(activity)) { // If already granted
            return;
        }
        DeviceInterceptor.interceptIfNotConnect(
            activity,
            () -> DialogSupport.ConfirmDialog(
                activity,
                DialogSupport.AlertDialogType.NORMAL
            ).setContentResource(
                R.string.app_main_notification_boot_message
            ).setNegativeButtonTextResource(
                R.string.app_main_notification_boot_no,
                new AlertDialogSingle.OnCancelListener() {
                    @Override
                    public void onCancel() {
                        // Declining also marks the device as answered, so
                        // hasShowOnceNotificationBootDialog returns true for it from now on.
                        SPHelper.Companion.putString(KEY_ONCE_NOTIFICATION_BOOT_DIALOG_SHOWED, bindDevice.deviceId);
                    }
                }
            ).setPositiveButtonTextResource(
                R.string.app_main_notification_boot_ok,
                new AlertDialogSingle.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        FragmentActivity currentActivity = activity;
                        // The connection interceptor is applied again at confirm time, because the
                        // device may have disconnected while the dialog was open.
                        DeviceInterceptor.interceptIfNotConnect(
                            currentActivity,
                            () -> {
                                currentActivity.startActivity(
                                    new Intent(
                                        currentActivity,
                                        WatchNotificationActivity.class
                                    )
                                );
                                // The answered mark is set only after the activity has been
                                // started inside the interceptor callback; if the interceptor does
                                // not run it, the device stays unanswered.
                                SPHelper.Companion.putString(KEY_ONCE_NOTIFICATION_BOOT_DIALOG_SHOWED, bindDevice.deviceId);
                            }
                        );
                    }
                }
            )
        );
    }

    /**
     * Listener access is required for every type; the listed types also need their runtime
     * permissions, and any other type needs listener access only. Example: for the SMS type with
     * the listener enabled but RECEIVE_MMS denied, isSmsPermissionGranted returns false.
     */
    public static boolean isPermissionGranted(Context context, int socialType) {
        if (!isNotificationAccessGranted(context)) return false;
        if (socialType == SocialType.IncomingCall.getValue()) {
            return isCallPermissionGranted(context);
        } else if (socialType == SocialType.SMS.getValue()) {
            return isSmsPermissionGranted(context);
        } else if (socialType == SocialType.MissedCall.getValue()) {
            return isMissCallPermissionGranted(context);
        } else if (socialType == SocialType.Calendar.getValue()) {
            return isCalendarPermissionGranted(context);
        } else {
            return true;
        }
    }

    public static boolean isNotificationAccessGranted(Context context) {
        // The result comes only from the notification service's enabled() state; the context is
        // not consulted.
        return AbstractMainNotificationService.enabled();
    }

    /**
     * The else-if chain stops at the first denied permission among the first eight.
     * ANSWER_PHONE_CALLS is checked only when all eight pass, so the result is true only when all
     * nine are granted.
     */
    public static boolean isAllPermissionGranted(Context context) {
        boolean isGranted = true;
        if (ContextCompat.checkSelfPermission(context,Manifest.permission.RECEIVE_SMS) != PackageManager.PERMISSION_GRANTED) {
            isGranted = false;
        } else
        if (ContextCompat.checkSelfPermission(context,Manifest.permission.RECEIVE_MMS) != PackageManager.PERMISSION_GRANTED) {
            isGranted = false;
        } else
        if (ContextCompat.checkSelfPermission(context,Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
            isGranted = false;
        } else
        if (ContextCompat.checkSelfPermission(context,Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            isGranted = false;
        } else
        if (ContextCompat.checkSelfPermission(context,Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
            isGranted = false;
        } else
        if (ContextCompat.checkSelfPermission(context,Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            isGranted = false;
        } else
        if (ContextCompat.checkSelfPermission(context,Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
            isGranted = false;
        } else
        if (ContextCompat.checkSelfPermission(context,Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            isGranted = false;
        }
        // A failure in the chain above already settles the result, so the ninth check is skipped.
        if (isGranted) {
            isGranted = ContextCompat.checkSelfPermission(context,Manifest.permission.ANSWER_PHONE_CALLS) == PackageManager.PERMISSION_GRANTED;
        }
        return isGranted;
    }

    public static boolean isCallPermissionGranted(Context context) {
        // Besides the call-related permissions, the incoming-call check also includes SEND_SMS.
        return PermissionSupport.INSTANCE.checkSelfPermission(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.ANSWER_PHONE_CALLS,
            Manifest.permission.SEND_SMS
        );
    }

    /**
     * Passing takes three stages: RECEIVE_SMS, RECEIVE_MMS and SEND_SMS; on MI phones at API 30,
     * the read_sms app op; and finally the READ_SMS runtime permission, which decides the result.
     */
    public static boolean isSmsPermissionGranted(Context context) {
        boolean isSmsPermissionGranted = PermissionSupport.INSTANCE.checkSelfPermission(
            Manifest.permission.RECEIVE_SMS,
            Manifest.permission.RECEIVE_MMS,
            Manifest.permission.SEND_SMS
        );
        if (isSmsPermissionGranted) {
            // On MI devices running API 30, the read_sms app op is checked as well
            if (PhoneType.getPhoneType().equals(PhoneType.MI) && Build.VERSION.SDK_INT == 30) {
                AppOpsManager appOpsMgr = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                int opCode =
                    appOpsMgr.unsafeCheckOpNoThrow(
                        "android:read_sms",
                        Binder.getCallingUid(),
                        context.getPackageName()
                    );
                // An ignored op makes the result false even when the runtime permission is
                // granted.
                if (opCode == AppOpsManager.MODE_IGNORED) {
                    return false;
                }
            }
            return PermissionSupport.INSTANCE.checkSelfPermission(Manifest.permission.READ_SMS);
        } else {
            // This is always false here; it reports the failed first-stage check.
            return isSmsPermissionGranted;
        }
    }

    /**
     * Checks each listed permission, here only SEND_SMS, first at the app-op level and then as a
     * runtime permission. It returns false at the first refusal and logs which level refused.
     */
    public static boolean hasPermissionBySystem(Context context) {
        List<String> stringList = new ArrayList<>();
        stringList.add(Manifest.permission.SEND_SMS);
        for(String permission:stringList){
            String mAppOpsName = AppOpsManagerCompat.permissionToOp(permission);
            // A permission with no matching app op is skipped entirely, including its runtime
            // check.
            if(TextUtils.isEmpty(mAppOpsName)){
                continue;
            }
//            是否是系统级别管控
            if(AppOpsManagerCompat.noteProxyOp(context, mAppOpsName, context.getPackageName()) == AppOpsManagerCompat.MODE_IGNORED)
            {
                Logger.Companion.info("NotificationUtils->系统判断权限->"+permission+"拒绝");
                return false;
            }
//            第三方判断权限
            if(!PermissionSupport.INSTANCE.checkSelfPermission(permission)){
                Logger.Companion.info("NotificationUtils->第三方判断权限->"+permission+"不可访问");
                return false;
            }
        }
        return true;
    }

    public static boolean isMissCallPermissionGranted(Context context) {
        // Missed-call data needs both the call log and contacts.
        return PermissionSupport.INSTANCE.checkSelfPermission(
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.READ_CONTACTS
        );
    }

    public static boolean isCalendarPermissionGranted(Context context) {
        return PermissionSupport.INSTANCE.checkSelfPermission(Manifest.permission.READ_CALENDAR);
    }

    /**
     * Returns the nine permissions from isAllPermissionGranted that are not yet granted, in a
     * fixed order, or an empty array when all are granted. Example: if only READ_SMS and
     * READ_CALENDAR are denied, the result is [READ_SMS, READ_CALENDAR], which is what the yes
     * button of requestNotificationPermission asks for.
     */
    public static String[] allNotificationPermissions() {
        boolean readPhoneStatePermissionGranted = PermissionSupport.INSTANCE.checkSelfPermission(
            Manifest.permission.READ_PHONE_STATE
        );
        boolean readCallLogPermissionGranted = PermissionSupport.INSTANCE.checkSelfPermission(
            Manifest.permission.READ_CALL_LOG
        );
        boolean receiveSmsPermissionGranted = PermissionSupport.INSTANCE.checkSelfPermission(
                Manifest.permission.RECEIVE_SMS
        );
        boolean receiveMmsPermissionGranted = PermissionSupport.INSTANCE.checkSelfPermission(
            Manifest.permission.RECEIVE_MMS
        );
        boolean sendSmsPermissionGranted = PermissionSupport.INSTANCE.checkSelfPermission(
            Manifest.permission.SEND_SMS
        );
        boolean readSmsPermissionGranted = PermissionSupport.INSTANCE.checkSelfPermission(
            Manifest.permission.READ_SMS
        );
        boolean readCalendarPermissionGranted = PermissionSupport.INSTANCE.checkSelfPermission(
                Manifest.permission.READ_CALENDAR
        );
        boolean readContactsPermissionGranted = PermissionSupport.INSTANCE.checkSelfPermission(
            Manifest.permission.READ_CONTACTS
        );
        boolean answerPhoneCordPermissionGranted = PermissionSupport.INSTANCE.checkSelfPermission(
            Manifest.permission.ANSWER_PHONE_CALLS
        );
        List<String> permissionList = new ArrayList<>();
        if (!readPhoneStatePermissionGranted) {
            permissionList.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (!readCallLogPermissionGranted) {
            permissionList.add(Manifest.permission.READ_CALL_LOG);
        }
        if (!receiveSmsPermissionGranted) {
            permissionList.add(Manifest.permission.RECEIVE_SMS);
        }
        if (!receiveMmsPermissionGranted) {
            permissionList.add(Manifest.permission.RECEIVE_MMS);
        }
        if (!sendSmsPermissionGranted) {
            permissionList.add(Manifest.permission.SEND_SMS);
        }

        if (!readSmsPermissionGranted) {
            permissionList.add(Manifest.permission.READ_SMS);
        }
        if (!readCalendarPermissionGranted) {
            permissionList.add(Manifest.permission.READ_CALENDAR);
        }
        if (!readContactsPermissionGranted) {
            permissionList.add(Manifest.permission.READ_CONTACTS);
        }
        if (!answerPhoneCordPermissionGranted) {
            permissionList.add(Manifest.permission.ANSWER_PHONE_CALLS);
        }
        return permissionList.toArray(new String[0]);
    }

    /**
     * Completes at once if access is already enabled. Otherwise it shows a popup and polls every
     * second. The emitter is settled either by the popup's deniedYesButtonClick, which completes
     * or errors after a re-check, or by the timer once access is granted while the app is in the
     * foreground.
     */
    public static Completable requestNotificationAccessPermission(FragmentActivity activity) {
        return Completable.create(
            emitter -> {
                try {
                    if (isNotificationAccessGranted(activity)) {
                        emitter.onComplete();
                        return;
                    }

                    // The daemon timer does not keep the process alive, and setCancellable cancels
                    // it when the subscriber disposes.
                    Timer timer = new Timer(true);
                    emitter.setCancellable(timer::cancel);

                    PermissionNotificationAccessDialog dialog = new PermissionNotificationAccessDialog(activity);
                    dialog.setListener(new PermissionNotificationAccessDialog.PermissionBtnListener() {
                        @Override
                        public void deniedYesButtonClick() {
                            dialog.dismiss();
                            try {
                                try {
                                    // The timer is cancelled before the emitter is signalled, so a
                                    // later tick cannot signal it a second time.
                                    timer.cancel();
                                } catch (Exception e) {
                                    Logger.Companion.error(null, e);
                                }
                                // Re-checked here because the user may have enabled access in
                                // system settings before pressing this button.
                                if (isNotificationAccessGranted(activity)) {
                                    emitter.onComplete();
                                } else {
                                    throw new IllegalStateException("Permission denied");
                                }
                            } catch (Exception e) {
                                emitter.onError(e);
                            }
                        }

                        @Override
                        public void yseButtonClick() {
                            // This button only closes the popup and leaves the emitter
                            // unsignalled; the outcome then comes from the polling timer.
                            dialog.dismiss();
                        }
                    });
                    // Touch-outside, back-press and drag dismissal are all turned off, so the
                    // popup closes only through its buttons or the timer.
                    new XPopup.Builder(activity)
                        .isViewMode(true)
                        .isDestroyOnDismiss(false)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .enableDrag(false)
                        .asCustom(dialog)
                        .show();
                    // The first tick comes 1000 ms after scheduling and then one every 1000 ms, on
                    // the timer's background thread. A tick does nothing until access is granted
                    // and the process lifecycle is at least STARTED, which means the user is back
                    // in the app.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            try {
                                if (!isNotificationAccessGranted(activity)) {
                                    return;
                                }
                                Lifecycle lifecycle = ProcessLifecycleOwner.get().getLifecycle();
                                // ProcessLifecycleOwner reaches STARTED when any activity of the
                                // app is visible.
                                if (!lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                    return;
                                }
                                dialog.dismiss();
                                try {
                                    try {
                                        timer.cancel();
                                    } catch (Exception e) {
                                        Logger.Companion.error(null, e);
                                    }
                                    if (isNotificationAccessGranted(activity)) {
                                        emitter.onComplete();
                                    } else {
                                        throw new IllegalStateException("Permission denied");
                                    }
                                } catch (Exception e) {
                                    emitter.onError(e);
                                }
                                // Logged after the emitter has been signalled; an exception
                                // anywhere in the tick is caught below, so the timer keeps
                                // running.
                                Logger.Companion.info("NotificationAccessGranted dialog dismiss success");
                            } catch (Exception e) {
                                Logger.Companion.error("NotificationAccessGranted dismiss failed", e);
                            }
                        }
                    }, 1000L, 1000L);
                } catch (Exception e) {
                    // Exceptions thrown while setting up the timer or the popup end the
                    // Completable with that error.
                    emitter.onError(e);
                }
            }
        ).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Completes at once when isAllPermissionGranted is true. Otherwise it shows a non-cancelable
     * dialog that lists only the missing permissions. No fails the Completable. Yes requests the
     * missing permissions and then completes only if all nine are granted.
     */
    public static Completable requestNotificationPermission(FragmentActivity activity) {
        return Completable.create(
            emitter -> {
                try {
                    if (isAllPermissionGranted(activity)) {
                        emitter.onComplete();
                        return;
                    }
                    // The FrameLayout serves only as a parent for layout parameters during
                    // inflation; attachToRoot is false, so the view is not added to it.
                    ViewGroup viewGroup = new FrameLayout(activity);
                    DialogNotificationPermissionBinding binding = DialogNotificationPermissionBinding.inflate(
                            LayoutInflater.from(activity),
                            viewGroup,
                            false
                    );
//                    set_permiss_need_show
                    checkPermissNeedShow(binding);

                    CustomDialog dialog = DialogSupport.customDialog(activity)
                            .setView(binding.getRoot())
                            .setCancelable_2(false);
                    // throttleFirst drops taps that arrive within one second of the first, so one
                    // tap signals the emitter once.
                    RxView.clicks(binding.noButton)
                            .throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe(clickEvent -> {
                                dialog.dismiss();
                                emitter.onError(new IllegalStateException("Permission denied"));
                            });
                    RxView.clicks(binding.yesButton)
                            .throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe(clickEvent -> {
                                dialog.dismiss();
                                Logger.Companion.info("[NotificationUtils] show Permission dialog:" + clickEvent);
                                RxPermissions rxPermissions = new RxPermissions(activity);
                                // requestEachCombined emits one combined result for all the
                                // permissions returned by allNotificationPermissions.
                                rxPermissions.requestEachCombined(allNotificationPermissions())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(
                                                permission -> {
                                                    Logger.Companion.info("[NotificationUtils] show Permission dialog.dismiss()" + clickEvent);
                                                    if (permission.granted) {
                                                        Logger.Companion.info("[NotificationUtils] permission.granted==true");
                                                    } else if (permission.shouldShowRequestPermissionRationale) {
                                                        // Only denied
                                                        Logger.Companion.info("[NotificationUtils] KEY_NOTIFICATION_RATIONALE==true");
                                                    } else {
                                                        // This branch covers a denial with no rationale to
                                                        // show, for example after "don't ask again". It
                                                        // opens the app's details settings so the user can
                                                        // grant the permissions there.
                                                        SettingsHelper.INSTANCE.startSettingsActivity(
                                                                SettingsHelper.INSTANCE.newIntentForApplicationDetailsSettings(
                                                                        Scaffold.getContext().getPackageName()
                                                                ));
                                                    }
                                                    try {
                                                        // The outcome comes from re-checking all nine
                                                        // permissions rather than from the combined result.
                                                        // Because this runs right after settings is opened,
                                                        // the Completable errors before the user can come
                                                        // back.
                                                        if (isAllPermissionGranted(activity)) {
                                                            emitter.onComplete();
                                                            Logger.Companion.info("[NotificationUtils] Permission emitter.onComplete()");
                                                        } else {
                                                            throw new IllegalStateException("Permission denied");
                                                        }
                                                    } catch (Exception e) {
                                                        emitter.onError(e);
                                                    }
                                                },
                                                throwable -> {
                                                    Logger.Companion.info("[NotificationUtils]  dialog.dismiss() error" + throwable);

                                                    // When the request stream fails, the dialog is
                                                    // dismissed and the error is logged.
                                                    dialog.dismiss();
                                                    Logger.Companion.error(null, throwable);
                                                });
                            }, throwable -> {
                                Logger.Companion.info("[NotificationUtils]  dialog.dismiss() throwable" + throwable);

                                dialog.dismiss();
                                Logger.Companion.error(null, throwable);
                            });
                    // The dialog is shown only after both click streams are subscribed, so no
                    // early tap is missed.
                    dialog.show();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        ).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Shows a row for each of the nine permissions that is not granted and hides the row of each
     * granted one, matching what allNotificationPermissions will request.
     */
    private static void checkPermissNeedShow(DialogNotificationPermissionBinding binding) {
        boolean readPhoneStatePermissionGranted = PermissionSupport.INSTANCE.checkSelfPermission(
                Manifest.permission.READ_PHONE_STATE
        );
        boolean readCallLogPermissionGranted = PermissionSupport.INSTANCE.checkSelfPermission(
                Manifest.permission.READ_CALL_LOG
        );
        boolean receiveSmsPermissionGranted = PermissionSupport.INSTANCE.checkSelfPermission(
                Manifest.permission.RECEIVE_SMS
        );
        boolean receiveMmsPermissionGranted = PermissionSupport.INSTANCE.checkSelfPermission(
                Manifest.permission.RECEIVE_MMS
        );
        boolean sendSmsPermissionGranted = PermissionSupport.INSTANCE.checkSelfPermission(
                Manifest.permission.SEND_SMS
        );
        boolean readSmsPermissionGranted = PermissionSupport.INSTANCE.checkSelfPermission(
                Manifest.permission.READ_SMS
        );
        boolean readCalendarPermissionGranted = PermissionSupport.INSTANCE.checkSelfPermission(
                Manifest.permission.READ_CALENDAR
        );
        boolean readContactsPermissionGranted = PermissionSupport.INSTANCE.checkSelfPermission(
                Manifest.permission.READ_CONTACTS
        );
        binding.llReadPhoneStatus.setVisibility((readPhoneStatePermissionGranted) ? View.GONE:View.VISIBLE);
        binding.llCallLog.setVisibility((readCallLogPermissionGranted) ? View.GONE:View.VISIBLE);
        binding.llReceiveSms.setVisibility((receiveSmsPermissionGranted) ? View.GONE:View.VISIBLE );
        binding.llReceiveMms.setVisibility((receiveMmsPermissionGranted) ? View.GONE:View.VISIBLE);
        binding.llSendSms.setVisibility((sendSmsPermissionGranted) ? View.GONE:View.VISIBLE );
        binding.llRendSms.setVisibility((readSmsPermissionGranted) ? View.GONE:View.VISIBLE);
        binding.llAccessCalendar.setVisibility((readCalendarPermissionGranted) ? View.GONE:View.VISIBLE);
        binding.llReadContacts.setVisibility((readContactsPermissionGranted) ? View.GONE:View.VISIBLE );

        boolean answerPhoneCordPermissionGranted = PermissionSupport.INSTANCE.checkSelfPermission(
                Manifest.permission.ANSWER_PHONE_CALLS
        );
        // ANSWER_PHONE_CALLS is checked last but follows the same rule: the row is hidden when the
        // permission is granted.
        binding.llAnswerPhoneCall.setVisibility((answerPhoneCordPermissionGranted) ? View.GONE:View.VISIBLE );


    }
}
