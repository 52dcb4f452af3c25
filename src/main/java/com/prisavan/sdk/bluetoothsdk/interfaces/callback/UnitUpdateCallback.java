/*
 * Listener receiving an updated Unit model through onUpdate.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Unit;

public interface UnitUpdateCallback {
    void onUpdate(Unit unit);
}
