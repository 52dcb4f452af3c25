/*
 * Request result delivering a List of Sport records through onSuccess.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Sport;
import java.util.List;

public interface SportsCallback extends BaseInterfaceCallback {
    void onSuccess(List<Sport> data);
}
