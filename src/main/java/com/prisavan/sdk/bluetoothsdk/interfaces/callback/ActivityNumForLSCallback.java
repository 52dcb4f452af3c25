package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ActivityNumForLS;

public interface ActivityNumForLSCallback extends BaseInterfaceCallback {
    void onSuccess(ActivityNumForLS activityNumForLS);
}
