/*
 * Holds the selected phone type for the permission help page and opens vendor or system settings
 * screens for each numbered step. Labels and step items for the layout come from
 * PhoneTypeSettingMethodRes through one-line pass-through methods keyed by a PhoneType. The goto
 * methods choose a route from the phone type the user picked. Autorun, whileList,
 * BatteryManagerActivity and selfStartManagerSettingIntent instead choose a component from
 * Build.MANUFACTURER, so the screen that opens follows the real device even when another type is
 * selected. Each method that starts an activity catches a failed launch, opens the general
 * Settings screen through the application context and logs the error.
 */
package com.prisavan.module_interaction.ui.page.permission;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.databinding.ObservableField;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.ui.page.bind.SinglePopup;
import com.prisavan.module_service.util.OSUtils;
import com.prisavan.module_service.util.PhoneType;
import com.prisavan.module_service.util.ResourceUtils;
import com.lxj.xpopup.XPopup;
import com.cydetro.android.scaffold.support.logger.Logger;

import java.util.Arrays;
import java.util.Objects;

public class PermissionSettingHelpViewModel extends MyBaseViewModel {

    /**
     * Prefix of the SPHelper keys the activity writes. It is not final, so changing it alters
     * every key written afterwards.
     */
    public String SP_KEY_PERMISSION_HINT = "KEY_PERMISSION_HINT";
    /**
     * Stays OtherBrands until the activity sets the detected type; bound views read it, and the
     * brand picker replaces it.
     */
    public final ObservableField<PhoneType> phoneType = new ObservableField<>(PhoneType.OtherBrands);
    /**
     * Source of every per-type label and step item; the pass-through methods below only forward to
     * it.
     */
    PhoneTypeSettingMethodRes settingMethodRes = new PhoneTypeSettingMethodRes();

    public PermissionSettingHelpViewModel(Application application) {
        super(application);
    }

