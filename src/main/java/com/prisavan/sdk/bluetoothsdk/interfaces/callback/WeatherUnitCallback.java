/*
 * Request result delivering one WeatherUnit model through onSuccess.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WeatherUnit;

public interface WeatherUnitCallback extends BaseInterfaceCallback {
    void onSuccess(WeatherUnit weatherUnit);
}
