package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.AiAgent;
import java.util.List;

public interface AiAgentsCallback extends BaseInterfaceCallback {
    void onSuccess(List<AiAgent> list);
}
