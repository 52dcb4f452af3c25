/*
 * Listener receiving a changed SpO2MonitorStatus through onUpdate.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SpO2MonitorStatus;

public interface SpO2MonitorStatusChangedCallback {
    void onUpdate(SpO2MonitorStatus spO2MonitorStatus);
}
