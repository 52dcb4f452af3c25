/*
 * Request result delivering a List of String values through onSuccess.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import java.util.List;

public interface StringListCallback extends BaseInterfaceCallback {
    void onSuccess(List<String> strings);
}
