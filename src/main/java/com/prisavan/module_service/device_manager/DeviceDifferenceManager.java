/*
 * Answers yes/no questions about the watch that is bound or connected, so callers can switch
 * features, names and resources per device. Answers come from two sources: flags in the product
 * config from DeviceConfigManager, and case-insensitive matches on a product code. Each config
 * lookup is wrapped so that any exception yields a fixed default. The product code is read again
 * on every check, from the bound device first and from the connected device only as a fallback.
 * The nested classes build menstrual-cycle, notification and camera answers on top of the same
 * model checks.
 */
package com.prisavan.module_service.device_manager;

import android.view.View;

import androidx.core.text.TextUtilsCompat;

import com.prisavan.module_service.R;
import com.prisavan.module_service.core.DeviceLanguage;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_bean.ConnectDevice;
import com.prisavan.module_service.util.ResourceUtils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 设备差异化功能处理
 */
public class DeviceDifferenceManager {

    /**
     * 是否从右到左显示
     */
    public static boolean isRTL() {

        try {
            // TextUtilsCompat derives the direction from the default locale's language and script,
            // so an Arabic default locale yields LAYOUT_DIRECTION_RTL here.
            int layoutDirectionFromLocale = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault());
            if (layoutDirectionFromLocale == View.LAYOUT_DIRECTION_RTL) {
                return true;
            }
        } catch (Exception exception) {
        }
        // Reached both when the direction is left-to-right and when the lookup threw, so
        // left-to-right is the fallback.
        return false;
    }

    /**
     * 是否是长方形屏幕
     */
    public static boolean isRectangularScreen() {
        try {
            // A round screen and a failed config read both give false.
            return !DeviceConfigManager.getProductConfigs().isRound();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 是否支持息屏显示功能
     */
    public static boolean hasOffScreenDisplayFeature() {
        // Only three product codes turn this off. With no device the code is null, each
        // equalsIgnoreCase returns false, and the feature is reported as supported.
        return  !isHR01() &&
                !isHR02_MINI_ZS1_303() &&
                !isHR02_MINI_ZS2_303();
    }


    //是否是强龙机的手表
    public static boolean hasQJSFeature() {
        try {
            // Any exception from the config lookup becomes false, so every Lordanix-specific path
            // stays off until the config can be read.
            return DeviceConfigManager.getProductConfigs().mcuIsLordanix();
        } catch (Exception e) {
            return false;
        }
    }
    //是否是长方形的强龙机的手表
    public static boolean hasQJSFeatureRectangular() {
        try {
            // Both config reads must succeed. Because of short-circuiting, a non-Lordanix MCU
            // returns false before isRound is read.
            return DeviceConfigManager.getProductConfigs().mcuIsLordanix()
                    && !DeviceConfigManager.getProductConfigs().isRound();
        } catch (Exception e) {
            return false;
        }
    }

    //是否有表盘渲染4.0功能
    public static boolean hasWatchfaceEditor04Feature() {
        try {
            // Only an exact editor value of 4 matches. A value of 3 or 5 gives false, as does a
            // failed read.
            return DeviceConfigManager.getProductConfigs().getWatchfaceEditor() == 4;
        } catch (Exception e) {
            return false;
        }
    }

    //套餐功能：锁与密码
    public static boolean hasPasscodeLockFeature() {
        try {
            // This and the package checks below return the config flag as it is; an exception
            // turns the feature off.
            return DeviceConfigManager.getProductConfigs().getHasPasscode();
        } catch (Exception e) {
            return false;
        }
    }

    //套餐功能：血氧
    public static boolean hasSpo2Feature() {
        try {
            return DeviceConfigManager.getProductConfigs().getHasSpO2();
        } catch (Exception e) {
            return false;
        }
    }

    //套餐功能：生理周期
    public static boolean hasPhysiologicalFeature() {
        try {
            return DeviceConfigManager.getProductConfigs().getHasPhysiologicalCycle();
        } catch (Exception e) {
            return false;
        }
    }

    //套餐功能：压力
    public static boolean hasStressFeature() {
        try {
            return DeviceConfigManager.getProductConfigs().getHasStress();
        } catch (Exception e) {
            return false;
        }
    }



    //套餐功能：血压
    public static boolean hasBloodPressureFeature() {
        try {
            return DeviceConfigManager.getProductConfigs().getHasBloodPressure();
        } catch (Exception e) {
            return false;
        }
    }

    //套餐功能：通讯录支持
    public static boolean hasContactFeature() {
        try {
            // Contacts and calls read the same getHasBT flag, so they can't be switched apart
            // without a separate config flag.
            return DeviceConfigManager.getProductConfigs().getHasBT();
        } catch (Exception e) {
            return false;
        }
    }

    //套餐功能：通话支持
    public static boolean hasTelephoneFeature() {
        try {
            return DeviceConfigManager.getProductConfigs().getHasBT();
        } catch (Exception e) {
            return false;
        }
    }
    /**
     * 设备是否支持SOS
     */
    public static boolean hasSOSFeature() {

        try {
            return DeviceConfigManager.getProductConfigs().getHasSOS();
        } catch (Exception e) {
            return false;
        }
    }



    /**
     * 是否支持蓝牙绑定
     */
    public static boolean hasBluetoothBondFeature() {
        try {
            return DeviceConfigManager.getProductConfigs().getHasBT();
        } catch (Exception e) {
            // Unlike hasBluetoothBondFeatureBind, a failed config read reports support here. The
            // two methods agree only when the config can be read.
            return true;
        }
    }
    /**
     * 是否支持蓝牙绑定（获取配置失败时视为不支持）
     */
    public static boolean hasBluetoothBondFeatureBind() {
        try {
            return DeviceConfigManager.getProductConfigs().getHasBT();
        } catch (Exception e) {
            return false;
        }
    }



    /**
     * 是否支持短信快捷回复功能
     */
    public static boolean hasSmsReplyFeature() {
        try {
            return DeviceConfigManager.getProductConfigs().getHasQuickReply();
        } catch (Exception e) {
            return false;
        }
    }





    /**
     * 是否显示轨迹运动的地图
     */
    public static boolean hasMapFeature() {
        try {
            return DeviceConfigManager.getProductConfigs().getWorkoutTrack();
        } catch (Exception e) {
            return false;
        }
    }



    /**
     * 是否显示名片功能
     */
    public static boolean hasCardFeature() {
        try {
            return DeviceConfigManager.getProductConfigs().getHasQrCard();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 是否为 48 半径的表
     */
    public static boolean is48Radius() {
        try {
            // This needs an exact radius of 108; any other radius or a failed read gives false.
            return DeviceConfigManager.getProductConfigs().getRadius() == 108;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * 连接成功后是否请求功能列表
     */
    public static boolean isSupportGetSupportFunction() {
        // These three codes never request the function list after connecting, even on a Lordanix MCU.
        // Every other code follows hasQJSFeature, so a failed config read also means no request.
        if ("DW16PRO_GL".equalsIgnoreCase(currentDeviceProductCode())
                || "KW258B_ZS1".equalsIgnoreCase(currentDeviceProductCode()) || "KW258B_ZS2".equalsIgnoreCase(currentDeviceProductCode())) {
            return false;

        }
        // For every code not excluded above, the answer is the config's Lordanix flag.
        return hasQJSFeature();
    }




    /**
     * Each single-code check below reads the product code again and ignores case, so "dw16pro_gl"
     * matches here too. This code is also in the isHR04_Neutral list, so both checks are true for
     * it.
     */
    public static boolean isHR04_Neutral_DW16PRO_GL() {
        if ("DW16PRO_GL".equalsIgnoreCase(currentDeviceProductCode())) {
            return true;
        }
        return false;
    }
    public static boolean isHR04_Neutral_DW16PRO_MI() {
        if ("DW16PRO_MI".equalsIgnoreCase(currentDeviceProductCode())) {
            return true;
        }
        return false;
    }

    /**
     * Matches only the code KW248_MC.
     */
    public static boolean isHR04_Neutral_DW16PRO_MC() {
        if ("KW248_MC".equalsIgnoreCase(currentDeviceProductCode())) {
            return true;
        }
        return false;
    }
    public static boolean isHR04_Neutral_248_MC() {
        // Matches only the code DW16PLUS_MC.
        if ("DW16PLUS_MC".equalsIgnoreCase(currentDeviceProductCode())) {
            return true;
        }
        return false;
    }

    public static boolean isHR04_266_MC() {
        if ("KW266_MC".equalsIgnoreCase(currentDeviceProductCode())) {
            return true;
        }
        return false;
    }

    public static boolean isHR04_Neutral() {
        // The code is fetched again for each of the 45 terms until one matches. Matches are exact
        // apart from case: KW258B is listed, but KW258B_ZS1 is not and gives false.
        return "KW252".equalsIgnoreCase(currentDeviceProductCode()) ||
                "KW238".equalsIgnoreCase(currentDeviceProductCode()) ||
                "KW256".equalsIgnoreCase(currentDeviceProductCode()) ||
                "DW16Pro".equalsIgnoreCase(currentDeviceProductCode())||
                "DW16PRO_GL".equalsIgnoreCase(currentDeviceProductCode())||
                "DW16PRO_MI".equalsIgnoreCase(currentDeviceProductCode())||
                "KW248".equalsIgnoreCase(currentDeviceProductCode())||
                "KW248_MC".equalsIgnoreCase(currentDeviceProductCode())||
                "KW258".equalsIgnoreCase(currentDeviceProductCode())||
                "KW258E".equalsIgnoreCase(currentDeviceProductCode())||
                "KW258F".equalsIgnoreCase(currentDeviceProductCode())||
                "KW258A".equalsIgnoreCase(currentDeviceProductCode())||
                "KW258B".equalsIgnoreCase(currentDeviceProductCode())||
                "KW258C".equalsIgnoreCase(currentDeviceProductCode())||
                "KW256A".equalsIgnoreCase(currentDeviceProductCode())||
                "KW256A_MAX".equalsIgnoreCase(currentDeviceProductCode())||
                "DW16PLUS".equalsIgnoreCase(currentDeviceProductCode())||
                "DW16PLUS_MC".equalsIgnoreCase(currentDeviceProductCode())||
                "KW266".equalsIgnoreCase(currentDeviceProductCode())||
                "KW266_TA".equalsIgnoreCase(currentDeviceProductCode())||
                "KW266_JC".equalsIgnoreCase(currentDeviceProductCode())||
                "KW266_LD".equalsIgnoreCase(currentDeviceProductCode())||
                "KW280".equalsIgnoreCase(currentDeviceProductCode())||
                "KW280_IK".equalsIgnoreCase(currentDeviceProductCode())||
                "KW258H".equalsIgnoreCase(currentDeviceProductCode())||
                "KW248PRO".equalsIgnoreCase(currentDeviceProductCode())||
                "KW248PRO_MAX".equalsIgnoreCase(currentDeviceProductCode()) ||
                "KW258A_MW".equalsIgnoreCase(currentDeviceProductCode()) ||
                "KW252A_GL".equalsIgnoreCase(currentDeviceProductCode()) ||
                "KW248PRO_HY".equalsIgnoreCase(currentDeviceProductCode()) ||
                "KW286".equalsIgnoreCase(currentDeviceProductCode()) ||
                "KW286H".equalsIgnoreCase(currentDeviceProductCode()) ||
               "KW278H".equalsIgnoreCase(currentDeviceProductCode()) ||
               "LS20".equalsIgnoreCase(currentDeviceProductCode()) ||
                "LS23".equalsIgnoreCase(currentDeviceProductCode()) ||
                "KW258B_GV".equalsIgnoreCase(currentDeviceProductCode()) ||
                "DW16PLUS_WI".equalsIgnoreCase(currentDeviceProductCode()) ||
                "KW256A_WI".equalsIgnoreCase(currentDeviceProductCode()) ||
                "KW330A".equalsIgnoreCase(currentDeviceProductCode()) ||
                "KW330B".equalsIgnoreCase(currentDeviceProductCode()) ||
                "KW332".equalsIgnoreCase(currentDeviceProductCode()) ||
                "KW336".equalsIgnoreCase(currentDeviceProductCode()) ||
                "KW338".equalsIgnoreCase(currentDeviceProductCode()) ||
                "KW331".equalsIgnoreCase(currentDeviceProductCode()) ||
                "KW333".equalsIgnoreCase(currentDeviceProductCode())
                ;


    }

    public static boolean isKr2S_ZS1() {
        // Exact match apart from case; Kr2S_ZS2 is handled by the next method, not here.
        if ("Kr2S_ZS1".equalsIgnoreCase(currentDeviceProductCode())) {
            return true;
        }
        return false;
    }

    public static boolean isKr2S_ZS2() {
        if ("Kr2S_ZS2".equalsIgnoreCase(currentDeviceProductCode())) {
            return true;
        }
        return false;
    }

    /**
     * 317 平台
     */
    public static boolean is317() {
        // This mixes code checks with isHR03, which reads the config instead of the product code.
        // Any rectangular Lordanix watch with a width of 410 therefore counts as 317, whatever its
        // code.
        return  isHR02_317_CK() || isHR02_317() || isHR02_ZS_317() || isHR02_ZS1_317() || isHR02_ZS2_317() ||
                isHR03();
    }





    /**
     * 支持的语言表
     */
    public static ArrayList<DeviceLanguage> supportLanguageList() {
        // Each call returns a new empty list, so a caller that adds to it changes no other
        // caller's list.
        ArrayList<DeviceLanguage> result = new ArrayList<>();

        return result;
    }


    /**
     * 是否是默认语言,即第一次设置时会自动设置为的语言
     */
    public static boolean isDefaultLanguage(DeviceLanguage language) {
        // KW258B_GV reports ENGLISH as default, and KW258A_MW reports VIETNAMESE.
        // Any other language or code returns false, and a null language throws before any check.
        switch (language){
            case VIETNAMESE:
                if ("KW258A_MW".equalsIgnoreCase(currentDeviceProductCode())) {
                    return true;
                }
                // This break is needed: without it, a VIETNAMESE query on a KW258B_GV device would
                // fall into the ENGLISH check and return true.
                break;
            case ENGLISH:
                if ("KW258B_GV".equalsIgnoreCase(currentDeviceProductCode())) {
                    return true;
                }
        }

        return false;
    }

    /**
     * 是否仅显示两位小数
     */
    public static boolean isTwoDigitDecimal() {
        // The answer does not depend on the device.
        return  true;
    }




    /********************************************** Menstrual Cycle 经期 **************************************************/

    public static class MenstrualCycle {

        /**
         * 是否是老的api
         */
        public static boolean isOldApi() {
            // Only the HA01 and KW80 codes count; HA01_HW does not.
            return DeviceDifferenceManager.isHA01();
        }
    }



    public static class Notification {

        public static boolean isSmallSocialAppIcon() {
            // HR01 here covers the codes HR01 and KW86.
            if (isHR01()) {
                return true;
            }
            // 这里只有HR01有小图标切换，故其他设备都返回false
            return false;
        }
    }



    //=========================================== Camera 相机 ===============================================



    public static class Camera {


        /**
         * 相机名称
         */
        public static String getCameraName() {
            String cameraName;
            // The string is resolved on every call rather than stored, so the name follows
            // whichever device is current at call time.
            if (DeviceDifferenceManager.isHR01()) {
                // HR01名称有所区别
                cameraName = ResourceUtils.getString(R.string.device_camera_name_hr01);
            } else {
                cameraName = ResourceUtils.getString(R.string.device_camera_name);
            }
            return cameraName;
        }


        /**
         * 是否支持摇一摇拍照
         */
        public static boolean isShakeSupported() {
            // Shake capture is on only for the HR01 and KW86 codes.
            return DeviceDifferenceManager.isHR01();
        }

    }


    public static boolean isHR02_256_CY() {
        // Matches only the code KW256_CY.
        return "KW256_CY".equalsIgnoreCase(currentDeviceProductCode());
    }



    /**
     * 是否是 HR01
     */
    @Deprecated
    public static boolean isHR01() {
        return "HR01".equalsIgnoreCase(currentDeviceProductCode()) || "KW86".equalsIgnoreCase(currentDeviceProductCode());
    }



    /**
     * 是否是 HR02
     *
     * @return yes : 是HR02；false : 不是HR02
     */
    @Deprecated
    public static boolean isHR02() {
        // Any of three codes counts; KW213 variants with a suffix, such as KW213_MAX, are matched
        // by their own methods.
        return "HR02".equalsIgnoreCase(currentDeviceProductCode())
                || "KW103_PLUS".equalsIgnoreCase(currentDeviceProductCode()) || "KW213".equalsIgnoreCase(currentDeviceProductCode());
    }


    /**
     * 是否是 KW213_MAX
     *
     * @return yes : 是KW213_MAX；false : 不是KW213_MAX
     */
    @Deprecated
    public static boolean isKW213_MAX() {
        return "KW213_MAX".equalsIgnoreCase(currentDeviceProductCode());
    }

    /**
     * 是否是 KW213_CK
     *
     * @return yes : 是KW213_CK；false : 不是KW213_CK
     */
    @Deprecated
    public static boolean isKW213_CK() {
        return "KW213_CK".equalsIgnoreCase(currentDeviceProductCode());
    }

    /**
     * 是否是 HR02_AB
     * @return yes : 是HR02_AB；false : 不是HR02_AB
     */
    @Deprecated
    public static boolean isHR02_AB() {
        return "SWC01".equalsIgnoreCase(currentDeviceProductCode());
    }

    /**
     * 是否是 HR02_ZS
     */
    @Deprecated
    public static boolean isHR02_ZS() {
        // Two codes count here. KW213_ZS2, KW213_ZS3 and KW213_ZS4 are separate checks, so this
        // returns false for them.
        return "KW213_ZS".equalsIgnoreCase(currentDeviceProductCode()) || "KW213_ZS1".equalsIgnoreCase(currentDeviceProductCode());
    }

    /**
     * 是否是 HR02_ZS2
     */
    @Deprecated
    public static boolean isHR02_ZS2() {
        return "KW213_ZS2".equalsIgnoreCase(currentDeviceProductCode());
    }

    @Deprecated
    public static boolean isHR02_ZS3() {
        return "KW213_ZS3".equalsIgnoreCase(currentDeviceProductCode());
    }

    @Deprecated
    public static boolean isHR02_ZS4() {
        return "KW213_ZS4".equalsIgnoreCase(currentDeviceProductCode());
    }

    @Deprecated
    public static boolean isHR02_GV() {
        // KW213_GV and KW213_GV3 both count, while KW213_GV2 is matched only by isHR02_GV2.
        return "KW213_GV".equalsIgnoreCase(currentDeviceProductCode()) || "KW213_GV3".equalsIgnoreCase(currentDeviceProductCode());
    }

    @Deprecated
    public static boolean isHR02_GV2() {
        return "KW213_GV2".equalsIgnoreCase(currentDeviceProductCode());
    }

    /**
     * 是否是 HR02_303
     */
    @Deprecated
    public static boolean isHR02_303() {
        return "KW303".equalsIgnoreCase(currentDeviceProductCode());
    }

    /**
     * 是否是 HR02_303_AB
     */
    @Deprecated
    public static boolean isHR02_303_AB() {
        return "SWC05".equalsIgnoreCase(currentDeviceProductCode());
    }


    /**
     * 是否是 HR02_303_AB_SKD
     */
    @Deprecated
    public static boolean isHR02_303_AB_SKD() {
        return "AOL-S04".equalsIgnoreCase(currentDeviceProductCode());
    }


    /**
     * 是否是 HR02_317
     */
    @Deprecated
    public static boolean isHR02_317() {
        return "KW317".equalsIgnoreCase(currentDeviceProductCode());
    }

    @Deprecated
    public static boolean isHR02_317_CK() {
        return "KW317_CK".equalsIgnoreCase(currentDeviceProductCode());
    }

    /**
     * 是否是 HR02_MINI_ZS1_303
     */
    @Deprecated
    public static boolean isHR02_MINI_ZS1_303() {
        // This and the next check are two of the three codes that switch off
        // hasOffScreenDisplayFeature.
        return "ZS1_303".equalsIgnoreCase(currentDeviceProductCode());
    }

    /**
     * 是否是 HR02_MINI_ZS2_303
     */
    @Deprecated
    public static boolean isHR02_MINI_ZS2_303() {
        return "ZS2_303".equalsIgnoreCase(currentDeviceProductCode());
    }

    /**
     * 是否是 HR02_ZS_317（ZS平台）
     */
    @Deprecated
    public static boolean isHR02_ZS_317() {
        // This and the next two checks feed is317 together with isHR02_317 and isHR02_317_CK.
        return "ZS_317".equalsIgnoreCase(currentDeviceProductCode());
    }

    /**
     * 是否是 HR02_ZS1_317（ZS平台）
     */
    @Deprecated
    public static boolean isHR02_ZS1_317() {
        // The mixed case in the literal has no effect: "KSPRO_ZS1" matches as well.
        return "KsPro_zS1".equalsIgnoreCase(currentDeviceProductCode());
    }

    /**
     * 是否是 HR02_ZS2_317（ZS平台）
     */
    @Deprecated
    public static boolean isHR02_ZS2_317() {
        return "KsPro_zS2".equalsIgnoreCase(currentDeviceProductCode());
    }

    /**
     * 是否是 HR04
     */
    @Deprecated
    public static boolean isHR04() {
        return "HR04".equalsIgnoreCase(currentDeviceProductCode());
    }

    @Deprecated
    public static boolean isHR04_kw230_MI() {
        return "KW230_MI".equalsIgnoreCase(currentDeviceProductCode());
    }
    @Deprecated
    public static boolean isHR04_KW230_GL() {
        return "KW230_GL".equalsIgnoreCase(currentDeviceProductCode());
    }

    @Deprecated
    public static boolean isHR04_LM200PLUS() {
        return "LM200PLUS".equalsIgnoreCase(currentDeviceProductCode());
    }

    /**
     * 是否是 HR02 的 266_GB
     */
    @Deprecated
    public static boolean isHR02_GB() {
        return "KW266_GB".equalsIgnoreCase(currentDeviceProductCode());
    }


    /**
     * 是否是 HR03
     */
    @Deprecated
    public static boolean isHR03() {
        try {
            // This is true only for a Lordanix MCU with a non-round screen exactly 410 wide, so HR03
            // is a subset of hasQJSFeatureRectangular. Any config failure returns false.
            return DeviceConfigManager.getProductConfigs().mcuIsLordanix()
                    && !DeviceConfigManager.getProductConfigs().isRound()&&DeviceConfigManager.getProductConfigs().getWidth() == 410;
        } catch (Exception e) {
            return false;
        }
    }




    /**
     * 是否是 HR04_kw230
     */
    @Deprecated
    public static boolean isHR04_kw230() {
        // KW230 and KW230_ALE count; KW230_MI and KW230_GL have their own checks.
        return "KW230".equalsIgnoreCase(currentDeviceProductCode()) || "KW230_ALE".equalsIgnoreCase(currentDeviceProductCode());
    }

    @Deprecated
    public static boolean isHR04_ZS_236() {
        return "ZS_236".equalsIgnoreCase(currentDeviceProductCode());
    }

    @Deprecated
    public static boolean isHR04_ZS_KrProLtd1() {
        return "KrProLtd_ZS1".equalsIgnoreCase(currentDeviceProductCode());
    }
    @Deprecated
    public static boolean isHR04_ZS_KrProLtd2() {
        return "KrProLtd_ZS2".equalsIgnoreCase(currentDeviceProductCode());
    }




    /**
     * 是否是 HR04_HS01
     */
    @Deprecated
    public static boolean isHR04_HS01() {
        // Four codes count here, while Kr2_ZS1 and Kr2_ZS2 are matched by the two checks below.
        return "ZS_238".equalsIgnoreCase(currentDeviceProductCode()) || "HS01".equalsIgnoreCase(currentDeviceProductCode()) || "Kr2".equalsIgnoreCase(currentDeviceProductCode()) || "Kr22T".equalsIgnoreCase(currentDeviceProductCode());
    }
    @Deprecated
    public static boolean isHR04_HS01_ZS1() {
        return "Kr2_ZS1".equalsIgnoreCase(currentDeviceProductCode());
    }
    @Deprecated
    public static boolean isHR04_HS01_ZS2() {
        return "Kr2_ZS2".equalsIgnoreCase(currentDeviceProductCode());
    }


    /********************************************** Private Method 私有方法 **************************************************/

    private static String currentDeviceProductCode() {
        // The bound device wins. The connected device is consulted only when there is no bound
        // device or its productCode is null. The result may still be null; every caller calls
        // equalsIgnoreCase on a literal, which returns false for null rather than throwing.
        String result = currentBindDeviceProductCode();
        if (result == null) {
            result = currentConnectDeviceProductCode();
        }
        return result;
    }

    private static String currentBindDeviceProductCode() {
        // No bound device yields null, so the lookup moves on to the connected device.
        BindDevice bindDevice = DeviceBindManager.getBindDevice();
        if (bindDevice != null) {
            return bindDevice.productCode;
        }
        return null;
    }

    private static String currentConnectDeviceProductCode() {
        ConnectDevice connectDevice = DeviceConnectManager.getConnectDevice();
        if (connectDevice != null) {
            // The fallback takes the connected device's deviceType field, so the same literals
            // must match that value as well.
            return connectDevice.deviceType;
        }
        return null;
    }

    /**
     * 是否是 HA01
     */
    @Deprecated
    public static boolean isHA01() {
        // HA01 and KW80 count; this check also decides MenstrualCycle.isOldApi.
        return "HA01".equalsIgnoreCase(currentDeviceProductCode()) || "KW80".equalsIgnoreCase(currentDeviceProductCode());
    }

    @Deprecated
    public static boolean isHA01_HW(){
        // Matches only HA01_HW, which isHA01 does not include.
        return "HA01_HW".equalsIgnoreCase(currentDeviceProductCode());
    }

    /**
     * 是否是 HA02
     */
    @Deprecated
    public static boolean isHA02() {
        // HA02 and KW96 count; the match ignores case like every other code check here.
        return "HA02".equalsIgnoreCase(currentDeviceProductCode()) || "KW96".equalsIgnoreCase(currentDeviceProductCode());
    }



}
