package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ActivityRealtimeData;

public interface ActivityRealtimeDataCallback extends BaseInterfaceCallback {
    void onData(ActivityRealtimeData activityRealtimeData);
}
