package com.prisavan.module_interaction.device

import com.prisavan.module_service.bean.DeviceWorkoutLocation
import com.prisavan.module_service.bean.DeviceWorkoutSuspendedSection

/**
 * Told the route of the running phone workout (its points and its paused sections) each time it
 * grows, and once when registered with PhoneWorkoutManager.addLocationListener.
 */
abstract class PhoneLocationListener {
    abstract fun onListen(
        workoutLocationList: List<DeviceWorkoutLocation>,
        workoutSuspendedSections: List<DeviceWorkoutSuspendedSection>
    )
}
