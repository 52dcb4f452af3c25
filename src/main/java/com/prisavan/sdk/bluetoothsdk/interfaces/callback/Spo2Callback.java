/*
 * Request result delivering a List of Spo2 records through onSuccess.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Spo2;
import java.util.List;

public interface Spo2Callback extends BaseInterfaceCallback {
    void onSuccess(List<Spo2> spo2s);
}