    /**
     * Opens a brand picker preselected on the label of the current phone type; the row the user
     * picks sets phoneType.
     */
    public void onCurrentPhoneClickCommand(PermissionSettingHelpActivity self) {
        String defaultString = null;
        // requireNonNull throws if phoneType holds null. The case grouped with OtherBrands shares
        // its label, so for that type the picker preselects the last row.
        switch (Objects.requireNonNull(phoneType.get())) {
            case MI:
                defaultString = ResourceUtils.getString(R.string.scaffold_permission_setting_help_mi);
                break;
            case Huawei:
                defaultString = ResourceUtils.getString(R.string.scaffold_permission_setting_help_huawei);
                break;
            case Samsung:
                defaultString = ResourceUtils.getString(R.string.scaffold_permission_setting_help_samsung);
                break;
            case OPPO:
                defaultString = ResourceUtils.getString(R.string.scaffold_permission_setting_help_oppo);
                break;
            case VIVO:
                defaultString = ResourceUtils.getString(R.string.scaffold_permission_setting_help_vivo);
                break;
            case Realme:
                defaultString = ResourceUtils.getString(R.string.scaffold_permission_setting_help_realme);
                break;
            case Meizu:
                defaultString = ResourceUtils.getString(R.string.scaffold_permission_setting_help_meizu);
                break;
            case HONOR:
            case OtherBrands:
                defaultString = ResourceUtils.getString(R.string.scaffold_permission_setting_help_other_brands);
                break;
        }
        SinglePopup singlePopup = new SinglePopup(self);
        singlePopup.setTitle(ResourceUtils.getString(R.string.scaffold_select_phone_brand)).setNewData(Arrays.asList(ResourceUtils.getString(R.string.scaffold_permission_setting_help_mi),
                        ResourceUtils.getString(R.string.scaffold_permission_setting_help_huawei),
                        ResourceUtils.getString(R.string.scaffold_permission_setting_help_samsung),
                        ResourceUtils.getString(R.string.scaffold_permission_setting_help_oppo),
                        ResourceUtils.getString(R.string.scaffold_permission_setting_help_vivo),
                        ResourceUtils.getString(R.string.scaffold_permission_setting_help_realme),
                        ResourceUtils.getString(R.string.scaffold_permission_setting_help_meizu),
                        ResourceUtils.getString(R.string.scaffold_permission_setting_help_other_brands)))
                .setDefaultValue(defaultString)
                .setListener((index, data) -> {
                    // Indexes follow the order of the list above: 0 selects the type of the first
                    // label, and 7, the last row, selects OtherBrands. Any other index leaves
                    // phoneType unchanged, and no row maps to the type grouped with OtherBrands in
                    // the switch above.
                    if (index == 0) {
                        phoneType.set(PhoneType.MI);
                    } else if (index == 1) {
                        phoneType.set(PhoneType.Huawei);
                    } else if (index == 2) {
                        phoneType.set(PhoneType.Samsung);
                    } else if (index == 3) {
                        phoneType.set(PhoneType.OPPO);
                    } else if (index == 4) {
                        phoneType.set(PhoneType.VIVO);
                    } else if (index == 5) {
                        phoneType.set(PhoneType.Realme);
                    } else if (index == 6) {
                        phoneType.set(PhoneType.Meizu);
                    } else if (index == 7) {
                        phoneType.set(PhoneType.OtherBrands);
                    }
                });
        // The popup is kept after dismissal and does not close on an outside tap, the back key or
        // a drag.
        new XPopup.Builder(self)
                .isViewMode(true)
                .isDestroyOnDismiss(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .enableDrag(false)
                .asCustom(singlePopup)
                .show();
    }

    public String phoneTypeString(PhoneType phoneType) {
        return settingMethodRes.getPhoneTypeString(phoneType);
    }

    public String settingMethodName(PhoneType phoneType) {
        return settingMethodRes.getSettingMethodName(phoneType);
    }

    /**
     * List1 through List6 each forward to the matching getter and store nothing, so every binding
     * evaluation asks settingMethodRes again.
     */
    public PhoneTypeSettingMethodRes.Item settingMethodList1(PhoneType phoneType) {
        return settingMethodRes.getSettingMethodList1(phoneType);
    }

    public PhoneTypeSettingMethodRes.Item settingMethodList2(PhoneType phoneType) {
        return settingMethodRes.getSettingMethodList2(phoneType);
    }

    public PhoneTypeSettingMethodRes.Item settingMethodList3(PhoneType phoneType) {
        return settingMethodRes.getSettingMethodList3(phoneType);
    }

    public PhoneTypeSettingMethodRes.Item settingMethodList4(PhoneType phoneType) {
        return settingMethodRes.getSettingMethodList4(phoneType);
    }

    public PhoneTypeSettingMethodRes.Item settingMethodList5(PhoneType phoneType) {
        return settingMethodRes.getSettingMethodList5(phoneType);
    }

    public PhoneTypeSettingMethodRes.Item settingMethodList6(PhoneType phoneType) {
        return settingMethodRes.getSettingMethodList6(phoneType);
    }

    /**
     * Branches compare prefixes of the uppercased manufacturer, and the first match wins. For
     * example, a manufacturer starting with "f" becomes "F…" and takes the branch for the prefix
     * "F".
     */
    protected void selfStartManagerSettingIntent(Context context) {
        String manufacturer = Build.MANUFACTURER.toUpperCase();
        // Stays null when no branch matches; the launch then has nothing to resolve, and the catch
        // below opens general Settings.
        ComponentName componentName = null;

        Intent intent = new Intent();
        // NEW_TASK lets the intent start from a non-Activity context as well as from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (manufacturer.startsWith("REDMI") || manufacturer.startsWith("MI") || manufacturer.startsWith("XIAOMI")) {
            componentName = new ComponentName("com.miui.securitycenter",
                    "com.miui.securityscan.MainActivity");
        } else if (manufacturer.startsWith("HUAWEI")) {
            componentName = new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.mainscreen.MainScreenActivity");
        } else if (manufacturer.startsWith("VIVO")) {
            componentName = new ComponentName("com.iqoo.secure", "com.iqoo.secure.MainGuideActivity");
        } else if (manufacturer.startsWith("ZTE")) {
            componentName = new ComponentName("com.zte.heartyservice", "com.zte.heartyservice.autorun.AppAutoRunManager");
        } else if (manufacturer.startsWith("F")) {//金立
            componentName = new ComponentName("com.gionee.softmanager", "com.gionee.softmanager.oneclean.AutoStartMrgActivity");
        } else if (manufacturer.startsWith("OPPO")) {
            componentName = new ComponentName("com.coloros.phonemanager", "com.coloros.phonemanager.FakeActivity");
        }
        intent.setComponent(componentName);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            //抛出异常就直接打开设置页面
            intent = new Intent(Settings.ACTION_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The fallback starts through the application context, which is why the flag on the
            // line above is needed.
            this.getApplication().startActivity(intent);
            Logger.Companion.error(null, e);
        }
    }

