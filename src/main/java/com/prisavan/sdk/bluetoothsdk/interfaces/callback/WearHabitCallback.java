/*
 * Request result delivering one WearHabit model through onSuccess.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WearHabit;

public interface WearHabitCallback extends BaseInterfaceCallback {
    void onSuccess(WearHabit wearHabit);
}
