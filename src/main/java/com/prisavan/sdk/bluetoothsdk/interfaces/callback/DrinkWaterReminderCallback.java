/*
 * Request result delivering one DrinkWaterReminder model through onSuccess.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.DrinkWaterReminder;

public interface DrinkWaterReminderCallback extends BaseInterfaceCallback {
    void onSuccess(DrinkWaterReminder data);
}
