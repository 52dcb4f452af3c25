/*
 * Listener receiving a changed SpOValue through onUpdate.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SpOValue;

public interface SpO2ValueChangedCallback {
    void onUpdate(SpOValue spOValue);
}
