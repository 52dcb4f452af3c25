package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.BloodPressure;
import java.util.List;

public interface BloodPressuresCallback extends BaseInterfaceCallback {
    void onSuccess(List<BloodPressure> data);
}
