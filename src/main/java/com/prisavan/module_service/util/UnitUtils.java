/*
 * Decides between metric and imperial units and looks up the display strings for unit labels.
 */
package com.prisavan.module_service.util;

import com.prisavan.module_service.R;

import java.util.Locale;

import me.goldze.mvvmhabit.utils.SPUtils;

public class UnitUtils {
    public static final String DEVICE_UNIT = "device_unit";

    /**
     * 当前单位是否是公制单位。
     * 公制单位：米、公斤等；英美制单位：英里、磅等。
     *
     * @return true 公制，false 英美制
     */
    public static boolean isMetric() {
        // A stored -1, which is also the default when the key is absent, falls back to the locale.
        // A stored 0 means metric, and any other value means imperial.
        int deviceUnit = SPUtils.getInstance().getInt(DEVICE_UNIT, -1);
        if (deviceUnit == -1) {
            return isMetric(Locale.getDefault());
        }
        return deviceUnit == 0;
    }

    /**
     * 当前Locale是否是公制单位
     *
     * @param locale 要判断的Locale
     * @return true 公制，false 英美制
     */
    public static boolean isMetric(Locale locale) {
        if (locale != null) {
            String countryCode = locale.getCountry().toUpperCase();
            // Only these four country codes give imperial. A null locale or any other country
            // counts as metric.
            if ("US".equals(countryCode) || "GB".equals(countryCode)
                    || "MM".equals(countryCode) || "LR".equals(countryCode)) {
                return false;
            }
        }
        return true;
    }

    public enum Unit {
        KCAL, BPM, KM, HOUR, MIN
    }

    /**
     * Maps each Unit to its localized string resource; null input gives null.
     */
    public static String formatUnit(Unit unit) {
        if (unit == null) {
            return null;
        }
        switch (unit) {
            case KCAL:
                return ResourceUtils.getString(R.string.base_unit_format_kcal);
            case BPM:
                return ResourceUtils.getString(R.string.base_unit_format_bpm);
            case KM:
                return ResourceUtils.getString(R.string.base_unit_format_km);
            case HOUR:
                return ResourceUtils.getString(R.string.base_unit_format_hour);
            case MIN:
                return ResourceUtils.getString(R.string.base_unit_format_min);
            default:
                return null;
        }
    }
}
