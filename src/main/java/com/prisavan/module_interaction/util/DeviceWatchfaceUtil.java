/*
 * Picks the set of built-in watch face preview images for the current device model, as drawable
 * resource ids. Each static array holds the previews for one model or model family.
 * getSystemWatchfaceArr runs a chain of yes/no model checks from DeviceConfigManager and
 * DeviceDifferenceManager and returns the first array whose check passes, or an empty array when
 * none does. The class keeps no state beyond these tables, so results depend only on what those
 * managers report at call time.
 */
package com.prisavan.module_interaction.util;

import com.prisavan.module_interaction.R;
import com.prisavan.module_service.device_manager.DeviceConfigManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;

/**
 * All members are static. getSystemWatchfaceArr hands out the table objects themselves rather than
 * copies, so writing into a returned array changes what every later call returns for that model.
 */
public class DeviceWatchfaceUtil {


    /**
     * Five previews, returned only when DeviceConfigManager.isRIRO_W6() is true. That check runs
     * before any DeviceDifferenceManager check, so it takes priority over every other model match.
     */
    private static final int[] systemWatchfaceRIROW6 = {
            R.drawable.icon_watchface_system_213_riro_watch_w6_1,
            R.drawable.icon_watchface_system_213_riro_watch_w6_2,
            R.drawable.icon_watchface_system_213_riro_watch_w6_3,
            R.drawable.icon_watchface_system_213_riro_watch_w6_4,
            R.drawable.icon_watchface_system_213_riro_watch_w6_5,
    };
    private static final int[] systemWatchfaceHR04HS01 = {
            R.drawable.device_ui_module_customize_hr04_hs01_watchface1,
            R.drawable.device_ui_module_customize_hr04_hs01_watchface2,
            R.drawable.device_ui_module_customize_hr04_hs01_watchface3,
            R.drawable.device_ui_module_customize_hr04_hs01_watchface4,
    };
    /**
     * Returned for isHR04_ZS_236(). It has five entries, so valid indices run 0 to 4.
     */
    private static final int[] systemWatchfaceHR04ZS236 = {
            R.drawable.device_ui_module_customize_hr04_zs_236_watchface1,
            R.drawable.device_ui_module_customize_hr04_zs_236_watchface2,
            R.drawable.device_ui_module_customize_hr04_zs_236_watchface3,
            R.drawable.device_ui_module_customize_hr04_zs_236_watchface4,
            R.drawable.device_ui_module_customize_hr04_zs_236_watchface5,
    };
    /**
     * Shared by isHR04_ZS_KrProLtd1() and isHR04_ZS_KrProLtd2(), so both variants always get the
     * same five previews.
     */
    private static final int[] systemWatchfaceHR04ZSKrProLtd = {
            R.drawable.device_ui_module_customize_hr04_zs_krproltd_watchface1,
            R.drawable.device_ui_module_customize_hr04_zs_krproltd_watchface2,
            R.drawable.device_ui_module_customize_hr04_zs_krproltd_watchface3,
            R.drawable.device_ui_module_customize_hr04_zs_krproltd_watchface4,
            R.drawable.device_ui_module_customize_hr04_zs_krproltd_watchface5,
    };