    /**
     * Picks a manufacturer component with the same prefix rules as selfStartManagerSettingIntent,
     * but with different targets and one extra prefix branch.
     */
    public void Autorun(Context context) {
        String manufacturer = Build.MANUFACTURER.toUpperCase();
        ComponentName componentName = null;

        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (manufacturer.startsWith("REDMI") || manufacturer.startsWith("MI") || manufacturer.startsWith("XIAOMI")) {
            componentName = new ComponentName("com.miui.securitycenter",
                    "com.miui.permcenter.autostart.AutoStartManagementActivity");
        } else if (manufacturer.startsWith("HUAWEI")) {
            componentName = new ComponentName("com.huawei.systemmanager",
                    "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
        } else if (manufacturer.startsWith("VIVO")) {
            componentName = new ComponentName("com.vivo.permissionmanager",
                    "com.vivo.permissionmanager.activity.BgStartUpManagerActivity");
        } else if (manufacturer.startsWith("ZTE")) {
            componentName = new ComponentName("com.zte.heartyservice", "com.zte.heartyservice.autorun.AppAutoRunManager");
        } else if (manufacturer.startsWith("F")) {//金立
            componentName = new ComponentName("com.gionee.softmanager", "com.gionee.softmanager.oneclean.AutoStartMrgActivity");

        } else if (manufacturer.startsWith("OPPO")) {

            // This branch launches no component itself. It opens general Settings through
            // BatteryOptimizationSettings, and the check below skips the second launch.
            this.BatteryOptimizationSettings(context);

        } else if (manufacturer.startsWith("SAMSUNG")) {
            componentName = new ComponentName("com.samsung.android.sm_cn",
                    "com.samsung.android.sm.score.CScoreBoardActivity");
        }
        intent.setComponent(componentName);
        try {
            // Repeats the prefix test of the branch that already opened a screen, so that device
            // gets exactly one launch.
            if (!manufacturer.startsWith("OPPO")) {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            //抛出异常就直接打开设置页面
            intent = new Intent(Settings.ACTION_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.getApplication().startActivity(intent);
            Logger.Companion.error(null, e);
        }
    }

    /**
     * Every listed type except one opens general Settings; the remaining case calls Autorun, whose
     * target follows Build.MANUFACTURER rather than phoneType. A null phoneType makes the switch
     * throw NullPointerException.
     */
    public void goto2(Context context) {
        switch (phoneType.get()) {
            case OtherBrands:
                this.BatteryOptimizationSettings(context);
                return;
            case MI:
            case Samsung:
            case OPPO:
            case VIVO:
            case Meizu:
            case HONOR:
            case Realme:
                this.BatteryOptimizationSettings(context);
                return;
            case Huawei:
                this.Autorun(context);
                return;
        }
    }

    /**
     * The battery screen reached through BatterySaverSettings follows the device manufacturer, not
     * the selected type. A type that none of the cases lists opens nothing.
     */
    public void goto3(Context context) {
        // MI, OPPO and VIVO open the battery manager. Huawei and Samsung open the settings screen
        // once.
        switch (phoneType.get()) {
            case OtherBrands:
            case Meizu:
            case HONOR:
                this.BatteryOptimizationSettings(context);
                return;
            case MI:
            case OPPO:
            case VIVO:
                this.BatterySaverSettings(context);
                return;
            case Huawei:
                this.BatteryOptimizationSettings(context);
                return;
            case Samsung:
                this.BatteryOptimizationSettings(context);
        }
    }

    /**
     * General Settings for three types and the manufacturer battery screen for five. Any PhoneType
     * that no case lists falls through, and nothing opens.
     */
    public void goto4(Context context) {
        switch (phoneType.get()) {
            case OtherBrands:
            case Meizu:
            case HONOR:
                this.BatteryOptimizationSettings(context);
                return;
            case MI:
            case Huawei:
            case Samsung:
            case OPPO:
            case VIVO:
                this.BatterySaverSettings(context);
        }
    }

    /**
     * Ignores phoneType and always opens the manufacturer battery screen.
     */
    public void goto5(Context context) {
        this.BatterySaverSettings(context);
    }


    /**
     * Same prefix pattern with its own targets. One branch hands off to OSUtils.toSelfSetting, and
     * the check below then skips the launch.
     */
    public void whileList(Context context) {
        String manufacturer = Build.MANUFACTURER.toUpperCase();
        ComponentName componentName = null;

        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (manufacturer.startsWith("REDMI") || manufacturer.startsWith("MI") || manufacturer.startsWith("XIAOMI")) {
            componentName = new ComponentName("com.miui.powerkeeper",
                    "com.miui.powerkeeper.ui.HiddenAppsContainerManagementActivity");
        } else if (manufacturer.startsWith("HUAWEI")) {
            componentName = new ComponentName("com.huawei.systemmanager",
                    "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
        } else if (manufacturer.startsWith("VIVO")) {
            componentName = new ComponentName("com.iqoo.powersaving", "com.iqoo.powersaving.PowerSavingManagerActivity");
        } else if (manufacturer.startsWith("ZTE")) {
            componentName = new ComponentName("com.zte.heartyservice", "com.zte.heartyservice.autorun.AppAutoRunManager");
        } else if (manufacturer.startsWith("F")) {//金立
            componentName = new ComponentName("com.gionee.softmanager", "com.gionee.softmanager.oneclean.AutoStartMrgActivity");


        } else if (manufacturer.startsWith("OPPO")) {
            // Leaves componentName null and opens the app's own settings page; the guard below
            // prevents a second launch.
            OSUtils.toSelfSetting(context);
        } else if (manufacturer.startsWith("SAMSUNG")) {
            componentName = new ComponentName("com.samsung.android.sm_cn",
                    "com.samsung.android.sm.score.CScoreBoardActivity");
        }
        intent.setComponent(componentName);
        try {
            if (!manufacturer.startsWith("OPPO")) {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            //抛出异常就直接打开设置页面
            intent = new Intent(Settings.ACTION_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.getApplication().startActivity(intent);
            Logger.Companion.error(null, e);
        }
    }

    /**
     * Every prefix branch here sets a component and none is skipped, so exactly one launch is
     * tried before the fallback.
     */
    public void BatteryManagerActivity(Context context) {
        String manufacturer = Build.MANUFACTURER.toUpperCase();
        ComponentName componentName = null;

        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (manufacturer.startsWith("REDMI") || manufacturer.startsWith("MI") || manufacturer.startsWith("XIAOMI")) {
            componentName = new ComponentName("com.miui.securitycenter",
                    "com.miui.powercenter.PowerMainActivity");
        } else if (manufacturer.startsWith("HUAWEI")) {
            componentName = new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.power.ui.HwPowerManagerActivity");
        } else if (manufacturer.startsWith("VIVO")) {
            componentName = new ComponentName("com.iqoo.powersaving", "com.iqoo.powersaving.PowerSavingManagerActivity");
        } else if (manufacturer.startsWith("ZTE")) {
            componentName = new ComponentName("com.zte.heartyservice", "com.zte.heartyservice.autorun.AppAutoRunManager");
        } else if (manufacturer.startsWith("F")) {//金立
            componentName = new ComponentName("com.gionee.softmanager", "com.gionee.softmanager.oneclean.AutoStartMrgActivity");
        } else if (manufacturer.startsWith("OPPO")) {
            componentName = new ComponentName("com.oplus.battery",
                    "com.oplus.powermanager.fuelgaue.PowerConsumptionActivity");
        } else if (manufacturer.startsWith("SAMSUNG")) {
            componentName = new ComponentName("com.samsung.android.sm_cn",
                    "com.samsung.android.sm.score.CScoreBoardActivity");
        }
        intent.setComponent(componentName);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            //抛出异常就直接打开设置页面
            intent = new Intent(Settings.ACTION_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.getApplication().startActivity(intent);
            Logger.Companion.error(null, e);
        }
    }

    /**
     * Always opens the general Settings screen. The catch retries the same intent through the
     * application context, so a launch that fails with the given context still reaches Settings.
     */
    public void BatteryOptimizationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            //抛出异常就直接打开设置页面
            intent = new Intent(Settings.ACTION_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.getApplication().startActivity(intent);
            Logger.Companion.error(null, e);
        }

    }


    /**
     * Delegates unchanged to BatteryManagerActivity, so the screen it opens depends on
     * Build.MANUFACTURER.
     */
    public void BatterySaverSettings(Context context) {
        this.BatteryManagerActivity(context);

    }
}
