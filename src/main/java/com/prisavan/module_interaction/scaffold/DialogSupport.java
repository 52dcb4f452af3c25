/*
 * Builds the app's dialogs, wrapping the scaffold library's wait, tip, alert and custom dialogs
 * and the XPopup-based confirm, offline-map and loading popups. The confirm factories pick a
 * confirm-button background and optional icon from AlertDialogType and show the popup before
 * returning it, leaving the caller to set text and listeners on the returned object.
 * ConfirmDialogNew also remembers its popup in a static field so dismissAlertDialog can close the
 * most recent one, and clears that field when the owning activity is destroyed. The check helpers
 * show a failure tip and return true when a running device or AI operation forbids the user's
 * action.
 */
package com.prisavan.module_interaction.scaffold;

import android.view.Gravity;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.prisavan.ai.AiCenter;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.ui.base.AlertDialogOfflineMap;
import com.prisavan.module_interaction.ui.base.AlertDialogSingle;
import com.prisavan.module_service.device_manager.DeviceGpsUpgradeManager;
import com.prisavan.module_service.device_manager.DeviceStatus;
import com.lxj.xpopup.XPopup;
import com.cydetro.android.scaffold.databinding.YgDialogAlertCupertinoBinding;
import com.cydetro.android.scaffold.ui.dialog.AlertDialog;
import com.cydetro.android.scaffold.ui.dialog.CupertinoAlertDialogTemplate;
import com.cydetro.android.scaffold.ui.dialog.CustomBottomSheetDialog;
import com.cydetro.android.scaffold.ui.dialog.CustomDialog;
import com.cydetro.android.scaffold.ui.dialog.DefaultAlertDialogHandler;
import com.cydetro.android.scaffold.ui.dialog.DefaultWaitDialogHandler;
import com.cydetro.android.scaffold.ui.dialog.LinearWaitDialogTemplate;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;
import com.cydetro.android.scaffold.ui.dialog.WaitDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DialogSupport {

    /**
     * Most recent popup from ConfirmDialogNew, shared by all callers; each call overwrites it, so
     * dismissAlertDialog reaches only the latest one.
     */
    private static AlertDialogSingle mPopup;

    /**
     * 获取默认的成功提示信息
     */
    public static int defaultSuccessMessage() {
        return R.string.base_wait_tip_dialog_success;
    }

    /**
     * 获取默认的失败提示信息
     */
    public static int defaultErrorMessage() {
        return R.string.base_wait_tip_dialog_error;
    }

    /**
     * 简单的等待对话框
     */
    public static WaitDialog waitDialog(FragmentActivity activity) {
        return new WaitDialog(activity);
    }

    /**
     * 简单的等待对话框
     */
    public static WaitDialog bigWaitDialog(FragmentActivity activity) {
        // Unlike waitDialog, this builds the handler explicitly with a linear template, the
        // wait-dialog style attribute and the default wait style resource.
        return new WaitDialog(new DefaultWaitDialogHandler(activity, new LinearWaitDialogTemplate(activity),
                R.styleable.yg_ThemeAttrDeclare_yg_dialogWaitStyle, R.style.yg_DialogWaitDefaultStyle));
    }

    /**
     * 提示对话框
     */
    public static TipDialog tipDialog(FragmentActivity activity) {
        return new TipDialog(activity);
    }

    /**
     * 简单的提示对话框
     */
    public static AlertDialog alertDialog(FragmentActivity activity, AlertDialogType alertDialogType) {
        AlertDialog alertDialog = new AlertDialog(new DefaultAlertDialogHandler(activity, new CupertinoAlertDialogTemplate(activity),
                R.styleable.yg_ThemeAttrDeclare_yg_dialogAlertStyle, R.style.yg_DialogAlertDefaultStyle));
        // The cast holds because the template is the CupertinoAlertDialogTemplate passed just
        // above; its binding exposes the views for restyling.
        YgDialogAlertCupertinoBinding binding = ((CupertinoAlertDialogTemplate) alertDialog.template()).getBinding();
        // Title and message get the same ARGB color literal, sizes 16 and 14, and centered text
        // for every type.
        binding.ygTitle.setTextColor(0xFF333333);
        binding.ygTitle.setTextSize(16);
        binding.ygTitle.setGravity(Gravity.CENTER);
        binding.ygMessage.setTextColor(0xFF333333);
        binding.ygMessage.setTextSize(14);
        binding.ygMessage.setGravity(Gravity.CENTER);
        // Only DANGEROUS and NORMAL recolor the buttons; every other type keeps the template's
        // button colors.
        if (AlertDialogType.DANGEROUS == alertDialogType) {
            binding.ygButtonNegative.setTextColor(0xFF0068F3);
            binding.ygButtonPositive.setTextColor(0xFFFF0707);
        } else if (AlertDialogType.NORMAL == alertDialogType) {
            binding.ygButtonNegative.setTextColor(0xFF969696);
            binding.ygButtonPositive.setTextColor(ContextCompat.getColor(activity, R.color.primary_color));
        }
        return alertDialog;
    }

    /**
     * 自定义布局对话框
     */
    public static CustomDialog customDialog(FragmentActivity activity) {
        return new CustomDialog(activity);
    }

    public static CustomBottomSheetDialog customBottomDialog(FragmentActivity activity) {
        // Metadata is reset first, then cancelation is turned off for every bottom sheet returned
        // here.
        return new CustomBottomSheetDialog(activity)
                .resetMetadata()
                .setCancelable_2(false);
    }

    /**
     * Selects styling only; WARN_RED has no branch in alertDialog or the confirm factories, and
     * alertDialog reacts only to DANGEROUS and NORMAL.
     */
    public static enum AlertDialogType {
        HIGH,
        DANGEROUS,
        NORMAL,
        DELETE,
        WARN_RED,
        WARN_SINGLE_BLUE,
        WARN_SPORT,
    }

    /**
     * Just dismisses the dialog; it returns Unit.INSTANCE because it implements a Kotlin function
     * type whose Java signature needs a return value.
     */
    public static final Function1<AlertDialog, Unit> DEFAULT_ALERT_DIALOG_LISTENER = (dialog -> {
        dialog.dismiss();
        return Unit.INSTANCE;
    });

    /**
     * Does nothing when no popup has been created or its activity was destroyed, since mPopup is
     * null then.
     */
    public static void dismissAlertDialog() {
        if (mPopup != null) {
            mPopup.dismiss();
        }
    }

    public static AlertDialogSingle ConfirmDialogNew(FragmentActivity activity, AlertDialogType alertDialogType) {
        mPopup = new AlertDialogSingle(activity);
        // Kept locally so the lifecycle observer below can tell whether mPopup still holds this
        // popup.
        AlertDialogSingle created = mPopup;
        activity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            // Clears the field only if no later call replaced it; otherwise destroying an older
            // activity would drop the reference to a newer popup.
            if (event == Lifecycle.Event.ON_DESTROY && mPopup == created) {
                mPopup = null;
            }
        });
        // HIGH and DELETE pair the red background with an icon, DANGEROUS uses red alone; NORMAL,
        // WARN_SINGLE_BLUE and WARN_SPORT use blue, and WARN_SINGLE_BLUE also switches to a single
        // confirm button. WARN_RED matches no branch, so it gets no background or icon here.
        if (AlertDialogType.HIGH == alertDialogType) {
            mPopup.setConfirmBackground(R.drawable._shape_red_40dp);
            mPopup.setIconResource(R.drawable.pop_ic_warn);
        } else if (AlertDialogType.DANGEROUS == alertDialogType) {
            mPopup.setConfirmBackground(R.drawable._shape_red_40dp);
        } else if (AlertDialogType.DELETE == alertDialogType) {
            mPopup.setConfirmBackground(R.drawable._shape_red_40dp);
            mPopup.setIconResource(R.drawable.pop_ic_delete);
        } else if (AlertDialogType.NORMAL == alertDialogType) {
            mPopup.setConfirmBackground(R.drawable._shape_blue_40dp);
        } else if (AlertDialogType.WARN_SINGLE_BLUE == alertDialogType) {
            mPopup.setConfirmBackground(R.drawable._shape_blue_40dp);
            mPopup.setSingleConfirm();
            mPopup.setIconResource(R.drawable.pop_ic_warn);
        } else if (AlertDialogType.WARN_SPORT == alertDialogType) {
            mPopup.setConfirmBackground(R.drawable._shape_blue_40dp);
            mPopup.setIconResource(R.drawable.pop_ic_sport);
        }
        // Shown immediately with touch outside, back press and drag all unable to dismiss it, and
        // the view is kept rather than destroyed on dismiss.
        new XPopup.Builder(activity)
                .isViewMode(true)
                .isDestroyOnDismiss(false)
                .hasNavigationBar(true)
                .navigationBarColor(0x7f000000)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .enableDrag(false)
                .asCustom(mPopup)
                .show();
        return mPopup;
    }

    /**
     * Same styling and display as ConfirmDialogNew, but the popup is not stored in mPopup, so
     * dismissAlertDialog cannot close it and no lifecycle observer is registered.
     */
    public static AlertDialogSingle ConfirmDialog(FragmentActivity activity, AlertDialogType alertDialogType) {
        AlertDialogSingle mConfirmDialog = new AlertDialogSingle(activity);
        if (AlertDialogType.HIGH == alertDialogType) {
            mConfirmDialog.setConfirmBackground(R.drawable._shape_red_40dp);
            mConfirmDialog.setIconResource(R.drawable.pop_ic_warn);
        } else if (AlertDialogType.DANGEROUS == alertDialogType) {
            mConfirmDialog.setConfirmBackground(R.drawable._shape_red_40dp);
        } else if (AlertDialogType.DELETE == alertDialogType) {
            mConfirmDialog.setConfirmBackground(R.drawable._shape_red_40dp);
            mConfirmDialog.setIconResource(R.drawable.pop_ic_delete);
        } else if (AlertDialogType.NORMAL == alertDialogType) {
            mConfirmDialog.setConfirmBackground(R.drawable._shape_blue_40dp);
        } else if (AlertDialogType.WARN_SINGLE_BLUE == alertDialogType) {
            mConfirmDialog.setConfirmBackground(R.drawable._shape_blue_40dp);
            mConfirmDialog.setSingleConfirm();
            mConfirmDialog.setIconResource(R.drawable.pop_ic_warn);
        } else if (AlertDialogType.WARN_SPORT == alertDialogType) {
            mConfirmDialog.setConfirmBackground(R.drawable._shape_blue_40dp);
            mConfirmDialog.setIconResource(R.drawable.pop_ic_sport);
        }
        new XPopup.Builder(activity)
                .isViewMode(true)
                .isDestroyOnDismiss(false)
                .hasNavigationBar(true)
                .navigationBarColor(0x7f000000)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .enableDrag(false)
                .asCustom(mConfirmDialog)
                .show();
        return mConfirmDialog;
    }

    /**
     * Uses the same non-dismissable XPopup settings as the confirm dialogs; no type styling
     * applies.
     */
    public static AlertDialogOfflineMap confirmDialogOffline(FragmentActivity activity) {
       AlertDialogOfflineMap pop = new AlertDialogOfflineMap(activity);
        new XPopup.Builder(activity)
                .isViewMode(true)
                .isDestroyOnDismiss(false)
                .hasNavigationBar(true)
                .navigationBarColor(0x7f000000)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .enableDrag(false)
                .asCustom(pop)
                .show();
        return pop;
    }

    public static LoadingDialogX waitDialogNew(FragmentActivity activity) {
        // Not shown here: the popup is configured and returned, and the caller must call show
        // itself.
        return (LoadingDialogX) new XPopup.Builder(activity)
                .hasNavigationBar(true)
                .navigationBarColor(0x7f000000)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(new LoadingDialogX(activity));
    }


    /**
     * Returns true after showing a fail tip when the action must be blocked; the AI watch-face
     * check comes first, so only one tip appears even if the device is also busy.
     */
    public static boolean checkOTWorking(FragmentActivity activity) {
        if (AiCenter.getInstance().isAiWatchfaceWorking()) {
            tipDialog(activity)
                    .resetMetadata()
                    .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                    .setMessageResource(R.string.not_allowed_to_take_this_operation_when_the_installation_of_ai_page)
                    .show();
            return true;
        }

        // Pushing files and an OTA share the same busy message.
        if (DeviceStatus.isLordanixPushingFiles() || DeviceStatus.isOTAing()) {
            tipDialog(activity)
                    .resetMetadata()
                    .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                    .setMessageResource(R.string.device_is_busy)
                    .show();
            return true;
        }
        return false;
    }
    /**
     * Same contract as checkOTWorking: true with a fail tip while a GPS upgrade runs, false with
     * no dialog otherwise.
     */
    public static boolean isAGPSUpgrading(FragmentActivity activity) {
        if (DeviceGpsUpgradeManager.getInstance().isUpgrading()) {
            tipDialog(activity)
                    .resetMetadata()
                    .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                    .setMessageResource(R.string.not_allowed_to_take_this_operation_when_the_installation_of_gps_ing)
                    .show();
            return true;
        } else {
            return false;
        }
    }
}
