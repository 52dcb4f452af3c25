/*
 * Listener receiving an updated WeatherUnit; it takes WeatherUnit, not the general Unit model.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Unit;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WeatherUnit;

public interface WeatherUnitUpdateCallback {
    void onUpdate(WeatherUnit weatherUnit);
}
