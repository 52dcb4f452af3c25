/*
 * Request result delivering one PrayerBeadsSwitch model through onSuccess.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.PrayerBeadsSwitch;

public interface PrayerBeadsSwitchCallback extends BaseInterfaceCallback {
    void onSuccess(PrayerBeadsSwitch prayerBeadsSwitch);
}
