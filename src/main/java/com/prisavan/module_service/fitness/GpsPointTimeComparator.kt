/*
 * Orders items ascending by their time; each must be a DeviceWorkoutGpsPoint or the cast throws
 * ClassCastException.
 */
package com.prisavan.module_service.fitness

import com.prisavan.module_service.bean.DeviceWorkoutGpsPoint

internal class GpsPointTimeComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val t1 = (a as DeviceWorkoutGpsPoint).time
        val t2 = (b as DeviceWorkoutGpsPoint).time
        return compareValues(t1, t2)
    }
}
