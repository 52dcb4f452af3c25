/*
 * Request result delivering one Goal model through onSuccess.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Goal;

public interface GoalCallback extends BaseInterfaceCallback {
    void onSuccess(Goal goal);
}
