/*
 * Request result delivering one Heartrate, the single-record form of HeartratesCallback.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Heartrate;

public interface NewestHeartrateCallback extends BaseInterfaceCallback {
    void onSuccess(Heartrate heartrate);
}
