/*
 * Request result delivering a List of Integer values through onSuccess.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import java.util.List;

public interface IntArrayCallback extends BaseInterfaceCallback {
    void onSuccess(List<Integer> list);
}
