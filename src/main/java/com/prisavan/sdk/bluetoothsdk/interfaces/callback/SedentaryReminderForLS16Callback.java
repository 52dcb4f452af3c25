/*
 * Request result delivering a SedentaryReminderForLS16 model, the counterpart of
 * SedentaryReminderCallback.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SedentaryReminderForLS16;

public interface SedentaryReminderForLS16Callback extends BaseInterfaceCallback {
    void onSuccess(SedentaryReminderForLS16 reminder);
}
