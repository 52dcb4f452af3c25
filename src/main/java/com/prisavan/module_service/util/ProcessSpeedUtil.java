package com.prisavan.module_service.util;

import com.prisavan.module_service.device_manager.DeviceManager;

/**
 * Whether a watch request may answer at once: no task is waiting in the SDK's queue. Callers skip
 * the minimum-duration padding and the wait dialog then.
 */
public class ProcessSpeedUtil {

    public static boolean mayFast() {
        return DeviceManager.getTaskCount() == 0;
    }
}