    /**
     * Returned for isHR02_ZS_317() and uses the zs_317 images. systemWatchfaceHR02ZS317 below uses
     * the zs1_317 images for the ZS1 and ZS2 317 checks instead.
     */
    private static final int[] systemWatchfaceHR0ZS2317 = {
            R.drawable.device_ui_module_customize_hr02_zs_317_watchface1,
            R.drawable.device_ui_module_customize_hr02_zs_317_watchface2,
            R.drawable.device_ui_module_customize_hr02_zs_317_watchface3,
            R.drawable.device_ui_module_customize_hr02_zs_317_watchface4,
            R.drawable.device_ui_module_customize_hr02_zs_317_watchface5,
    };
    /**
     * Returned for isHR02_ZS1_317() or isHR02_ZS2_317(). The field is static but not final, so the
     * method returns whatever array the field refers to when it is called.
     */
    private static  int[] systemWatchfaceHR02ZS317 = {
            R.drawable.device_ui_module_customize_hr02_zs1_317_watchface1,
            R.drawable.device_ui_module_customize_hr02_zs1_317_watchface2,
            R.drawable.device_ui_module_customize_hr02_zs1_317_watchface3,
            R.drawable.device_ui_module_customize_hr02_zs1_317_watchface4,
            R.drawable.device_ui_module_customize_hr02_zs1_317_watchface5,
    };
    /**
     * Six entries, shared by the ZS1 and ZS2 mini 303 checks. Code that assumes five previews per
     * model would miss the last one here.
     */
    private static final int[] systemWatchfaceHR02MINI303 = {
            R.drawable.device_ui_module_customize_hr02_mini_zs_303_watchface1,
            R.drawable.device_ui_module_customize_hr02_mini_zs_303_watchface2,
            R.drawable.device_ui_module_customize_hr02_mini_zs_303_watchface3,
            R.drawable.device_ui_module_customize_hr02_mini_zs_303_watchface4,
            R.drawable.device_ui_module_customize_hr02_mini_zs_303_watchface5,
            R.drawable.device_ui_module_customize_hr02_mini_zs_303_watchface6,
    };
    /**
     * Five hr02_311 images, returned for isHR02_317().
     */
    private static final int[] systemWatchfaceHR02317 = {
            R.drawable.device_ui_module_customize_hr02_311_watchface1,
            R.drawable.device_ui_module_customize_hr02_311_watchface2,
            R.drawable.device_ui_module_customize_hr02_311_watchface3,
            R.drawable.device_ui_module_customize_hr02_311_watchface4,
            R.drawable.device_ui_module_customize_hr02_311_watchface5,
    };
    /**
     * The first four images of systemWatchfaceHR02317, returned for isHR02_317_CK(). isHR02_317()
     * is tested one branch earlier, so a device matching both checks gets the five-image table.
     */
    private static final int[] systemWatchfaceHR02317New = {
            R.drawable.device_ui_module_customize_hr02_311_watchface1,
            R.drawable.device_ui_module_customize_hr02_311_watchface2,
            R.drawable.device_ui_module_customize_hr02_311_watchface3,
            R.drawable.device_ui_module_customize_hr02_311_watchface4,
    };
    /**
     * Holds hr04 images 1, 2, 3 and 5, so index 3 maps to watchface5 rather than watchface4. For
     * example, a device where isHR04() is false but isHR04_kw230() is true gets these 4 entries,
     * while an isHR04() device gets all 5 hr04 images.
     */
    private static final int[] systemWatchfaceHR04230Arr = {
            R.drawable.device_ui_module_customize_hr04_watchface1,
            R.drawable.device_ui_module_customize_hr04_watchface2,
            R.drawable.device_ui_module_customize_hr04_watchface3,
            R.drawable.device_ui_module_customize_hr04_watchface5,
    };
    /**
     * Returned only for isHR04_KW230_GL(). That check comes after the kw230, kw230_MI and
     * LM200PLUS branch, so a device matching both gets systemWatchfaceHR04230Arr instead.
     */
    private static final int[] systemWatchfaceHR04230GLArr = {
            R.drawable.device_ui_module_customize_kw230_gl_watchface1,
            R.drawable.device_ui_module_customize_kw230_gl_watchface2,
            R.drawable.device_ui_module_customize_kw230_gl_watchface3,
            R.drawable.device_ui_module_customize_kw230_gl_watchface4,
            R.drawable.device_ui_module_customize_kw230_gl_watchface5,
    };
    /**
     * All five hr04 images. isHR04() is tested before every kw230, ZS and HS01 variant, so it wins
     * whenever it is true.
     */
    private static final int[] systemWatchfaceHR04Arr = {
            R.drawable.device_ui_module_customize_hr04_watchface1,
            R.drawable.device_ui_module_customize_hr04_watchface2,
            R.drawable.device_ui_module_customize_hr04_watchface3,
            R.drawable.device_ui_module_customize_hr04_watchface4,
            R.drawable.device_ui_module_customize_hr04_watchface5,
    };
    private static final int[] systemWatchfaceKW230Arr = {
            R.drawable.device_ui_module_customize_kw230_watchface1,
            R.drawable.device_ui_module_customize_kw230_watchface2,
            R.drawable.device_ui_module_customize_kw230_watchface3,
            R.drawable.device_ui_module_customize_kw230_watchface4,
            R.drawable.device_ui_module_customize_kw230_watchface5,
    };
    private static final int[] systemWatchfaceHR02303ABArr = {
            R.drawable.device_ui_module_customize_hr02_303_ab_watchface1,
            R.drawable.device_ui_module_customize_hr02_303_ab_watchface2,
            R.drawable.device_ui_module_customize_hr02_303_ab_watchface3,
            R.drawable.device_ui_module_customize_hr02_303_ab_watchface4,
            R.drawable.device_ui_module_customize_hr02_303_ab_watchface5,
    };
    private static final int[] systemWatchfaceHR02303Arr = {
            R.drawable.device_ui_module_customize_hr02_303_watchface1,
            R.drawable.device_ui_module_customize_hr02_303_watchface2,
            R.drawable.device_ui_module_customize_hr02_303_watchface3,
            R.drawable.device_ui_module_customize_hr02_303_watchface4,
            R.drawable.device_ui_module_customize_hr02_303_watchface5,
    };
    private static final int[] systemWatchfaceHR02GVArr = {
            R.drawable.device_ui_module_customize_hr02_gv_watchface1,
            R.drawable.device_ui_module_customize_hr02_gv_watchface2,
            R.drawable.device_ui_module_customize_hr02_gv_watchface3,
            R.drawable.device_ui_module_customize_hr02_gv_watchface4,
            R.drawable.device_ui_module_customize_hr02_gv_watchface5,
    };

