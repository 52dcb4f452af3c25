/*
 * Converts sizes in a chosen unit to pixels with TypedValue.applyDimension and the application's
 * display metrics. Unit maps each option to the matching TypedValue constant.
 */
package com.prisavan.module_service.util;

import android.util.TypedValue;

import me.goldze.mvvmhabit.base.BaseApplication;

public class DimensionUtils {

    /**
     * 根据单位进行缩放
     */
    public static float applyDimension(float value, DimensionUtils.Unit unit) {
        return TypedValue.applyDimension(unit.value, value,
                BaseApplication.getInstance().getResources().getDisplayMetrics()
        );
    }

    /**
     * 根据单位进行缩放
     */
    public static int applyDimension1(int value, Unit unit) {
        // The float result is cast, which truncates toward zero. For example, 3 dp at density
        // 2.625 gives 7.875 and returns 7.
        return (int) TypedValue.applyDimension(unit.value, value,
                BaseApplication.getInstance().getResources().getDisplayMetrics());
    }

    /**
     * dp转px
     */
    public static float dpToPx(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                BaseApplication.getInstance().getResources().getDisplayMetrics());
    }

    /**
     * 可选择的尺寸单位
     */
    public enum Unit {
        PX(TypedValue.COMPLEX_UNIT_PX),
        DIP(TypedValue.COMPLEX_UNIT_DIP),
        SP(TypedValue.COMPLEX_UNIT_SP),
        PT(TypedValue.COMPLEX_UNIT_PT),
        IN(TypedValue.COMPLEX_UNIT_IN),
        MM(TypedValue.COMPLEX_UNIT_MM);

        /**
         * The TypedValue unit constant that both applyDimension overloads pass to the platform.
         */
        private int value;

        Unit(int value) {
            this.value = value;
        }
    }
}
