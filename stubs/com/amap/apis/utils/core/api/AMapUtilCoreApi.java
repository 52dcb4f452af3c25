/* Stand-in for the AMap core utility API (not served): whether the SDK may collect device info (nothing is collected here). */
package com.amap.apis.utils.core.api;

public class AMapUtilCoreApi {
    private static boolean collectInfoEnable = true;

    public static void setCollectInfoEnable(boolean enable) {
        collectInfoEnable = enable;
    }

    public static boolean isCollectInfoEnable() {
        return collectInfoEnable;
    }
}
