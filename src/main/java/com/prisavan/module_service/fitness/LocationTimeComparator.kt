/*
 * Orders items ascending by their time; each must be a DeviceWorkoutLocation or the cast throws
 * ClassCastException.
 */
package com.prisavan.module_service.fitness

import com.prisavan.module_service.bean.DeviceWorkoutLocation

internal class LocationTimeComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val t1 = (a as DeviceWorkoutLocation).time
        val t2 = (b as DeviceWorkoutLocation).time
        return compareValues(t1, t2)
    }
}
