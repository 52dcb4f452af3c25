package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Active;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Heartrate;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Sleep;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Spo2;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Sport;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Stress;
import java.util.List;

public interface ActivityDataForLSCallback extends BaseInterfaceCallback {
    void onActive(List<Active> active);
    void onHeartrates(List<Heartrate> heartrates);
    void onSleeps(List<Sleep> sleeps);
    void onSpo2(List<Spo2> spo2s);
    void onSports(List<Sport> sports);
    void onStress(List<Stress> stress);
}
