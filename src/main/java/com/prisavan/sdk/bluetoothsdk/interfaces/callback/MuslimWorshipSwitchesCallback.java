/*
 * Request result giving a boolean on flag together with a List of MuslimWorshipSwitch entries.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.MuslimWorshipSwitch;
import java.util.List;

public interface MuslimWorshipSwitchesCallback extends BaseInterfaceCallback {
    void onSuccess(boolean on, List<MuslimWorshipSwitch> list);
}
