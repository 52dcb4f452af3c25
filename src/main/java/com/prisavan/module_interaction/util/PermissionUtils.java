/*
 * Builds RxJava Completables that gate a feature behind the device location switch and runtime
 * permissions. The three Completable entry points each start with requestServiceForLocation and
 * use andThen to chain a requestPermission step, so permission dialogs appear only after location
 * services are found on. Every step completes at once when its check already passes. Otherwise it
 * shows a confirmation dialog and ends in onError with an IllegalStateException when the user
 * declines, is denied, or is sent to system settings. Each Completable subscribes on the main
 * thread because its dialogs are built inside create, while the deprecated helpers report location
 * state as a Boolean instead of an error.
 */
package com.prisavan.module_interaction.util;

import android.Manifest;
import android.os.Build;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.ui.base.AlertDialogSingle;
import com.prisavan.module_service.util.ResourceUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.helper.SettingsHelper;
import com.cydetro.android.scaffold.support.location.LocationSupport;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.support.permission.PermissionRequester;
import com.cydetro.android.scaffold.support.permission.PermissionSupport;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import kotlin.Unit;

public class PermissionUtils {
    public static final String FIRST_TIME_TO_CLICK_GOTO_EXERISE = "FIRST_TIME_TO_CLICK_GOTO_EXERISE";

