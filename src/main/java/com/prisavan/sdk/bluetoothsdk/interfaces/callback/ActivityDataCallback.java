package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Heartrate;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Hrv;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.PAI;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Sleep;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Sport;
import java.util.List;

public interface ActivityDataCallback extends BaseInterfaceCallback {
    void onSports(List<Sport> sports);
    void onSleeps(List<Sleep> sleeps);
    void onHeartrates(List<Heartrate> heartrates);
    void onHrvs(List<Hrv> hrvs);
    void onPais(List<PAI> pais);
}
