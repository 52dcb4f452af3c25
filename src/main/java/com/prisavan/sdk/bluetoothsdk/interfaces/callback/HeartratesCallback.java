/*
 * Request result delivering a List of Heartrate records; NewestHeartrateCallback delivers a single
 * one.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Heartrate;
import java.util.List;

public interface HeartratesCallback extends BaseInterfaceCallback {
    void onSuccess(List<Heartrate> data);
}
