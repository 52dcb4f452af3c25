/*
 * Request result delivering a List of Hrv records through onSuccess.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Hrv;
import java.util.List;

public interface HrvsCallback extends BaseInterfaceCallback {
    void onSuccess(List<Hrv> data);
}
