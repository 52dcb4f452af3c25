package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ActivityRealtimeData;

public interface ActivityRealtimeDataCallback {
    void onData(ActivityRealtimeData activityRealtimeData);
}
