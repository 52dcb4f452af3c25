/*
 * Request result delivering a List of VO2max records through onSuccess.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.VO2max;
import java.util.List;

public interface VO2maxsCallback extends BaseInterfaceCallback {
    void onSuccess(List<VO2max> vo2maxs);
}
