package com.prisavan.sdk.bluetoothsdk.core.callback;

import com.prisavan.sdk.bluetoothsdk.core.model.Device;
import java.util.List;

public interface ScanCallback {
    void onStarted(boolean success);
    void onFinished(List<Device> list);
    void onResult(Device device);
}
