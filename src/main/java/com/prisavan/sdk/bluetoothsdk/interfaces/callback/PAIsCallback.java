/*
 * Request result delivering a List of PAI records through onSuccess.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.PAI;
import java.util.List;

public interface PAIsCallback extends BaseInterfaceCallback {
    void onSuccess(List<PAI> data);
}
