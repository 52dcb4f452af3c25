/*
 * Request result delivering one SedentaryReminder model; the LS16 variant has its own callback.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SedentaryReminder;

public interface SedentaryReminderCallback extends BaseInterfaceCallback {
    void onSuccess(SedentaryReminder data);
}
