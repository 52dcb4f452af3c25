package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Active;
import java.util.List;

public interface ActiveCallback extends BaseInterfaceCallback {
    void onSuccess(List<Active> active);
}
