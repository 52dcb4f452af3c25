/*
 * Request result delivering a List of Boolean flags through onSuccess.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import java.util.List;

public interface CollectedAllahIndexsCallback extends BaseInterfaceCallback {
    void onSuccess(List<Boolean> list);
}