    private static final int[] systemWatchfaceHR02ZSArr = {
            R.drawable.device_ui_module_customize_hr02_zs_watchface1,
            R.drawable.device_ui_module_customize_hr02_zs_watchface2,
            R.drawable.device_ui_module_customize_hr02_zs_watchface3,
            R.drawable.device_ui_module_customize_hr02_zs_watchface4,
            R.drawable.device_ui_module_customize_hr02_zs_watchface5,
    };

    private static final int[] systemWatchfaceHR02ABArr = {
            R.drawable.device_ui_module_customize_hr02_ab_watchface1,
            R.drawable.device_ui_module_customize_hr02_ab_watchface2,
            R.drawable.device_ui_module_customize_hr02_ab_watchface3,
            R.drawable.device_ui_module_customize_hr02_ab_watchface4,
            R.drawable.device_ui_module_customize_hr02_ab_watchface5,
    };

    private static final int[] systemWatchfaceHR01Arr = {
            R.drawable.device_ui_module_customize_hr01_watchface1,
            R.drawable.device_ui_module_customize_hr01_watchface2,
            R.drawable.device_ui_module_customize_hr01_watchface3,
            R.drawable.device_ui_module_customize_hr01_watchface4,
            R.drawable.device_ui_module_customize_hr01_watchface5,
            R.drawable.device_ui_module_customize_hr01_watchface6,
    };

    private static final int[] systemWatchfaceHR02Arr = {
            R.drawable.device_ui_module_customize_hr02_watchface1,
            R.drawable.device_ui_module_customize_hr02_watchface2,
            R.drawable.device_ui_module_customize_hr02_watchface3,
            R.drawable.device_ui_module_customize_hr02_watchface4,
            R.drawable.device_ui_module_customize_hr02_watchface5,
    };
    /**
     * Identical to systemWatchfaceHR02Arr except at index 2, which uses watchface3_1. It is
     * reached only when isHR02() and all earlier checks are false.
     */
    private static final int[] systemWatchfaceKW213_CKArr = {
            R.drawable.device_ui_module_customize_hr02_watchface1,
            R.drawable.device_ui_module_customize_hr02_watchface2,
            R.drawable.device_ui_module_customize_hr02_watchface3_1,
            R.drawable.device_ui_module_customize_hr02_watchface4,
            R.drawable.device_ui_module_customize_hr02_watchface5,
    };
    /**
     * Identical to systemWatchfaceHR02Arr except at index 3, which uses watchface4_1. It is tested
     * after isKW213_CK(), so a device matching both gets the CK table.
     */
    private static final int[] systemWatchfaceKW213_MAXArr = {
            R.drawable.device_ui_module_customize_hr02_watchface1,
            R.drawable.device_ui_module_customize_hr02_watchface2,
            R.drawable.device_ui_module_customize_hr02_watchface3,
            R.drawable.device_ui_module_customize_hr02_watchface4_1,
            R.drawable.device_ui_module_customize_hr02_watchface5,
    };
    /**
     * HA01, HA01_HW and HA02 each get a six-image table of their own. They are checked in that
     * order straight after RIRO_W6.
     */
    private static final int[] systemWatchfaceHA01Arr = {
            R.drawable.device_ui_module_customize_ha01_watchface1,
            R.drawable.device_ui_module_customize_ha01_watchface2,
            R.drawable.device_ui_module_customize_ha01_watchface3,
            R.drawable.device_ui_module_customize_ha01_watchface4,
            R.drawable.device_ui_module_customize_ha01_watchface5,
            R.drawable.device_ui_module_customize_ha01_watchface6,
    };

    private static final int[] systemWatchfaceHA01HWArr = {
            R.drawable.device_ui_module_customize_ha01_hw_watchface1,
            R.drawable.device_ui_module_customize_ha01_hw_watchface2,
            R.drawable.device_ui_module_customize_ha01_hw_watchface3,
            R.drawable.device_ui_module_customize_ha01_hw_watchface4,
            R.drawable.device_ui_module_customize_ha01_hw_watchface5,
            R.drawable.device_ui_module_customize_ha01_hw_watchface6,
    };

    private static final int[] systemWatchfaceHA02Arr = {
            R.drawable.device_ui_module_customize_ha02_watchface1,
            R.drawable.device_ui_module_customize_ha02_watchface2,
            R.drawable.device_ui_module_customize_ha02_watchface3,
            R.drawable.device_ui_module_customize_ha02_watchface4,
            R.drawable.device_ui_module_customize_ha02_watchface5,
            R.drawable.device_ui_module_customize_ha02_watchface6,
    };

