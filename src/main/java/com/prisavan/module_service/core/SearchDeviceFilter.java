package com.prisavan.module_service.core;

import com.prisavan.sdk.bluetoothsdk.core.model.Device;

/**
 * Decides which scanned devices the bind search lists.
 */
public interface SearchDeviceFilter {
    boolean filtrate(Device device);
}
