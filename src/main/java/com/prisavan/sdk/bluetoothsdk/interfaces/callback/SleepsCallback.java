/*
 * Request result delivering a List of Sleep records through onSuccess.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Sleep;
import java.util.List;

public interface SleepsCallback extends BaseInterfaceCallback {
    void onSuccess(List<Sleep> data);
}
