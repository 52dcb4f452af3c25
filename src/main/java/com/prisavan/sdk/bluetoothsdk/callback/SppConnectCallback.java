/*
 * Connect result: the MTU and message size on success, or an error code.
 */
package com.prisavan.sdk.bluetoothsdk.callback;

import android.util.Size;

public interface SppConnectCallback {
    void onSuccess(int mtu, int msgSize);
    void onFail(int errorCode);
}
