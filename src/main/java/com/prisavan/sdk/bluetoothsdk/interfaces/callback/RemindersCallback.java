/*
 * Request result delivering a List of Reminder entries through onSuccess.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Reminder;
import java.util.List;

public interface RemindersCallback extends BaseInterfaceCallback {
    void onSuccess(List<Reminder> data);
}