    /**
     * Delegates to DeviceDifferenceManager.isHA02() with no extra logic. It is the same check that
     * selects systemWatchfaceHA02Arr in getSystemWatchfaceArr.
     */
    public static boolean  getHA02(){
        return DeviceDifferenceManager.isHA02();
    }

    /**
     * Returns a drawable id array that is never null. The first branch whose check is true wins,
     * so branch order sets the precedence between overlapping model checks. Moving a branch can
     * change which previews a model gets. Callers should size any list from the returned length,
     * which ranges from 0 to 6 here.
     */
    public static int[] getSystemWatchfaceArr() {

        // This check comes from DeviceConfigManager rather than DeviceDifferenceManager and runs
        // first.
        if (DeviceConfigManager.isRIRO_W6()) {
            return systemWatchfaceRIROW6;
        } else if (DeviceDifferenceManager.isHA01() ) {
            return systemWatchfaceHA01Arr;
        }else if (DeviceDifferenceManager.isHA01_HW() ) {
            return systemWatchfaceHA01HWArr;
        }  else if (DeviceDifferenceManager.isHA02() ) {
            return systemWatchfaceHA02Arr;
        }else if (DeviceDifferenceManager.isHR01() ) {
            return systemWatchfaceHR01Arr;
        } else if (DeviceDifferenceManager.isHR02()) {
            return systemWatchfaceHR02Arr;
        }else if (DeviceDifferenceManager.isHR02_AB()) {
            return systemWatchfaceHR02ABArr;
        }else if (DeviceDifferenceManager.isHR02_ZS()||DeviceDifferenceManager.isHR02_ZS2()
                ||DeviceDifferenceManager.isHR02_ZS3()||DeviceDifferenceManager.isHR02_ZS4()) {
            return systemWatchfaceHR02ZSArr;
        }else if (DeviceDifferenceManager.isHR02_GV()||DeviceDifferenceManager.isHR02_GV2()) {
            return systemWatchfaceHR02GVArr;
        }else if (DeviceDifferenceManager.isHR02_303()) {
            return systemWatchfaceHR02303Arr;
        }else if (DeviceDifferenceManager.isHR02_303_AB()||DeviceDifferenceManager.isHR02_303_AB_SKD()) {
            return systemWatchfaceHR02303ABArr;
        }else if (DeviceDifferenceManager.isHR04()) {
            return systemWatchfaceHR04Arr;
        }else if (DeviceDifferenceManager.isHR02_317()) {
            return systemWatchfaceHR02317;
        }else if (DeviceDifferenceManager.isHR02_317_CK()) {
            return systemWatchfaceHR02317New;
        }else if (DeviceDifferenceManager.isHR02_MINI_ZS1_303()||DeviceDifferenceManager.isHR02_MINI_ZS2_303()) {
            return systemWatchfaceHR02MINI303;
        }else if (DeviceDifferenceManager.isHR04_kw230()||DeviceDifferenceManager.isHR04_kw230_MI()||DeviceDifferenceManager.isHR04_LM200PLUS()) {
            return systemWatchfaceHR04230Arr;
        }else if (DeviceDifferenceManager.isHR04_KW230_GL()) {
            return systemWatchfaceHR04230GLArr;
        }else if (DeviceDifferenceManager.isHR04_ZS_236()) {
            return systemWatchfaceHR04ZS236;
        }else if (DeviceDifferenceManager.isHR04_ZS_KrProLtd1()||DeviceDifferenceManager.isHR04_ZS_KrProLtd2()) {
            return systemWatchfaceHR04ZSKrProLtd;
        }else if (DeviceDifferenceManager.isHR02_ZS_317()) {
            return systemWatchfaceHR0ZS2317;
        }else if (DeviceDifferenceManager.isHR04_HS01() ||DeviceDifferenceManager.isHR04_HS01_ZS1()|| DeviceDifferenceManager.isHR04_HS01_ZS2()||DeviceDifferenceManager.isHR04_Neutral()
                ||DeviceDifferenceManager.isHR02_GB()||DeviceDifferenceManager.isHR02_256_CY()) {
            return new int[]{};
        }else if (DeviceDifferenceManager.isHR02_ZS1_317()||DeviceDifferenceManager.isHR02_ZS2_317()) {
            return systemWatchfaceHR02ZS317;
        }else if (DeviceDifferenceManager.isKW213_CK()) {
            return systemWatchfaceKW213_CKArr;
        }else if (DeviceDifferenceManager.isKW213_MAX()) {
            return systemWatchfaceKW213_MAXArr;
        } else {
            // Fallback for any model none of the checks recognise. A new empty array is built on
            // each call, so it is never one of the shared tables.
            return new int[]{};
        }
    }



}
