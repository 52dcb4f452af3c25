package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Alarm;
import java.util.List;

public interface AlarmsCallback extends BaseInterfaceCallback {
    void onSuccess(List<Alarm> data);
}
