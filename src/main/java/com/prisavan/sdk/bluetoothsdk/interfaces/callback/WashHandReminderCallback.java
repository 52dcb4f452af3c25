/*
 * Request result delivering one WashHandReminder model through onSuccess.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WashHandReminder;

public interface WashHandReminderCallback extends BaseInterfaceCallback {
    void onSuccess(WashHandReminder data);
}
