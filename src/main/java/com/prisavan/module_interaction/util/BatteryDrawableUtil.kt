/*
 * Maps a battery percentage held in an ObservableField to one of six battery drawables. The
 * percentage is first turned into a level from 0 to 5 in bands of 20. That level is then turned
 * into a resource id, and the drawable is loaded through the application context.
 */
package com.prisavan.module_interaction.util

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField
import com.prisavan.module_interaction.R
import me.goldze.mvvmhabit.base.BaseApplication

object BatteryDrawableUtil {
    fun getBatteryResource(battery: ObservableField<Int?>): Drawable {
        // For example, 35 falls in 21..40 and gives level 2. Null, 0, negative values and values
        // above 100 all give level 0.
        return when (battery.get()) {
            null -> {
                getDrawableForBatteryLevel(0)
            }

            0 -> {
                getDrawableForBatteryLevel(0)
            }

            in 1..20 -> {
                getDrawableForBatteryLevel(1)
            }

            in 21..40 -> {
                getDrawableForBatteryLevel(2)
            }

            in 41..60 -> {
                getDrawableForBatteryLevel(3)
            }

            in 61..80 -> {
                getDrawableForBatteryLevel(4)
            }

            in 81..100 -> {
                getDrawableForBatteryLevel(5)
            }

            else -> {
                getDrawableForBatteryLevel(0)
            }
        }
    }

    private fun getDrawableForBatteryLevel(level: Int): Drawable {
        // The !! makes this throw if getDrawable returns null for the resolved id.
        return BaseApplication.getInstance().getDrawable(getDrawableResId(level))!!
    }

    private fun getDrawableResId(level: Int): Int {
        // The else branch sends any level outside 0..5 to the empty-battery drawable.
        return when (level) {
            0 -> R.drawable.main_device_battery_0
            1 -> R.drawable.main_device_battery_1
            2 -> R.drawable.main_device_battery_2
            3 -> R.drawable.main_device_battery_3
            4 -> R.drawable.main_device_battery_4
            5 -> R.drawable.main_device_battery_5
            else -> R.drawable.main_device_battery_0
        }
    }
}
