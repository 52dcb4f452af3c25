/*
 * Orders suspended sections by ascending start time, comparing startTime only; sections with equal
 * starts compare as 0.
 */
package com.prisavan.module_interaction.device

import com.prisavan.module_service.bean.DeviceWorkoutSuspendedSection

class SuspendedSectionsByStartTime<T> : Comparator<DeviceWorkoutSuspendedSection> {
    override fun compare(o1: DeviceWorkoutSuspendedSection, o2: DeviceWorkoutSuspendedSection): Int {
        return compareValues(o1.startTime, o2.startTime)
    }
}
