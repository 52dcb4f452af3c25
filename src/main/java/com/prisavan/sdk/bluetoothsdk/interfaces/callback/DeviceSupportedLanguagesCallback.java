package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import java.util.List;

public interface DeviceSupportedLanguagesCallback extends BaseInterfaceCallback {
    void onSuccess(Integer integer, Integer integer2, List<Integer> list);
}