    /**
     * Camera is always requested. Below API 33 (TIRAMISU), the legacy external storage read and
     * write permissions join the same request, so all three must be granted for completion. The
     * follow-up text is a formatted string with the app name inserted.
     */
    public static Completable requestForScanQRCode(FragmentActivity activity, PermissionRequester<?> permissionRequester) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        return requestServiceForLocation(activity).andThen(
                requestPermission(activity, permissionRequester,
                        R.string.base_permission_request_function_camera,
                        ResourceUtils.getString(R.string.base_permission_request_function_camera_2,
                                ResourceUtils.getString(R.string.app_name)),
                        Manifest.permission.CAMERA));
    } else {
        return requestServiceForLocation(activity).andThen(
                requestPermission(activity, permissionRequester,
                        R.string.base_permission_request_function_camera,
                        ResourceUtils.getString(R.string.base_permission_request_function_camera_2,
                                ResourceUtils.getString(R.string.app_name)),
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }
    }

    /**
     * There are three tiers by API level. On 30 (R) and above, foreground location is obtained
     * first through requestOnlyLocationPermission, and background location is asked for in a
     * later, separate step, because that platform does not grant background location in the same
     * request as foreground location. On 29 (Q), all three location permissions go in one request.
     * Below 29, only fine and coarse are asked, because background location is not a separate
     * permission there.
     */
    public static Completable requestForWorkoutsWithDistance(FragmentActivity activity, PermissionRequester<?> permissionRequester) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The location-service check runs once, inside requestOnlyLocationPermission, so the
            // background step starts only after fine and coarse location are held.
            return requestOnlyLocationPermission(activity, permissionRequester).andThen(
                    requestPermission(activity, permissionRequester,
                    R.string.interaction_permission_request_function_workouts,
                    ResourceUtils.getString(R.string.interaction_permission_request_function_workouts_2,
                            ResourceUtils.getString(R.string.app_name)),
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return requestServiceForLocation(activity).andThen(
                    requestPermission(activity, permissionRequester,
                    R.string.interaction_permission_request_function_workouts,
                    ResourceUtils.getString(R.string.interaction_permission_request_function_workouts_2,
                            ResourceUtils.getString(R.string.app_name)),
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION));
        } else {
            return requestServiceForLocation(activity).andThen(
                    requestPermission(
                            activity,
                            permissionRequester,
                            R.string.interaction_permission_request_function_workouts,
                            ResourceUtils.getString(R.string.interaction_permission_request_function_workouts_2,
                                    ResourceUtils.getString(R.string.app_name)),
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION));
        }
    }

    /**
     * Serves location-only features directly and is the first stage of the API 30+ workouts flow,
     * sharing the workouts dialog texts.
     */
    public static Completable requestOnlyLocationPermission(FragmentActivity activity, PermissionRequester<?> permissionRequester) {
        return requestServiceForLocation(activity).andThen(
                requestPermission(
                        activity,
                        permissionRequester,
                        R.string.interaction_permission_request_function_workouts,
                        ResourceUtils.getString(R.string.interaction_permission_request_function_workouts_2,
                                ResourceUtils.getString(R.string.app_name)),
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION));
    }

    /**
     * Variant driven by the scaffold PermissionRequester, where a non-cancelable explanation
     * dialog with message1Resource precedes the system prompt. Only an all-granted result
     * completes. Failures carry distinct tags: [1] the user refused the explanation, [2] denied
     * but may be asked again, [3] permanently denied and the user declined settings, [4]
     * permanently denied and the user chose settings.
     */
    private static Completable requestPermission(final FragmentActivity activity,
                                                 final PermissionRequester<?> permissionRequester,
                                                 final int message1Resource,
                                                 final int message2Resource,
                                                 String... permissions) {
        return Completable.<Void>create(emitter -> {
            try {
                // Already holding every listed permission skips all dialogs.
                if (PermissionSupport.INSTANCE.checkSelfPermission(permissions)) {
                    emitter.onComplete();
                    return;
                }
                DialogSupport.alertDialog(activity, DialogSupport.AlertDialogType.NORMAL)
                        .setCancelable_2(false)
                        .setMessageResource(message1Resource)
                        .setPositiveButtonTextResource(R.string.base_permission_request_dialog_yes, did -> {
                            did.dismiss();
                            // The result reports aggregate flags. getAllGranted must hold for
                            // completion, and getAnyDeniedForever decides whether to offer the
                            // settings dialog, since the system prompt is not shown again for
                            // permanently denied permissions.
                            permissionRequester.request(permissions, result -> {
                                if (result.getAllGranted()) {
                                    emitter.onComplete();
                                } else {
                                    if (result.getAnyDeniedForever()) {
                                        DialogSupport.alertDialog(activity, DialogSupport.AlertDialogType.NORMAL)
                                                .setCancelable_2(false)
                                                .setMessageResource(message2Resource)
                                                .setPositiveButtonTextResource(R.string.base_permission_request_dialog_settings, new_did -> {
                                                    new_did.dismiss();
                                                    // The error is emitted before the settings screen
                                                    // opens, so subscribers see failure right away and
                                                    // must request again after the user returns.
                                                    emitter.onError(new IllegalStateException("[4] Permission denied"));
                                                    SettingsHelper.INSTANCE.startSettingsActivity(
                                                            SettingsHelper.INSTANCE.newIntentForApplicationDetailsSettings
                                                                    (Scaffold.getContext().getPackageName()));
                                                    return Unit.INSTANCE;
                                                })
                                                .setNegativeButtonTextResource(R.string.base_permission_request_dialog_no, new_did -> {
                                                    new_did.dismiss();
                                                    emitter.onError(new IllegalStateException("[3] Permission denied"));
                                                    return Unit.INSTANCE;
                                                })
                                                .show();
                                    } else {
                                        emitter.onError(new IllegalStateException("[2] Permission denied"));
                                    }
                                }
                                return Unit.INSTANCE;
                            });
                            return Unit.INSTANCE;
                        })
                        .setNegativeButtonTextResource(R.string.base_permission_request_dialog_no, did -> {
                            did.dismiss();
                            emitter.onError(new IllegalStateException("[1] Permission denied"));
                            return Unit.INSTANCE;
                        })
                        .show();
            } catch (Exception e) {
                // Any exception while building or showing the dialog becomes an error on the
                // Completable instead of escaping create.
                emitter.onError(e);
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Variant used by all public entry points, since each passes a string resource id and an
     * already formatted String. The explanation is a confirm dialog with a fixed title and the
     * resource text. On confirm, RxPermissions shows the system prompt and emits one Boolean that
     * is true only when every listed permission is granted. A false result does not separate
     * permanent denial: the follow-up dialog always offers settings ([4]) or refusal ([3]), and
     * both end in error.
     */
    private static Completable requestPermission(FragmentActivity activity, PermissionRequester<?> permissionRequester,
                                                 int resource,
                                                 String message,
                                                 String... permissions) {
        return Completable.<Void>create(emitter -> {
            try {
                if (PermissionSupport.INSTANCE.checkSelfPermission(permissions)) {
                    emitter.onComplete();
                    return;
                }
                DialogSupport
                        .ConfirmDialog(activity, DialogSupport.AlertDialogType.NORMAL).setTitleResource(R.string.device_ui_module_get_permission_dialog_title)
                        .setContentResource(resource)
                        .setPositiveButtonTextResource(R.string.base_permission_request_dialog_yes, new AlertDialogSingle.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // A new RxPermissions is made on the activity for each request.
                                // Its result is observed on the main thread because the follow-up
                                // dialog is built in the subscriber.
                                new RxPermissions(activity)
                                        .request(permissions)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(grant -> {
                                            Logger.Companion.info("[PermissionUtils] show Permission dialog.dismiss()," + grant);
                                            if (grant) {
                                                emitter.onComplete();
                                                Logger.Companion.info("[PermissionUtils] permission.granted==true");
                                            } else {
                                                Logger.Companion.info("[PermissionUtils] permission ..............");
                                                // The message argument, already formatted with the
                                                // app name, becomes this dialog's content.
                                                DialogSupport.ConfirmDialog(activity, DialogSupport.AlertDialogType.NORMAL).setTitleResource(R.string.device_ui_module_get_permission_dialog_title)
                                                        .setContent(message)
                                                        .setNegativeButtonTextResource(R.string.base_permission_request_dialog_no, new AlertDialogSingle.OnCancelListener() {
                                                            @Override
                                                            public void onCancel() {
                                                                emitter.onError(new IllegalStateException("[PermissionUtils][3] Permission denied"));
                                                            }
                                                        })
                                                        .setPositiveButtonTextResource(R.string.base_permission_request_dialog_settings, new AlertDialogSingle.OnConfirmListener() {
                                                            @Override
                                                            public void onConfirm() {
                                                                // As in the other variant, the error precedes the
                                                                // settings launch, so the caller's chain ends before
                                                                // the user can change anything there.
                                                                emitter.onError(new IllegalStateException("[PermissionUtils][4] Permission denied"));
                                                                SettingsHelper.INSTANCE.startSettingsActivity(
                                                                        SettingsHelper.INSTANCE.newIntentForApplicationDetailsSettings
                                                                                (Scaffold.getContext().getPackageName()));
                                                            }
                                                        });
                                            }

                                        }, throwable -> {
                                            Logger.Companion.info("[PermissionUtils]  error" + throwable);
                                            Logger.Companion.error(null, throwable);
                                        });
                            }
                        })
                        .setNegativeButtonTextResource(R.string.base_permission_request_dialog_no, new AlertDialogSingle.OnCancelListener() {
                            @Override
                            public void onCancel() {
                                // Refusing the explanation fails with tag [1] without reaching the
                                // system prompt.
                                emitter.onError(new IllegalStateException("[1] Permission denied"));
                            }
                        });
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }


    /**
     * When location services are off, a dialog offering the location settings screen is built, and
     * the Completable fails immediately at the error below without waiting for either button.
     * Neither button affects the outcome: cancel does nothing and confirm only opens settings. Any
     * chained permission step is therefore skipped, and the caller must start again once location
     * is on.
     */
    private static Completable requestServiceForLocation(FragmentActivity activity) {
        return Completable.<Void>create(emitter -> {
            try {
                if (LocationSupport.INSTANCE.isLocationEnabled()) {
                    emitter.onComplete();
                    return;
                }
                DialogSupport
                        .ConfirmDialog(activity, DialogSupport.AlertDialogType.NORMAL)
                        .setContentResource(R.string.base_permission_go_to_location_settings_title)
                        .setNegativeButtonTextResource(R.string.base_permission_request_dialog_no, new AlertDialogSingle.OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        })
                        .setPositiveButtonTextResource(R.string.base_permission_request_dialog_yes, new AlertDialogSingle.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                SettingsHelper.INSTANCE.startSettingsActivity(
                                        SettingsHelper.INSTANCE.newIntentBySettingsAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            }
                        });

                emitter.onError(new IllegalStateException("Location service is disabled"));
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    @Deprecated
    public static void requestLocationServiceAndRun(Action action, FragmentActivity activity) {
        // The action runs only when location services are on. When they are off, the false result
        // is ignored after the settings dialog is shown, and errors are only logged.
        requestLocationService(activity).subscribe(b -> {
            if (b) {
                action.run();
            }
        }, e -> {
            Logger.Companion.error(null, e);
        });
    }

    @Deprecated
    public static Single<Boolean> requestLocationService(FragmentActivity activity) {
        // Never fails on the shown paths: it succeeds with true when location is on, or with false
        // after showing the disabled dialog. No scheduler is set, so the dialog is built on
        // whatever thread subscribes.
        return Single.create(emitter -> {
            if (LocationSupport.INSTANCE.isLocationEnabled()) {
                emitter.onSuccess(true);
            } else {
                // 定位没开启
                showLocationServiceDisabledDialog(activity);
                emitter.onSuccess(false);
            }
        });
    }

    /**
     * Synchronized on the class, so concurrent callers build the dialog one at a time. The dialog
     * is non-cancelable, so the user must pick a button, and any exception from building it is
     * logged rather than thrown.
     */
    @Deprecated
    public static synchronized void showLocationServiceDisabledDialog(FragmentActivity activity) {
        try {
            DialogSupport.alertDialog(activity, DialogSupport.AlertDialogType.NORMAL)
                    .setCancelable_2(false)
                    .setTitle(ResourceUtils.getString(R.string.base_permission_go_to_location_settings_title))
                    .setPositiveButtonTextResource(R.string.base_permission_go_to_location_settings_yes, did -> {
                        did.dismiss();
                        // Opens the system location source settings; the caller is not told which
                        // button was chosen.
                        SettingsHelper.INSTANCE.startSettingsActivity(
                                SettingsHelper.INSTANCE.newIntentBySettingsAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        return Unit.INSTANCE;
                    })
                    .setNegativeButtonTextResource(R.string.base_permission_go_to_location_settings_no, did -> {
                        did.dismiss();
                        return Unit.INSTANCE;
                    })
                    .show();
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }
    }
}
