/*
 * A callback that adds to BaseInterfaceCallback a success method passing two ints, reminderCount
 * and alarmCount.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BaseInterfaceCallback;

public interface IntIntCallback extends BaseInterfaceCallback {
    void onSuccess(int reminderCount, int alarmCount);
}
